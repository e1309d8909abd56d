package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x82, reply to 0x02: the controller's id (its barcode text). Data: id(data length).
 */
public class ReturnControllerId extends AbstractLedResp {

	public static final String ID = "led.ReturnControllerId";

	private byte[] id = new byte[0];

	public ReturnControllerId() {
		super(CmdCodes.LED_RETURN_CONTROLLER_ID);
	}

	public byte[] getId() {
		return id;
	}

	public void setId(byte[] id) {
		this.id = id;
	}

	@Override
	public int getDataLen() {
		return id.length;
	}
}
