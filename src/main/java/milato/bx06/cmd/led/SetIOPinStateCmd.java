/*
 * Builds the ACK-answered request that sets one controller IO pin.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetIOPinState;

/**
 * Sets one IO pin of the controller.
 */
public class SetIOPinStateCmd extends Bx6GCmd<SetIOPinState, ACK> {

	public SetIOPinStateCmd(byte pin, byte state) {
		super(new SetIOPinState(), SetIOPinState.ID, ACK.ID);
		// Pin and state are filled in on the request handed to super.
		request.setPin(pin);
		request.setPinState(state);
	}
}
