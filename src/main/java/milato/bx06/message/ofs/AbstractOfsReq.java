/*
 * Base for requests in the OFS command group; each subclass supplies only its command byte, set
 * after the group.
 */
package milato.bx06.message.ofs;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Request;

public abstract class AbstractOfsReq extends Request {
	public AbstractOfsReq(byte cmd) {
		super();
		setCmdGroup(CmdCodes.OFS);
		setCmd(cmd);
	}
}
