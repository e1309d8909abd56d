/*
 * Describes a count-up or count-down timer and, unlike the text-based units, builds and serializes
 * its own TimerUnit record. generate copies position, color, mode, target count and a packed
 * display-format byte into the record. It then appends the encoded digit and separator glyphs to
 * the program file and stores their offset and length. Last, it serializes the record through
 * DataExFactory. preview only draws a fixed zero time as a placeholder.
 */
package milato.bx06.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.TimerUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.utils.WordBinary;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class TimerBxUnit extends BxUnit {
	
	private TimerBxUnitMode mode;
	
	private int counter;
	
	private TimerBxUnitFormat format;

	public TimerBxUnit(int x, int y, Bx6GScreenProfile screenProfile) {
		// Defaults to mode D and a counter of 120, which generate writes as 120000.
		this(x, y, screenProfile, TimerBxUnitMode.D, 120);
	}

	public TimerBxUnit(int x, int y, Bx6GScreenProfile screenProfile,
			TimerBxUnitMode mode, int counter) {
		super(x, y, screenProfile);
		this.mode = mode;
		this.counter = counter;
		format = new TimerBxUnitFormat();
	}

	public TimerBxUnitMode getMode() {
		return mode;
	}

	public void setMode(TimerBxUnitMode mode) {
		this.mode = mode;
	}

	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public TimerBxUnitFormat getFormat() {
		return format;
	}

	public void setFormat(TimerBxUnitFormat format) {
		this.format = format;
	}

	@Override
	public byte[] generate(ProgramDataBxFile programFile) {
		TimerUnit unit = new TimerUnit();

		unit.setUnitX(getUnitX());
		unit.setUnitY(getUnitY());
		unit.setUnitType(UnitType.TIMER);
		// Color goes through the screen profile's encoder, so the stored value follows that
		// profile's color format.
		unit.setUnitColor(programFile.getScreenProfile().encodeColor(
				this.getUnitColor()));
		unit.setUnitAlign((byte) 1);

		unit.setUnitMode(mode.value);
		// counter is in seconds, the device expects milliseconds
		unit.setDestCounter(counter*1000);
		unit.setTimerFormat(format.generate());
		// All four field lengths are fixed at zero here, whatever the format flags say.
		unit.setHourLen(0);
		unit.setMinuteLen(0);
		unit.setSecondLen(0);
		unit.setMilliSecondLen(0);
		
		byte[] bytes = WordBinary
				.encode(timerChars(), getFont(), getScreenProfile().isReverseFontData())
				.getFull();
		// The offset is taken before the glyph bytes are added, so it marks the program file
		// position where they begin.
		unit.setDataOffset(programFile.getCurrentOffset());
		unit.setDataLen(bytes.length);
		programFile.add(bytes);

		try {
			return DataExFactory.serialize("BXG6FAU", "unit.TimerUnit", unit,
					programFile.getScreenProfile().createMessageContext());
		} catch (BlockCodecException e) {
			// On a codec failure the caller gets null, while the glyph bytes already added to
			// programFile stay there.
			return null;
		}
	}

	@Override
	public void preview(Graphics2D graphics2d, int offsetX, int offsetY) {
		FontMetrics fm = graphics2d.getFontMetrics(getFont());
		graphics2d.setFont(getFont());
		graphics2d.setColor(getUnitColor());
		graphics2d.drawString("00:00:00", offsetX + getUnitX(), offsetY
				+ getUnitY() + fm.getAscent());
	}
	
	private String[] timerChars() {
		// Holds the ten digits at indexes 0 to 9, then three colons and a space, encoded in this
		// order.
		return new String[] { "0","1","2","3","4","5","6","7","8","9",":",":",":"," " };
	}
	
	public enum TimerBxUnitMode {

		A((byte) 0x00,"正计时累加"),
		B((byte) 0x01,"反计时累加"),
		C((byte) 0x02,"正计时不累加"),
		D((byte) 0x03,"反计时不累加");
		
		public final byte value;
		
		private final String desc;

		private TimerBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
	}
	
	public static class TimerBxUnitFormat {
		
		public boolean hour;
		
		public boolean minute;
		
		public boolean second;
		
		public boolean ms;
		
		public boolean hourUnit;
		
		public boolean minuteUnit;
		
		public boolean secondUnit;
		
		public boolean msUnit;

		public TimerBxUnitFormat() {
			this(true, true, true, false);
		}
		
		public TimerBxUnitFormat(boolean hour, boolean minute,
				boolean second, boolean ms) {
			this.hour = hour;
			this.minute = minute;
			this.second = second;
			this.ms = ms;
			
			// Each unit flag starts equal to its field flag. The public fields can be changed one
			// by one afterwards.
			this.hourUnit = hour;
			this.minuteUnit = minute;
			this.secondUnit = second;
			this.msUnit = ms;
		}
		
		/** Packs the flags into one byte, one bit each. */
		public byte generate() {
			// Example: the default format (hour, minute, second, no ms) sets 0x01, 0x02 and 0x04
			// plus the unit bits 0x10, 0x20 and 0x40, giving 0x77. All eight flags give 0xFF,
			// which the byte cast turns into -1.
			int r = 0;
			if(hour) {
				r+=0x01;
			}
			
			if(minute) {
				r+=0x02;
			}
			
			if(second) {
				r+=0x04;
			}

			if(ms) {
				r+=0x08;
			}

			if(hourUnit) {
				r+=0x10;
			}
			
			if(minuteUnit) {
				r+=0x20;
			}
			
			if(secondUnit) {
				r+=0x40;
			}

			if(msUnit) {
				r+=0x80;
			}
			
			return (byte) r;
		}
	}

}
