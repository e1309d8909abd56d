/*
 * Takes a GPRS login packet, copies the 11-byte NetId out of it and brings the socket's screen
 * online over RS232 under that NetId.
 */
package milato.bx05;

import milato.bx05.message.common.PhyType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;
import uia.utils.ByteUtils;

public class GRPSIn implements MessageCallIn<SocketDataController> {
	private final static Logger logger = 
			LoggerFactory.getLogger(GRPSIn.class); 
			
	private Bx5GServer server;
	
	GRPSIn(Bx5GServer server) {
		this.server = server;
	}
	
	@Override
	public synchronized void execute(byte[] data, SocketDataController controller) {
		// The NetId occupies bytes 3 to 13, so 3 + 11 = 14 bytes is the minimum; any shorter
		// packet is only logged as hex and ignored.
		if (data.length < 14) {
			logger.debug(controller.getName() + "> GPRS data failed: " 
					+ ByteUtils.toHexString(data, "-"));
			return;
		}
		
		byte[] netId = new byte[11];
		System.arraycopy(data, 3, netId, 0, 11);
		
		logger.info(controller.getName() + "> GPRS in: " 
				+ (new String(netId)));
		
		// new String uses the platform default charset to turn the NetId bytes into the key passed
		// to online.
		server.online(controller.getName(), new String(netId), PhyType.RS232, 1);
	}


	@Override
	public String getCmdName() {
		return "tel";
	}
}
