package milato.bx06.message.tcp;

import milato.bx06.message.CmdCodes;

/**
 * 0xA4/0x01: the controller's network setting, sent over its TCP link. Data: connect mode(1,
 * 2 client, 3 server), static setting(12), server setting(23).
 */
public class EthernetSetIP extends AbstractTcpReq {

	public static final String ID = "tcp.EthernetSetIP";

	private int connnectMode;

	private StaticSetting staticSetting = new StaticSetting();

	private ServerSetting serverSetting = new ServerSetting();

	public EthernetSetIP() {
		super(CmdCodes.TCP_ETHERNET_SET_IP);
	}

	public int getConnnectMode() {
		return connnectMode;
	}

	public void setConnnectMode(int connnectMode) {
		this.connnectMode = connnectMode;
	}

	public StaticSetting getStaticSetting() {
		return staticSetting;
	}

	public void setStaticSetting(StaticSetting staticSetting) {
		this.staticSetting = staticSetting;
	}

	public ServerSetting getServerSetting() {
		return serverSetting;
	}

	public void setServerSetting(ServerSetting serverSetting) {
		this.serverSetting = serverSetting;
	}

	@Override
	public int getDataLen() {
		return 1 + 12 + 23;
	}

	/**
	 * The controller's own address: ip(4), subnet mask(4), gateway(4).
	 */
	public static class StaticSetting {

		private byte[] ip = new byte[4];

		private byte[] subnetMask = new byte[4];

		private byte[] gateway = new byte[4];

		public byte[] getIp() {
			return ip;
		}

		public void setIp(byte[] ip) {
			this.ip = ip;
		}

		public byte[] getSubnetMask() {
			return subnetMask;
		}

		public void setSubnetMask(byte[] subnetMask) {
			this.subnetMask = subnetMask;
		}

		public byte[] getGateway() {
			return gateway;
		}

		public void setGateway(byte[] gateway) {
			this.gateway = gateway;
		}
	}

	/**
	 * The server a controller in server mode connects to: mode(1, 1 on), ip(4), port(2), the net
	 * id it reports itself with(16).
	 */
	public static class ServerSetting {

		private int mode;

		private byte[] ip = new byte[4];

		private int port;

		private String netId;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public byte[] getIp() {
			return ip;
		}

		public void setIp(byte[] ip) {
			this.ip = ip;
		}

		public int getPort() {
			return port;
		}

		public void setPort(int port) {
			this.port = port;
		}

		public String getNetId() {
			return netId;
		}

		public void setNetId(String netId) {
			this.netId = netId;
		}
	}
}
