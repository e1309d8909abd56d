/*
 * Request in the WIFI group to restart WiFi; it carries no data, so getDataLen is 0.
 */
package milato.bx06.message.wifi;

import milato.bx06.message.CmdCodes;

/**
 * 0xF3/0x03
 *
 */
public class RestartWiFi extends AbstractWiFiReq{
	public static final String ID="wifi.RestartWiFi";

	public RestartWiFi() {
		super(CmdCodes.WIFI_RESTART_WIFI);
	}

	@Override
	public int getDataLen() {
		return 0;
	}
}
