/*
 * Base for responses in the OFS command group; the group is set first, then the command byte
 * passed by the subclass.
 */
package milato.bx06.message.ofs;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Response;

public abstract class AbstractOfsResp extends Response {
	public AbstractOfsResp(byte cmd) {
		super();
		setCmdGroup(CmdCodes.OFS);
		setCmd(cmd);
	}
}
