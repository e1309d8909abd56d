package milato.bx05.message.led;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA2/0x0A: how the controller sets its brightness. Data: mode(1: 0 manual, 1 clock, 2 sensor,
 * 3 sensor within limits), brightness(48: one value per half hour from 00:00; manual fills all
 * 48 with one value), sensor minimum(1), sensor maximum(1).
 */
public class ModifyBrightness extends Request {

	public static final String ID = "led.ModifyBrightness";

	private byte mode;

	private byte[] brightness = new byte[48];

	private byte sensorMin;

	private byte sensorMax;

	public ModifyBrightness() {
		setCmdGroup(CmdCodes.LED);
		setCmd(CmdCodes.LED_MODIFY_BRIGHTNESS);
	}

	public byte getMode() {
		return mode;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}

	public byte[] getBrightness() {
		return brightness;
	}

	public void setBrightness(byte[] brightness) {
		this.brightness = brightness;
	}

	public byte getSensorMin() {
		return sensorMin;
	}

	public void setSensorMin(byte sensorMin) {
		this.sensorMin = sensorMin;
	}

	public byte getSensorMax() {
		return sensorMax;
	}

	public void setSensorMax(byte sensorMax) {
		this.sensorMax = sensorMax;
	}

	@Override
	public int getDataLen() {
		return 1 + 48 + 2;
	}
}
