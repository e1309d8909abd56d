/*
 * Builds a display unit that shows a morning/afternoon marker, either as a Chinese word pair or as
 * "AM"/"PM". The language is chosen by the constructor or setLang. generate in CommonBxUnit calls
 * applyModeData, which renders both markers with the unit font into the font data. preview picks
 * one marker from the current hour of the local clock.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

public class AmPmBxUnit extends CommonBxUnit{
	
	/**
	 * Defaults to CHINESE; the constructor that takes a CommonUnit keeps this default and does not
	 * read a language from the unit.
	 */
	private LangType lang = LangType.CHINESE;
	
	public AmPmBxUnit(int unitX, int unitY, Bx5GScreenProfile screenProfile) {
		super(unitX, unitY, screenProfile);
	}
	
	public AmPmBxUnit(int unitX, int unitY, Bx5GScreenProfile screenProfile,LangType lang) {
		super(unitX, unitY, screenProfile);
		this.lang = lang;
	}
	
	public AmPmBxUnit(CommonUnit origin, Bx5GScreenProfile screenProfile) {
		super(origin.getUnitX(), origin.getUnitY(), screenProfile);
	}
	
	public LangType getLang() {
		return lang;
	}

	public void setLang(LangType lang) {
		this.lang = lang;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.AMPM;
	}

	@Override
	protected void applyModeData(CommonUnit unit) {
		unit.setFontData(WordBinary.encode(mode0(),getFont(),
				getScreenProfile().isReverseFontData()));
	}

	@Override
	public int calculateUnitWidth(Graphics2D g) {
		FontMetrics fm;
		// Chinese measures the second marker; English measures "AM" as its sample width.
		if (lang == LangType.CHINESE) {
			fm = g.getFontMetrics();
			return fm.stringWidth("下午");
		}
		
		fm = g.getFontMetrics();
		return fm.stringWidth("AM");
	}

	@Override
	public void preview(Graphics2D g, int offsetX, int offsetY) {
		Calendar now = Calendar.getInstance();
		int h = now.get(Calendar.HOUR_OF_DAY);

		String s = "";
		// HOUR_OF_DAY runs 0–23, so 0–11 picks the first marker and 12–23 the second; for example,
		// hour 13 gives "PM" in English.
		if (h < 12) {
			if (lang == LangType.CHINESE) {
				s = "上午";
			} else {
				s = "AM";
			}
		} else {
			if (lang == LangType.CHINESE) {
				s = "下午";
			} else {
				s = "PM";
			}
		}

		// The ascent comes from the unit font, the font the text is drawn with.
		FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		g.setColor(getUnitColor());
		g.drawString(s, offsetX + getUnitX(),
				offsetY + getUnitY() + fm.getAscent());
	}
	
	/**
	 * Lists both markers for the chosen language, so the font data holds every string preview can
	 * draw.
	 */
	private String[] mode0() {
		if (lang == LangType.CHINESE) {
			return new String[] { "上午", "下午"
			};
		}
		
		return new String[] { "AM", "PM" };
	}
}
