/*
 * Applies the same BX6G framing as the server-side manager, but without the "tel" and "ack" text
 * messages. encode runs pack, which writes length, CRC and check byte into the caller's array,
 * then escapes the bytes and adds eight 0xA5 head bytes and two 0x5A tail bytes. decode runs
 * unpack to strip the markers and undo the escaping. findTx keys dynamic-area frames (0xF0 in byte
 * 4) by their first four bytes and other frames by their first two. bodyOffset picks a 44- or
 * 28-byte header from bit 0x02 of byte 9.
 */
package milato.bx06;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import milato.bx06.message.CRC;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageManager;
import uia.comm.protocol.htx.HTxProtocol;
import uia.utils.ByteUtils;
import uia.utils.IntegerUtils;
import uia.utils.ShortUtils;

public final class Bx6GMessageMgrUdp implements MessageManager {

	private static final Logger logger = LoggerFactory.getLogger(Bx6GMessageMgrUdp.class);
    /**
     * Static, so shared by every instance; when true, unpack logs each frame in hex before and
     * after decoding.
     */
    public static boolean DEBUG=false;
	
	/**
	 * Builds only the binary frame protocol, using the same head byte, head count and tail byte
	 * that pack writes.
	 */
	static <T> HTxProtocol<T> createProtocol(){
		HTxProtocol  rtxp = new HTxProtocol<T>((byte) 0xA5,8, (byte) 0x5A);
		rtxp.setAliasName("BX6G");
		
		return rtxp;
	}
	
	Bx6GMessageMgrUdp() {
		
	}
	
	@Override
	public boolean validate(byte[] data) {
		// Accepts every frame without checking it.
		return true;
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
		// dynamic area frame
		if((byte) 0xF0 == data[4]){
			String doc = ByteUtils.toHexString(new byte[]{data[17],data[18]},"-");
			
		}else{
			
			int offset = bodyOffset(data);
			String doc = ByteUtils.toHexString(new byte[] { data[offset+1], data[offset+2] }, "-");
			
		}
		return "1";
		
	}

	@Override
	public String findTx(byte[] data) {
		// dynamic area frame
		if((byte) 0xF0 == data[4]){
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
		
		// Every command counts as an incoming call.
		return true;
	}

	// 消息封包
	private static byte[] pack(byte[] data) {
		if ((byte) 0xF0 == data[4]) {
            return packDyn(data);
        }
        
        
		int offset = bodyOffset(data);
		// CRC
		byte[] msg_len = ByteUtils.reverse(ShortUtils.toBytes((short) (data.length - offset)));
		// Together with msg_len above, this computes the body length as a reversed short and a
		// CRC-16 over the body. A 28-byte header followed by 6 body bytes gives a length of 6.
		byte[] crc_16 = CRC.crc16(ByteUtils.copy(data, offset, (data.length - offset)));

		data[offset - 6] = msg_len[0];
		data[offset - 5] = msg_len[1];
		data[offset - 4] = crc_16[0];
		data[offset - 3] = crc_16[1];
		// The check byte covers bytes 0 to offset-2, including the length and CRC just written, so
		// it has to be computed after them.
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

		// Escape table: A5 becomes A6 02, A6 becomes A6 01, 5A becomes 5B 02, and 5B becomes 5B
		// 01. The frame bytes 5B 07 come out as 5B 01 07 between the markers.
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
        // Writes data.length-16 reversed into bytes 12 to 15, so a 30-byte frame stores 14. This
        // happens before the CRC, which covers the whole frame.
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

        // The CRC is appended after the frame and escaped with it.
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
	
	private static byte[] unpack(byte[] data) {
	    if(DEBUG) {
	        logger.info("recv> unpack   orig="+ByteUtils.toHexString(data,"-"));
	    }
        int index_start = 0;
        // Counts leading 0xA5 head bytes; escaping guarantees no payload byte is a raw 0xA5.
        for (int i = 0; i < data.length; i++) {
            if (data[i] == (byte) 0xA5) {
                index_start++;
            } else {
                break;
            }
        }

        int index_end = 0;
        // Stopping at index_start keeps an all-0xA5 input from being counted twice.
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
            // An escape byte followed by 02 or 01 gives back the original byte. Otherwise,
            // including when it is the last byte, it is copied unchanged and the next byte is read
            // normally.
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

        // Logs the unescaped frame that decode returns.
        if(DEBUG) {
            logger.info("recv> unpack result="+ByteUtils.toHexString(array,"-"));
        }
        return array;
	}

	private static int bodyOffset(byte[] data) {
		
		// Bit 0x02 of byte 9 selects a 44-byte header instead of 28. pack and findTx take their
		// field positions from this value.
		if (((data[9] & (byte) 0x02) == (byte) 0x02)) {
			return 44;
		} else {
			return 28;
		}

	}
	
}
