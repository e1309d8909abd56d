/*
 * Builds the one-byte screen lock request. The public constructor chains to the package-private
 * one, which sets the group and command, and then stores the flag.
 */
package milato.bx05.message.led;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA2/0x08: lock or unlock the screen. Data: lock(1).
 */
public class ScreenLock extends Request {

	public static final String ID = "led.ScreenLock";

	private boolean lock;

	ScreenLock() {
		setCmdGroup(CmdCodes.LED);
		setCmd(CmdCodes.LED_SCREEN_LOCK);
	}

	public ScreenLock(boolean lock) {
		this();
		this.lock = lock;
	}

	public boolean isLock() {
		return lock;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

	@Override
	public int getDataLen() {
		return 1;
	}
}
