package milato.bx05.message;

import milato.bx05.message.common.ErrorType;

/**
 * Body of a reply (layout "Response" in BXG5.layout, which a reply's layout extends):
 * 0 reserved, 1 command group, 2 command, 3 error(2, ErrorTypeCodec), 5 data length(2,
 * getDataLen()), 7 the reply's data.
 */
public abstract class Response {

	protected byte cmdGroup;

	protected byte cmd;

	protected ErrorType error = ErrorType.NO;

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

	/**
	 * Length of the data after the 7-byte reply head.
	 */
	public abstract int getDataLen();
}
