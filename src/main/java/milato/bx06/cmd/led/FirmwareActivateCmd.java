package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.FirmwareActivate;

/**
 * Makes a firmware file already on the controller (e.g. "F001") the running one.
 */
public class FirmwareActivateCmd extends Bx6GCmd<FirmwareActivate, ACK> {

	public FirmwareActivateCmd(String fileName) {
		super(new FirmwareActivate(fileName), FirmwareActivate.ID, ACK.ID);
	}
}
