package milato.bx05.message.global;

import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.message.Response;

/**
 * Global acknowledgement: a reply head with no data (7 bytes, group 0xA0, command 0x00).
 */
public class ACK extends Response {

	public static final String ID = "global.ACK";

	public ACK() {
		setCmdGroup(Bx05MessageEnv.GLOBAL_GROUP);
		setCmd(Bx05MessageEnv.ACK_CMD);
	}

	@Override
	public int getDataLen() {
		return 0;
	}
}
