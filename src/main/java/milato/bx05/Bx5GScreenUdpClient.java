package milato.bx05;

import milato.bx05.cmd.tcp.SetupAddressCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.message.tcp.EthernetSetIP;
import milato.bx05.series.Bx5G;

public final class Bx5GScreenUdpClient extends Bx5GScreen {
	private String address;
	private int port;

	public Bx5GScreenUdpClient(String socketId) {
		this(socketId, new Bx5G());
	}

	public Bx5GScreenUdpClient(String socketId, Bx5G bx5g) {
		this(socketId, bx5g, "255.255.255.255", 5007);
	}

	public Bx5GScreenUdpClient(String socketId, String address, int port) {
		this(socketId, new Bx5G(), address, port);
	}

	public Bx5GScreenUdpClient(String socketId, Bx5G bx5g, String address, int port) {
		super(socketId);
		this.setController(new Bx5GControllerUdpClient(socketId, bx5g));
		this.address = address;
		this.port = port;
	}

	public String getAddress() {
		return address;
	}

	protected void setAddress(String address) {
		this.address = address;
	}

	public int getPort() {
		return port;
	}

	protected void setPort(int port) {
		this.port = port;
	}

	/**
	 * 连接
	 * 
	 * @param address 地址
	 * @param port 端口号
	 * @return 是否连接成功
	 * @throws Bx5GException
	 */
	public boolean connect(String address, int port) throws Bx5GException {
		// Passes a null ping status on to the controller.
		return connect(address, port, null);
	}

	/**
	 * 连接
	 * 
	 * @param address 地址
	 * @param port 端口号
	 * @param status ping状态
	 * @return 是否连接成功
	 * @throws Bx5GException
	 */
	public boolean connect(String address, int port, ReturnPingStatus status) throws Bx5GException {
		// The cast relies on the controller installed by the constructor; after a failed attempt
		// the getters still show the previous target.
		boolean isDone = ((Bx5GControllerUdpClient) this.getController()).connect(address, port, status);
		if (isDone) {
			this.setAddress(address);
			this.setPort(port);
		}

		return isDone;
	}

	@Override
	public Result<ACK> switch2ClientMode(EthernetSetIP.StaticSetting param) {
		SetupAddressCmd cmd = new SetupAddressCmd();
		cmd.setMode(2); // client
		cmd.setStaticSetting(param);
		cmd.getServerSetting().setMode(0);
		Result<ACK> result = super.switch2ClientMode(param);
		if (result.isOK()) {
			disconnect();
		}

		return result;
	}

	@Override
	public String getNetId() {
		return this.getController().getName();
	}

	/**
	 * Takes the UDP variant of EthernetSetIP, written fully qualified because the TCP class with
	 * the same simple name is imported.
	 */
	@Override
	public Result<ACK> setIP(milato.bx05.message.udp.EthernetSetIP.StaticSetting param){
		milato.bx05.cmd.udp.SetupAddressCmd cmd = new  milato.bx05.cmd.udp.SetupAddressCmd();
		cmd.setStaticSetting(param);
		Result<ACK> result = super.setIP(param);
		if (result.isOK()) {
			disconnect();
		}

		return result;
	}
}
