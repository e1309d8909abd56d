/*
 * Holds the pixel size and colour scheme of a display driven by a Bx5G card, and converts java.awt
 * colours to and from the pixel values that scheme uses. The ScreenColorType is fixed at
 * construction. It picks which ColorType helper encodeColor and decodeColor call, and the mutable
 * gamma refines that choice. createMessageConst passes the colour type's byte count and unit
 * factor to Bx05MessageEnv. Reverse-font queries are forwarded to the Bx5G instance.
 */
package milato.bx05;

import java.awt.Color;
import java.util.Map;

import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.series.Bx5G;
import milato.bx05.utils.ColorType1;
import milato.bx05.utils.ColorType2;
import milato.bx05.utils.ColorType2Gray;
import milato.bx05.utils.ColorType555;
import milato.bx05.utils.ColorType565;

/**
 * 描述Bx5G控制器所连接的屏(Screen)的相关信息(几个像素点,单色/双基色/全彩).
 */
public final class Bx5GScreenProfile {
	/**
	 * 描述屏的彩色类型.
	 */
	public static enum ScreenColorType {
		/**
		 * Each constant carries its protocol code, a display label, the colour byte count and the
		 * unit data factor handed to Bx05MessageEnv; both full-colour kinds use 2 bytes and factor
		 * 64.
		 */
		SINGLE(1, "单基色", 1,4), 
		DOUBLE(3, "双基色",1,8),
		/**
		 * COLOR_GRAY (0xFE) and COLOR (0xFF) share the label "全彩", so toString cannot tell them
		 * apart; compare the constant or its value instead.
		 */
		COLOR_GRAY(0xFE,"全彩",2,64),
		COLOR(0xFF, "全彩",2,64);

		public final int value;

		private final String desc;
		
		private final int colorBytes;
		private final int unitDataFactor;
		
		/**
		 * Maps a protocol code back to its constant, e.g. 0xFE gives COLOR_GRAY; any code other
		 * than 1, 3, 0xFE or 0xFF gives null, so callers must check the result.
		 */
		public static ScreenColorType typeOf(int value) {
			ScreenColorType type = null;
			switch (value) {
			case 0x1:
				type = SINGLE;
				break;
			case 0x3:
				type = DOUBLE;
				break;
			case 0xFF:
				type = COLOR;
				break;
			case 0xFE:
				type = COLOR_GRAY;
				break;
			}
			return type;
		}

		private ScreenColorType(int value, String desc, int colorBytes, int unitDataFactor) {
			this.value = value;
			this.desc = desc;
			this.colorBytes=colorBytes;
			this.unitDataFactor = unitDataFactor;
		}

		@Override
		public String toString() {
			return desc;
		}
	}

	/**
	 * 描述屏的彩色矩阵类型.
	 */
	public static enum ScreenMatrixType {
		/**
		 * Stored on the profile and printed by toString; nothing in this class changes colour
		 * coding by it.
		 */
		RG, RGGR, COLOR 
	}

	/** 屏的像素点宽度 */
	private final int width;
	/** 屏的像素点高度 */
	private final int height;

	/** 彩色矩阵类型 */
	private ScreenMatrixType matrixType;
	
	/** 色彩类型 */
	private final ScreenColorType colorType;

	private final Bx5G bx5g;
	
	/**
	 * Zero or below means no gamma; a positive value moves full-colour encoding onto ColorType555,
	 * see encodeColor.
	 */
	private double gamma;

	/**
	 * Defaults to a two-colour (DOUBLE) screen with RG matrix and gamma 0.0; width, height and
	 * bx5g are stored as given, unchecked.
	 */
	public Bx5GScreenProfile(int width, int height, Bx5G bx5g) {
		this.width = width;
		this.height = height;
		this.bx5g=bx5g;
		this.colorType=ScreenColorType.DOUBLE;
		this.matrixType=ScreenMatrixType.RG;
		this.gamma=0.0;
	}

	/**
	 * Same defaults as above apart from the colour type; a null colorType is stored, but then the
	 * switches in encodeColor and decodeColor, createMessageConst and toString throw
	 * NullPointerException.
	 */
	public Bx5GScreenProfile(int width, int height, Bx5G bx5g, ScreenColorType colorType) {
		this.width = width;
		this.height = height;
		
		this.bx5g=bx5g;
		this.colorType = colorType;
		this.matrixType=ScreenMatrixType.RG;
		this.gamma=0.0;
	}

