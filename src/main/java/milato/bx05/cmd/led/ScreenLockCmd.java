/*
 * Wraps a ScreenLock request built from the flag; the controller only acknowledges, so the reply
 * is read as ACK.
 */
package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ScreenLock;

/**
 * Locks or unlocks the screen.
 */
public class ScreenLockCmd extends Bx5GCmd<ScreenLock, ACK> {

	public ScreenLockCmd(boolean lock) {
		super(new ScreenLock(lock), ScreenLock.ID, ACK.ID);
	}
}
