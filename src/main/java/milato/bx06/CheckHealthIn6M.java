package milato.bx06;

import milato.bx06.message.common.PhyType;
import milato.bx06.message.tcp.ReturnNetwork;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

/**
 * Handles the health report ("A4-83", tcp.ReturnNetwork, the net id in its server setting) of a
 * 6-series controller of the M kind (protocol type 0) connected by TCP: a known, not yet ready
 * screen comes online.
 */
public class CheckHealthIn6M implements MessageCallIn<SocketDataController> {

	private final Bx6GServer server;

	CheckHealthIn6M(Bx6GServer server) {
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] data, SocketDataController controller) {
		Bx6GResponseCmd<ReturnNetwork> resp = Bx6GResponseCmd.create(ReturnNetwork.ID, data);
		Bx6GScreenServer screen = (Bx6GScreenServer) server.getOnlineScreenBySocketId(controller.getName());
		if (resp.isOK() && screen != null && !screen.isReady()) {
			server.online(controller.getName(), resp.reply.getServerSetting().getNetId().trim(), PhyType.TCP, null, 0);
		}
	}

	@Override
	public String getCmdName() {
		return "A4-83";
	}
}
