package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ScreenTimingOnOff;

/**
 * Sends the daily on/off schedule built with addTime.
 */
public class ScreenTimingOnOffCmd extends Bx5GCmd<ScreenTimingOnOff, ACK> {

	public ScreenTimingOnOffCmd() {
		super(new ScreenTimingOnOff(), ScreenTimingOnOff.ID, ACK.ID);
	}

	/**
	 * Adds one range: the screen turns on at onHour:onMinute and off at offHour:offMinute.
	 */
	public void addTime(int onHour, int onMinute, int offHour, int offMinute) {
		request.addTime(onHour, onMinute, offHour, offMinute);
	}
}
