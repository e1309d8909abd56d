/*
 * Base for requests in the SCAN command group; subclasses supply only the command byte.
 */
package milato.bx06.message.scan;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Request;

public abstract class AbstractScanReq extends Request {
	public AbstractScanReq(byte cmd) {
		super();
		setCmdGroup(CmdCodes.SCAN);
		setCmd(cmd);
	}
}
