package milato.bx05;

import java.io.IOException;

import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.series.Bx5G;

import uia.comm.DatagramClient;
import uia.comm.DatagramDataController;

/**
 * A 5-series controller reached by UDP (its port 5007), through a uia DatagramClient with the
 * SDK's framing (Bx5GMessageMgr), from any local port.
 */
public class Bx5GControllerUdpClient extends Bx5GController {

	private final DatagramClient client;

	private volatile boolean connected;

	public Bx5GControllerUdpClient(String name, Bx5G series) {
		super(name, series, RunMode.UDP);
		this.client = new DatagramClient(Bx5GMessageMgr.<DatagramDataController>createProtocol(), new Bx5GMessageMgr(),
				name);
	}

	/**
	 * Opens the link and configures the controller from status, or from a ping when status is
	 * null.
	 *
	 * @return false when no local end point can be opened.
	 * @throws Bx5GCommException when the controller does not answer the ping.
	 */
	public boolean connect(String address, int port, ReturnPingStatus status) throws Bx5GException {
		connected = client.connect("0.0.0.0", 0, address, port);
		if (connected) {
			online(status);
		}
		return connected;
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public void disconnect() {
		connected = false;
		client.disconnect();
	}

	@Override
	protected byte[] send(byte[] message, String txId, int timeout) throws IOException {
		return client.send(message, txId, timeout);
	}
}
