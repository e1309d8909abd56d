/*
 * Encodes and previews the year field of a date area in one of four modes. The mode sets the
 * unit's mode byte, the glyphs sent as font data, the width reserved and the text previewed.
 * chars() supplies the glyph set used both for the font data and for the zodiac preview.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

/**
 * Year field: four or two digits, a stem-branch pair or a zodiac animal (as the 6-series
 * YearBxUnit).
 */
public class YearBxUnit extends CommonBxUnit {

	public enum YearBxUnitMode {
		Y4((byte) 0x00, "四位西元年"),
		Y2((byte) 0x01, "两位西元年"),
		CHINESE_ERA((byte) 0x02, "天干地支"),
		CHINESE_ZODIAC((byte) 0x03, "十二生肖");

		final byte value;
		private final String desc;

		private YearBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}

		@Override
		public String toString() {
			return desc;
		}
	}

	private YearBxUnitMode mode;

	public YearBxUnit(int x, int y, Bx5GScreenProfile screenProfile, YearBxUnitMode mode) {
		super(x, y, screenProfile);
		this.mode = mode;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.YEAR;
	}

	@Override
	protected void applyModeData(CommonUnit unit) {
		unit.setUnitMode(mode.value);
		unit.setFontData(WordBinary.encode(chars(), getFont(), getScreenProfile().isReverseFontData()));
	}

	/**
	 * Measured on sample text with g's current font, not getFont(), so the result follows whatever
	 * font the caller has set on g.
	 */
	@Override
	public int calculateUnitWidth(Graphics2D g) {
		switch (mode) {
		case Y2:
			return g.getFontMetrics().stringWidth("00");
		case CHINESE_ERA:
			return g.getFontMetrics().stringWidth("甲子");
		case CHINESE_ZODIAC:
			return g.getFontMetrics().stringWidth("鼠");
		default:
			return g.getFontMetrics().stringWidth("0000");
		}
	}

	@Override
	public void preview(Graphics2D g, int x, int y) {
		// CHINESE_ERA previews a fixed sample pair, not this year's pair.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		String txt;
		switch (mode) {
		case Y2:
			txt = String.format("%02d", year % 100);
			break;
		case CHINESE_ERA:
			txt = "甲子";
			break;
		// For 2024, floorMod(52, 12) is 4, the fifth animal. floorMod keeps earlier years in
		// range, so 1971 gives 11.
		case CHINESE_ZODIAC:
			// 1972 is a year of the rat, the first animal in the list
			txt = chars()[Math.floorMod(year - 1972, 12)];
			break;
		default:
			txt = "" + year;
			break;
		}
		FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		g.setColor(getUnitColor());
		g.drawString(txt, x + getUnitX(), y + getUnitY() + fm.getAscent());
	}

	private String[] chars() {
		switch (mode) {
		case CHINESE_ERA:
			// Ten stems then twelve branches, enough glyphs for any stem-branch pair.
			return new String[] { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸",
					"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
		case CHINESE_ZODIAC:
			return new String[] { "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪" };
		default:
			return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		}
	}
}
