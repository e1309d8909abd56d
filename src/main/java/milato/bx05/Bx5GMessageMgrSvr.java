/*
 * Frames and unframes BX-5G controller messages on a socket link, alongside plain-text messages
 * whose first three bytes read tel or ack. createProtocol bundles an HTx protocol for the binary
 * frames and two HOProtocol instances keyed on those text prefixes into one MultiProtocol.
 * Outgoing binary data goes through pack, which writes length and check fields, escapes reserved
 * bytes and adds eight 0xa5 lead bytes and two 0x5a end bytes. decode reverses the framing through
 * unpack. findCmd and findTx read command and transaction keys from the unframed bytes, and text
 * messages pass through every step unchanged.
 */
package milato.bx05;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import milato.bx05.message.CRC;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageManager;
import uia.comm.SocketDataController;
import uia.comm.protocol.MultiProtocol;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ho.HOProtocol;
import uia.comm.protocol.htx.HTxProtocol;
import uia.utils.ByteUtils;
import uia.utils.IntegerUtils;
import uia.utils.ShortUtils;

/**
 * BX-5G消息管理类
 * 
 */
public final class Bx5GMessageMgrSvr implements MessageManager {

	private static final Logger logger = LoggerFactory
			.getLogger(Bx5GMessageMgrSvr.class);

	/**
	 * The HTx frame is built from the same 0xa5 lead byte and 0x5a end byte that pack uses to
	 * frame data; the two text protocols are matched by their three-byte prefixes.
	 */
	static Protocol<SocketDataController> createProtocol() {
		/**
		 * HTx Protocol
		 */
		HTxProtocol<SocketDataController> htx = new HTxProtocol<>((byte) 0xa5,
				8, (byte) 0x5a);
		htx.setAliasName("BX5G");

		/**
		 * Telephone protocol
		 */
		HOProtocol<SocketDataController> tel03 = new HOProtocol<>("tel".getBytes());
		tel03.setAliasName("tel");

		HOProtocol<SocketDataController> tel02 = new HOProtocol<>("ack".getBytes());
		tel02.setAliasName("ack");

		List<Protocol<SocketDataController>> ps = new ArrayList<>();
		ps.add(htx);
		ps.add(tel03);
		ps.add(tel02);

		return new MultiProtocol<>(ps);
	}

	Bx5GMessageMgrSvr() {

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
		// The prefix test is case-insensitive, so TEL or Tel also count as text messages, and the
		// lowercased text itself is the command key.
		String tel = new String(new byte[] { data[0], data[1], data[2] })
				.toLowerCase();
		if ("tel".equals(tel)) {
			return tel;
		} 
		else if ("ack".equals(tel)) {
			return tel;
		}
		else 
		{
			// Frames with 0xf0 at index 4 take the command from bytes 17-18, others from bytes
			// 28-29. The latter is uppercased, so bytes 0xa4 0x82 give A4-82, which isCallIn
			// accepts.
			if(data[4]==(byte) 0xf0)
			{
				return ByteUtils.toHexString(
						new byte[] { 
								data[17],data[18]},
						"-");
			}
			else {
				return ByteUtils.toHexString(
						new byte[] { 
								data[28],data[29]},
						"-").toUpperCase();
			}
		}
	}
	
	@Override
	public String findTx(byte[] data) {
		// Every binary frame, whatever byte 4 holds, is keyed by its first four bytes in hex,
		// while text messages are keyed by tel or ack.
		String tel = new String(new byte[] { data[0], data[1], data[2] })
				.toLowerCase();
		if ("tel".equals(tel)) {
			return tel;
		} 
		else if ("ack".equals(tel)) {
			return tel;
		}
		else {
			if(data[4]==(byte) 0xf0)
			{
				return ByteUtils.toHexString(
						new byte[] { 
								data[0],data[1],data[2],data[3]},
						"-");
			}
			else {
				return ByteUtils.toHexString(
						new byte[] { 
								data[0],data[1],data[2],data[3]},
						"-");
			}
		}
	}

	@Override
	public boolean isCallIn(String cmd) {
		// A4-82 is compared against the uppercased form that findCmd produces for frames without
		// 0xf0 at index 4.
		if ("A4-82".equals(cmd)) {
			return true;
		} 
		else if ("tel".equals(cmd)){
			return true;
		}
		else if ("ack".equals(cmd)){
			return true;
		}
		return false;
	}

	@Override
	public boolean validate(byte[] data) {
		return true;
	}

