/*
 * Frames BX6G messages for a server-side socket link and reads command and transaction keys out of
 * decoded frames. encode runs pack, which writes the length, CRC and check byte fields into the
 * caller's array, then escapes the frame and wraps it in eight 0xA5 head bytes and two 0x5A tail
 * bytes. decode runs unpack, which strips those markers and reverses the escaping. Text messages
 * starting with "tel" or "ack" skip both steps and are keyed by that prefix. bodyOffset uses a
 * flag bit in byte 9 to place the body for the field writes and the key lookups.
 */
package milato.bx06;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import milato.bx06.message.CRC;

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

public final class Bx6GMessageMgrSvr implements MessageManager {

	private static final Logger logger = LoggerFactory.getLogger(Bx6GMessageMgrSvr.class);
	
	/**
	 * Combines the binary frame protocol (0xA5 head, 0x5A tail) with two protocols matched by the
	 * ASCII prefixes "tel" and "ack", so one link can carry both binary frames and those text
	 * messages.
	 */
	static Protocol<SocketDataController> createProtocol(){
		HTxProtocol rtxp = new HTxProtocol((byte) 0xA5, 8, (byte) 0x5A);
		rtxp.setAliasName("BX6G");

		HOProtocol telProtocol = new HOProtocol("tel".getBytes(), 30);
		telProtocol.setAliasName("tel");
		HOProtocol ackProtocol = new HOProtocol("ack".getBytes());
		ackProtocol.setAliasName("ack");

		List<Protocol<SocketDataController>> protocols = new ArrayList<Protocol<SocketDataController>>();
		protocols.add(rtxp);
		protocols.add(telProtocol);
		protocols.add(ackProtocol);

		return new MultiProtocol<SocketDataController>(protocols);
	}
	
	Bx6GMessageMgrSvr() {
		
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
		// Needs at least three bytes. On the binary paths below, data[18] or data[offset+2] must
		// exist, or an ArrayIndexOutOfBoundsException follows.
		String zigbeeMsgType= new String(new byte[]{data[0],data[1],data[2]}).toLowerCase();
		if("tel".equals(zigbeeMsgType) ||"ack".equals(zigbeeMsgType)){
			return zigbeeMsgType;
		}
		// dynamic area frame
		if((byte) 0xF0 == data[4]){
			// Dynamic-area frames, marked by 0xF0 in byte 4, carry their command in bytes 17 and
			// 18.
			return ByteUtils.toHexString(new byte[]{data[17],data[18]},"-");
		}
				
		
		int offset = bodyOffset(data);	
		// The command is the two bytes after the first body byte: body bytes 00 A4 82 give
		// "A4-82". It is uppercased because isCallIn matches it exactly.
		return ByteUtils.toHexString(new byte[] { data[offset+1], data[offset+2] }, "-").toUpperCase();
	}

	@Override
	public String findTx(byte[] data) {
		
		String zigbeeMsgType= new String(new byte[]{data[0],data[1],data[2]}).toLowerCase();
		if("tel".equals(zigbeeMsgType) ||"ack".equals(zigbeeMsgType)){
			return zigbeeMsgType;
		}
		
		// dynamic area frame
		if((byte) 0xF0 == data[4]){
			// Dynamic-area frames are keyed by their first four bytes joined as hex.
			return ByteUtils.toHexString(new byte[] { data[0], data[1],data[2],data[3] }, "-");
		}
			
			
		int offset = bodyOffset(data);

		ByteUtils.toHexString(new byte[] { data[0], data[1], data[2], data[3], data[offset - 18], data[offset - 17] },
				"-");
		
		return ByteUtils.toHexString(new byte[] { data[0], data[1]},
				"-");
	}

	@Override
	public boolean isCallIn(String cmd) {
		// Matching is exact and case-sensitive, so these hex keys only match the uppercase form
		// that findCmd returns.
		if("A4-82".equals(cmd)||"A4-83".equals(cmd)){
			return true;
		}
		if("tel".equals(cmd)||"ack".equals(cmd)){
			return true;
		}
		return false;
	}

