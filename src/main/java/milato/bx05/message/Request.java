package milato.bx05.message;

/**
 * Body of a request (layout "Request" in BXG5.layout, which a command's layout extends):
 * 0 reserved, 1 command group, 2 command, 3 data length(2, getDataLen()), 5 the command's data.
 */
public abstract class Request {

	protected byte cmdGroup;

	protected byte cmd;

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

	/**
	 * Length of the data after the 5-byte request head.
	 */
	public abstract int getDataLen();
}
