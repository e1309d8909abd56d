/*
 * Sends a body-less LED request with the firmware-check code and reads the reply with the
 * ReturnCurrentFirmwareStatus layout. A refusal decodes as NACK instead.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.led.ReturnCurrentFirmwareStatus;

/**
 * Reads the running firmware.
 */
public class CheckCurrentFirmwareCmd extends Bx6GCmd<EmptyRequest, ReturnCurrentFirmwareStatus> {

	public CheckCurrentFirmwareCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_CHECK_CURRENT_FIRMWARE), EmptyRequest.ID, ReturnCurrentFirmwareStatus.ID);
	}
}
