package milato.bx05.cmd.led;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ProgramLock;

/**
 * Locks the screen on one program for a duration, or unlocks it.
 */
public class ProgramLockCmd extends Bx5GCmd<ProgramLock, ACK> {

	public ProgramLockCmd(String fileName, boolean lock, int duration) {
		this(fileName, lock, duration, (byte) 0);
	}

	public ProgramLockCmd(String fileName, boolean lock, int duration, byte payloadType) {
		super(new ProgramLock(fileName, lock, duration, payloadType), ProgramLock.ID, ACK.ID);
	}
}
