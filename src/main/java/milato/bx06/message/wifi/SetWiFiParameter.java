/*
 * Holds the values of a Wi-Fi settings request as plain fields that are set one by one. The class
 * has no encoding code of its own, and it only reports the fixed total length.
 */
package milato.bx06.message.wifi;

import milato.bx06.message.CmdCodes;

/**
 * 0xF3/0x01: the controller's Wi-Fi module settings. Data: net id(1), SSID(32), password(64),
 * bandwidth(1), token(32), power(1), DHCP(1), ip(16), gateway(16); texts UTF-8 (ip and gateway
 * dotted), zero-padded.
 */
public class SetWiFiParameter extends AbstractWiFiReq {

	public static final String ID = "wifi.SetWiFiParameter";

	private int netId;
	private String ssid;
	private String password;
	private int bandwidth;
	private String token;
	private int power;
	/**
	 * The flag is a boolean here but takes a single byte in the layout.
	 */
	private boolean dhcp;
	private String ip;
	private String gateway;

	public SetWiFiParameter() {
		super(CmdCodes.WIFI_SET_WIFI_PARAMETER);
	}

	public int getNetId() {
		return netId;
	}

	public void setNetId(int netId) {
		this.netId = netId;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getBandwidth() {
		return bandwidth;
	}

	public void setBandwidth(int bandwidth) {
		this.bandwidth = bandwidth;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public boolean isDhcp() {
		return dhcp;
	}

	public void setDhcp(boolean dhcp) {
		this.dhcp = dhcp;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	@Override
	public int getDataLen() {
		// The total is 164 bytes and stays fixed, so a short SSID or password still takes its full
		// slot.
		return 1 + 32 + 64 + 1 + 32 + 1 + 1 + 16 + 16;
	}
}
