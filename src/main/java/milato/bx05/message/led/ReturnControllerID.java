package milato.bx05.message.led;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Response;

/**
 * 0xA2/0x82, reply to 0x02: the controller's id (its barcode text). Data: id(data length).
 */
public class ReturnControllerID extends Response {

	public static final String ID = "led.ReturnControllerID";

	private byte[] id = new byte[0];

	public ReturnControllerID() {
		setCmdGroup(CmdCodes.LED);
		setCmd(CmdCodes.LED_RETURN_CONTROLLER_ID);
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
