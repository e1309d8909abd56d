/*
 * Sends a body-less LED request with the enable-infrared code. The controller answers only with
 * ACK, so success returns no data.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.global.ACK;

/**
 * Turns on the controller's infrared remote control.
 */
public class EnableInfraredRemoteCmd extends Bx6GCmd<EmptyRequest, ACK> {

	public EnableInfraredRemoteCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_ENABLE_INFRARED_REMOTE), EmptyRequest.ID, ACK.ID);
	}
}
