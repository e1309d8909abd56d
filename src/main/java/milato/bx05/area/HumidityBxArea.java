/*
 * Holds the settings of a humidity area, and generate copies them into a HumidityArea message
 * along with the inherited position, size, frame and font. DataExFactory then serializes that
 * message with the BXG5FAU layout and the screen profile's message constants. The setters only
 * store values, and nothing is checked until generate runs. Any exception raised there comes back
 * wrapped in a Bx5GException.
 */
package milato.bx05.area;

import java.awt.Color;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.HumidityArea;
import milato.bx05.utils.WordBinary;

import uia.message.DataExFactory;

/**
 * 湿度BxArea: the humidity twin of TemperatureBxArea, read from an SHT1x sensor.
 */
public final class HumidityBxArea extends BxArea {

	private boolean fractionalPart;

	private PolarType correctionPolar = PolarType.P;

	private byte correction;

	private byte threshMode;

	private byte thresh;

	private Color color = Color.white;

	private Color oocColor = Color.red;

	public HumidityBxArea(int x, int y, int w, int h, Bx5GScreenProfile sp) {
		super(x, y, w, h, sp);
	}

	public void setFractionalPart(boolean fractionalPart) {
		this.fractionalPart = fractionalPart;
	}

	public void setCorrectionPolar(PolarType correctionPolar) {
		this.correctionPolar = correctionPolar;
	}

	public void setCorrection(byte correction) {
		this.correction = correction;
	}

	public void setThreshMode(byte threshMode) {
		this.threshMode = threshMode;
	}

	public void setThresh(byte thresh) {
		this.thresh = thresh;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setOocColor(Color oocColor) {
		this.oocColor = oocColor;
	}

	@Override
	public byte[] generate() throws Bx5GException {
		try {
			HumidityArea a = new HumidityArea();
			a.setX(getX());
			a.setY(getY());
			a.setWidth(getWidth());
			a.setHeight(getHeight());
			a.setFrameSetting(getFrameSetting());
			// The sensor type is the SHT1x constant taken from TemperatureBxArea, fixed for every
			// humidity area.
			a.setSensorType(TemperatureBxArea.SENSOR_SHT1_SERIES);
			a.setTemperatureMode(fractionalPart ? (byte) 1 : (byte) 0);
			a.setCorrectionPolar(correctionPolar == PolarType.P ? (byte) 0 : (byte) 1);
			a.setCorrection(correction);
			// Packed as in TemperatureBxArea: bit 0 the threshold's sign, the mode above it.
			a.setThreshPolar((byte) ((thresh < 0 ? 1 : 0) + (threshMode << 1)));
			// With threshMode 2 and thresh -5, the packed byte above is 1 + 4 = 5, while the
			// thresh byte itself stays -5.
			a.setThresh(thresh);
			a.setColor(getScreenProfile().encodeColor(color));
			a.setErrColor(getScreenProfile().encodeColor(oocColor));
			// The font table holds every glyph the value may need: the digits, the point, both
			// signs, the %RH unit and a blank. The reverse flag comes from the screen profile.
			a.setFontData(WordBinary.encode(new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
					".", "+", "-", "%RH", " " }, getFont(), getScreenProfile().isReverseFontData()));
			return DataExFactory.serialize("BXG5FAU", "area.HumidityArea", a,
					getScreenProfile().createMessageConst());
		} catch (Exception ex) {
			throw new Bx5GException("HumidityArea serialize failed", ex);
		}
	}
}
