/*
 * Holds a sensor area's display options and thresholds. generate turns them into a serialized
 * SensorArea: shared geometry and frame, the subclass's mode, type and unit, then these options.
 * The glyph data from getFontData is appended to the program data file, and its offset and length
 * are recorded in the area. Threshold colors are encoded when each threshold is added.
 */
package milato.bx06.area;

import java.awt.Color;
import java.util.ArrayList;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.SensorArea;
import milato.bx06.message.file.FontData;

import uia.message.DataExFactory;

/**
 * Area showing a sensor's reading; subclasses name the sensor, its unit and the glyphs, which go
 * to the program data file.
 */
public abstract class SensorBxArea extends BxArea {

	/**
	 * Threshold kinds: above an upper or below a lower control limit.
	 */
	public enum AlarmType {
		/**
		 * The explicit byte value, not the ordinal, is what addThreshold stores in each threshold.
		 */
		UCL((byte) 0), LCL((byte) 1);

		final byte value;

		private AlarmType(byte value) {
			this.value = value;
		}
	}

	/**
	 * Sign of the correction: P adds, N subtracts.
	 */
	public enum PolarType {
		P, N
	}

	private String staticText;

	/**
	 * Defaults to true, which generate writes as unit flag 1.
	 */
	private boolean sensorUnitFlag = true;

	private byte fractionalPart;

	private int correction;

	private PolarType correctionPolar = PolarType.P;

	private boolean backgroundFlag;

	/**
	 * Default 100; overlayWithBackground replaces it with 101.
	 */
	private int transparency = 100;

	private final ArrayList<SensorArea.Threshold> thresholds = new ArrayList<SensorArea.Threshold>();

	public SensorBxArea(int x, int y, int width, int height, Bx6GScreenProfile profile) {
		super(x, y, width, height, profile);
	}

	protected abstract byte getSensorType();

	protected abstract byte getSensorUnit();

	protected abstract byte getSensorMode();

	protected abstract FontData getFontData();

	public String getStaticText() {
		return staticText;
	}

	public void setStaticText(String staticText) {
		this.staticText = staticText;
	}

	public void setSensorUnitFlag(boolean sensorUnitFlag) {
		this.sensorUnitFlag = sensorUnitFlag;
	}

	/**
	 * Digits after the decimal point (0 or 1).
	 */
	public void setFractionalPart(byte fractionalPart) {
		this.fractionalPart = fractionalPart;
	}

	/**
	 * Correction in tenths of the sensor's unit.
	 */
	public void setCorrection(int correction) {
		this.correction = correction;
	}

	public void setCorrectionPolar(PolarType correctionPolar) {
		this.correctionPolar = correctionPolar;
	}

	/**
	 * Nothing resets this. After one call, every later generate writes background flag 1 and
	 * transparency 101.
	 */
	public void overlayWithBackground() {
		backgroundFlag = true;
		transparency = 101;
	}

	public void clearThresholds() {
		thresholds.clear();
	}

	public void addThreshold(AlarmType type, int value, Color color, Color errColor) {
		// Colors are encoded with the profile at the time of the call; thresholds already in the
		// list keep their encoded values. Each generate adds all stored thresholds to the new
		// SensorArea.
		thresholds.add(new SensorArea.Threshold(type.value, value, getScreenProfile().encodeColor(color),
				getScreenProfile().encodeColor(errColor)));
	}

	@Override
	public byte[] generate(ProgramDataBxFile file) throws Bx6GException {
		try {
			SensorArea a = new SensorArea();
			a.setX(getX());
			a.setY(getY());
			a.setWidth(getWidth());
			a.setHeight(getHeight());
			a.setFrameSetting(getFrameSetting());
			a.setBackgroundFlag(backgroundFlag ? (byte) 1 : (byte) 0);
			a.setTransparency(transparency);
			a.setSensorMode(getSensorMode());
			a.setSensorType(getSensorType());
			a.setSensorUnit(getSensorUnit());
			a.setSensorUnitFlag(sensorUnitFlag ? (byte) 1 : (byte) 0);
			a.setNumberFloat(fractionalPart);
			// P is written as 0 and N as 1. With the setter's tenths rule, correction 15 with N
			// means minus 1.5 units.
			a.setCorrectionPolar(correctionPolar == PolarType.P ? (byte) 0 : (byte) 1);
			a.setCorrection(correction);
			// The option byte is 1 whenever any non-null staticText has been set.
			a.setStaticTextOption(staticText != null ? (byte) 1 : (byte) 0);
			a.getThresholds().addAll(thresholds);
			byte[] data = getFontData().getFull();
			// The offset is read before file.add, so it marks where these glyph bytes begin in the
			// data file.
			a.setDataOffset(file.getCurrentOffset());
			a.setDataLen(data.length);
			file.add(data);
			return DataExFactory.serialize("BXG6FAU", "area.SensorArea", a,
					getScreenProfile().createMessageContext());
		} catch (Exception e) {
			// Any failure while building or serializing the area reaches callers only as
			// Bx6GException.
			throw new Bx6GException("SensorArea serialize failed", e);
		}
	}
}
