package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * Name: SetCleanScreen<br>
 * INFO: 0x29 通知卡清屏重启<br>
 */
public class SetCleanScreen extends AbstractLedReq {

	public final static String ID = "led.SetCleanScreen";

	private byte cleanFlag;

	public SetCleanScreen() {
		// The payload is the single cleanFlag byte.
		super(CmdCodes.LED_SET_CLEAN_SCREEN);
	}

	public byte getCleanFlag() {
		return cleanFlag;
	}

	public void setCleanFlag(byte cleanFlag) {
		this.cleanFlag = cleanFlag;
	}


	@Override
	public int getDataLen() {
		return 1;
	}

}
