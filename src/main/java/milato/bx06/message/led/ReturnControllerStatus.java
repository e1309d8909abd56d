/*
 * Holds the controller status reply: four flags and the program count as ints, plus the current
 * program name as a String. The fields are set through setters, and the data length is fixed.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x81, reply to 0x01. Data: screen on(1), brightness(1), screen locked(1), program
 * locked(1), program count(2), current program file name(4, e.g. "P003").
 */
public class ReturnControllerStatus extends AbstractLedResp {

	public static final String ID = "led.ReturnControllerStatus";

	private int screenOnOff;

	private int brightness;

	private int screenLocked;

	private int programLocked;

	private int programNum;

	/**
	 * Null until set, so toString-style uses must allow for null.
	 */
	private String currentProgram;

	public ReturnControllerStatus() {
		super(CmdCodes.LED_RETURN_CONTROLLER_STATUS);
	}

	public int getScreenOnOff() {
		return screenOnOff;
	}

	public void setScreenOnOff(int screenOnOff) {
		this.screenOnOff = screenOnOff;
	}

	public int getBrightness() {
		return brightness;
	}

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}

	public int getScreenLocked() {
		return screenLocked;
	}

	public void setScreenLocked(int screenLocked) {
		this.screenLocked = screenLocked;
	}

	public int getProgramLocked() {
		return programLocked;
	}

	public void setProgramLocked(int programLocked) {
		this.programLocked = programLocked;
	}

	public int getProgramNum() {
		return programNum;
	}

	public void setProgramNum(int programNum) {
		this.programNum = programNum;
	}

	public String getCurrentProgram() {
		return currentProgram;
	}

	public void setCurrentProgram(String currentProgram) {
		this.currentProgram = currentProgram;
	}

	@Override
	public int getDataLen() {
		// 4 + 2 + 4 = 10. The four one-byte flags count together as 4, followed by the two-byte
		// count and the four-byte name.
		return 4 + 2 + 4;
	}
}
