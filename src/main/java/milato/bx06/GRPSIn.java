package milato.bx06;

import milato.bx06.message.common.PhyType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageCallIn;
import uia.comm.SocketDataController;
import uia.utils.ByteUtils;

/**
 * Handles the "tel" text a 6-series controller on a GPRS modem sends when it connects (like the
 * 5-series GRPSIn): its 11-byte net id at offsets 3 to 13 brings its screen online.
 */
public class GRPSIn implements MessageCallIn<SocketDataController> {

	private static final Logger logger = LoggerFactory.getLogger(GRPSIn.class);

	private final Bx6GServer server;

	GRPSIn(Bx6GServer server) {
		this.server = server;
	}

	@Override
	public synchronized void execute(byte[] data, SocketDataController controller) {
		if (data.length < 14) {
			logger.debug(controller.getName() + "> GPRS data failed: " + ByteUtils.toHexString(data, "-"));
			return;
		}
		byte[] netId = new byte[11];
		System.arraycopy(data, 3, netId, 0, 11);
		logger.info(controller.getName() + "> GPRS in: " + new String(netId));
		server.online(controller.getName(), new String(netId), PhyType.RS232, 1, 0);
	}

	@Override
	public String getCmdName() {
		return "tel";
	}
}
