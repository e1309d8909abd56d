package milato.bx05.message.tcp;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Response;

/**
 * 0xA4/0x82 ("A4-82"), reply to 0x02 and the heartbeat a controller in server mode sends. Data:
 * its net id(data length).
 */
public class ReturnHealth extends Response {

	public static final String ID = "tcp.ReturnHealth";

	private byte[] netId = new byte[0];

	public ReturnHealth() {
		setCmdGroup(CmdCodes.NET);
		setCmd(CmdCodes.TCP_RETURN_HEALTH);
	}

	public byte[] getNetId() {
		return netId;
	}

	public void setNetId(byte[] netId) {
		this.netId = netId;
	}

	@Override
	public int getDataLen() {
		return netId.length;
	}
}
