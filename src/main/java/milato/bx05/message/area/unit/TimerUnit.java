/*
 * Holds the settings of a timer display unit, whose type is always UnitType.TIMER. ID equals the
 * id UnitType.TIMER passes to DataExFactory. Every field is a plain getter and setter pair with no
 * range checks, so lengths, format and start mode keep whatever value is set.
 */
package milato.bx05.message.area.unit;

import milato.bx05.message.common.UnitType;
import milato.bx05.message.file.FontData;

public class TimerUnit extends AbstractUnit {
	public static final String ID = "unit.TimerUnit";
	
	/**
	 * Left at zero, unlike CommonUnit, which starts its colour at 0x01.
	 */
	private int unitColor;
	
	private byte unitMode;// default: 0x00.
	
	private int destCounter = 60; // 目標计数器, 默认60
	
	/**
	 * Starts with all bits set, which reads as -1 as a signed byte.
	 */
	private byte timerFormat = (byte) 0xff;
	// 計時器顯示格式
	
	private int hourLen;
	//時部位長度
	
	private int minuteLen;
	//分部位長度
	
	private int secondLen;
	//秒部位長度
	
	private int milliSecondLen;
	//毫秒顯示長度
	
	private byte startMode;
	//啟動模式
	
	private FontData fontData = new FontData();
	

	/**
	 * Unlike CommonUnit, there is no constructor that takes a UnitType, so the type cannot be
	 * anything but TIMER.
	 */
	public TimerUnit(){
		super(UnitType.TIMER);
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


	public int getDestCounter() {
		return destCounter;
	}


	public void setDestCounter(int destCounter) {
		this.destCounter = destCounter;
	}


	public byte getTimerFormat() {
		return timerFormat;
	}

	
	public void setTimerFormat(byte timerFormat) {
		this.timerFormat = timerFormat;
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


	public int getMilliSecondLen() {
		return milliSecondLen;
	}


	public void setMilliSecondLen(int milliSecondLen) {
		this.milliSecondLen = milliSecondLen;
	}

	
	public byte getStartMode() {
		return startMode;
	}


	public void setStartMode(byte startMode) {
		this.startMode = startMode;
	}


	// 保留欄位, 全0x00
	public byte[] getReserved1() {
		// Builds a new 16-byte array on each call, so nothing is stored and writing into the
		// returned array changes nothing here.
		return new byte[16];
	}


	public FontData getFontData() {
		return fontData;
	}


	public void setFontData(FontData fontData) {
		this.fontData = fontData;
	}

	
}
