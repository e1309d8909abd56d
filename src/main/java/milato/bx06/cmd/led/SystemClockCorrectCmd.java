package milato.bx06.cmd.led;

import java.util.Date;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SystemClockCorrect;

/**
 * Sets the controller's clock to the given time (default: now).
 */
public class SystemClockCorrectCmd extends Bx6GCmd<SystemClockCorrect, ACK> {

	public SystemClockCorrectCmd() {
		this(new Date());
	}

	public SystemClockCorrectCmd(Date time) {
		super(new SystemClockCorrect(time), SystemClockCorrect.ID, ACK.ID);
	}
}
