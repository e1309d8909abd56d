package milato.bx06;

import java.io.IOException;

import milato.bx06.series.Bx6Card;

import uia.comm.SocketServer;

/**
 * A 6-series controller that connected to a Bx6GServer: commands go out on its connection
 * (socketId) of the server. The net id is the one the controller reported when it came online.
 */
public class Bx6GControllerServer extends Bx6GController {

	private final SocketServer server;

	private volatile boolean connected = true;

	private String netId;

	public Bx6GControllerServer(String socketId, SocketServer server, Bx6Card card) {
		super(socketId, card, RunMode.SERVER);
		this.server = server;
	}

	public String getNetId() {
		return netId;
	}

	public void setNetId(String netId) {
		this.netId = netId;
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public void disconnect() {
		connected = false;
		server.disconnect(getName());
	}

	@Override
	protected byte[] send(byte[] message, String txId, int timeout) throws IOException {
		return server.send(getName(), message, txId, timeout);
	}
}
