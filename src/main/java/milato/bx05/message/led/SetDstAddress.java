/*
 * Request that gives the controller a new two-byte frame address; the package-private constructor
 * sets only the LED group and command, and the public one then stores the address.
 */
package milato.bx05.message.led;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA2/0x0D: give the controller a new frame address. Data: address(2).
 */
public class SetDstAddress extends Request {

	public static final String ID = "led.SetDstAddress";

	private byte[] address;

	SetDstAddress() {
		setCmdGroup(CmdCodes.LED);
		setCmd(CmdCodes.LED_SET_DST_ADDRESS);
	}

	public SetDstAddress(byte[] address) {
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
		// Always two, whatever the length of the address array.
		return 2;
	}
}
