package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x04: make a firmware file already written to the controller (e.g. "F001") the running
 * one. Data: file name(4).
 */
public class FirmwareActivate extends AbstractLedReq {

	public static final String ID = "led.FirmwareActivate";

	private String fileName;

	FirmwareActivate() {
		super(CmdCodes.LED_FIRMWARE_ACTIVATE);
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
