package milato.bx06.cmd.tcp;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.tcp.ReturnHealth;

/**
 * Asks the controller for its net id (the health check).
 */
public class CheckHealthCmd extends Bx6GCmd<EmptyRequest, ReturnHealth> {

	public CheckHealthCmd() {
		super(new EmptyRequest(CmdCodes.NET, CmdCodes.TCP_CHECK_HEALTH), EmptyRequest.ID, ReturnHealth.ID);
	}
}
