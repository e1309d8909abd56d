/*
 * An EmptyRequest with the LED group and the read-id code; the controller's answer is decoded with
 * the ReturnControllerID layout.
 */
package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.EmptyRequest;
import milato.bx05.message.led.ReturnControllerID;

/**
 * Reads the controller's id.
 */
public class ReadControllerIDCmd extends Bx5GCmd<EmptyRequest, ReturnControllerID> {

	public ReadControllerIDCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_READ_CONTROLLER_ID), EmptyRequest.ID, ReturnControllerID.ID);
	}
}
