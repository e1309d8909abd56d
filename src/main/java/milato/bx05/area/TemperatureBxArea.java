package milato.bx05.area;

import java.awt.Color;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.TemperatureArea;
import milato.bx05.utils.WordBinary;

import uia.message.DataExFactory;

/**
 * 温度BxArea.
 */
public final class TemperatureBxArea extends BxArea {
	public static byte SENSOR_SHT1_SERIES = 1;

	public static byte SENSOR_DS18B20 = 0;

	public static enum DisplayType {
		C, F
	};

	/**
	 * 静态文本.
	 */
	private String staticText;

	/**
	 * 传感器类型.
	 */
	private byte sensorType;

	/**
	 * 显示类型，0-摄氏度，1-华氏度.
	 */
	private DisplayType displayType;

	/**
	 * 是否显示小数.
	 */
	private boolean fractionalPart;

	/**
	 * 校正极性.
	 */
	private PolarType correctionPolar;

	/** 校正相对值. */
	private byte correction;

	/** 阈值极性. */
	private byte threshPolar;

	/** 阈值. */
	private byte thresh;

	/** 字体颜色. */
	private Color color;

	/** 超限颜色. */
	private Color oocColor;
	
	/**
	 * 创建一个实例.
	 * 
	 * @param x x坐标，单位像素
	 * @param y y坐标，单位像素
	 * @param w 宽度，单位像素
	 * @param h 高度，单位像素
	 * @param sp 屏幕规格描述
	 */
	public TemperatureBxArea(int x, int y, int w, int h, Bx5GScreenProfile sp) {
		// The defaults are a DS18B20 sensor, Celsius, positive correction, white text and red when
		// out of range. The fractional part, correction and threshold start at false and 0.
		super(x, y, w, h, sp);
		this.sensorType = SENSOR_DS18B20;
		this.displayType = DisplayType.C;
		this.correctionPolar = PolarType.P;
		this.color = Color.white;
		this.oocColor = Color.red;
	}

	/**
	 * 创建一个实例.
	 * 
	 * @param a TemperatureArea实例
	 * @param sp 屏幕规格描述
	 */
	public TemperatureBxArea(TemperatureArea a, Bx5GScreenProfile sp) {
		super(a.getX(), a.getY(), a.getWidth(), a.getHeight(), sp);
		this.setAreaFrame(a.getFrameSetting());
		this.sensorType = a.getSensorType();
		// Any unit other than 0 reads as Fahrenheit, and any correction polarity other than 0
		// reads as negative. Only temperature mode 1 turns on the fractional part.
		this.displayType = (a.getTemperatureUnit() == 0) ? DisplayType.C
				: DisplayType.F;
		this.fractionalPart = (a.getTemperatureMode() == 1);
		this.correction = a.getCorrection();
		this.correctionPolar = (a.getCorrectionPolar() == 0) ? PolarType.P
				: PolarType.N;
		// The received byte is split back: the sign bit is dropped and the polarity is shifted
		// down, as generate writes them.
		this.threshPolar = (byte) (a.getThreshPolar() >> 1);
		this.thresh = a.getThresh();
		this.color = super.getScreenProfile().decodeColor(a.getColor());
		this.oocColor = super.getScreenProfile().decodeColor(a.getErrColor());
	}

	/**
	 * 得到传感器类型.
	 * 
	 * @return 传感器类型
	 */
	public byte getSensorType() {
		return this.sensorType;
	}

	/**
	 * 设置传感器类型.
	 * 
	 * @param sensorType 传感器类型
	 */
	public void setSensorType(byte sensorType) {
		this.sensorType = sensorType;
	}

	/**
	 * 得到显示类型.
	 * 
	 * @return 显示类型
	 */
	public DisplayType getDisplayType() {
		return this.displayType;
	}

	/**
	 * 设置显示类型.
	 * 
	 * @param displayType 显示类型
	 */
	public void setDisplayType(DisplayType displayType) {
		this.displayType = displayType;
	}

	/**
	 * 是否显示小数.
	 * 
	 * @return true是，false不是
	 */
	public boolean isFractionalPart() {
		return this.fractionalPart;
	}

	/**
	 * 设置是否显示小数.
	 * 
	 * @param fractionalPart true是，false不是
	 */
	public void setFractionalPart(boolean fractionalPart) {
		this.fractionalPart = fractionalPart;
	}

	/**
	 * 得到校验温度调整极性.
	 * 
	 * @return 校验温度调整极性
	 */
	public PolarType getCorrectionPolar() {
		return this.correctionPolar;
	}

	/**
	 * 设置校验温度调整极性.
	 * 
	 * @param correctionPolar 校验温度调整极性
	 */
	public void setCorrectionPolar(PolarType correctionPolar) {
		this.correctionPolar = correctionPolar;
	}

	/**
	 * 得到校准值.
	 * 
	 * @return 校准值
	 */
	public byte getCorrection() {
		return this.correction;
	}

