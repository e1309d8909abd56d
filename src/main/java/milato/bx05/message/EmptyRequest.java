package milato.bx05.message;

/**
 * A request with no data, only its command group and command (e.g. led 0x01, check the
 * controller's status). A controller reads the command from the decoded object.
 */
public class EmptyRequest extends Request {

	public static final String ID = "EmptyRequest";

	EmptyRequest() {
	}

	public EmptyRequest(byte cmdGroup, byte cmd) {
		setCmdGroup(cmdGroup);
		setCmd(cmd);
	}

	@Override
	public int getDataLen() {
		return 0;
	}
}
