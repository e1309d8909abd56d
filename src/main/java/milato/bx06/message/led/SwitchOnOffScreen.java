/*
 * Builds the screen on/off request. The public constructor sets the flag, and the data is always
 * one byte.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x07: turn the screen on or off. Data: on(1).
 */
public class SwitchOnOffScreen extends AbstractLedReq {

	public static final String ID = "led.SwitchOnOffScreen";

	private boolean on;

	/**
	 * Package-private, so outside callers must state on or off.
	 */
	SwitchOnOffScreen() {
		super(CmdCodes.LED_SWITCH_ON_OFF_SCREEN);
	}

	public SwitchOnOffScreen(boolean on) {
		this();
		this.on = on;
	}

	public boolean isOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
	}

	@Override
	public int getDataLen() {
		return 1;
	}
}
