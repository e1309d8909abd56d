/*
 * Builds the ACK-answered request that sets the controller's Wi-Fi module, copying each
 * constructor argument onto a SetWiFiParameter request.
 */
package milato.bx06.cmd.wifi;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.wifi.SetWiFiParameter;

/**
 * Sets the controller's Wi-Fi module (network, password, address).
 */
public class SetWiFiParameterCmd extends Bx6GCmd<SetWiFiParameter, ACK> {

	/**
	 * A null isDhcp counts as false.
	 */
	public SetWiFiParameterCmd(int netId, String ssid, String password, int bandwidth, String token, int power,
			Boolean isDhcp, String ip, String gateway) {
		super(new SetWiFiParameter(), SetWiFiParameter.ID, ACK.ID);
		request.setNetId(netId);
		request.setSsid(ssid);
		request.setPassword(password);
		request.setBandwidth(bandwidth);
		request.setToken(token);
		request.setPower(power);
		// Comparing with Boolean.TRUE avoids unboxing, which would throw on null.
		request.setDhcp(Boolean.TRUE.equals(isDhcp));
		request.setIp(ip);
		request.setGateway(gateway);
	}
}
