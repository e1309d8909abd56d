package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetControllerVolume;

/**
 * Sets the controller's volume.
 */
public class SetControllerVolumeCmd extends Bx6GCmd<SetControllerVolume, ACK> {

	/**
	 * @param nonvolatile 1 keeps the volume over a restart
	 * @param volume      0-100, 255 each program sets its own
	 */
	public SetControllerVolumeCmd(byte nonvolatile, byte volume) {
		super(new SetControllerVolume(nonvolatile, volume), SetControllerVolume.ID, ACK.ID);
	}
}
