/*
 * Shows the day of the week in Chinese or in English, with the English names either abbreviated or
 * full. One language switch picks a seven-name list, Monday first. That list is encoded into glyph
 * data in apply, sizes the unit to its widest name and supplies today's name for preview. Any
 * language other than ENGLISH takes the Chinese list.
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

public class WeekBxUnit extends CommonBxUnit {

	private LangType lang;
	
	/**
	 * Only consulted when lang is ENGLISH.
	 */
	private boolean abbreviate;
	
	/**
	 * Defaults to Chinese names, with abbreviate set even though it has no effect on the Chinese
	 * list.
	 */
	public WeekBxUnit(int x, int y, Bx6GScreenProfile screenProfile) {
		super(x, y, screenProfile);
		lang = LangType.CHINESE;
		abbreviate=true;
	}
	
	/**
	 * Picks English, with the boolean choosing abbreviated or full names.
	 */
	public WeekBxUnit(int x, int y, Bx6GScreenProfile screenProfile, boolean abbreviate) {
		super(x, y, screenProfile);
		lang = LangType.ENGLISH;
		this.abbreviate=abbreviate;
	}

	public WeekBxUnit(int x, int y, Bx6GScreenProfile screenProfile,
			LangType lang) {
		super(x, y, screenProfile);
		this.lang = lang;
		abbreviate=true;
	}

	public LangType getLang() {
		return lang;
	}

	public void setLang(LangType lang) {
		this.lang = lang;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.WEEK;
	}

	@Override
	protected void apply(CommonUnit unit, ProgramDataBxFile programFile) {
		byte[] bytes = null;
		switch(lang) {
		case ENGLISH:
			bytes = WordBinary
			.encode(abbreviate?abbreviatedEnglishNames():englishNames(), getFont(), getScreenProfile().isReverseFontData())
			.getFull();
			break;
		case CHINESE:
		default:
			bytes = WordBinary
			.encode(chineseNames(), getFont(), getScreenProfile().isReverseFontData())
			.getFull();
			break;
		}

		// The offset is read before the bytes are added, so it points at the start of this unit's
		// glyph data.
		unit.setDataOffset(programFile.getCurrentOffset());
		unit.setDataLen(bytes.length);
		programFile.add(bytes);

	}

	@Override
	public int calculateUnitWidth(Graphics2D graphics2d) {
		int r = 0;

		String[] text = null;
		switch(lang) {
		case ENGLISH:
			text = abbreviate?abbreviatedEnglishNames():englishNames();
			break;
		case CHINESE:
		default:
			text = chineseNames();
			break;
		}
		
		// Keeps the widest name as measured in the graphics' current font, so the unit fits every
		// day.
		for (String s : text) {
			r = Math.max(r, graphics2d.getFontMetrics().stringWidth(
					s));
		}
		return r;
	}

	@Override
	public void preview(Graphics2D graphics2d, int offsetX, int offsetY) {
		Calendar calendar = Calendar.getInstance();
		
		// Calendar counts from Sunday = 1; the name arrays start at Monday
		int week = calendar.get(Calendar.DAY_OF_WEEK) - 2;
		// Example: Sunday gives 1 - 2 = -1, which is mapped to 6, the last entry. Monday gives 0.
		if(week < 0) {
			week  = 6;
		}
		String text = null;
		switch(lang) {
		case ENGLISH:
			text = abbreviate?abbreviatedEnglishNames()[week]:englishNames()[week];
			break;
		case CHINESE:
		default:
			text = chineseNames()[week];
			break;
		}
		
		FontMetrics fm = graphics2d.getFontMetrics(getFont());
		graphics2d.setFont(getFont());
		graphics2d.setColor(getUnitColor());
		graphics2d.drawString(text, offsetX + getUnitX(), offsetY
				+ getUnitY() + fm.getAscent());
	}

	
	
	private String[] chineseNames() {
		return new String[] { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };
	}
	
	private String[] abbreviatedEnglishNames() {
		return new String[] { "MON", "TUE", "WED", "THU",
				"FRI", "SAT", "SUN" };
	}
	
	private String[] englishNames() {
		// Some full names carry a leading space, which is included both in the encoded text and in
		// the measured width.
		return new String[] { " Monday", " Tuesday", "Wednesday", "Thursday",
				" Friday", "Saturday", " Sunday" };
	}
}
