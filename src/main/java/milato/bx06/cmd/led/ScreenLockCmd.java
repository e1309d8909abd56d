/*
 * Wraps a ScreenLock request that locks or unlocks the screen; the controller answers with the
 * global ACK.
 */
package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.ScreenLock;

/**
 * Locks or unlocks the screen.
 */
public class ScreenLockCmd extends Bx6GCmd<ScreenLock, ACK> {

	public ScreenLockCmd(boolean lock) {
		super(new ScreenLock(lock), ScreenLock.ID, ACK.ID);
	}
}
