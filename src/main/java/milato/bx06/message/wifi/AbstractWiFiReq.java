/*
 * Base for requests in the WIFI command group; subclasses supply only the command byte.
 */
package milato.bx06.message.wifi;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Request;

public abstract class AbstractWiFiReq extends Request{
	public AbstractWiFiReq(byte cmd) {
		super();
		setCmdGroup(CmdCodes.WIFI);
		setCmd(cmd);
	}
}
