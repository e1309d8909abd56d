/*
 * Answers each incoming ack with an ack of its own. If that send fails, the socket is reported
 * broken; otherwise a registered screen that is not yet ready is brought online over RS232 under
 * its stored NetId.
 */
package milato.bx05;

import milato.bx05.message.common.PhyType;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

public class GRPSHealthIn implements MessageCallIn<SocketDataController> {
	private final Bx5GServer server;
	
	GRPSHealthIn(Bx5GServer server) {
		this.server = server;
	}
	
	@Override
	public synchronized void execute(byte[] data, SocketDataController controller) {
		if (controller.send("ack".getBytes(), 3)) {
			String socketName = controller.getName();
			Bx5GScreenServer screen = 
					(Bx5GScreenServer) server.getOnlineScreenBySocketId(socketName);
			// Returning on null also keeps screen.getNetId() below from being called on a missing
			// screen.
			if (screen == null || screen.isReady()) {
				return;
			}
			server.online(socketName, screen.getNetId(), PhyType.RS232, 1);
		} else {
			server.broken(controller.getName());
		}
	}


	@Override
	public String getCmdName() {
		return "ack";
	}
}
