/*
 * Shows the current year as four or two digits, as a sexagenary stem-branch pair, or as a zodiac
 * animal, chosen by mode. apply encodes the glyph set for the mode, stores the mode byte in the
 * unit and records where the glyph data is appended. calculateUnitWidth measures a sample string
 * of the mode's form. preview draws the current year in the unit's font and color.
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

public class YearBxUnit extends CommonBxUnit {
	
	private YearBxUnitMode mode;

	public YearBxUnit(int x, int y, Bx6GScreenProfile screenProfile) {
		super(x, y, screenProfile);
		this.mode = YearBxUnitMode.Y4;
	}

	public YearBxUnit(int x, int y, Bx6GScreenProfile screenProfile,
			YearBxUnitMode mode) {
		super(x, y, screenProfile);
		this.mode = mode;
	}

	public YearBxUnitMode getMode() {
		return mode;
	}

	public void setMode(YearBxUnitMode mode) {
		this.mode = mode;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.YEAR;
	}

	@Override
	protected void apply(CommonUnit unit, ProgramDataBxFile programFile) {
		byte[] bytes = null;
		// default shares the Y4 branch. CHINESE_ERA and CHINESE_ZODIAC, though listed after it,
		// still reach their own branches.
		switch(mode) {
		case Y2:
			bytes = WordBinary
			.encode(twoDigitYearChars(), getFont(), getScreenProfile().isReverseFontData())
			.getFull();
		break;
		case Y4:
		default:
			bytes = WordBinary
			.encode(fourDigitYearChars(), getFont(), getScreenProfile().isReverseFontData())
			.getFull();
		break;
		case CHINESE_ERA:
			bytes = WordBinary
			.encode(ganZhiChars(), getFont(), getScreenProfile().isReverseFontData())
			.getFull();
		
		break;
		case CHINESE_ZODIAC:
			bytes = WordBinary
			.encode(zodiacAnimals(), getFont(), getScreenProfile().isReverseFontData())
			.getFull();
		break;
		}

		// Stores the mode's byte, 0x00 to 0x03, which typeof turns back into the same mode.
		unit.setUnitMode(mode.value);
		unit.setDataOffset(programFile.getCurrentOffset());
		unit.setDataLen(bytes.length);
		programFile.add(bytes);

	}

	@Override
	public int calculateUnitWidth(Graphics2D graphics2d) {
		// Width comes from a sample of each mode's form measured in the graphics' current font:
		// two digits, four digits, a two-character pair or one character.
		int max_pix_len = 0;
		switch(mode) {
		case Y2:
			max_pix_len = graphics2d
					.getFontMetrics()
					.stringWidth(
							"00");
		break;
		case Y4:
		default:
			max_pix_len = graphics2d
				.getFontMetrics()
				.stringWidth(
						"0000");
		break;
		case CHINESE_ERA:
			max_pix_len = graphics2d
				.getFontMetrics()
				.stringWidth(
						"甲子");
		
		break;
		case CHINESE_ZODIAC:
			max_pix_len = graphics2d
				.getFontMetrics()
				.stringWidth(
						"鼠");
		break;
		}
		return max_pix_len;
	}

	@Override
	public void preview(Graphics2D graphics2d, int offsetX, int offsetY) {
		Calendar calendar = Calendar.getInstance();
		
		String year = null;
		switch(mode) {
		case Y2:
			// Example: for 2024, Y2 shows 24 and Y4 shows 2024.
			year = "" + (calendar.get(Calendar.YEAR) - 2000);
			break;
		case Y4:
		default:
			year = "" + calendar.get(Calendar.YEAR);
			break;
		case CHINESE_ERA:
			// Era mode previews a fixed pair rather than one computed from the year.
			year = "甲子";
		
		break;
		// Example: 2024 - 1972 = 52 and 52 % 12 = 4, giving the fifth animal in the list.
		case CHINESE_ZODIAC:
			// 1972 is a year of the rat, the first animal in the list
			year = zodiacAnimals()[(calendar.get(Calendar.YEAR) - 1972) % 12];
		break;
		}
		
		FontMetrics fm = graphics2d.getFontMetrics(getFont());
		graphics2d.setFont(getFont());
		graphics2d.setColor(getUnitColor());
		graphics2d.drawString(year, offsetX + getUnitX(), offsetY
				+ getUnitY() + fm.getAscent());
	}

	private String[] fourDigitYearChars() {
		return new String[] { "0", "1", "2", "3", "4", "5", "6",
				"7", "8", "9" };
	}
	
	/**
	 * Holds the same ten digits as the four-digit set, so Y2 and Y4 encode identical glyphs and
	 * differ only in the mode byte.
	 */
	private String[] twoDigitYearChars() {
		return new String[] { "0", "1", "2", "3", "4", "5", "6",
				"7", "8", "9" };
	}
	
	private String[] ganZhiChars() {
		// Holds the ten heavenly stems followed by the twelve earthly branches, 22 glyphs in all.
		return new String[] { "甲", "乙", "丙", "丁", "戊", "己",
				"庚", "辛", "壬", "癸", "子", "丑", "寅", "卯", "辰",
				"巳", "午", "未", "申", "酉", "戌", "亥" };
	}
	
	private String[] zodiacAnimals() {
		return new String[] { "鼠", "牛", "虎", "兔", "龙", "蛇",
				"马", "羊", "猴", "鸡", "狗", "猪" };
	}
	
	public enum YearBxUnitMode {

		Y4((byte) 0x00,"四位西元年"),
		Y2((byte) 0x01,"两位西元年"),
		CHINESE_ERA((byte) 0x02,"天干地支"),
		CHINESE_ZODIAC((byte) 0x03,"十二生肖");
		
		/**
		 * Package-visible so apply can write it into the unit.
		 */
		final byte value;
		
		private final String desc;

		YearBxUnitMode(byte value,String desc) {
			this.value = value;
			this.desc = desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
		
		public static YearBxUnitMode typeof(byte mode) {
			switch(mode) {
			case 0x02:
				return CHINESE_ERA;
			case 0x03:
				return CHINESE_ZODIAC;
			case 0x01:
				return Y2;
			case 0x00:
			// Any byte other than 0x01 to 0x03 falls back to Y4.
			default:
				return Y4;
			}
		}
	}

}
