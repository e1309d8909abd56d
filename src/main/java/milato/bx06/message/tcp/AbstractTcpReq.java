/*
 * Base for requests in the NET command group, taking the command byte from the subclass.
 */
package milato.bx06.message.tcp;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Request;

public abstract class AbstractTcpReq extends Request{

	public AbstractTcpReq(byte cmd) {
		super();
		setCmdGroup(CmdCodes.NET);
		setCmd(cmd);
	}
}
