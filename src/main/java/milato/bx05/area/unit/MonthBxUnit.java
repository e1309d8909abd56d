/*
 * Renders a month field as a zero-padded number, as Chinese numerals or as traditional lunar month
 * names. The mode chooses which labels applyModeData encodes as glyphs, how wide
 * calculateUnitWidth reports the field, and which label preview draws for the current calendar
 * month. typeof turns a stored mode byte back into a mode.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

public class MonthBxUnit extends CommonBxUnit {

	public static enum MonthBxUnitMode {
		NUMBER((byte) 0, "01 ~ 12"), TEXT((byte) 1, "一 ~ 十二"), LUNAR((byte) 2, "正月 ~ 腊月");

		final byte value;
		private final String desc;

		private MonthBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}

		public String toString() {
			return this.desc;
		}
		
		/**
		 * Bytes other than 1 and 2 fall back to NUMBER.
		 */
		public static MonthBxUnitMode typeof(byte value) {
			switch(value) {
			case 1: return TEXT;
			case 2: return LUNAR;
			default:return NUMBER;
			}
		}
	}

	private MonthBxUnitMode mode;

	public MonthBxUnit(int x, int y, Bx5GScreenProfile screenProfile) {
		super(x, y, screenProfile);
		this.mode = MonthBxUnitMode.NUMBER;
	}

	public MonthBxUnit(int x, int y, Bx5GScreenProfile screenProfile, MonthBxUnitMode mode) {
		super(x, y, screenProfile);
		
		this.mode = mode;
	}
	
	public MonthBxUnit(CommonUnit commonUnit, Bx5GScreenProfile screenProfile) {
		super(commonUnit.getUnitX(), commonUnit.getUnitY(), screenProfile);
		this.mode = MonthBxUnitMode.typeof(commonUnit.getUnitMode());
	}
	
	public MonthBxUnitMode getMode() {
		return this.mode;
	}
	
	public void setMode(MonthBxUnitMode mode) {
		this.mode = mode;
	}
	
	@Override
	protected UnitType getUnitType() {
		return UnitType.MONTH;
	}

	@Override
	protected void applyModeData(CommonUnit unit) {
		unit.setUnitMode(mode.value);
		// NUMBER encodes only the ten digits, while TEXT and LUNAR encode all twelve whole labels.
		switch (this.mode) {
		case NUMBER:
			unit.setFontData(WordBinary
					.encode(mode0(), this.getFont(), this.getScreenProfile().isReverseFontData()));
			break;
		case TEXT:
			unit.setFontData(WordBinary
					.encode(mode1(), this.getFont(), this.getScreenProfile().isReverseFontData()));
			break;
		case LUNAR:
			unit.setFontData(WordBinary
					.encode(mode2(), this.getFont(), this.getScreenProfile().isReverseFontData()));
			break;
		}
	}
	
	@Override
	public int calculateUnitWidth(Graphics2D g) {
		FontMetrics fm = null;
		switch (mode) {
		case TEXT:
		case LUNAR:
			fm = g.getFontMetrics();

			// 十一月 sets the width because the shorter labels are padded with a full-width space to
			// three characters, so all twelve take the same room.
			return fm.stringWidth("十一月");
		default:
			fm = g.getFontMetrics();

			return fm.stringWidth("00");
		}
	}

	@Override
	public void preview(Graphics2D g, int x, int y) {
		Calendar ins = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so it indexes the label arrays directly and NUMBER adds 1;
		// March gives m = 2 and shows 03.
		int m = ins.get(Calendar.MONTH);

		String txt = "";
		switch (mode) {
		case TEXT:
			txt = mode1()[m];
			break;
		case LUNAR:
			txt = mode2()[m];
			break;
		default:
			txt = String.format("%02d", m + 1);
			break;
		}

		FontMetrics fm = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		g.drawString(txt, x + this.getUnitX(), y + this.getUnitY() + fm.getAscent());
	}
	
	private String[] mode0() { 
		return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
	}
	
	private String[] mode1() {
		// The entries are in January-first order to match the zero-based Calendar.MONTH index used
		// by preview.
		return new String[] { "　一月", "　二月", "　三月", "　四月", "　五月", "　六月", "　七月", "　八月", "　九月", "　十月", "十一月",
				"十二月" };
	}

	private String[] mode2() {
		// Same order and padding as mode1; only the first and last names differ.
		return new String[] { "　正月", "　二月", "　三月", "　四月", "　五月", "　六月", "　七月", "　八月", "　九月", "　十月", "十一月",
				"　腊月" };
	}
	
}
