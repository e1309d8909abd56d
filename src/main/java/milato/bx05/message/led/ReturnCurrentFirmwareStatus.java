/*
 * Models the running-firmware reply. The constructor sets the group and reply command, and both
 * strings are null until set.
 */
package milato.bx05.message.led;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Response;

/**
 * 0xA2/0x83, reply to 0x03: the running firmware. Data: file name(4, e.g. "F001"), version(8).
 */
public class ReturnCurrentFirmwareStatus extends Response {

	public static final String ID = "led.ReturnCurrentFirmwareStatus";

	private String firmwareName;

	private String firmwareVersion;

	public ReturnCurrentFirmwareStatus() {
		setCmdGroup(CmdCodes.LED);
		setCmd(CmdCodes.LED_RETURN_CURRENT_FIRMWARE_STATUS);
	}

	public String getFirmwareName() {
		return firmwareName;
	}

	public void setFirmwareName(String firmwareName) {
		this.firmwareName = firmwareName;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	@Override
	public int getDataLen() {
		// The length is fixed at 12, name(4) plus version(8), whatever the two strings actually
		// hold.
		return 4 + 8;
	}
}
