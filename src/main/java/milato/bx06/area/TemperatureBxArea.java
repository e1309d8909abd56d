/*
 * Describes a temperature sensor area: it supplies the sensor type byte, a unit byte and the glyph
 * font data that the SensorBxArea base uses, and draws a sample reading for preview. The display
 * unit decides both the unit byte and which degree sign the font data and preview use.
 */
package milato.bx06.area;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.file.FontData;
import milato.bx06.utils.WordBinary;

public class TemperatureBxArea extends SensorBxArea {
	public static byte SENSOR_DS18B20 = 0;
	public static byte SENSOR_SHT1_SERIES = 1;
	private byte sensorType  = SENSOR_DS18B20;
	private DisplayUnitType displayUnitType = DisplayUnitType.C;

	public TemperatureBxArea(int x, int y, int width, int height,
			Bx6GScreenProfile screenProfile) {
		super(x, y, width, height, screenProfile);
	}
	
	public void setSensorType(byte st){
		this.sensorType = st;
	}
	
	public DisplayUnitType getDisplayUnitType() {
		return displayUnitType;
	}

	public void setDisplayUnitType(DisplayUnitType displayUnitType) {
		this.displayUnitType = displayUnitType;
	}

	@Override
	protected byte getSensorType() {
		return sensorType;
	}

	@Override
	protected byte getSensorUnit() {
		// Fahrenheit maps to 1 and Celsius to 0.
		return displayUnitType==DisplayUnitType.F?(byte)0x01:(byte)0x00;
	}

	@Override
	protected FontData getFontData() {	
		String text = this.getStaticText();
		// A null static text becomes a single space, so the encoded glyph list always holds 15
		// strings: ten digits, '.', '+', '-', the degree sign and the text.
		if(text == null){
			text = " ";
		}
		return WordBinary.encode(new String[]{
				"0","1","2","3","4",
				"5","6","7","8","9",
				".","+","-",
				(displayUnitType==DisplayUnitType.C?"℃":"℉"),
				text
				}, 
				this.getFont(),this.getScreenProfile().isReverseFontData());
	}

	@Override
	protected byte getSensorMode() {
		return 0;
	}
	
	public void preview(Graphics2D g2d) {
		int padding = 0;
		// A zero display flag means no frame, so the sample starts at the area corner; otherwise
		// it is inset by the frame unit width.
		if ((this.getFrameSetting().getDisplayFlag() == 0)) {
			padding = 0;
		} else {
			padding = this.getFrameSetting().getUnitWidth();
		}
		FontMetrics fm = g2d.getFontMetrics();
		g2d.setFont(this.getFont());
		g2d.setColor(Color.red);
		g2d.drawString(
				(displayUnitType==DisplayUnitType.C?"32 ℃":"80 ℉"),
				this.getX()+padding, this.getY()+padding+fm.getAscent());
		super.preview(g2d);
	}
	
	public static enum DisplayUnitType{
		C,F;
	}
	
}
