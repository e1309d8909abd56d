/*
 * Builds the program lock request. The package-private constructor fixes group 0xA2 and command
 * 0x09 through AbstractLedReq, and the public constructor also fills the four data fields. The
 * data length is fixed.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x09: lock (or unlock) the screen on one program. Data: program file name(4), lock(1),
 * duration(4), payload type(1).
 */
public class ProgramLock extends AbstractLedReq {

	public static final String ID = "led.ProgramLock";

	private String fileName;

	private boolean lock;

	private int duration;

	private byte payloadType;

	/**
	 * Package-private, so code outside this package must use the four-argument constructor.
	 */
	ProgramLock() {
		super(CmdCodes.LED_PROGRAM_LOCK);
	}

	public ProgramLock(String fileName, boolean lock, int duration, byte payloadType) {
		this();
		this.fileName = fileName;
		this.lock = lock;
		this.duration = duration;
		this.payloadType = payloadType;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public boolean isLock() {
		return lock;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public byte getPayloadType() {
		return payloadType;
	}

	public void setPayloadType(byte payloadType) {
		this.payloadType = payloadType;
	}

	@Override
	public int getDataLen() {
		// Always 4 + 1 + 4 + 1 = 10, whatever fileName's actual length.
		return 4 + 1 + 4 + 1;
	}
}
