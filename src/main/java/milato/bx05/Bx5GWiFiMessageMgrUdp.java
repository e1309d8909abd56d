/*
 * UDP counterpart of the WiFi message manager, passing bytes through unchanged on encode and
 * decode and validating every frame. Its protocol adds a fourth HOProtocol from the bytes of "V",
 * named version, beside update, ok and err. Every command counts as a call-in. The transaction id
 * comes from the frame's first four bytes, while the command is always "1".
 */
package milato.bx05;

import java.util.ArrayList;

import uia.comm.DatagramDataController;
import uia.comm.MessageManager;
import uia.comm.protocol.MultiProtocol;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ho.HOProtocol;
import uia.utils.ByteUtils;

/**
 * 消息管理器.
 */
public final class Bx5GWiFiMessageMgrUdp implements MessageManager {	

	static Protocol<DatagramDataController> createProtocol(){
		
		HOProtocol result = new HOProtocol<DatagramDataController>("U".getBytes());
		result.setAliasName("update");
		
		HOProtocol versionProtocol = new HOProtocol<DatagramDataController>("V".getBytes());
		versionProtocol.setAliasName("version");
		
		HOProtocol okProtocol = new HOProtocol<DatagramDataController>("OK".getBytes());
		okProtocol.setAliasName("ok");
		
		HOProtocol errProtocol = new HOProtocol<DatagramDataController>("ER".getBytes());
		errProtocol.setAliasName("err");

		ArrayList<HOProtocol> protocols=new ArrayList<HOProtocol>();
		protocols.add(result);
		protocols.add(versionProtocol);
		protocols.add(okProtocol);
		protocols.add(errProtocol);
		return new MultiProtocol(protocols);
	}

	/**
	 * Package-private, so only classes in milato.bx05 can create one.
	 */
	Bx5GWiFiMessageMgrUdp () {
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
		// Whatever byte 4 holds, the id is the first four bytes as hex joined with "-" by
		// ByteUtils.toHexString. Reading data[4] means a frame shorter than five bytes throws
		// ArrayIndexOutOfBoundsException.
		if(data[4] == (byte)0xF0) {
			return ByteUtils.toHexString(new byte[] {data[0], data[1], data[2], data[3]},"-");
		} else {
			return ByteUtils.toHexString(new byte[] {data[0], data[1], data[2], data[3]},"-");
		}
	}

	@Override
	public boolean isCallIn(String cmd) {
		// Every command, whatever its value, is reported as a call-in.
		return true;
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
