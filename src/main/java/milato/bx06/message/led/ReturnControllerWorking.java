/*
 * Holds the working-state reply: a state int and the run time in seconds. The data length is fixed
 * at 5.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x90, reply to 0x10. Data: working state(1, 1 playing programs), seconds since the
 * controller started(4).
 */
public class ReturnControllerWorking extends AbstractLedResp {

	public static final String ID = "led.ReturnControllerWorking";

	private int workingState;

	/**
	 * A long holds any four-byte count, including values above Integer.MAX_VALUE.
	 */
	private long runTime;

	public ReturnControllerWorking() {
		super(CmdCodes.LED_RETURN_CONTROLLER_WORKING);
	}

	public int getWorkingState() {
		return workingState;
	}

	public void setWorkingState(int workingState) {
		this.workingState = workingState;
	}

	public long getRunTime() {
		return runTime;
	}

	public void setRunTime(long runTime) {
		this.runTime = runTime;
	}

	@Override
	public int getDataLen() {
		// 1 state byte + 4 run-time bytes = 5.
		return 1 + 4;
	}
}
