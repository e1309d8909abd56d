/*
 * Describes a day-of-month display unit that shows either plain digits or lunar day names. apply,
 * called with a CommonUnit message and the program file, picks the matching glyph set, appends its
 * bitmaps to the file and records the mode, offset and length. calculateUnitWidth reserves room
 * for the widest sample in the current mode. preview draws today's value for the on-screen layout.
 */
package milato.bx06.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.CommonUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.utils.WordBinary;

public class DayBxUnit extends CommonBxUnit {
	
	private DayBxUnitMode mode;
	
	public DayBxUnit(int x, int y, Bx6GScreenProfile screenProfile) {
		super(x, y, screenProfile);
		mode = DayBxUnitMode.NUMBER;
	}
	
	public DayBxUnit(int x, int y, Bx6GScreenProfile screenProfile, DayBxUnitMode mode) {
		super(x, y, screenProfile);
		this.mode = mode;
	}

	public DayBxUnitMode getMode() {
		return mode;
	}

	public void setMode(DayBxUnitMode mode) {
		this.mode = mode;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.DAY;
	}
	
	@Override
	public int calculateUnitWidth(Graphics2D g) {
		int w = 0;
		switch (this.mode) {
		case LUNAR: {
			FontMetrics fontMetrics = g.getFontMetrics();
			w = fontMetrics.stringWidth("初一");
			break;
		}
		default: {
			FontMetrics fontMetrics = g.getFontMetrics();
			w = fontMetrics.stringWidth("00");
		}
		}
		return w;
	}
	
	@Override
	protected void apply(CommonUnit u, ProgramDataBxFile file) {

		byte[] data;
		// Any mode other than LUNAR, including a future one, falls back to the ten digit glyphs.
		if(this.mode != DayBxUnitMode.LUNAR) {
			data = WordBinary.encode(this.mode0(), this.getFont(), getScreenProfile().isReverseFontData()).getFull();
		}else {
			data = WordBinary.encode(this.mode1(), this.getFont(), getScreenProfile().isReverseFontData()).getFull();
		}

		u.setUnitMode(this.mode.value);
		// The offset is read before file.add(data), so it points at the start of these glyphs.
		u.setDataOffset(file.getCurrentOffset());
		u.setDataLen(data.length);
		file.add(data);
	}

	@Override
	public void preview(Graphics2D g,int posx, int posy) {
		// Pads to two digits, e.g. the 5th becomes "05". In LUNAR mode this is replaced by the
		// fixed sample "初一", because no lunar date is computed here.
		String d = String.format("%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		if(this.mode == DayBxUnitMode.LUNAR) {
			d = "初一";
		}
		FontMetrics fontMetrics = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		g.drawString(d, posx+this.getUnitX(), posy+this.getUnitY()+fontMetrics.getAscent());
	}
	
	private String[] mode0() {
		String[] text = new String[] { "0", "1", "2", "3", "4", "5", "6",
				"7", "8", "9" };

		return text;
	}
	
	private String[] mode1() {
		// Thirty lunar day names in order from 初一 to 三十, stored as index 0 to 29.
		String[] text = new String[] { "初一", "初二", "初三", "初四", "初五", "初六",
				"初七", "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五",
				"十六", "十七", "十八", "十九", "二十", "廿一", "廿二", "廿三", "廿四",
				"廿五", "廿六", "廿七", "廿八", "廿九", "三十" };

		return text;
	}

	public enum DayBxUnitMode {
		NUMBER((byte)0x00,"1 ~ 31"), LUNAR((byte)0x01,"初一 ~ 三十");
		
		private final String desc;
		
		final byte value;
		DayBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
		
		/**
		 * Maps a stored mode byte back to the enum; 1 gives LUNAR, and any other value, including
		 * 0 or an out-of-range byte, gives NUMBER.
		 */
		public static DayBxUnitMode typeof(byte mode) {
			switch (mode) {
			case 1:
				return DayBxUnitMode.LUNAR;
			default:
				return DayBxUnitMode.NUMBER;
			}
		}
		
	}

}
