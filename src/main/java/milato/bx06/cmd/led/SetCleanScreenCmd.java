package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetCleanScreen;

/**
 * Tells the controller to clear its screen (and restart) or not.
 */
public class SetCleanScreenCmd extends Bx6GCmd<SetCleanScreen, ACK> {

	public SetCleanScreenCmd(boolean clean) {
		super(new SetCleanScreen(), SetCleanScreen.ID, ACK.ID);
		request.setCleanFlag((byte) (clean ? 1 : 0));
	}
}
