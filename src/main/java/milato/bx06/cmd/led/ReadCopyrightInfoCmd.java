package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.led.ReturnCopyrightInfo;

/**
 * Reads the controller's copyright text.
 */
public class ReadCopyrightInfoCmd extends Bx6GCmd<EmptyRequest, ReturnCopyrightInfo> {

	public ReadCopyrightInfoCmd() {
		// Group 0xA2, command 0x11; reply command 0x91 (0x11 + 0x80).
		super(new EmptyRequest(CmdCodes.LED, CmdCodes.LED_READ_COPYRIGHT_INFO), EmptyRequest.ID, ReturnCopyrightInfo.ID);
	}
}
