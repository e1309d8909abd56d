/*
 * Screen tied to one socket accepted by Bx5GServer, created with its socket id ("ip:port") and the
 * server-side controller. The server fills in address, port, net id and the ready flag through the
 * package-private setters. The net id is kept in the controller, so getNetId and setNetId both go
 * to it. getId returns the socket id.
 */
package milato.bx05;

import milato.bx05.message.global.ACK;
import milato.bx05.message.tcp.EthernetSetIP;

/**
 * 以Bx5GServer作为 TCP Server(ServerSocket)的上下文,Socket端是为本窗口作为控制层与客户端
 * (支持连接模式的单元板)的通信组件;<br>此Screen窗口并不直接通过TCP/IP请求单元板的连接,而是通过等待并在有效连接后才可使用,
 * 亦可以通过此窗口更改目标单元板的网络参数让其主动连接到此Bx5GServer上. <br>该窗口是ready的,才可正常响应对应客户端的请求.
 */
public final class Bx5GScreenServer extends Bx5GScreen {

	private final Bx5GControllerServer server;

	private final String socketId;

	private String address;

	private int port;

	/**
	 * False from construction until Bx5GServer.online succeeds; the server's ready lists filter on
	 * it.
	 */
	private boolean ready;

	Bx5GScreenServer(String socketId, Bx5GControllerServer controller) {
		super(socketId);
		this.server = controller;
		this.socketId = socketId;
		this.ready = false;
		this.setController(server);
	}

	public String getAddress() {
		return address;
	}
	void setAddress(String address) {
		this.address = address;
	}

	public int getPort() {
		return port;
	}

	void setPort(int port) {
		this.port = port;
	}

	public boolean isReady() {
		return ready;
	}

	void setReady(boolean ready) {
		this.ready = ready;
	}

	@Override
	public String getNetId() {
		return server.getNetId();
	}
	
	void setNetId(String netId) {
		server.setNetId(netId);
	}

	@Override
	public String getId() {
		return socketId;
	}

	/**
	 * 如果本操作为成功,本窗口Socket连接会断开.
	 * 
	 * @param param 静态网络设置
	 * @return 执行结果
	 */
	@Override
	public Result<ACK> switch2ClientMode(EthernetSetIP.StaticSetting param)
	{
		// Only an OK result closes this socket; on failure the connection is kept and the result
		// returned unchanged.
		Result<ACK> result = super.switch2ClientMode(param);
		if(result.isOK()) {
			disconnect();
		}

		return result;
	}

}