	/**
	 * 设置校准值.
	 * 
	 * @param correction 校准值
	 */
	public void setCorrection(byte correction) {
		this.correction = correction;
	}

	/**
	 * 得到阈值极性.
	 * 
	 * @return 阈值极性
	 */
	public byte getThreshPolar() {
		return this.threshPolar;
	}

	/**
	 * 设置阈值极性.
	 * 
	 * @param threshPolar 阈值极性
	 */
	public void setThreshPolar(byte threshPolar) {
		this.threshPolar = threshPolar;
	}

	/**
	 * 得到阈值.
	 * 
	 * @return 阈值
	 */
	public byte getThresh() {
		return this.thresh;
	}

	/**
	 * 设置阈值.
	 * 
	 * @param thresh 阈值
	 */
	public void setThresh(byte thresh) {
		this.thresh = thresh;
	}

	/**
	 * 得到字体颜色.
	 * 
	 * @return 字体颜色.
	 */
	public Color getColor() {
		return this.color;
	}

	/**
	 * 设置字体颜色.
	 * 
	 * @param color 字体颜色
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * 得到超限颜色.
	 * 
	 * @return 超限颜色
	 */
	public Color getOocColor() {
		return this.oocColor;
	}

	/**
	 * 设置超限颜色.
	 * 
	 * @param oocColor 超限颜色
	 */
	public void setOocColor(Color oocColor) {
		this.oocColor = oocColor;
	}

	/**
	 * 得到字符串内容.
	 * 
	 * @return 字符串内容
	 */
	public String getStaticText() {
		return this.staticText;
	}

	/**
	 * 设置字符串内容.
	 * 
	 * @param staticText 字符串内容，如果是null，那么以空格代替并关闭静态文本选项
	 */
	public void setStaticText(String staticText) {
		this.staticText = staticText;
	}
	
	public String toString() {
		// A null static text prints as nothing.
		return String.format("温度 (%s, %s, %s, %s) %s", 
				             this.getX(),this.getY(), this.getWidth(), this.getHeight(),
				             (this.staticText==null)?"":this.staticText);
	}

	/**
	 * {@inheritDoc}.
	 * 
	 * @see milato.bx05.area.BxArea#generate()
	 */
	public byte[] generate() throws Bx5GException {
		// Every failure inside is rethrown as Bx5GException, with the cause kept.
		try {
			TemperatureArea a = new TemperatureArea();

			a.setX(this.getX());
			a.setY(this.getY());
			a.setWidth(this.getWidth());
			a.setHeight(this.getHeight());

			a.setFrameSetting(this.getFrameSetting());

			a.setSensorType(this.sensorType);
			a.setTemperatureUnit(this.displayType == DisplayType.C ? (byte) 0 : (byte) 1);
			a.setTemperatureMode(this.fractionalPart ? (byte) 1 : (byte) 0);
			// A null correctionPolar is sent as 1, the same as N.
			a.setCorrectionPolar(this.correctionPolar == PolarType.P ? (byte) 0 : (byte) 1);
			a.setCorrection(this.correction);
			// Packs two values into one byte. Bit 0 is set when thresh is negative, and
			// threshPolar sits one bit higher. For thresh -5 and threshPolar 1 this gives 1 + 2 =
			// 3.
			a.setThreshPolar((byte)(((this.thresh<0)?(byte)1:(byte)0)+(this.threshPolar<<1)));
			a.setThresh(this.thresh);
			a.setColor(this.getScreenProfile().encodeColor(this.color));
			a.setErrColor(this.getScreenProfile().encodeColor(this.oocColor));
			// The option is 1 whenever staticText is non-null, matching the last glyph that mode0
			// and mode1 supply.
			a.setStaticTextOption((this.staticText != null) ? (byte) 1 : (byte) 0);

			// A null displayType is not Celsius here, so it is sent as unit 1 with the ℉ glyph
			// table.
			if (this.displayType == DisplayType.C) {
				a.setFontData(WordBinary.encode(mode0(), 
										        this.getFont(), 
										        super.getScreenProfile()
										        	.isReverseFontData()));
			} else {
				a.setFontData(WordBinary.encode(mode1(), 
										        this.getFont(), 
										        super.getScreenProfile()
										        	.isReverseFontData()));
			}

			return DataExFactory.serialize("BXG5FAU",
					"area.TemperatureArea", a, super.getScreenProfile()
							.createMessageConst());
		} catch (Exception ex) {
			throw new Bx5GException("TemperatureArea serialize failed", ex);
		}
	}

	/**
	 * The glyph table holds 15 strings: the digits, '.', '+', '-', the unit sign, then the static
	 * text or a single space when there is none. mode1 keeps the same order and length and differs
	 * only at the unit sign.
	 */
	private String[] mode0() {
		return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8",
				"9", ".", "+", "-", "℃", (this.staticText == null) ? " "
						: this.staticText };
	}

	private String[] mode1() {
		return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8",
				"9", ".", "+", "-", "℉", (this.staticText == null) ? " "
						: this.staticText };
	}
}