	/**
	 * 节目中的颜色须与此处显示终端的类型保持一致.
	 * 
	 * @return 彩色类型
	 */
	public ScreenColorType getColorType() {
		return colorType;
	}

	/**
	 * 节目中的全彩数据矩阵类型须要与此处显示终端的类型保存一致.
	 * 
	 * @return 矩阵类型.
	 */
	public ScreenMatrixType getMatrixType() {
		return matrixType;
	}

	public void setMatrixType(ScreenMatrixType matrixType) {
		this.matrixType = matrixType;
	}
	
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * 是否为全彩类型(COLOR或COLOR_GRAY, 具体类型可通过colorType属性获取)
	 * 
	 * @return 是否为全彩
	 */
	public boolean isFullColor() {
		return (colorType == ScreenColorType.COLOR || colorType == ScreenColorType.COLOR_GRAY);
	}

	/**
	 * Answered by the Bx5G instance, so a profile built with a null bx5g throws here.
	 */
	public boolean isReverseFontData() {
		return bx5g.isReverseFontData();
	}
	
	/**
	 * Builds a new set of initial message values from the colour type, e.g. colorBytes 1 and
	 * unitDataFactor 4 for SINGLE, 2 and 64 for either full-colour type.
	 */
	public Map<String,Object> createMessageConst(){

		return Bx05MessageEnv.createInitialValues(colorType.colorBytes, colorType.unitDataFactor);
	}
	
	/**
	 * 根据此屏的颜色类型,把java.awt中Color对象转化为配置范围内像素数据
	 * @param color java.awt中Color对象.
	 * @return 根据显示屏颜色配置的色彩数.
	 */
	public int encodeColor(Color color) {
		int data;
		switch(colorType){
		case SINGLE:
			data = ColorType1.encode(color);
			break;
		case DOUBLE:
			data = ColorType2.encode(color);
			break;
		case COLOR_GRAY:
			// With gamma set, COLOR_GRAY leaves its gray encoder and takes the same ColorType555
			// path as COLOR; configGamma is called on the ColorType555 class with this profile's
			// gamma and 100 right before each encode.
			if(gamma<=0.0) {
				data = ColorType2Gray.encode(color);
			}else {
				ColorType555.configGamma(gamma,100);
				data = ColorType555.encode(color);
			}			
			break;
		case COLOR:
			if(gamma<=0.0) {
				data = ColorType565.encode(color);
			}else {
				ColorType555.configGamma(gamma,100);
				data = ColorType555.encode(color);
			}			
			break;
		// Never reached for the four constants (a null type throws at the switch); it only gives
		// data a definite value.
		default:
			data = 1;
			break;
		}
		return data;	
	}

	/**
	 * 根据此屏的颜色类型，将像素数据转换为java.awt中Color对象.
	 * @param data 像素数据.
	 * @return java.awt中Color对象.
	 */
	public Color decodeColor(int data) {
		// COLOR decodes as 565 when gamma is zero or below; otherwise the data is in the layout
		// ColorType555 writes (blue high, red low), which ColorType2Gray reads. COLOR_GRAY
		// decodes as ColorType2Gray, whatever gamma is.
		Color color;
		switch(colorType){
		case SINGLE:
			color = ColorType1.decode(data);
			break;
		case DOUBLE:
			color = ColorType2.decode(data);
			break;
		case COLOR_GRAY:
			color = ColorType2Gray.decode(data);
			break;
		case COLOR:
			if(gamma<=0.0) {
				color = ColorType565.decode(data);
			}else {
				color = ColorType2Gray.decode(data);
			}
			break;
		default:
			color = null;
			break;
		}
		return color;
	}

	@Override
	public String toString() {
		// For a default 64x32 profile this gives the Bx5G text followed by "双基色(64,32) - matrix:RG
		// colorBytes:1 unitDataFactor:8".
		return String.format("%s %s(%s,%s) - matrix:%s colorBytes:%s unitDataFactor:%s"
				,bx5g
				,colorType
				,width
				,height
				,matrixType
				,colorType.colorBytes
				,colorType.unitDataFactor);
	}

	public double getGamma() {
		return gamma;
	}

	/**
	 * No range check; takes effect on the next encodeColor or decodeColor.
	 */
	public void setGamma(double gamma) {
		this.gamma = gamma;
	}
}
