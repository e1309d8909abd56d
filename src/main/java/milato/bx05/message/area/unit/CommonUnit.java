/*
 * Holds the settings of a date or time display unit: a mode byte, a font and a colour. The type is
 * passed to AbstractUnit. ID equals the id that UnitType gives to most of its constants, including
 * YEAR, DAY, WEEK and FESTIVAL.
 */
package milato.bx05.message.area.unit;

import milato.bx05.message.common.UnitType;
import milato.bx05.message.file.FontData;

public class CommonUnit extends AbstractUnit {
	public static final String ID = "unit.CommonUnit";
	
	private byte unitMode;// default: 000H
	
	private FontData fontData =  new FontData();
	
	/**
	 * Starts at 0x01, while TimerUnit's colour starts at zero.
	 */
	private int unitColor = 0x01;
	
	/**
	 * Defaults to YEAR, the same constant that UnitTypeCodec.zeroValue returns.
	 */
	public CommonUnit(){
		this(UnitType.YEAR);
	}
	
	public CommonUnit(UnitType ut){
		super(ut);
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

	public FontData getFontData() {
		return fontData;
	}

	public void setFontData(FontData fontData) {
		this.fontData = fontData;
	}
	
}
