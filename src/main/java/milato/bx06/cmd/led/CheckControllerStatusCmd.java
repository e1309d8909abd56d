/*
 * Sends a body-less LED request with the status-check code and decodes the reply with the
 * ReturnControllerStatus layout. A refusal arrives as NACK through decode.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.led.ReturnControllerStatus;

/**
 * Reads the controller's status (on/off, brightness, locks, programs).
 */
public class CheckControllerStatusCmd extends Bx6GCmd<EmptyRequest, ReturnControllerStatus> {

	public CheckControllerStatusCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_CHECK_CONTROLLER_STATUS), EmptyRequest.ID, ReturnControllerStatus.ID);
	}
}
