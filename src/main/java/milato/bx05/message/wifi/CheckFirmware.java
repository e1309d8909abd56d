package milato.bx05.message.wifi;

import java.nio.charset.StandardCharsets;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Response;

/**
 * 0xA0/0x00: the Wi-Fi module's firmware version (from its answer to "AT+CHECKVER"). Data: the
 * version text(data length).
 */
public class CheckFirmware extends Response {

	public static final String ID = "wifi.CheckFirmware";

	private String wifiFirmwareVer = "";

	public CheckFirmware() {
		setCmdGroup(CmdCodes.GLOBAL);
		setCmd(CmdCodes.WIFI_CHECK_FIRMWARE);
	}

	public String getWifiFirmwareVer() {
		return wifiFirmwareVer;
	}

	public void setWifiFirmwareVer(String wifiFirmwareVer) {
		this.wifiFirmwareVer = wifiFirmwareVer;
	}

	@Override
	public int getDataLen() {
		return wifiFirmwareVer.getBytes(StandardCharsets.US_ASCII).length;
	}
}
