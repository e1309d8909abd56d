package milato.bx05.message.led;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA2/0x04: make a firmware file already written to the controller (e.g. "F001") the running
 * one. Data: file name(4).
 */
public class FirmwareActivate extends Request {

	public static final String ID = "led.FirmwareActivate";

	private String fileName;

	FirmwareActivate() {
		setCmdGroup(CmdCodes.LED);
		setCmd(CmdCodes.LED_FIRMWARE_ACTIVATE);
	}

	public FirmwareActivate(String fileName) {
		this();
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public int getDataLen() {
		return 4;
	}
}
