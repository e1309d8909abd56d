/*
 * Builds the body-less request that reads the controller's network setting, answered by
 * ReturnNetwork.
 */
package milato.bx06.cmd.tcp;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.tcp.ReturnNetwork;

/**
 * Reads the controller's network setting.
 */
public class SearchNetworkCmd extends Bx6GCmd<EmptyRequest, ReturnNetwork> {

	public SearchNetworkCmd() {
		// Group 0xA4, command 0x03; ReturnNetwork is listed as 0x83.
		super(new EmptyRequest(CmdCodes.NET, CmdCodes.TCP_SEARCH_NETWORK), EmptyRequest.ID, ReturnNetwork.ID);
	}
}
