/*
 * Builds a day-of-month unit shown either as a two-digit number or as Chinese lunar day names.
 * applyModeData writes the mode byte and renders the glyph set that mode needs: ten digits, or the
 * thirty day names. preview draws today's number, or a fixed lunar sample.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

public class DayBxUnit extends CommonBxUnit {
	/**
	 * typeof maps 1 to LUNAR and any other byte to NUMBER, so unknown values fall back to numbers.
	 */
	public enum DayBxUnitMode {
		NUMBER((byte) 0, "1 ~ 31"),
		LUNAR((byte) 1, "初一 ~ 三十");

		final byte value;
		private final String desc;

		private DayBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}

		@Override
		public String toString() {
			return desc;
		}
		
		public static DayBxUnitMode typeof(byte value) {
			switch (value) {
			case 1:
				return LUNAR;
			default:
				return NUMBER;
			}
		}
	}

	private DayBxUnitMode mode;

	public DayBxUnit(int unitX, int unitY, Bx5GScreenProfile screenProfile) {
		super(unitX, unitY, screenProfile);
		this.mode = DayBxUnitMode.NUMBER;
	}

	public DayBxUnit(int unitX, int unitY,
			Bx5GScreenProfile screenProfile,
			DayBxUnitMode mode) {
		super(unitX, unitY, screenProfile);
		this.mode = mode;
	}

	/**
	 * Reads the position and mode from origin; the font and colour keep the BxUnit defaults.
	 */
	public DayBxUnit(CommonUnit origin, Bx5GScreenProfile screenProfile) {
		super(origin.getUnitX(), origin.getUnitY(), screenProfile);
		this.mode = DayBxUnitMode.typeof(origin.getUnitMode());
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
		switch (this.mode) {
		case LUNAR:
			FontMetrics fm = g.getFontMetrics();
			return fm.stringWidth("初一");
		case NUMBER:
		default:
			fm = g.getFontMetrics();
			return fm.stringWidth("00");
		}
	}

	@Override
	protected void applyModeData(CommonUnit unit) {
		// NUMBER sends only the glyphs 0–9. LUNAR sends all thirty day names, each as one string.
		unit.setUnitMode(this.mode.value);
		switch (mode) {
		case NUMBER:
			unit.setFontData(WordBinary.encode(mode0(),getFont(),
					getScreenProfile().isReverseFontData()));
			break;
		case LUNAR:
			unit.setFontData(WordBinary.encode(mode1(),getFont(),
					getScreenProfile().isReverseFontData()));
			break;
		}
	}

	@Override
	public void preview(Graphics2D g, int offsetX, int offsetY) {
		Calendar now = Calendar.getInstance();
		int day = now.get(Calendar.DAY_OF_MONTH);
		// Pads to two digits, for example day 5 gives "05"; LUNAR replaces it with a fixed sample,
		// not today's lunar day.
		String s = String.format("%02d", day);
		if (mode == DayBxUnitMode.LUNAR) {
			s = "初一";
		}

		FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		g.setColor(getUnitColor());
		g.drawString(s, offsetX + getUnitX(),
				offsetY + getUnitY() + fm.getAscent());
	}

	private String[] mode0() {
		return new String[] { "0", "1", "2", "3", "4", "5", "6", "7",
				"8", "9" };
	}

	/**
	 * Holds thirty names in day order, from the first day to the thirtieth.
	 */
	private String[] mode1() {
		return new String[] { "初一", "初二", "初三", "初四", "初五", "初六",
				"初七", "初八", "初九", "初十", "十一", "十二", "十三", "十四", "十五",
				"十六", "十七", "十八", "十九", "二十", "廿一", "廿二", "廿三", "廿四",
				"廿五", "廿六", "廿七", "廿八", "廿九", "三十", };
	}
}