	/*-----------------------------------------------------------------------------------------------------*/
	/**
	 * 把原始的指令数据包装为上传包
	 */
	private static byte[] pack(byte[] data) {
		// Text messages go out untouched. Binary data with 0xf0 at index 4 takes the packDyn
		// layout, and all other data takes the layout below, whose body starts at byte 27.
		String utf8 = new String(new byte[] { data[0], data[1], data[2] })
				.toLowerCase();
		if ("tel".equals(utf8)) {
			// 电话处理
			return data;
		} 
		else if ("ack".equals(utf8)) {
			// 电话处理
			return data;
		}
		else {
			// 动态数据
			if(data[4]==(byte) 0xf0)
			{
				return packDyn(data);
			}
		}
		/**
		 * 把原始字符串加入校验码，并重新打包上传
		 */
		byte[] len = ByteUtils.reverse(ShortUtils.toBytes((short) (data.length - 27)));
		byte[] crc = CRC.crc16(ByteUtils.copy(data, 27, data.length - 27));
		data[22] = len[0];
		data[23] = len[1];
		data[24] = crc[0];
		data[25] = crc[1];
		// The header check byte covers bytes 0-25, so it must be computed after the length and CRC
		// have been written into 22-25.
		data[26] = CRC.lOR(ByteUtils.copy(data, 0, 26));

		List<Byte> bs = new ArrayList<>();
		/**
		 * 加入引导数据
		 */
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		/**
		 * 数据体转义处理
		 */
		for (int i = 0; i < data.length; i++) {
			byte b = data[i];
			if (b == (byte) 0xa5) {
				bs.add((byte) 0xa6);
				bs.add((byte) 0x02);
			} else if (b == (byte) 0xa6) {
				bs.add((byte) 0xa6);
				bs.add((byte) 0x01);
			} else if (b == (byte) 0x5a) {
				bs.add((byte) 0x5b);
				bs.add((byte) 0x02);
			} else if (b == (byte) 0x5b) {
				bs.add((byte) 0x5b);
				bs.add((byte) 0x01);
			} else {
				bs.add(b);
			}
		}
		/**
		 * 加入结束标示符
		 */
		bs.add((byte) 0x5A);
		bs.add((byte) 0x5A);
		byte[] r = new byte[bs.size()];
		for (int i = 0, len0 = r.length; i < len0; i++) {
			r[i] = bs.get(i);
		}
		return r;
	}
	/**
	 * 把原始的指令数据包装为上传包
	 */
	private static byte[] packDyn(byte[] data) {
		// Dynamic frames carry a four-byte length of everything past byte 15 at 12-15, so a
		// 30-byte array gives 14, reversed like pack's short length. The CRC runs over the whole
		// array after that write and is appended rather than stored in the header.
		byte[] len = ByteUtils.reverse(IntegerUtils.byteValue(data.length-16));
		data[0xc]=len[0];
		data[0xd]=len[1];
		data[0xe]=len[2];
		data[0xf]=len[3];
		byte[] crc = CRC.crc16(data);
		List<Byte> bs = new ArrayList<>();
		/**
		 * 加入引导数据
		 */
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		bs.add((byte) 0xa5);
		
		byte[] datacrc=new byte[data.length+2];

		System.arraycopy(data, 0, datacrc, 0, data.length);
		datacrc[data.length]=crc[0];
		datacrc[data.length+1]=crc[1];
		/**
		 * 数据体转义处理
		 */
		for (int i = 0; i < datacrc.length; i++) {
			byte b = datacrc[i];
			if (b == (byte) 0xa5) {
				bs.add((byte) 0xa6);
				bs.add((byte) 0x02);
			} else if (b == (byte) 0xa6) {
				bs.add((byte) 0xa6);
				bs.add((byte) 0x01);
			} else if (b == (byte) 0x5a) {
				bs.add((byte) 0x5b);
				bs.add((byte) 0x02);
			} else if (b == (byte) 0x5b) {
				bs.add((byte) 0x5b);
				bs.add((byte) 0x01);
			} else {
				bs.add(b);
			}
		}
		/**
		 * 加入结束标示符
		 */
		bs.add((byte) 0x5A);
		bs.add((byte) 0x5A);
		byte[] r = new byte[bs.size()];
		for (int i = 0, len0 = r.length; i < len0; i++) {
			r[i] = bs.get(i);
		}
		return r;
	}

	/**
	 * 把上传包拆包为原始的指令包
	 */
	private static byte[] unpack(byte[] data) {
		// Text messages are logged and returned as they are.
		String tel = new String(new byte[] { data[0], data[1], data[2] })
				.toLowerCase();
		if ("tel".equals(tel)) {
			// 电话处理
			logger.info("GPRS> unpack: " + new String(data));
			return data;
		} 
		else if ("ack".equals(tel)) {
			// 电话处理
			logger.info("GPRS> unpack: " + new String(data));
			return data;
		}
		int start = 0;
		// Lead and end markers are counted rather than assumed to be eight and two. Because
		// escaped bodies hold no 0xa5 or 0x5a, the scan stops at the edge of the body.
		while (data[start] == (byte) 0xa5) {
			start++;
		}
		int end = 0;
		while (data[data.length - 1 - end] == 0x5a) {
			end++;
		}
		skip: {
			/**
			 * 去除引导数据和结束标示符
			 */
			byte[] orignal = Arrays.copyOfRange(data, start, data.length - end);
			List<Byte> bs = new ArrayList<>();
			for (int i = 0; i < orignal.length; i++) {
				byte b = orignal[i];
				// An 0xa6 or 0x5b followed by anything other than 01 or 02 is kept literally, and
				// i is stepped back so the next byte is read again as a normal byte. For example,
				// 5b 02 yields 0x5a, while 5b 07 yields 5b then 07.
				if (b == (byte) 0xa6) {
					b = orignal[++i];
					if (b == (byte) 0x02) {
						bs.add((byte) 0xa5);
					}
					else if (b == (byte) 0x01) 
					{
						bs.add((byte) 0xa6);
					}
					else {
						bs.add(orignal[--i]);
					}
				} else if (b == (byte) 0x5b) {
					b = orignal[++i];
					if (b == (byte) 0x02) {
						bs.add((byte) 0x5a);
					} else if (b == (byte) 0x01) {
						bs.add((byte) 0x5b);
					} else {
						bs.add(orignal[--i]);
					}
				} else {
					bs.add(b);
				}
			}
			orignal = new byte[bs.size()];
			for (int i = 0, len = orignal.length; i < len; i++) {
				orignal[i] = bs.get(i);
			}
			return orignal;
		}
	}

	

}
