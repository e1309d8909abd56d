package milato.bx05.message.wifi;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Response;

/**
 * 0xA0/0x04: the Wi-Fi module took its parameters ("AT+CHECKPAR"). No data.
 */
public class CheckWiFiParameter extends Response {

	public static final String ID = "wifi.CheckWiFiParameter";

	public CheckWiFiParameter() {
		setCmdGroup(CmdCodes.GLOBAL);
		setCmd(CmdCodes.WIFI_CHECK_PARAMETER);
	}

	@Override
	public int getDataLen() {
		return 0;
	}
}