	// 消息封包
	private static byte[] pack(byte[] data) {
		byte[] zigbeeMsgTypBB= new byte[]{data[0],data[1],data[2]};
		String zigbeeMsgType=new String(zigbeeMsgTypBB).toLowerCase();
		// Text messages come back as the same array. Binary frames are edited in place, so the
		// caller's array ends up holding the written length and check fields.
		if("tel".equals(zigbeeMsgType) ||"ack".equals(zigbeeMsgType)){
			return data;
		}
				
		if ((byte) 0xF0 == data[4]) {
            return packDyn(data);
        }
        
        
		int offset = bodyOffset(data);
		// Crc校验

		byte[] msg_len = ByteUtils.reverse(ShortUtils.toBytes((short) (data.length - offset)));
		// Together with msg_len above, this computes the body length (a short, in the reverse of
		// ShortUtils.toBytes byte order) and a CRC-16 over the bytes from offset to the end. A
		// 28-byte header followed by 10 body bytes gives a length of 10.
		byte[] crc_16 = CRC.crc16(ByteUtils.copy(data, offset, (data.length - offset)));
		

		
		data[offset - 6] = msg_len[0];
		data[offset - 5] = msg_len[1];
		
		data[offset - 4] = crc_16[0];
		data[offset - 3] = crc_16[1];
		
		
		// The check byte covers bytes 0 to offset-2, which include the length and CRC just
		// written, so it has to be computed after them.
		byte lOR = CRC.lOR(ByteUtils.copy(data, 0, (offset-1)));
		data[offset - 1] = lOR;
		
		

		// 数据转义
		List<Byte> temp_list = new ArrayList<Byte>();
		// 头部增加8个0xA5
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);

		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);

		// Escaping keeps 0xA5 and 0x5A out of the frame interior: A5 becomes A6 02, A6 becomes A6
		// 01, 5A becomes 5B 02, and 5B becomes 5B 01. For example, 01 A5 5A becomes eight A5, then
		// 01 A6 02 5B 02, then 5A 5A.
		for (int i = 0; i < data.length; i++) {
			byte item = data[i];
			if (item == (byte) 0xA5) {

				temp_list.add((byte) 0xA6);
				temp_list.add((byte) 0x02);

			} else if (item == (byte) 0xA6) {

				temp_list.add((byte) 0xA6);
				temp_list.add((byte) 0x01);

			} else if (item == (byte) 0x5A) {

				temp_list.add((byte) 0x5B);
				temp_list.add((byte) 0x02);

			} else if (item == (byte) 0x5B) {

				temp_list.add((byte) 0x5B);
				temp_list.add((byte) 0x01);

			} else {
				
				temp_list.add(item);

			}
		}

		// 尾部增加2个0x5A
		temp_list.add((byte) 0x5A);
		temp_list.add((byte) 0x5A);

		byte[] array = new byte[temp_list.size()];
		for (int i = 0, array_len = array.length; i < array_len; i++) {
			array[i] = temp_list.get(i);
		}

		return array;
	}

	private static byte[] packDyn(byte[] data) {


        // Stores data.length-16 as four reversed bytes in bytes 12 to 15, so a 40-byte frame
        // stores 24. This has to come before the CRC, which covers the whole frame.
        byte[] dynVal = IntegerUtils.byteValue((data.length - 16));
        byte[] bytes = ByteUtils.reverse(dynVal);
        data[12] = bytes[0];
        data[13] = bytes[1];
        data[14] = bytes[2];
        data[15] = bytes[3];

		byte[] crc_16 = CRC.crc16(data);

		// 数据转义
		List<Byte> temp_list = new ArrayList<Byte>();
		// 头部增加8个0xA5
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);
		
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);
		temp_list.add((byte) 0xA5);

        // The CRC is appended after the frame and is escaped along with it.
        byte[] data2 = new byte[data.length + 2];
        System.arraycopy(data, 0, data2, 0, data.length);
        data2[data.length] = crc_16[0];
        data2[data.length + 1] = crc_16[1];

		for (int i = 0; i < data2.length; i++) {
			byte item = data2[i];
			if (item == (byte) 0xA5) {

				temp_list.add((byte) 0xA6);
				temp_list.add((byte) 0x02);

			} else if (item == (byte) 0xA6) {

				temp_list.add((byte) 0xA6);
				temp_list.add((byte) 0x01);

			} else if (item == (byte) 0x5A) {

				temp_list.add((byte) 0x5B);
				temp_list.add((byte) 0x02);

			} else if (item == (byte) 0x5B) {

				temp_list.add((byte) 0x5B);
				temp_list.add((byte) 0x01);

			} else {
				temp_list.add(item);
			}
		}

		// 尾部增加2个0x5A
		temp_list.add((byte) 0x5A);
		temp_list.add((byte) 0x5A);

		byte[] array = new byte[temp_list.size()];
		for (int i = 0, array_len = array.length; i < array_len; i++) {
			array[i] = temp_list.get(i);
		}

		return array;
	}
    

	// 消息解包
	private static byte[] unpack(byte[] data) {

		String zigbeeMsgType = new String(new byte[] { data[0], data[1], data[2] }).toLowerCase();
		if (zigbeeMsgType != null && "tel".equals(zigbeeMsgType) || "ack".equals(zigbeeMsgType)) {
			logger.info("GPRS> unpack: " + new String(data));
			return data;
		}

		int index_start = 0;

		// Counts leading 0xA5 head bytes. pack escapes every 0xA5, so none of them can belong to
		// the payload.
		for (int i = 0; i < data.length; i++) {
			if (data[i] == (byte) 0xA5) {
				index_start++;
			} else {
				break;
			}
		}

		int index_end = 0;

		// The scan stops at index_start, so an input made only of 0xA5 bytes is not counted twice
		// and copyOfRange still gets a valid range.
		for (int i = data.length - 1; i >= index_start; i--) {
			if (data[i] == (byte) 0x5A) {
				index_end++;
			} else {
				break;
			}
		}

		byte[] data_strip = Arrays.copyOfRange(data, index_start, (data.length - index_end));

		// 数据逆转义
		List<Byte> temp_list = new ArrayList<Byte>();

		for (int i = 0; i < data_strip.length; i++) {
			byte item = data_strip[i];
			// An escape byte followed by 02 or 01 gives back the original byte. With any other
			// follower, or as the last byte, it is copied unchanged and the follower is handled on
			// the next pass.
			if (item == (byte) 0xA6 && i + 1 < data_strip.length) {

				item = data_strip[++i];
				if (item == (byte) 0x02) {
					temp_list.add((byte) 0xA5);
				} else if (item == (byte) 0x01) {
					temp_list.add((byte) 0xA6);
				} else {
					temp_list.add(data_strip[--i]);
				}

			} else if (item == (byte) 0x5B && i + 1 < data_strip.length) {

				item = data_strip[++i];
				if (item == (byte) 0x02) {
					temp_list.add((byte) 0x5A);
				} else if (item == (byte) 0x01) {
					temp_list.add((byte) 0x5B);
				} else {
					temp_list.add(data_strip[--i]);
				}

			} else {
				temp_list.add(item);
			}
		}

		byte[] array = new byte[temp_list.size()];
		for (int i = 0, array_len = array.length; i < array_len; i++) {
			array[i] = temp_list.get(i);
		}

		return array;
	}

	private static int bodyOffset(byte[] data) {
		
		// Bit 0x02 of byte 9 selects a 44-byte header instead of 28. Every body and field offset
		// in pack, findCmd and findTx comes from this value.
		if (((data[9] & (byte) 0x02) == (byte) 0x02)) {
			return 44;
		} else {
			return 28;
		}

	}

	@Override
	public boolean validate(byte[] data) {
		// Accepts every frame; no CRC or check byte is verified on receipt.
		return true;
	}
	
}
