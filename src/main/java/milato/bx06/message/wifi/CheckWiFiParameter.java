/*
 * Response in the GLOBAL group with command 0x04, holding access-point and station WiFi settings.
 * Every setting, including channel, IP and port, is kept as a String. It extends Response
 * directly, like CheckFirmware, rather than the WiFi request base. The setters store values
 * unchecked, and getDataLen reports a constant that does not depend on the stored strings.
 */
package milato.bx06.message.wifi;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Response;

/**
 * 0xA0/0x04
 *
 */
public class CheckWiFiParameter extends Response{
	public static final String ID="wifi.CheckWiFiParameter";

	/**
	 * wifiMode and apMode are separate free strings; nothing in this class ties one to the other.
	 */
	private String wifiMode;

	private String apSSID;

	private String apPwd;

	/**
	 * Kept as text, not a number, so callers must parse it themselves when they need a numeric
	 * channel.
	 */
	private String apChannel;

	private String apIP;

	private String apPort;

	private String stationSSID;

	private String stationPwd;

	private String stationIP;

	private String stationPort;

	private String apMode;

	public CheckWiFiParameter() {
		super();
		setCmdGroup(CmdCodes.GLOBAL);
		setCmd((byte)0x04);
	}

	public String getWifiMode() {
		return wifiMode;
	}

	public void setWifiMode(String wifiMode) {
		this.wifiMode = wifiMode;
	}

	public String getApSSID() {
		return apSSID;
	}

	public void setApSSID(String apSSID) {
		this.apSSID = apSSID;
	}

	public String getApPwd() {
		return apPwd;
	}

	public void setApPwd(String apPwd) {
		this.apPwd = apPwd;
	}

	public String getApChannel() {
		return apChannel;
	}

	public void setApChannel(String apChannel) {
		this.apChannel = apChannel;
	}

	public String getApIP() {
		return apIP;
	}

	public void setApIP(String apIP) {
		this.apIP = apIP;
	}

	public String getApPort() {
		return apPort;
	}

	public void setApPort(String apPort) {
		this.apPort = apPort;
	}

	public String getStationSSID() {
		return stationSSID;
	}

	public void setStationSSID(String stationSSID) {
		this.stationSSID = stationSSID;
	}

	public String getStationPwd() {
		return stationPwd;
	}

	public void setStationPwd(String stationPwd) {
		this.stationPwd = stationPwd;
	}

	public String getStationIP() {
		return stationIP;
	}

	public void setStationIP(String stationIP) {
		this.stationIP = stationIP;
	}

	public String getStationPort() {
		return stationPort;
	}

	public void setStationPort(String stationPort) {
		this.stationPort = stationPort;
	}

	public String getApMode() {
		return apMode;
	}

	public void setApMode(String apMode) {
		this.apMode = apMode;
	}

	@Override
	public int getDataLen() {
		// Stays 44 even when the fields are null or their strings are long.
		return 44;
	}

}
