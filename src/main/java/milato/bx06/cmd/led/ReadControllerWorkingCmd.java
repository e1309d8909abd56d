package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.led.ReturnControllerWorking;

/**
 * Reads whether the controller plays and how long it has run.
 */
public class ReadControllerWorkingCmd extends Bx6GCmd<EmptyRequest, ReturnControllerWorking> {

	public ReadControllerWorkingCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_READ_CONTROLLER_WORKING), EmptyRequest.ID, ReturnControllerWorking.ID);
	}
}
