package milato.bx06.message.led;

/**
 * Name: SetCleanScreen<br>
 * INFO: 0x29 通知卡清屏重启<br>
 */
public class SetCleanScreen extends AbstractLedReq {

	public final static String ID = "led.SetCleanScreen";

	private byte cleanFlag;

	public SetCleanScreen() {
		// 41 is 0x29, the command code in the class description. The payload is the single
		// cleanFlag byte.
		super((byte) 41);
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
