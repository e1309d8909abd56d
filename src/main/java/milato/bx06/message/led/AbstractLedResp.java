package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Response;

/**
 * Base for replies in group 0xA2, the same group as AbstractLedReq.
 */
public abstract class AbstractLedResp extends Response {
	public AbstractLedResp(byte cmd) {
		super();
		setCmdGroup(CmdCodes.LED);
		setCmd(cmd);
	}
}
