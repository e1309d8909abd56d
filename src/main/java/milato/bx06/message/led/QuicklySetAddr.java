package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x0D: give the controller a new frame address at once. Data: address(2).
 */
public class QuicklySetAddr extends AbstractLedReq {

	public static final String ID = "led.QuicklySetAddr";

	private byte[] address;

	QuicklySetAddr() {
		super(CmdCodes.LED_QUICKLY_SET_ADDR);
	}

	public QuicklySetAddr(byte[] address) {
		this();
		this.address = address;
	}

	public byte[] getAddress() {
		return address;
	}

	public void setAddress(byte[] address) {
		this.address = address;
	}

	@Override
	public int getDataLen() {
		return 2;
	}
}
