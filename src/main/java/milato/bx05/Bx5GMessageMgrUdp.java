/*
 * Frames and unframes BX-5G controller messages for a UDP link, using the same layouts and
 * escaping as Bx5GMessageMgrSvr but with no tel or ack text handling. createProtocol returns only
 * the HTx protocol. encode packs raw data into a framed packet unless it already starts with 0xa5
 * bytes, and decode strips the markers and reverses the escaping. findCmd always reports the
 * command key 1, and isCallIn returns true for any key.
 */
package milato.bx05;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import milato.bx05.message.CRC;

import uia.comm.MessageManager;
import uia.comm.protocol.htx.HTxProtocol;
import uia.utils.ByteUtils;
import uia.utils.IntegerUtils;
import uia.utils.ShortUtils;

/**
 * BX-5G消息管理类
 *
 */
public final class Bx5GMessageMgrUdp implements MessageManager {


	/**
	 * Generic over the controller type so that any transport can use it; the lead byte 0xa5 and
	 * end byte 0x5a match pack's framing.
	 */
	static <T> HTxProtocol<T> createProtocol() {
		/**
		 * HTx Protocol
		 */
		HTxProtocol<T> htx = new HTxProtocol<>((byte) 0xa5,
				8, (byte) 0x5a);
		htx.setAliasName("BX5G");

		return htx;
	}

	Bx5GMessageMgrUdp() {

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
		String cmd;
		// The command bytes are read from 17-18 for 0xf0 frames and from 28-29 otherwise, but they
		// are only printed; the returned key is the constant 1 whatever the frame holds.
		if(data[4]==(byte) 0xf0)
		{
			cmd = ByteUtils.toHexString(
					new byte[] {
							data[17],data[18]},
					"-");
		}
		else {
			cmd = ByteUtils.toHexString(
					new byte[] {
							data[28],data[29]},
					"-");
		}
		System.out.println(cmd);
		return "1";
	}
	@Override
	public String findTx(byte[] data) {

		// Both branches key the frame by its first four bytes in hex, so 01 02 03 04 gives
		// 01-02-03-04.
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

	@Override
	public boolean isCallIn(String cmd) {
		return true;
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
		// 已经打包过的数据直接返回
		if(data[0]==(byte) 0xa5&&data[1]==(byte) 0xa5&&data[2]==(byte) 0xa5)
		{
			return data;
		}
		// 动态数据
		if(data[4]==(byte) 0xf0) {
			return packDyn(data);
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
		// The length here counts bytes past 15 and takes four bytes at 12-15. The CRC over the
		// updated array is appended after the body and escaped with it.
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
		int start = 0;
		// Marker counts are found by scanning, so any number of lead 0xa5 and end 0x5a bytes is
		// removed.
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
				// A pair not ending in 01 or 02 keeps the escape byte literally and steps i back,
				// so the byte after it is decoded on its own.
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
