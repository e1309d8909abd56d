package milato.bx06;

import milato.bx06.message.common.PhyType;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

/**
 * Handles the "ack" heartbeat of a 6-series controller on a GPRS modem (like the 5-series
 * GRPSHealthIn): answers "ack" and brings its known, not yet ready screen back online; a
 * connection that cannot be answered is closed.
 */
public class GRPSHealthIn implements MessageCallIn<SocketDataController> {

	private final Bx6GServer server;

	GRPSHealthIn(Bx6GServer server) {
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] data, SocketDataController controller) {
		String socketName = controller.getName();
		if (!controller.send("ack".getBytes(), 3)) {
			server.disconnect(socketName);
			return;
		}
		Bx6GScreenServer screen = (Bx6GScreenServer) server.getOnlineScreenBySocketId(socketName);
		if (screen != null && !screen.isReady()) {
			server.online(socketName, screen.getNetId(), PhyType.RS232, 1, 0);
		}
	}

	@Override
	public String getCmdName() {
		return "ack";
	}
}
