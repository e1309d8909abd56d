/*
 * Carries the drawing settings of an analog clock unit: a centre point and, for each of the hour,
 * minute and second hands, a colour, length and width held as separate int fields. Position, type
 * and alignment come from AbstractUnit. No field is checked or derived, so any int a caller sets
 * is kept as given.
 */
package milato.bx05.message.area.unit;

import milato.bx05.message.common.UnitType;

/**
 * Hands of an analog clock: centre, and colour, length and width of each hand.
 */
public class AnalogClockUnit extends AbstractUnit {

	private int centralX;

	private int centralY;

	/**
	 * Each hand repeats the same colour, length and width triple. A setting added for one hand
	 * needs matching fields and accessors on the other two if the hands are to stay alike.
	 */
	private int hourHandColor;

	private int hourHandLen;

	private int hourHandWidth;

	private int minHandColor;

	private int minHandLen;

	private int minHandWidth;

	private int secHandColor;

	private int secHandLen;

	private int secHandWidth;

	/**
	 * This is the only constructor, and it passes UnitType.ANALOG to AbstractUnit, so every
	 * instance starts with the right type. The inherited setUnitType can still overwrite it.
	 */
	public AnalogClockUnit() {
		super(UnitType.ANALOG);
	}

	public int getCentralX() {
		return centralX;
	}

	public void setCentralX(int centralX) {
		this.centralX = centralX;
	}

	public int getCentralY() {
		return centralY;
	}

	public void setCentralY(int centralY) {
		this.centralY = centralY;
	}

	public int getHourHandColor() {
		return hourHandColor;
	}

	public void setHourHandColor(int hourHandColor) {
		this.hourHandColor = hourHandColor;
	}

	public int getHourHandLen() {
		return hourHandLen;
	}

	public void setHourHandLen(int hourHandLen) {
		this.hourHandLen = hourHandLen;
	}

	public int getHourHandWidth() {
		return hourHandWidth;
	}

	public void setHourHandWidth(int hourHandWidth) {
		this.hourHandWidth = hourHandWidth;
	}

	public int getMinHandColor() {
		return minHandColor;
	}

	public void setMinHandColor(int minHandColor) {
		this.minHandColor = minHandColor;
	}

	public int getMinHandLen() {
		return minHandLen;
	}

	public void setMinHandLen(int minHandLen) {
		this.minHandLen = minHandLen;
	}

	public int getMinHandWidth() {
		return minHandWidth;
	}

	public void setMinHandWidth(int minHandWidth) {
		this.minHandWidth = minHandWidth;
	}

	public int getSecHandColor() {
		return secHandColor;
	}

	public void setSecHandColor(int secHandColor) {
		this.secHandColor = secHandColor;
	}

	public int getSecHandLen() {
		return secHandLen;
	}

	public void setSecHandLen(int secHandLen) {
		this.secHandLen = secHandLen;
	}

	public int getSecHandWidth() {
		return secHandWidth;
	}

	public void setSecHandWidth(int secHandWidth) {
		this.secHandWidth = secHandWidth;
	}
}
