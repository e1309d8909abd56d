package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.SetDstAddress;

/**
 * Gives the controller a new frame address.
 */
public class SetDstAddressCmd extends Bx5GCmd<SetDstAddress, ACK> {

	public SetDstAddressCmd(byte[] address) {
		super(new SetDstAddress(address), SetDstAddress.ID, ACK.ID);
	}
}
