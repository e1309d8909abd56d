/*
 * Builds an EmptyRequest with the LED group and the cancel-timing code, serialized under
 * EmptyRequest's layout; the controller answers with an ACK.
 */
package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.EmptyRequest;
import milato.bx05.message.global.ACK;

/**
 * Cancels the timed on/off schedule.
 */
public class CancelScreenTimingOnOffCmd extends Bx5GCmd<EmptyRequest, ACK> {

	public CancelScreenTimingOnOffCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_CANCEL_SCREEN_TIMING_ON_OFF), EmptyRequest.ID, ACK.ID);
	}
}
