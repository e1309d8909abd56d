package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Request;

/**
 * Base for requests in command group 0xA2 (the controller); each subclass passes its command.
 */
public abstract class AbstractLedReq extends Request {
	public AbstractLedReq(byte cmd) {
		super();
		setCmdGroup(CmdCodes.LED);
		setCmd(cmd);
	}
}
