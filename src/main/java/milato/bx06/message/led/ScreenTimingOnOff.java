package milato.bx06.message.led;

import java.util.Arrays;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x0B: the daily on/off schedule. Data: count(1), then per entry on hour, on minute, off
 * hour, off minute (1 each). No entries: no timed switching.
 */
public class ScreenTimingOnOff extends AbstractLedReq {

	public static final String ID = "led.ScreenTimingOnOff";

	private byte[] times = new byte[0];

	public ScreenTimingOnOff() {
		super(CmdCodes.LED_SCREEN_TIMING_ON_OFF);
	}

	public void addTime(int onHour, int onMinute, int offHour, int offMinute) {
		int n = times.length;
		times = Arrays.copyOf(times, n + 4);
		times[n] = (byte) onHour;
		times[n + 1] = (byte) onMinute;
		times[n + 2] = (byte) offHour;
		times[n + 3] = (byte) offMinute;
	}

	public int getTimeNum() {
		return times.length / 4;
	}

	public byte[] getTimes() {
		return times;
	}

	public void setTimes(byte[] times) {
		this.times = times;
	}

	@Override
	public int getDataLen() {
		return 1 + times.length;
	}
}
