package milato.bx06.cmd.led;

import java.util.Arrays;

import milato.bx06.Bx6GBrightnessClockEnv;
import milato.bx06.Bx6GBrightnessSensorEnv;
import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.ModifyBrightness;

/**
 * Sets how the controller picks its brightness: one fixed value, a value per half hour, or the
 * light sensor (within limits).
 */
public class ModifyBrightnessCmd extends Bx6GCmd<ModifyBrightness, ACK> {

	/**
	 * The mode byte is the ordinal: MANUAL 0, CLOCK 1, SENSOR_AUTO 2, SENSOR_WITH_ENV 3.
	 */
	public enum ModeType {
		MANUAL, CLOCK, SENSOR_AUTO, SENSOR_WITH_ENV
	}

	public ModifyBrightnessCmd(ModeType mode) {
		super(new ModifyBrightness(), ModifyBrightness.ID, ACK.ID);
		request.setMode((byte) mode.ordinal());
	}

	public void setupManualBrightness(byte brightness) {
		byte[] table = new byte[48];
		Arrays.fill(table, brightness);
		request.setBrightness(table);
	}

	public void setupClockBrightnessEnv(Bx6GBrightnessClockEnv env) {
		request.setBrightness(env.getTable());
	}

	public void setupSensorBrightnessEnv(Bx6GBrightnessSensorEnv env) {
		request.setSensorMin(env.getMin());
		request.setSensorMax(env.getMax());
	}
}
