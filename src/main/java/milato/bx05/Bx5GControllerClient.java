package milato.bx05;

import java.io.IOException;

import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.series.Bx5G;

import uia.comm.SocketClient;

/**
 * A 5-series controller reached by TCP (its port 5005), through a uia SocketClient with the SDK's
 * framing (Bx5GMessageMgr).
 */
public class Bx5GControllerClient extends Bx5GController {

	private final SocketClient client;

	public Bx5GControllerClient(String name, Bx5G series) {
		super(name, series, RunMode.CLIENT);
		this.client = new SocketClient(Bx5GMessageMgr.createProtocol(), new Bx5GMessageMgr(), name);
	}

	/**
	 * Connects and configures the controller from status, or from a ping when status is null.
	 *
	 * @return false when the connection is refused.
	 * @throws Bx5GCommException when the controller does not answer the ping.
	 */
	public boolean connect(String address, int port, ReturnPingStatus status) throws Bx5GException {
		if (!client.connect(address, port)) {
			return false;
		}
		online(status);
		return true;
	}

	@Override
	public boolean isConnected() {
		return client.isConnected();
	}

	@Override
	public void disconnect() {
		client.disconnect();
	}

	@Override
	protected byte[] send(byte[] message, String txId, int timeout) throws IOException {
		return client.send(message, txId, timeout);
	}
}
