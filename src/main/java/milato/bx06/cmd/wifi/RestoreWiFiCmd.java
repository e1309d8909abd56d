/*
 * Wraps a RestoreWiFi request that restores the Wi-Fi module's factory settings, answered by the
 * global ACK.
 */
package milato.bx06.cmd.wifi;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.wifi.RestoreWiFi;

/**
 * Restores the Wi-Fi module's factory settings.
 */
public class RestoreWiFiCmd extends Bx6GCmd<RestoreWiFi, ACK> {

	public RestoreWiFiCmd() {
		super(new RestoreWiFi(), RestoreWiFi.ID, ACK.ID);
	}
}
