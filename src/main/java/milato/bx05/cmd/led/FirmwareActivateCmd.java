package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.FirmwareActivate;

/**
 * Makes a firmware file already on the controller (e.g. "F001") the running one.
 */
public class FirmwareActivateCmd extends Bx5GCmd<FirmwareActivate, ACK> {

	public FirmwareActivateCmd(String fileName) {
		super(new FirmwareActivate(fileName), FirmwareActivate.ID, ACK.ID);
	}
}
