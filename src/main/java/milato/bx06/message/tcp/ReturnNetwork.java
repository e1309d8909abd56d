/*
 * Carries the network setting a controller reports. It reuses the nested setting types of
 * tcp.EthernetSetIP, so the same objects can be read back and sent again. The constructor sets the
 * command group and code itself through the Response setters.
 */
package milato.bx06.message.tcp;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Response;

/**
 * 0xA4/0x83 ("A4-83"), reply to 0x03: the controller's network setting, in the shape
 * tcp.EthernetSetIP sets it. Data: connect mode(1), static setting(12), server setting(23).
 */
public class ReturnNetwork extends Response {

	public static final String ID = "tcp.ReturnNetwork";

	private int connnectMode;

	/**
	 * Both settings start as fresh objects, so the getters return non-null until a setter passes
	 * null.
	 */
	private EthernetSetIP.StaticSetting staticSetting = new EthernetSetIP.StaticSetting();

	private EthernetSetIP.ServerSetting serverSetting = new EthernetSetIP.ServerSetting();

	public ReturnNetwork() {
		setCmdGroup(CmdCodes.NET);
		setCmd(CmdCodes.TCP_RETURN_NETWORK);
	}

	public int getConnnectMode() {
		return connnectMode;
	}

	public void setConnnectMode(int connnectMode) {
		this.connnectMode = connnectMode;
	}

	public EthernetSetIP.StaticSetting getStaticSetting() {
		return staticSetting;
	}

	public void setStaticSetting(EthernetSetIP.StaticSetting staticSetting) {
		this.staticSetting = staticSetting;
	}

	public EthernetSetIP.ServerSetting getServerSetting() {
		return serverSetting;
	}

	public void setServerSetting(EthernetSetIP.ServerSetting serverSetting) {
		this.serverSetting = serverSetting;
	}

	@Override
	public int getDataLen() {
		// 36 bytes in all: 1 for the mode, 12 for three 4-byte addresses, and 23 for the server
		// fields (1 + 4 + 2 + 16).
		return 1 + 12 + 23;
	}
}
