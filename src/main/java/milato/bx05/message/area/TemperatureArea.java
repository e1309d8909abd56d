/*
 * Holds the settings of one temperature area as plain fields, each read and written by a
 * getter/setter pair with no checks or derived values. getAreaType fixes the kind to TEMPERATURE,
 * so code that handles areas through AbstractArea can tell this one apart. The frame and glyph
 * table start as new objects, so their getters return non-null until a setter is passed null.
 */
package milato.bx05.message.area;

import milato.bx05.message.common.AreaType;
import milato.bx05.message.file.FontData;

/**
 * Sensor reading area; the glyphs of its digits, signs and static text travel with it.
 */
public class TemperatureArea extends AbstractArea {

	private AreaFrame frameSetting = new AreaFrame();

	private byte sensorType;

	private byte temperatureUnit;

	private byte temperatureMode;

	/**
	 * The sign is kept in its own byte beside correction. Nothing here links the two or checks
	 * either one, and thresh and threshPolar work the same way.
	 */
	private byte correctionPolar;

	private byte correction;

	private byte threshPolar;

	private byte thresh;

	/**
	 * Both colours are held as ints without any range check, so any value a caller sets is kept as
	 * given.
	 */
	private int color;

	private int errColor;

	private byte staticTextOption;

	/**
	 * Starts as an empty FontData with zero-length data. setFontData stores the reference it is
	 * given, so later changes to that object show through this area.
	 */
	private FontData fontData = new FontData();

	@Override
	public AreaType getAreaType() {
		// This is a constant and not a field, so setting other fields can never change the area
		// kind.
		return AreaType.TEMPERATURE;
	}

	public AreaFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	public byte getSensorType() {
		return sensorType;
	}

	public void setSensorType(byte sensorType) {
		this.sensorType = sensorType;
	}

	public byte getTemperatureUnit() {
		return temperatureUnit;
	}

	public void setTemperatureUnit(byte temperatureUnit) {
		this.temperatureUnit = temperatureUnit;
	}

	public byte getTemperatureMode() {
		return temperatureMode;
	}

	public void setTemperatureMode(byte temperatureMode) {
		this.temperatureMode = temperatureMode;
	}

	public byte getCorrectionPolar() {
		return correctionPolar;
	}

	public void setCorrectionPolar(byte correctionPolar) {
		this.correctionPolar = correctionPolar;
	}

	public byte getCorrection() {
		return correction;
	}

	public void setCorrection(byte correction) {
		this.correction = correction;
	}

	public byte getThreshPolar() {
		return threshPolar;
	}

	public void setThreshPolar(byte threshPolar) {
		this.threshPolar = threshPolar;
	}

	public byte getThresh() {
		return thresh;
	}

	public void setThresh(byte thresh) {
		this.thresh = thresh;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getErrColor() {
		return errColor;
	}

	public void setErrColor(int errColor) {
		this.errColor = errColor;
	}

	public byte getStaticTextOption() {
		return staticTextOption;
	}

	public void setStaticTextOption(byte staticTextOption) {
		this.staticTextOption = staticTextOption;
	}

	public FontData getFontData() {
		return fontData;
	}

	public void setFontData(FontData fontData) {
		this.fontData = fontData;
	}
}
