package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x13: whether the controller keeps the program schedule over a restart. Data: save(1).
 */
public class SetSaveProgramSch extends AbstractLedReq {

	public static final String ID = "led.SetSaveProgramSch";

	private boolean save;

	SetSaveProgramSch() {
		super(CmdCodes.LED_SET_SAVE_PROGRAM_SCH);
	}

	public SetSaveProgramSch(boolean save) {
		this();
		this.save = save;
	}

	public boolean isSave() {
		return save;
	}

	public void setSave(boolean save) {
		this.save = save;
	}

	@Override
	public int getDataLen() {
		return 1;
	}
}
