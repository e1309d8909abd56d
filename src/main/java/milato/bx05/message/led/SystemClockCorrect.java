/*
 * Request that sets the controller's clock by packing a Date into the eight-byte time layout.
 */
package milato.bx05.message.led;

import java.util.Calendar;
import java.util.Date;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA2/0x06: set the controller's clock. Data: time(8) = year(2), month, day, hour, minute,
 * second, weekday (1 Monday .. 7 Sunday).
 */
public class SystemClockCorrect extends Request {

	public static final String ID = "led.SystemClockCorrect";

	private byte[] time = new byte[8];

	SystemClockCorrect() {
		setCmdGroup(CmdCodes.LED);
		setCmd(CmdCodes.LED_SYSTEM_CLOCK_CORRECT);
	}

	public SystemClockCorrect(Date date) {
		this();
		// Fields are read in the default time zone, since Calendar.getInstance() is used.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int year = c.get(Calendar.YEAR);
		// Calendar counts Sunday 1 through Saturday 7. Subtracting one gives Monday 1 through
		// Saturday 6 and Sunday 0, which the array then maps to 7.
		int week = c.get(Calendar.DAY_OF_WEEK) - 1;
		// The year goes low byte first, so 0x07E8 becomes 0xE8 then 0x07. MONTH is zero based,
		// hence the +1.
		this.time = new byte[] { (byte) year, (byte) (year >> 8), (byte) (c.get(Calendar.MONTH) + 1),
				(byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
				(byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND), (byte) (week == 0 ? 7 : week) };
	}

	public byte[] getTime() {
		return time;
	}

	public void setTime(byte[] time) {
		this.time = time;
	}

	@Override
	public int getDataLen() {
		return 8;
	}
}
