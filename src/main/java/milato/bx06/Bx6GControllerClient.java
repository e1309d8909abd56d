package milato.bx06;

import java.io.IOException;

import milato.bx06.series.Bx6Card;

import uia.comm.SocketClient;

/**
 * A 6-series controller reached by TCP (its port 5005), through a uia SocketClient with the SDK's
 * framing (Bx6GMessageMgrSvr).
 */
public class Bx6GControllerClient extends Bx6GController {

	private final SocketClient client;

	public Bx6GControllerClient(String name, Bx6Card card) {
		super(name, card, RunMode.CLIENT);
		this.client = new SocketClient(Bx6GMessageMgrSvr.createProtocol(), new Bx6GMessageMgrSvr(), name);
	}

	/**
	 * Connects and configures the controller from a ping.
	 *
	 * @return false when the connection is refused.
	 * @throws Bx6GCommException when the controller does not answer the ping.
	 */
	public boolean connect(String address, int port) throws Bx6GCommException {
		if (!client.connect(address, port)) {
			return false;
		}
		Bx6GResponseCmd<?> ping = ping();
		if (!ping.isOK()) {
			client.disconnect();
			throw new Bx6GCommException(getName() + "> ping failed: " + ping.getErrorType(), null);
		}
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
