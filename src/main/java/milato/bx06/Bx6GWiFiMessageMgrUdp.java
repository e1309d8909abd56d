package milato.bx06;

import java.util.ArrayList;

import uia.comm.DatagramDataController;
import uia.comm.MessageManager;
import uia.comm.protocol.MultiProtocol;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ho.HOProtocol;

/**
 * UDP framing of the Wi-Fi module's text replies, like Bx5GWiFiMessageMgrUdp: the data passes
 * unchanged and every message is the call-in "1" that Bx6GWiFiMessageFactoryEx registers.
 */
public final class Bx6GWiFiMessageMgrUdp implements MessageManager {

	/**
	 * The replies start with "U" (update), "V" (version), "OK" or "ER".
	 */
	static Protocol<DatagramDataController> createProtocol() {
		ArrayList<HOProtocol<DatagramDataController>> protocols = new ArrayList<>();
		protocols.add(create("U", "update"));
		protocols.add(create("V", "version"));
		protocols.add(create("OK", "ok"));
		protocols.add(create("ER", "err"));
		return new MultiProtocol<>(protocols);
	}

	private static HOProtocol<DatagramDataController> create(String head, String aliasName) {
		HOProtocol<DatagramDataController> p = new HOProtocol<>(head.getBytes());
		p.setAliasName(aliasName);
		return p;
	}

	Bx6GWiFiMessageMgrUdp() {
	}

	@Override
	public byte[] decode(byte[] data) {
		return data;
	}

	@Override
	public byte[] encode(byte[] data) {
		return data;
	}

	@Override
	public String findCmd(byte[] data) {
		return "1";
	}

	@Override
	public String findTx(byte[] data) {
		return "1";
	}

	@Override
	public boolean isCallIn(String cmd) {
		return true;
	}

	@Override
	public boolean validate(byte[] data) {
		return true;
	}
}
