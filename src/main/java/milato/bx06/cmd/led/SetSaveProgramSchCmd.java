package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.led.SetSaveProgramSch;

/**
 * Sets whether the controller keeps the program schedule over a restart.
 */
public class SetSaveProgramSchCmd extends Bx6GCmd<SetSaveProgramSch, ACK> {

	public SetSaveProgramSchCmd(boolean save) {
		super(new SetSaveProgramSch(save), SetSaveProgramSch.ID, ACK.ID);
	}
}
