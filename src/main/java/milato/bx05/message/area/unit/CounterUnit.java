/*
 * Holds a counter unit's settings: a colour and mode, a target date and time split into six int
 * fields, a format byte, four per-field lengths and the glyph table it draws with. The constructor
 * fixes the type to UnitType.COUNTER through AbstractUnit. Everything else is plain state with no
 * validation, so a value such as month 13 is stored as given.
 */
package milato.bx05.message.area.unit;

import milato.bx05.message.common.UnitType;
import milato.bx05.message.file.FontData;

/**
 * Count-down/up unit: target date and time, which fields show, and the glyphs it draws them with.
 */
public class CounterUnit extends AbstractUnit {

	private int unitColor;

	private byte unitMode;

	/**
	 * The target moment is kept as six separate ints, not as a date object. Nothing checks that
	 * they form a real date and time, for example day 31 in a 30-day month.
	 */
	private int destYear;

	private int destMonth;

	private int destDay;

	private int destHour;

	private int destMinute;

	private int destSecond;

	private byte timerFormat;

	/**
	 * The day, hour, minute and second lengths are set independently of timerFormat. The class
	 * does nothing to make them agree.
	 */
	private int dayLen;

	private int hourLen;

	private int minuteLen;

	private int secondLen;

	/**
	 * Starts empty, with zero-length data. The setter keeps the caller's reference, not a copy.
	 */
	private FontData fontData = new FontData();

	public CounterUnit() {
		super(UnitType.COUNTER);
	}

	public int getUnitColor() {
		return unitColor;
	}

	public void setUnitColor(int unitColor) {
		this.unitColor = unitColor;
	}

	public byte getUnitMode() {
		return unitMode;
	}

	public void setUnitMode(byte unitMode) {
		this.unitMode = unitMode;
	}

	public int getDestYear() {
		return destYear;
	}

	public void setDestYear(int destYear) {
		this.destYear = destYear;
	}

	public int getDestMonth() {
		return destMonth;
	}

	public void setDestMonth(int destMonth) {
		this.destMonth = destMonth;
	}

	public int getDestDay() {
		return destDay;
	}

	public void setDestDay(int destDay) {
		this.destDay = destDay;
	}

	public int getDestHour() {
		return destHour;
	}

	public void setDestHour(int destHour) {
		this.destHour = destHour;
	}

	public int getDestMinute() {
		return destMinute;
	}

	public void setDestMinute(int destMinute) {
		this.destMinute = destMinute;
	}

	public int getDestSecond() {
		return destSecond;
	}

	public void setDestSecond(int destSecond) {
		this.destSecond = destSecond;
	}

	public byte getTimerFormat() {
		return timerFormat;
	}

	public void setTimerFormat(byte timerFormat) {
		this.timerFormat = timerFormat;
	}

	public int getDayLen() {
		return dayLen;
	}

	public void setDayLen(int dayLen) {
		this.dayLen = dayLen;
	}

	public int getHourLen() {
		return hourLen;
	}

	public void setHourLen(int hourLen) {
		this.hourLen = hourLen;
	}

	public int getMinuteLen() {
		return minuteLen;
	}

	public void setMinuteLen(int minuteLen) {
		this.minuteLen = minuteLen;
	}

	public int getSecondLen() {
		return secondLen;
	}

	public void setSecondLen(int secondLen) {
		this.secondLen = secondLen;
	}

	public FontData getFontData() {
		return fontData;
	}

	public void setFontData(FontData fontData) {
		this.fontData = fontData;
	}
}
