package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.QuicklySetAddr;

/**
 * Gives the controller a new frame address.
 */
public class QuicklySetAddrCmd extends Bx6GCmd<QuicklySetAddr, ACK> {

	public QuicklySetAddrCmd(byte[] address) {
		super(new QuicklySetAddr(address), QuicklySetAddr.ID, ACK.ID);
	}
}
