/*
 * Handles a health reply on a socket: the bytes are parsed as a tcp.ReturnHealth response, and
 * when the reply is OK and the socket's screen is registered but not yet ready, the screen is
 * brought online over TCP with the NetId taken from the reply.
 */
package milato.bx05;

import milato.bx05.message.common.PhyType;
import milato.bx05.message.tcp.ReturnHealth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;

public class CheckHealthIn implements MessageCallIn<SocketDataController> {
	private final static Logger logger = 
			LoggerFactory.getLogger(CheckHealthIn.class);
	
	private final Bx5GServer server;
	
	CheckHealthIn(Bx5GServer server) {
		this.server = server;
	}
	
	
	@Override
	@SuppressWarnings("rawtypes")
	public synchronized void execute(byte[] data, SocketDataController controller) {
		Bx5GResponseCmd resp = Bx5GResponseCmd.create("tcp.ReturnHealth", data);
		if (resp.isOK()) {
			String socketName = controller.getName();
			Bx5GScreenServer screen = 
					(Bx5GScreenServer) server.getOnlineScreenBySocketId(socketName);
			// An unknown or already ready screen only gets a debug log, so online is called just
			// once while a registered screen is still not ready.
			if (screen == null || screen.isReady()) {
				logger.debug(socketName + "> checked, NetId:" 
						+ new String(((ReturnHealth)resp.reply).getNetId()));
				return;
			}
			// The last argument is null for TCP, while the serial handlers pass 1.
			server.online(socketName, 
					new String(((ReturnHealth)resp.reply).getNetId()), 
					PhyType.TCP, null);
		}
	}


	@Override
	public String getCmdName() {
		return "A4-82";
	}
}
