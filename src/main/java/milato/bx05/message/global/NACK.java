/*
 * Models the controller's refusal reply. Its group and command fields are preset to GLOBAL_GROUP
 * and NACK_CMD, and it also holds an error type and two status bytes. Unlike ACK, it does not
 * extend Response and has no getDataLen.
 */
package milato.bx05.message.global;

import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.message.common.ErrorType;

/**
 * Global refusal (7 bytes, layout "global.NACK"): 0 reserved, 1 group 0xA0, 2 command 0x01,
 * 3 error(2), 5 status(2) of the controller.
 */
public class NACK {

	public static final String ID = "global.NACK";

	protected byte cmdGroup = Bx05MessageEnv.GLOBAL_GROUP;

	protected byte cmd = Bx05MessageEnv.NACK_CMD;

	/**
	 * Null until setError is called, because there is no default error type.
	 */
	protected ErrorType error;

	/**
	 * Two zero bytes until set. setStatus takes an array of any length.
	 */
	protected byte[] status = new byte[2];

	public byte getCmdGroup() {
		return cmdGroup;
	}

	public void setCmdGroup(byte cmdGroup) {
		this.cmdGroup = cmdGroup;
	}

	public byte getCmd() {
		return cmd;
	}

	public void setCmd(byte cmd) {
		this.cmd = cmd;
	}

	public ErrorType getError() {
		return error;
	}

	public void setError(ErrorType error) {
		this.error = error;
	}

	public byte[] getStatus() {
		return status;
	}

	public void setStatus(byte[] status) {
		this.status = status;
	}
}
