/*
 * Builds the screen lock request. The public constructor sets the lock flag, and the data is one
 * byte.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x08: lock or unlock the screen. Data: lock(1).
 */
public class ScreenLock extends AbstractLedReq {

	public static final String ID = "led.ScreenLock";

	private boolean lock;

	/**
	 * Package-private, so outside callers must give the lock flag.
	 */
	ScreenLock() {
		super(CmdCodes.LED_SCREEN_LOCK);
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
