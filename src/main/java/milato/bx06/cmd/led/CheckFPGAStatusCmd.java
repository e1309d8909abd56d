/*
 * Sends a body-less LED request with the FPGA-check code and decodes the reply with the
 * ReturnFPGAStatus layout, or as NACK.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.led.ReturnFPGAStatus;

/**
 * Reads the FPGA's status and version.
 */
public class CheckFPGAStatusCmd extends Bx6GCmd<EmptyRequest, ReturnFPGAStatus> {

	public CheckFPGAStatusCmd() {
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_CHECK_FPGA_STATUS), EmptyRequest.ID, ReturnFPGAStatus.ID);
	}
}
