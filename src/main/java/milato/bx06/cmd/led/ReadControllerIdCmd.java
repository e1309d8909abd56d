/*
 * Builds the body-less request that reads a controller's id, answered by ReturnControllerId.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.led.ReturnControllerId;

/**
 * Reads the controller's id.
 */
public class ReadControllerIdCmd extends Bx6GCmd<EmptyRequest, ReturnControllerId> {

	public ReadControllerIdCmd() {
		// Group 0xA2, command 0x02; reply command 0x82, the request's plus 0x80.
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_READ_CONTROLLER_ID), EmptyRequest.ID, ReturnControllerId.ID);
	}
}
