/*
 * Request in the WIFI group to restore WiFi; it has no payload, so getDataLen returns 0.
 */
package milato.bx06.message.wifi;

import milato.bx06.message.CmdCodes;

/**
 * 0xF3/0x04
 *
 */
public class RestoreWiFi extends AbstractWiFiReq{
	public static final String ID="wifi.RestoreWiFi";

	public RestoreWiFi() {
		super(CmdCodes.WIFI_RESTORE_WIFI);
	}

	@Override
	public int getDataLen() {
		return 0;
	}
}
