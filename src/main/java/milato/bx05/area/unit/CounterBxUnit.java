/*
 * Builds a count-up or countdown timer unit from a mode, a destination time and a format of which
 * fields and unit labels to show. generate splits the destination into calendar fields and packs
 * the format into one byte. It also renders digits and unit characters into font data and
 * serializes a CounterUnit. The constructor from a CounterUnit reverses these steps.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;
import java.util.Date;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CounterUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class CounterBxUnit extends BxUnit {
	/**
	 * value is the byte written to the unit's mode field; toString returns the description, for
	 * use in selection lists.
	 */
	public enum CounterBxUnitMode {
		A((byte) 0, "正计时累加"),
		B((byte) 1, "反计时累加"),
		C((byte) 2, "正计时不累加"),
		D((byte) 3, "反计时不累加");

		final byte value;
		private final String desc;

		private CounterBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}

		@Override
		public String toString() {
			return desc;
		}

	}



	/**
	 * The first four flags choose which fields show; the last four choose whether each field gets
	 * its unit label.
	 */
	public static class CounterBxUnitFormat{
		public boolean day;
		public boolean hour;
		public boolean minute;
		public boolean second;
		public boolean dayUnit;
		public boolean hourUnit;
		public boolean minuteUnit;
		public boolean secondUnit;

		public CounterBxUnitFormat() {
			day = true;
			hour = true;
			minute = true;
			second = false;
			dayUnit = true;
			hourUnit = true;
			minuteUnit = true;
			secondUnit = false;
		}

		/**
		 * Each field's unit label follows that field's flag.
		 */
		public CounterBxUnitFormat(boolean hasDay, boolean hasHour,
				boolean hasMinute, boolean hasSecond) {
			this.day = hasDay;
			this.hour = hasHour;
			this.minute = hasMinute;
			this.second = hasSecond;
			this.dayUnit = hasDay;
			this.hourUnit = hasHour;
			this.minuteUnit = hasMinute;
			this.secondUnit = hasSecond;
		}

		/**
		 * The bits do not overlap, so adding them equals OR-ing them. Day, hour and minute with
		 * their labels give 0x01+0x02+0x04+0x10+0x20+0x40 = 0x77. All eight flags give 0xFF, which
		 * is -1 as a signed byte.
		 */
		byte generate() {
			byte data = 0;
			if (day) {
				data += 0x01;
			}
			if (hour) {
				data += 0x02;
			}
			if (minute) {
				data += 0x04;
			}
			if (second) {
				data += 0x08;
			}
			if (dayUnit) {
				data += 0x10;
			}
			if (hourUnit) {
				data += 0x20;
			}
			if (minuteUnit) {
				data += 0x40;
			}
			if (secondUnit) {
				data += 0x80;
			}

			return data;
		}
	}

	private CounterBxUnitMode mode;
	private Date destTime;

	private CounterBxUnitFormat format;

	/**
	 * Defaults to mode D and a destination 86,400,000 ms, which is one day, after now; the product
	 * fits in an int.
	 */
	public CounterBxUnit(int unitX, int unitY, Bx5GScreenProfile screenProfile) {
		this(unitX, unitY, screenProfile, 
				CounterBxUnitMode.D,
				new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));
	}

	public CounterBxUnit(int unitX, int unitY,
			Bx5GScreenProfile screenProfile, 
			CounterBxUnitMode mode, Date destTime) {
		super(unitX, unitY, screenProfile);
		this.mode = mode;
		this.destTime = destTime;
		this.format = new CounterBxUnitFormat(true, true, true, false);
	}

	/**
	 * Takes mode, destTime and format from the unit; an unknown mode reads as D.
	 */
	public CounterBxUnit(CounterUnit origin, Bx5GScreenProfile screenProfile) {
		super(origin.getUnitX(), origin.getUnitY(), screenProfile);

		this.mode = CounterBxUnitMode.D;
		for (CounterBxUnitMode m : CounterBxUnitMode.values()) {
			if (m.value == origin.getUnitMode()) {
				this.mode = m;
			}
		}
		Calendar cal = Calendar.getInstance();
		// clear() zeroes the milliseconds and other fields, so the time holds exactly the fields
		// read from the unit.
		cal.clear();
		// Calendar months start at 0, so a stored month 3 becomes index 2.
		cal.set(origin.getDestYear(), origin.getDestMonth() - 1, origin.getDestDay(),
				origin.getDestHour(), origin.getDestMinute(), origin.getDestSecond());
		this.destTime = cal.getTime();

		// Masking with 0xFF reads the byte as unsigned before each bit is tested. Every flag set
		// by the default constructor is then overwritten.
		int f = origin.getTimerFormat() & 0xFF;
		this.format = new CounterBxUnitFormat();
		this.format.day = (f & 0x01) != 0;
		this.format.hour = (f & 0x02) != 0;
		this.format.minute = (f & 0x04) != 0;
		this.format.second = (f & 0x08) != 0;
		this.format.dayUnit = (f & 0x10) != 0;
		this.format.hourUnit = (f & 0x20) != 0;
		this.format.minuteUnit = (f & 0x40) != 0;
		this.format.secondUnit = (f & 0x80) != 0;
	}

	public CounterBxUnitMode getMode() {
		return mode;
	}

	public void setMode(CounterBxUnitMode mode) {
		this.mode = mode;
	}

	public Date getDestTime() {
		return destTime;
	}

	public void setDestTime(Date destTime) {
		this.destTime = destTime;
	}

	public CounterBxUnitFormat getFormat() {
		return format;
	}

	public void setFormat(CounterBxUnitFormat format) {
		this.format = format;
	}

	@Override
	public void preview(Graphics2D g, int offsetX, int offsetY) {
		
		FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		g.setColor(getUnitColor());
		// Preview shows this fixed sample, not the time left until destTime.
		String s ="0 分";
		g.drawString(s, offsetX + getUnitX(),
				offsetY + getUnitY() + fm.getAscent());
	}

	@Override
	public byte[] generate() {
		CounterUnit unit = new CounterUnit();
		unit.setUnitX(getUnitX());
		unit.setUnitY(getUnitY());
		unit.setUnitType(UnitType.COUNTER);
		// Alignment is always written as 1.
		unit.setUnitAlign((byte) 1);
		

		unit.setUnitColor(
				getScreenProfile().encodeColor(
						getUnitColor()));

		unit.setUnitMode(this.mode.value);
		System.out.println("unit generate this.mode.value >  " + this.mode.value);
		System.out.println("unit generate getUnitMode >  " + unit.getUnitMode());
		
		// Splits destTime in the default time zone. The +1 on MONTH matches the -1 in the
		// constructor from a CounterUnit.
		Calendar cal = Calendar.getInstance();
		cal.setTime(destTime);

		unit.setDestYear(cal.get(Calendar.YEAR));
		unit.setDestMonth(cal.get(Calendar.MONTH) + 1);
		unit.setDestDay(cal.get(Calendar.DAY_OF_MONTH));
		unit.setDestHour(cal.get(Calendar.HOUR_OF_DAY));
		unit.setDestMinute(cal.get(Calendar.MINUTE));
		unit.setDestSecond(cal.get(Calendar.SECOND));

		unit.setTimerFormat(format.generate());
		
		// All four field lengths are sent as 0.
		unit.setDayLen(0);
		unit.setHourLen(0);
		unit.setMinuteLen(0);
		unit.setSecondLen(0);

		unit.setFontData(WordBinary.encode(mode0(), getFont(),
				getScreenProfile().isReverseFontData()));

		try {
			return DataExFactory.serialize("BXG5FAU", "unit.CounterUnit",
					unit, getScreenProfile().createMessageConst());
		} catch (BlockCodecException e) {
			return null;
		}
	}

	/**
	 * The ten digits plus the day, hour, minute and second characters. The same set is sent
	 * whatever the mode or format.
	 */
	private String[] mode0() {
		return new String[] { "0",  "1",
				"2","3","4","5","6","7","8","9",
				"天", "时", "分", "秒" };
	}




}
