package milato.bx05.cmd.led;

import java.util.Date;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.SystemClockCorrect;

/**
 * Sets the controller's clock to the given time (default: now).
 */
public class SystemClockCorrectCmd extends Bx5GCmd<SystemClockCorrect, ACK> {

	public SystemClockCorrectCmd() {
		this(new Date());
	}

	public SystemClockCorrectCmd(Date time) {
		super(new SystemClockCorrect(time), SystemClockCorrect.ID, ACK.ID);
	}
}
