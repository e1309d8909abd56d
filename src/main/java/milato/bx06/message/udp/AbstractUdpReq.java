/*
 * Base for requests in the NET command group, the same group the TCP request base uses.
 */
package milato.bx06.message.udp;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Request;

public abstract class AbstractUdpReq extends Request{

	public AbstractUdpReq(byte cmd) {
		super();
		setCmdGroup(CmdCodes.NET);
		setCmd(cmd);
	}
}
