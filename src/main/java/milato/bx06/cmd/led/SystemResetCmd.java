/*
 * Builds the body-less request that restores the controller's factory settings, answered by the
 * global ACK.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.global.ACK;

/**
 * Restores the controller's factory settings.
 */
public class SystemResetCmd extends Bx6GCmd<EmptyRequest, ACK> {

	public SystemResetCmd() {
		// Group 0xA2, command 0x05.
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_SYSTEM_RESET), EmptyRequest.ID, ACK.ID);
	}
}
