/*
 * Carries the header fields of the controller's reply with a captured screen image, under the
 * LED_RETURN_SCREEN_CAPTURE command code; all fields start at zero and are plain get/set
 * properties.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/** 
 * Name: ReturnScreenCapture<br>
 * INFO: 0x2e回显屏实时图片回传消息
 */
public class ReturnScreenCapture extends AbstractLedResp{

	/**
	 * String key for this message type, separate from the numeric command code.
	 */
	public final static String ID = "led.ReturnScreenCapture";
	
	private byte reservedParamLen;	//	保留字长度	指的是后面的保留字长度。
	protected int screenWidth; //	屏宽像素数量	
	protected int screenHeight;//	屏高像素数量 //Actually is unsigned int
	protected byte color;	//	色彩	256级灰则等于8,65536级灰则等于16,1位色则等于1
	protected byte grayFlag;//0 ：8bit原始数据（包括单色），1：单色数据	
	private byte modeofdisp;//	0：表示原始数据1：表示非全彩数据显示
	
	public ReturnScreenCapture() {
		super(CmdCodes.LED_RETURN_SCREEN_CAPTURE);
	}

	public byte getReservedParamLen() {
		return reservedParamLen;
	}

	public void setReservedParamLen(byte reservedParamLen) {
		this.reservedParamLen = reservedParamLen;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public byte getColor() {
		return color;
	}

	public void setColor(byte color) {
		this.color = color;
	}

	public byte getGrayFlag() {
		return grayFlag;
	}

	public void setGrayFlag(byte grayFlag) {
		this.grayFlag = grayFlag;
	}

	public byte getModeofdisp() {
		return modeofdisp;
	}

	public void setModeofdisp(byte modeofdisp) {
		this.modeofdisp = modeofdisp;
	}

	/**
	 * Always 8: the value does not depend on screenWidth, screenHeight or color, so a larger
	 * screen does not change it.
	 */
	public int getDataLen() {
		return 8;
	}
	
	
}
