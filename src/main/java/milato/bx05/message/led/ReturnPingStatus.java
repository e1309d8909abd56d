/*
 * Models the ping reply, with the group and reply command set in the constructor and one field per
 * data item. controllerType and address are raw byte arrays, while the sizes, colour, brightness
 * and screen state are ints.
 */
package milato.bx05.message.led;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Response;

/**
 * 0xA2/0x80, reply to a ping (0x00). Data: controller type(2), firmware version(8), address(2),
 * screen width(2), screen height(2), colour(1), brightness(1), screen on(1).
 */
public class ReturnPingStatus extends Response {

	public static final String ID = "led.ReturnPingStatus";

	private byte[] controllerType = new byte[2];

	/**
	 * Null until set. It is counted as eight bytes of data whatever its length.
	 */
	private String firmwareVersion;

	/**
	 * Defaults to the two bytes 0xfe, 0xff rather than zeros, so a reply whose address is never
	 * set still carries those bytes. setAddress replaces the array with one of any length.
	 */
	private byte[] address = { (byte) 0xfe, (byte) 0xff };

	private int screenWidth;

	private int screenHeight;

	private int color;

	private int brightness;

	private int screenOnOff;

	public ReturnPingStatus() {
		setCmdGroup(CmdCodes.LED);
		setCmd(CmdCodes.LED_RETURN_PING_STATUS);
	}

	public byte[] getControllerType() {
		return controllerType;
	}

	public void setControllerType(byte[] controllerType) {
		this.controllerType = controllerType;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public byte[] getAddress() {
		return address;
	}

	public void setAddress(byte[] address) {
		this.address = address;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getBrightness() {
		return brightness;
	}

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}

	public int getScreenOnOff() {
		return screenOnOff;
	}

	public void setScreenOnOff(int screenOnOff) {
		this.screenOnOff = screenOnOff;
	}

	@Override
	public int getDataLen() {
		// Type, version, address, width and height give 2 + 8 + 2 + 2 + 2 = 16 bytes. The colour,
		// brightness and screen-on bytes add 3, for a fixed total of 19.
		return 2 + 8 + 2 + 2 + 2 + 3;
	}
}
