/*
 * Renders a weekday field as Chinese names, English abbreviations or full English names. lang and
 * abbreviate pick one seven-entry, Monday-first label set. That same choice drives the glyphs
 * applyModeData encodes, the width calculateUnitWidth reports and the label preview draws.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.message.file.FontData;
import milato.bx05.utils.WordBinary;

public class WeekBxUnit extends CommonBxUnit {
	
	private LangType lang;
	private boolean abbreviate;
	
	public WeekBxUnit(int x, int y, Bx5GScreenProfile screenProfile) {
		super(x, y, screenProfile);
		this.lang = LangType.CHINESE;
		this.abbreviate = true;
	}

	public WeekBxUnit(int x, int y, Bx5GScreenProfile screenProfile,LangType lang) {
		super(x, y, screenProfile);
		this.lang = lang;
		this.abbreviate = true;
	}
	
	/**
	 * This constructor always selects English, with abbreviate choosing short or full names.
	 */
	public WeekBxUnit(int x, int y, Bx5GScreenProfile screenProfile,boolean abbreviate) {
		super(x, y, screenProfile);
		this.lang = LangType.ENGLISH;
		this.abbreviate = abbreviate;
	}
	
	/**
	 * lang stays null and abbreviate false; null compares unequal to ENGLISH, so such a unit uses
	 * the Chinese names.
	 */
	public WeekBxUnit(CommonUnit commonUnit, Bx5GScreenProfile screenProfile) {
		super(commonUnit.getUnitX(), commonUnit.getUnitY(), screenProfile);
	}
	
	public LangType getLang() { 
		return this.lang;
	}
	
	public void setLang(LangType lang) { 
		this.lang = lang;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.WEEK;
	}

	@Override
	protected void applyModeData(CommonUnit unit) {
		// Any lang other than ENGLISH, including null, encodes the Chinese set; abbreviate matters
		// only for English.
		FontData data = this.lang != LangType.ENGLISH ? 
				WordBinary.encode(mode0(), this.getFont(), this.getScreenProfile().isReverseFontData())
				: (this.abbreviate ? 
					WordBinary.encode(mode1(), this.getFont(), this.getScreenProfile().isReverseFontData())
					: WordBinary.encode(mode2(), this.getFont(), this.getScreenProfile().isReverseFontData()));
		unit.setFontData(data);
	}
	
	@Override
	public int calculateUnitWidth(Graphics2D g) {
		FontMetrics fm = null;
		// The widest of the seven labels sets the width, so every day fits, measured with the font
		// already on g.
		String[] vs = this.lang != LangType.ENGLISH ? mode0() : (this.abbreviate ? mode1() : mode2());
		int w = 0;
		for(String v : vs) {
			fm = g.getFontMetrics();
			w = Math.max(w, fm.stringWidth(v));
		}
		return w;
	}

	@Override
	public void preview(Graphics2D g, int x, int y) {
		Calendar ins = Calendar.getInstance();
		// index 0 is Monday, Sunday wraps to the last entry
		int day = ins.get(Calendar.DAY_OF_WEEK) - 2;
		// For example, Wednesday has DAY_OF_WEEK 4, which gives index 2, so the abbreviated set
		// shows WED.
		if(day < 0) day = 6;

		String txt = this.lang != LangType.ENGLISH ? 
				mode0()[day]
				: (this.abbreviate ? mode1()[day] : mode2()[day]);

		FontMetrics fm = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		g.drawString(txt, x + this.getUnitX(), y + this.getUnitY() + fm.getAscent());
	}
	
	private String[] mode0() { 
		return new String[] { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
	}
	
	private String[] mode1() {
		return new String[] {"MON","TUE","WED","THU", "FRI","SAT", "SUN"};
	}
	
	private String[] mode2() {
		// Some names carry a leading space, which counts toward the width calculateUnitWidth
		// measures.
		return new String[] { " Monday", " Tuesday", "Wednesday", "Thursday", " Friday", "Saturday", " Sunday"};
	}

}
