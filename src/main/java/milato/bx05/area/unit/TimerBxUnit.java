/*
 * Renders a timer field on the display. Its mode, its target in seconds and its TimerBxUnitFormat
 * flags are set directly or decoded from a stored TimerUnit. generate writes these, with the
 * position, color and the digit-and-separator glyphs, into a TimerUnit and serializes it through
 * DataExFactory. preview draws only a fixed placeholder.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.TimerUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class TimerBxUnit extends BxUnit {
	static public enum TimerBxUnitMode {
		A((byte) 0, "正计时累加"), B((byte) 1, "反计时累加"), C((byte) 2, "正计时不累加"), D((byte) 3, "反计时不累加");

		final byte value;
		private final String desc;

		private TimerBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}

		public String toString() {
			return this.desc;
		}
	}

	/**
	 * Each of the eight flags maps to one bit of the byte that generate builds: the value flags
	 * fill the low nibble and the matching *Unit flags fill the high nibble.
	 */
	static public class TimerBxUnitFormat {
		public boolean hour;
		public boolean minute;
		public boolean second;
		public boolean ms;

		public boolean hourUnit;
		public boolean minuteUnit;
		public boolean secondUnit;
		public boolean msUnit;

		public TimerBxUnitFormat() {
			this.hour = true;
			this.minute = true;
			this.second = true;
			this.ms = false;

			this.hourUnit = true;
			this.minuteUnit = true;
			this.secondUnit = true;
			this.msUnit = false;
		}
		
		/**
		 * Each *Unit flag copies its value flag, so (true, true, true, false) gives the same 0x77
		 * byte as the no-argument constructor.
		 */
		public TimerBxUnitFormat(boolean hour, boolean minute, boolean second, boolean ms) {
			super();
			this.hour = hour;
			this.minute = minute;
			this.second = second;
			this.ms = ms;

			this.hourUnit = hour;
			this.minuteUnit = minute;
			this.secondUnit = second;
			this.msUnit = ms;
		}

		byte generate() {
			byte v = 0;

			// The defaults sum to 0x01+0x02+0x04+0x10+0x20+0x40 = 0x77. Compound += narrows back
			// to byte, so setting msUnit keeps bit 0x80 and the byte becomes negative.
			v += hour ? 0x01 : 0;
			v += minute ? 0x02 : 0;
			v += second ? 0x04 : 0;
			v += ms ? 0x08 : 0;

			v += hourUnit ? 0x10 : 0;
			v += minuteUnit ? 0x20 : 0;
			v += secondUnit ? 0x40 : 0;
			v += msUnit ? 0x80 : 0;

			return v;
		}
	}

	private TimerBxUnitMode mode;
	private int counter;
	private TimerBxUnitFormat format;

	public TimerBxUnit(int x, int y, Bx5GScreenProfile screenProfile) {
		// Defaults to mode D with a 120-second target.
		this(x, y, screenProfile, TimerBxUnitMode.D, 120);
	}

	public TimerBxUnit(int x, int y, Bx5GScreenProfile screenProfile, TimerBxUnitMode mode, int counter) {
		super(x, y, screenProfile);

		this.mode = mode;
		this.counter = counter;

		this.format = new TimerBxUnitFormat();
	}
	
	public TimerBxUnit(TimerUnit timerUnit, Bx5GScreenProfile screenProfile) {
		super(timerUnit.getUnitX(), timerUnit.getUnitY(), screenProfile);

		this.mode = TimerBxUnitMode.D;
		// Keeps D when no mode value matches the stored byte.
		for (TimerBxUnitMode m : TimerBxUnitMode.values()) {
			if (m.value == timerUnit.getUnitMode()) {
				this.mode = m;
			}
		}
		// The stored target is in milliseconds and counter in seconds, so 120000 becomes 120 and
		// any remainder below a second is dropped.
		this.counter = timerUnit.getDestCounter() / 1000;

		// Masking with 0xFF keeps only the eight flag bits decoded below, the reverse of
		// TimerBxUnitFormat.generate.
		int f = timerUnit.getTimerFormat() & 0xFF;
		this.format = new TimerBxUnitFormat();
		this.format.hour = (f & 0x01) != 0;
		this.format.minute = (f & 0x02) != 0;
		this.format.second = (f & 0x04) != 0;
		this.format.ms = (f & 0x08) != 0;
		this.format.hourUnit = (f & 0x10) != 0;
		this.format.minuteUnit = (f & 0x20) != 0;
		this.format.secondUnit = (f & 0x40) != 0;
		this.format.msUnit = (f & 0x80) != 0;
	}
	
	public TimerBxUnitMode getMode() {
		return this.mode;
	}
	
	public void setMode(TimerBxUnitMode mode) {
		this.mode = mode;
	}
	
	public int getCounter() {
		return this.counter;
	}
	
	public void setCounter(int counter) {
		this.counter = counter;
	}
	
	public TimerBxUnitFormat getFormat() {
		return this.format;
	}
	
	public void setFormat(TimerBxUnitFormat format) {
		this.format = format;
	}

	@Override
	public byte[] generate() {
		TimerUnit unit = new TimerUnit();
		unit.setUnitX(this.getUnitX());
		unit.setUnitY(this.getUnitY());
		unit.setUnitType(UnitType.TIMER);
		unit.setUnitAlign((byte) 1);
		unit.setUnitColor(this.getScreenProfile().encodeColor(this.getUnitColor()));

		unit.setUnitMode(mode.value);
		// Converts seconds back to milliseconds, so 120 becomes 120000; counter must stay at or
		// below 2147483 for the product to fit in an int.
		unit.setDestCounter(counter * 1000);
		unit.setTimerFormat(format.generate());

		unit.setHourLen(0);
		unit.setMinuteLen(0);
		unit.setSecondLen(0);
		unit.setMilliSecondLen(0);

		unit.setFontData(WordBinary.encode(mode0(), this.getFont(), this.getScreenProfile().isReverseFontData()));

		// A serialization failure yields null rather than an exception, so callers check the
		// result.
		try {
			return DataExFactory.serialize("BXG5FAU", "unit.TimerUnit", unit,
					this.getScreenProfile().createMessageConst());
		} catch (BlockCodecException e) {
			return null;
		}
	}
	
	@Override
	public void preview(Graphics2D g, int x, int y) {
		FontMetrics fm = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		// The same text is drawn whatever the mode, counter or format.
		g.drawString("00:00:00", x + this.getUnitX(), y + this.getUnitY() + fm.getAscent());
	}

	private String[] mode0() { 
		// The glyph set is the ten digits followed by separator characters and a space.
		return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ":", ":", ":"," "};
	}
}
