/*
 * Sends an EmptyRequest carrying only the LED group and the status-check code; the reply is
 * decoded with the ReturnControllerStatus layout instead of ACK.
 */
package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.EmptyRequest;
import milato.bx05.message.led.ReturnControllerStatus;

/**
 * Reads the controller's status (on/off, brightness, locks, programs).
 */
public class CheckControllerStatusCmd extends Bx5GCmd<EmptyRequest, ReturnControllerStatus> {

	public CheckControllerStatusCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_CHECK_CONTROLLER_STATUS), EmptyRequest.ID, ReturnControllerStatus.ID);
	}
}
