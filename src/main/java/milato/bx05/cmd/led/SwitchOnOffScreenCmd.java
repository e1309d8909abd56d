/*
 * Wraps a SwitchOnOffScreen request built from the flag; the reply layout is ACK, so success
 * carries no data.
 */
package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.SwitchOnOffScreen;

/**
 * Turns the screen on or off.
 */
public class SwitchOnOffScreenCmd extends Bx5GCmd<SwitchOnOffScreen, ACK> {

	public SwitchOnOffScreenCmd(boolean on) {
		super(new SwitchOnOffScreen(on), SwitchOnOffScreen.ID, ACK.ID);
	}
}
