/*
 * Describes a month display unit with three styles: digits, Chinese month names, or lunar month
 * names. apply chooses the glyph set that matches the mode, appends it to the program file and
 * records the mode, offset and length. calculateUnitWidth and preview use the same mode switch to
 * size the unit and draw the current month.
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

public class MonthBxUnit extends CommonBxUnit {
	
	private MonthBxUnitMode mode;
	
	public MonthBxUnit(int x, int y, Bx6GScreenProfile screenProfile) {
		super(x, y, screenProfile);
		mode = MonthBxUnitMode.NUMBER;
	}
	
	public MonthBxUnit(int x, int y, Bx6GScreenProfile screenProfile, MonthBxUnitMode mode) {
		super(x, y, screenProfile);
		this.mode = mode;
	}

	public MonthBxUnitMode getMode() {
		return mode;
	}

	public void setMode(MonthBxUnitMode mode) {
		this.mode = mode;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.MONTH;
	}
	
	@Override
	protected void apply(CommonUnit u, ProgramDataBxFile file) {

		byte[] data;
		// NUMBER and any unlisted mode fall through to the digit glyphs.
		if(this.mode == MonthBxUnitMode.TEXT) {
			data = WordBinary.encode(this.mode1(), this.getFont(), getScreenProfile().isReverseFontData()).getFull();
		}else if(this.mode == MonthBxUnitMode.LUNAR) {
			data = WordBinary.encode(this.mode2(), this.getFont(), getScreenProfile().isReverseFontData()).getFull();
		}else {
			data = WordBinary.encode(this.mode0(), this.getFont(), getScreenProfile().isReverseFontData()).getFull();
		}

		u.setUnitMode(this.mode.value);
		// The offset is read before file.add(data), so it marks where these glyphs start.
		u.setDataOffset(file.getCurrentOffset());
		u.setDataLen(data.length);
		file.add(data);
	}
	
	@Override
	public int calculateUnitWidth(Graphics2D g) {
		int w = 0;
		switch (this.mode) {
		case TEXT:
		case LUNAR: {
			FontMetrics fontMetrics = g.getFontMetrics();
			// Both name styles reserve the width of "十一月", the widest three-character name,
			// measured in g's current font.
			w = fontMetrics.stringWidth("十一月");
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
	public void preview(Graphics2D g,int posx, int posy) {
		int i = Calendar.getInstance().get(Calendar.MONTH);
		String m =null;
		switch (this.mode) {
		case TEXT:
			m = this.mode1()[i];
			break;
		case LUNAR:
			m = this.mode2()[i];
			break;
		default:
			m = String.format("%02d", i+1);
		}
		
		FontMetrics fontMetrics = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		g.drawString(m, posx+this.getUnitX(), posy+this.getUnitY()+fontMetrics.getAscent());
	}
	
	private String[] mode0() {
		String[] text = new String[] { "0", "1", "2", "3", "4", "5", "6",
				"7", "8", "9" };

		return text;
	}
	
	private String[] mode1() {
		// One-character month names are padded with a full-width space so that every entry is
		// three characters wide, like "十一月".
		String[] text = new String[] { "　一月", "　二月", "　三月", "　四月", 
				"　五月", "　六月", "　七月", "　八月", "　九月", "　十月", "十一月", "十二月", };

		return text;
	}
	
	private String[] mode2() {
		// Same padding as mode1; only the first and last months differ, 正月 and 腊月.
		String[] text = new String[] { "　正月", "　二月", "　三月", "　四月", 
				"　五月", "　六月", "　七月", "　八月", "　九月", "　十月", "十一月", "　腊月", };

		return text;
	}

	public enum MonthBxUnitMode {
		NUMBER((byte)0x00,"01 ~ 12"), TEXT((byte)0x01,"一 ~ 十二"), LUNAR((byte)0x02,"正月 ~ 腊月");
		
		private final String desc;
		
		final byte value;
		MonthBxUnitMode(byte value,String desc) {
			this.value = value;
			this.desc= desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
		
		/**
		 * 1 maps to TEXT and 2 to LUNAR; every other byte maps to NUMBER.
		 */
		public static MonthBxUnitMode typeof(byte mode) {
			switch (mode) {
			case 1:
				return MonthBxUnitMode.TEXT;
			case 2:
				return MonthBxUnitMode.LUNAR;
			default:
				return MonthBxUnitMode.NUMBER;
			}
		}
		
	}

}
