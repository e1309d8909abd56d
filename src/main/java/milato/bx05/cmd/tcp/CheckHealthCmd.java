package milato.bx05.cmd.tcp;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.EmptyRequest;
import milato.bx05.message.tcp.ReturnHealth;

/**
 * Asks the controller for its net id (the health check).
 */
public class CheckHealthCmd extends Bx5GCmd<EmptyRequest, ReturnHealth> {

	public CheckHealthCmd() {
		super(new EmptyRequest(CmdCodes.NET, CmdCodes.TCP_CHECK_HEALTH), EmptyRequest.ID, ReturnHealth.ID);
	}
}
