/*
 * Sends an EmptyRequest with the LED group and the firmware-check code; decode reads the reply
 * through the ReturnCurrentFirmwareStatus layout.
 */
package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.EmptyRequest;
import milato.bx05.message.led.ReturnCurrentFirmwareStatus;

/**
 * Reads the running firmware.
 */
public class CheckCurrentFirmwareCmd extends Bx5GCmd<EmptyRequest, ReturnCurrentFirmwareStatus> {

	public CheckCurrentFirmwareCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_CHECK_CURRENT_FIRMWARE), EmptyRequest.ID, ReturnCurrentFirmwareStatus.ID);
	}
}
