package milato.bx06;

import milato.bx06.message.common.PhyType;
import milato.bx06.message.tcp.ReturnHealth;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

/**
 * Handles the health report ("A4-82", tcp.ReturnHealth with the net id) of a 6-series controller
 * of the Q kind (protocol type 1) connected by TCP (like the 5-series CheckHealthIn): a known,
 * not yet ready screen comes online.
 */
public class CheckHealthIn6Q implements MessageCallIn<SocketDataController> {

	private final Bx6GServer server;

	CheckHealthIn6Q(Bx6GServer server) {
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] data, SocketDataController controller) {
		Bx6GResponseCmd<ReturnHealth> resp = Bx6GResponseCmd.create(ReturnHealth.ID, data);
		Bx6GScreenServer screen = (Bx6GScreenServer) server.getOnlineScreenBySocketId(controller.getName());
		if (resp.isOK() && screen != null && !screen.isReady()) {
			server.online(controller.getName(), new String(resp.reply.getNetId()).trim(), PhyType.TCP, null, 1);
		}
	}

	@Override
	public String getCmdName() {
		return "A4-82";
	}
}
