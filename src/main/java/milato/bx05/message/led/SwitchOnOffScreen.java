/*
 * Request carrying a single on/off flag. Both constructors set the LED group and switch command,
 * and the flag stays false (off) when the no-argument constructor is used.
 */
package milato.bx05.message.led;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA2/0x07: turn the screen on or off. Data: on(1).
 */
public class SwitchOnOffScreen extends Request {

	public static final String ID = "led.SwitchOnOffScreen";

	private boolean on;

	SwitchOnOffScreen() {
		setCmdGroup(CmdCodes.LED);
		setCmd(CmdCodes.LED_SWITCH_ON_OFF_SCREEN);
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
		// The flag fills one data byte.
		return 1;
	}
}
