package milato.bx06.message.udp;

import milato.bx06.message.Request;

/**
 * Uses group 0xA4, the same as AbstractTcpReq, so only the command byte tells them apart.
 */
public abstract class AbstractUdpReq extends Request{

	public AbstractUdpReq(byte cmd) {
		super();
		setCmdGroup((byte)0xA4);
		setCmd(cmd);
	}
}
