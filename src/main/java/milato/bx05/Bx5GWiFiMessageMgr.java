/*
 * Message manager for a WiFi socket link that passes bytes through unchanged. encode and decode
 * return the array they receive, every frame validates, every frame reports command "1" and
 * transaction "1", and none counts as a call-in. createProtocol builds the framing: a
 * MultiProtocol over three HOProtocol instances made from the bytes of "U", "OK" and "ER", named
 * update, ok and err.
 */
package milato.bx05;

import java.util.ArrayList;

import uia.comm.MessageManager;
import uia.comm.SocketDataController;
import uia.comm.protocol.MultiProtocol;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ho.HOProtocol;

/**
 * 消息管理器.
 */
public final class Bx5GWiFiMessageMgr implements MessageManager {

	static Protocol<SocketDataController> createProtocol(){
		
		HOProtocol result = new HOProtocol<SocketDataController>("U".getBytes());
		result.setAliasName("update");
		
		HOProtocol okProtocol = new HOProtocol<SocketDataController>("OK".getBytes());
		okProtocol.setAliasName("ok");
		
		HOProtocol errProtocol = new HOProtocol<SocketDataController>("ER".getBytes());
		errProtocol.setAliasName("err");

		ArrayList<HOProtocol> protocols=new ArrayList<HOProtocol>();
		protocols.add(result);
		protocols.add(okProtocol);
		protocols.add(errProtocol);
		return new MultiProtocol(protocols);
	}

	/**
	 * Package-private, so only classes in milato.bx05 can create one.
	 */
	Bx5GWiFiMessageMgr () {
	}

	@Override
	public byte[] decode(byte[] data) {
		return unpack(data);
	}

	@Override
	public byte[] encode(byte[] data) {
		return pack(data);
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
		return false;
	}

	@Override
	public boolean validate(byte[] data) {
		return true;
	}

	private static byte[] pack(byte[] data) {
		return data;
	}

	private static byte[] packDyn(byte[] data) {
		return data;
	}

	private static byte[] unpack(byte[] data) {
		return data;
	}
}
