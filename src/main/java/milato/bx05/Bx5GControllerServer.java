package milato.bx05;

import java.io.IOException;

import milato.bx05.series.Bx5G;

import uia.comm.SocketServer;

/**
 * A 5-series controller that connected to a Bx5GServer: commands go out on its connection
 * (socketId) of the server. The net id is the one the controller reported when it came online.
 */
public class Bx5GControllerServer extends Bx5GController {

	private final SocketServer server;

	private volatile boolean connected = true;

	private String netId;

	public Bx5GControllerServer(String socketId, SocketServer server, Bx5G series) {
		super(socketId, series, RunMode.SERVER);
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
