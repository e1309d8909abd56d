/*
 * Wraps a SwitchOnOffScreen request that turns the screen on (true) or off (false); the controller
 * answers with the global ACK.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SwitchOnOffScreen;

/**
 * Turns the screen on or off.
 */
public class SwitchOnOffScreenCmd extends Bx6GCmd<SwitchOnOffScreen, ACK> {

	public SwitchOnOffScreenCmd(boolean on) {
		super(new SwitchOnOffScreen(on), SwitchOnOffScreen.ID, ACK.ID);
	}
}
