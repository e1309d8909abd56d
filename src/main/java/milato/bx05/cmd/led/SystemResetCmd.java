/*
 * Sends an EmptyRequest with the LED group and the reset code; the only reply expected is an ACK
 * or a NACK.
 */
package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.EmptyRequest;
import milato.bx05.message.global.ACK;

/**
 * Restores the controller's factory settings.
 */
public class SystemResetCmd extends Bx5GCmd<EmptyRequest, ACK> {

	public SystemResetCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_SYSTEM_RESET), EmptyRequest.ID, ACK.ID);
	}
}
