/*
 * Response in the GLOBAL group with command 0x00, carrying a WiFi firmware version string and a
 * fixed four-byte data length. It extends Response directly rather than the WiFi request base, so
 * its group is GLOBAL and not WIFI.
 */
package milato.bx06.message.wifi;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Response;

/**
 * 0xA0/0x00
 *
 */
public class CheckFirmware extends Response{
	public static final String ID="wifi.CheckFirmware";

	private String wifiFirmwareVer;

	public CheckFirmware() {
		super();
		setCmdGroup(CmdCodes.GLOBAL);
		setCmd((byte)0x00);
	}

	public String getWifiFirmwareVer() {
		return wifiFirmwareVer;
	}

	public void setWifiFirmwareVer(String wifiFirmwareVer) {
		this.wifiFirmwareVer = wifiFirmwareVer;
	}

	@Override
	public int getDataLen() {
		return 4;
	}
}
