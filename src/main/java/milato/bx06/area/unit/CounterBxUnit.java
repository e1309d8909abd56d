/*
 * Describes a countdown or count-up timer unit for the panel program and draws a fixed preview of
 * it. generate copies position, colour, mode and the target moment into a CounterUnit message. It
 * then appends the digit and 天/时/分/秒 glyph bitmaps to the program file and points the message at
 * them. Finally it serializes the message, returning null if encoding fails. The target time
 * defaults to one day ahead, and the display format defaults to day, hour and minute with their
 * unit glyphs.
 */
package milato.bx06.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;
import java.util.Date;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.CounterUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.utils.WordBinary;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class CounterBxUnit extends BxUnit {
	private CounterBxUnitMode mode;
	
	private Date destTime;
	
	private CounterBxUnitFormat format;
	
	public CounterBxUnit(int x, int y,Bx6GScreenProfile screenProfile) {
		// 24*60*60*1000 = 86,400,000 ms, so the default target is exactly one day after
		// construction, counted in mode D.
		this(x, y,screenProfile, CounterBxUnitMode.D, new Date(System.currentTimeMillis()+24*60*60*1000));
	}
	
	public CounterBxUnit(int x, int y,Bx6GScreenProfile screenProfile, CounterBxUnitMode mode, Date destTime) {
		super(x, y, screenProfile);
		
		this.mode = mode;
		this.destTime = destTime;
		// This gives day+hour+minute fields and their unit glyphs, but no seconds; it encodes to
		// 0x77.
		format = new CounterBxUnitFormat(true, true, true, false);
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
	public byte[] generate(ProgramDataBxFile file) {
		CounterUnit u = new CounterUnit();
		
		u.setUnitX(this.getUnitX());
		u.setUnitY(this.getUnitY());
		u.setUnitColor(file.getScreenProfile().encodeColor(this.getUnitColor()));
		u.setUnitType(UnitType.COUNTER);
		u.setUnitMode(this.mode.value);
		u.setUnitAlign((byte)1);
		
		// The date is split in the JVM's default time zone, so the same Date can yield a different
		// hour on machines with other zones.
		Calendar c = Calendar.getInstance();
		c.setTime(this.destTime);
		u.setDestYear(c.get(Calendar.YEAR));
		System.out.println("generate > year >> "+u.getDestYear());
		
		// Calendar.MONTH counts from 0, so +1 gives 1–12; March is stored as 3, not 2.
		u.setDestMonth(c.get(Calendar.MONTH)+1);
		System.out.println("generate > month >> "+u.getDestMonth());
		u.setDestDay(c.get(Calendar.DAY_OF_MONTH));
		System.out.println("generate > day >> "+u.getDestDay());
		u.setDestHour(c.get(Calendar.HOUR_OF_DAY));
		System.out.println("generate > hour >> "+u.getDestHour());
		u.setDestMinute(c.get(Calendar.MINUTE));
		System.out.println("generate > minute >> "+u.getDestMinute());
		u.setDestSecond(c.get(Calendar.SECOND));
		System.out.println("generate > second >> "+u.getDestSecond());
		
		u.setTimerFormat(this.format.generate());
		System.out.println("generate > TimerFormat >> "+u.getTimerFormat());
		
		u.setDayLen(0);
		u.setHourLen(0);
		u.setMinuteLen(0);
		u.setSecondLen(0);
		
		// The glyph bitmaps must be added to the file before the message is serialized, because
		// the message carries their offset and length.
		byte[] data = WordBinary.encode(this.mode0(), getFont(), getScreenProfile().isReverseFontData()).getFull();
		// The offset is read before file.add(data), so it marks where this unit's glyph data
		// begins.
		u.setDataOffset(file.getCurrentOffset());
		u.setDataLen(data.length);
		file.add(data);
		
		byte[] binData = null;
		try {
			binData = DataExFactory.serialize("BXG6FAU", "unit.CounterUnit", u, file.getScreenProfile().createMessageContext());
		} catch (BlockCodecException e) {
			// Callers receive null instead of an exception and must check for it; the glyph data
			// is already in the file at this point.
			return null;
		}
		
		return binData;
	}

	@Override
	public void preview(Graphics2D g,int posx, int posy) {
		FontMetrics fontMetrics = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		// The preview always shows the fixed text "0 分" instead of the real remaining time. The
		// ascent is added so that unitY is the top of the text rather than its baseline.
		g.drawString("0 分", posx+this.getUnitX(), posy+this.getUnitY()+fontMetrics.getAscent());
	}
	
	private String[] mode0() {
		
		// Index order matters: digits 0–9 occupy slots 0–9, and the unit glyphs 天, 时, 分, 秒 follow
		// at 10–13.
		String[] text = new String[] { "0", "1", "2", "3", "4", "5", "6",
				"7", "8", "9", "天", "时", "分", "秒" };

		return text;
	}
	
	public enum CounterBxUnitMode {
		A((byte)0x00,"正计时累加"), B((byte)0x01,"反计时累加"),
		C((byte)0x02,"正计时不累加"), D((byte)0x03,"反计时不累加");
		
		private final String desc;
		
		public final byte value;
		CounterBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
		
	}
	
	public static class CounterBxUnitFormat {
		public boolean day;
		
		public boolean hour;
		
		public boolean minute;
		
		public boolean second;
		
		public boolean dayUnit;
		
		public boolean hourUnit;
		
		public boolean minuteUnit;
		
		public boolean secondUnit;
		
		public CounterBxUnitFormat() {
			this.day = true;
			this.hour = true;
			this.minute = true;
			this.second = false;
			this.dayUnit = true;
			this.hourUnit = true;
			this.minuteUnit = true;
			this.secondUnit = false;
		}
		
		public CounterBxUnitFormat(boolean day, boolean hour, boolean minute, boolean second) {
			this.day = day;
			this.hour = hour;
			this.minute = minute;
			this.second = second;
			this.dayUnit = day;
			this.hourUnit = hour;
			this.minuteUnit = minute;
			this.secondUnit = second;
		}
		
		/**
		 * The low nibble selects which fields are shown (day 0x01 … second 0x08). The high nibble
		 * selects their unit glyphs (0x10 … 0x80). For example, (true,true,true,false) gives
		 * 0x07+0x70 = 0x77. Once secondUnit is set, the cast makes the byte negative; all flags
		 * set gives 0xFF, i.e. -1.
		 */
		public byte generate() {
			int b = 0;
			if(this.day) {
				b += 0x01;
			}
			if(this.hour) {
				b += 0x02;
			}
			if(this.minute) {
				b += 0x04;
			}
			if(this.second) {
				b += 0x08;
			}
			if(this.dayUnit) {
				b += 0x10;
			}
			if(this.hourUnit) {
				b += 0x20;
			}
			if(this.minuteUnit) {
				b += 0x40;
			}
			if(this.secondUnit) {
				b += 0x80;
			}
			return (byte)b;
		}
		
	}

}
