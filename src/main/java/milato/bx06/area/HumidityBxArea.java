/*
 * Humidity area: the unit is fixed at 0 and the mode at 1. The sensor type is settable and
 * defaults to TemperatureBxArea's SHT1 series value. Glyphs cover the digits, point, signs, "%RH"
 * and the static text.
 */
package milato.bx06.area;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.file.FontData;
import milato.bx06.utils.WordBinary;

/**
 * 湿度区域: relative humidity from an SHT1x sensor.
 */
public class HumidityBxArea extends SensorBxArea {

	private byte sensorType = TemperatureBxArea.SENSOR_SHT1_SERIES;

	public HumidityBxArea(int x, int y, int width, int height, Bx6GScreenProfile profile) {
		super(x, y, width, height, profile);
	}

	public void setSensorType(byte sensorType) {
		this.sensorType = sensorType;
	}

	@Override
	protected byte getSensorType() {
		return sensorType;
	}

	@Override
	protected byte getSensorUnit() {
		return 0;
	}

	@Override
	protected byte getSensorMode() {
		return 1;
	}

	@Override
	protected FontData getFontData() {
		// A null static text is encoded as one space, so the glyph set always holds 15 strings
		// with the text last.
		String text = getStaticText() == null ? " " : getStaticText();
		return WordBinary.encode(new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "+", "-",
				"%RH", text }, getFont(), getScreenProfile().isReverseFontData());
	}
}
