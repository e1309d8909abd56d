package milato.bx06.message.global;

import milato.bx06.message.Bx06MessageEnv;
import milato.bx06.message.Response;

/**
 * Global acknowledgement: a reply head with no data (7 bytes, group 0xA0, command 0x00).
 */
public class ACK extends Response {

	public static final String ID = "global.ACK";

	public ACK() {
		setCmdGroup(Bx06MessageEnv.GLOBAL_GROUP);
		setCmd(Bx06MessageEnv.ACK_CMD);
	}

	@Override
	public int getDataLen() {
		return 0;
	}
}
