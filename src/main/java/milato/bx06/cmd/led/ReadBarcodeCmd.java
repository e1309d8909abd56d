/*
 * Builds the body-less request that reads a controller's barcode and expects a ReturnBarcode
 * reply.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.led.ReturnBarcode;

/**
 * Reads the controller's barcode.
 */
public class ReadBarcodeCmd extends Bx6GCmd<EmptyRequest, ReturnBarcode> {

	public ReadBarcodeCmd() {
		// Group 0xA2, command 0x0F; the reply carries 0x8F.
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_READ_BARCODE), EmptyRequest.ID, ReturnBarcode.ID);
	}
}
