/*
 * Wraps a RestartWiFi request that restarts the controller's Wi-Fi module; the controller answers
 * with the global ACK.
 */
package milato.bx06.cmd.wifi;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.wifi.RestartWiFi;

/**
 * Restarts the controller's Wi-Fi module.
 */
public class RestartWiFiCmd extends Bx6GCmd<RestartWiFi, ACK> {

	public RestartWiFiCmd() {
		super(new RestartWiFi(), RestartWiFi.ID, ACK.ID);
	}
}
