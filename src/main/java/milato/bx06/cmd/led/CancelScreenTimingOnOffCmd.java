/*
 * Sends a body-less request carrying the LED group code and the cancel-timing code. The reply
 * decodes as ACK, so success carries nothing beyond the acknowledgement.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.global.ACK;

/**
 * Cancels the timed on/off schedule.
 */
public class CancelScreenTimingOnOffCmd extends Bx6GCmd<EmptyRequest, ACK> {

	public CancelScreenTimingOnOffCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_CANCEL_SCREEN_TIMING_ON_OFF), EmptyRequest.ID, ACK.ID);
	}
}
