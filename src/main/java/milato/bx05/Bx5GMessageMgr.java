/*
 * A stateless framing codec for a UDP link. encode fills length, CRC and check fields, escapes
 * marker bytes and wraps the result in 0xa5 head bytes and 0x5a tail bytes; decode reverses this.
 * findCmd and findTx read the command and transaction id from a buffer, with byte 4 choosing
 * between the dynamic layout (0xf0) and the fixed one. createProtocol builds an HTx protocol with
 * the same head and tail bytes for a DatagramClient to pair with this manager. validate accepts
 * every buffer.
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

public final class Bx5GMessageMgr implements MessageManager {
	@Override
	public boolean isCallIn(String cmd) {
		return false;
	}

	static <T> HTxProtocol<T> createProtocol() {
		HTxProtocol<T> protocol = new HTxProtocol<>(
				(byte) 0xa5, 
				8, 
				(byte) 0x5a);
		protocol.setAliasName("BX5G");
		return protocol;
	}
	
	/**
	 * Package-private and empty; instances hold no fields, so one can serve any number of clients.
	 */
	Bx5GMessageMgr() {
	}
	
	@Override
	public byte[] decode(byte[] buffer) {
		return unpack(buffer);
	}
	
	@Override
	public byte[] encode(byte[] buffer) {
		return pack(buffer);
	}

	@Override
	public boolean validate(byte[] buffer) {
		return true;
	}

	/**
	 * 0xf0 at byte 4 puts the command at bytes 17-18, and any other value puts it at bytes 28-29,
	 * returned as hyphen-joined hex.
	 */
	@Override
	public String findCmd(byte[] buffer) {
		if (buffer[4] == (byte) 0xf0) {
			return ByteUtils.toHexString(
					new byte[] {
							buffer[17],
							buffer[18] }, "-");
		} else {
			return ByteUtils.toHexString(
					new byte[] {
							buffer[28], 
							buffer[29] }, "-");
		}
	}
	
	/**
	 * DYN_MESSAGE_SRC_OFF0 is 0, so both layouts take bytes 0-3 as the transaction id.
	 */
	@Override
	public String findTx(byte[] buffer) {
		if (buffer[4] == (byte) 0xf0) {
			return ByteUtils.toHexString(
					new byte[] {
							buffer[DYN_MESSAGE_SRC_OFF0], 
							buffer[DYN_MESSAGE_SRC_OFF0 + 1],
							buffer[DYN_MESSAGE_SRC_OFF0 + 2], 
							buffer[DYN_MESSAGE_SRC_OFF0 + 3] }, "-");
		} else {
			return ByteUtils.toHexString(
					new byte[] {
							buffer[0], 
							buffer[1], 
							buffer[2], 
							buffer[3] }, "-");
		}
	}

	/**
	 * Byte 4 equal to 0xf0 hands off to packDyn. Otherwise the length, CRC and check fields are
	 * filled only for buffers longer than 27 bytes, and they are written into the caller's array.
	 */
	private static byte[] pack(byte[] buffer) {
		if (buffer[4] == (byte) 0xf0) {
			return packDyn(buffer);
		}

		byte[] r = null;

		if (buffer.length > 27) {

			// The length is buffer.length - 27 in reversed ShortUtils byte order at 22-23, and the
			// CRC16 of bytes 27 onward goes at 24-25; e.g. a 33-byte buffer stores 6. Byte 26
			// covers bytes 0-25, so it must be computed after both.
			byte[] lenCtrl = ByteUtils.reverse(ShortUtils
					.toBytes((short) (buffer.length - 27)));
			byte[] crc = CRC.crc16(ByteUtils.copy(buffer,
					27,
					buffer.length - 27));

			buffer[22] = lenCtrl[0];
			buffer[22 + 1] = lenCtrl[1];
			buffer[24] = crc[0];
			buffer[24 + 1] = crc[1];
			buffer[26] = CRC.lOR(ByteUtils.copy(buffer, 0,
					26));
		}

		if (r == null) {
			List<Byte> ba = new ArrayList<>();

			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);

			// escape bytes that collide with the frame markers
			byte b = 0;
			// Each marker byte becomes two bytes: 0xa5→a6 02, 0xa6→a6 01, 0x5a→5b 02, 0x5b→5b 01.
			// For example, {0x5b, 0x20} becomes 5b 01 20.
			for (int i = 0; i < buffer.length; i++) {
				b = buffer[i];
				if (b == (byte) 0xa5) {
					ba.add((byte) 0xa6);
					ba.add((byte) 0x2);
				} else if (b == (byte) 0xa6) {
					ba.add((byte) 0xa6);
					ba.add((byte) 0x1);
				} else if (b == (byte) 0x5a) {
					ba.add((byte) 0x5b);
					ba.add((byte) 0x2);
				} else if (b == (byte) 0x5b) {
					ba.add((byte) 0x5b);
					ba.add((byte) 0x1);
				} else {
					ba.add(b);
				}
			}

			// The tail length depends on size: buffers over 27 bytes end with two 0x5a and shorter
			// ones with one. A 27-byte buffer therefore gets no fields written and a single 0x5a.
			if (buffer.length > 27) {
				ba.add((byte) 0x5a);
			}

			ba.add((byte) 0x5a);

			r = new byte[ba.size()];

			for (int i = 0; i < r.length; i++) {
				r[i] = ba.get(i).byteValue();
			}

			ba.clear();
			ba = null;
		}

		return r;
	}

	/**
	 * The length at offsets 12-15 is buffer.length - 16 in reversed IntegerUtils byte order, e.g.
	 * 24 for a 40-byte buffer. It is written before crc16 so the CRC over the whole buffer
	 * includes it. The two CRC bytes follow the buffer and are escaped with it.
	 */
	private static byte[] packDyn(byte[] buffer) {
		byte[] len = ByteUtils.reverse(IntegerUtils.byteValue(buffer.length - 16));
		buffer[DYN_MESSAGE_LEN_OFF + 0] = len[0];
		buffer[DYN_MESSAGE_LEN_OFF + 1] = len[1];
		buffer[DYN_MESSAGE_LEN_OFF + 2] = len[2];
		buffer[DYN_MESSAGE_LEN_OFF + 3] = len[3];

		byte[] crc = CRC.crc16(buffer);

		byte[] r = null;
		
		List<Byte> ba = new ArrayList<>();

		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);

		byte[] payload = new byte[buffer.length + 2];
		System.arraycopy(buffer, 0, payload, 0, buffer.length);

		payload[buffer.length] = crc[0];
		payload[buffer.length + 1] = crc[1];
		// escape bytes that collide with the frame markers
		byte b = 0;
		for (int i = 0; i < payload.length; i++) {
			b = payload[i];
			if (b == (byte) 0xa5) {
				ba.add((byte) 0xa6);
				ba.add((byte) 0x2);
			} else if (b == (byte) 0xa6) {
				ba.add((byte) 0xa6);
				ba.add((byte) 0x1);
			} else if (b == (byte) 0x5a) {
				ba.add((byte) 0x5b);
				ba.add((byte) 0x2);
			} else if (b == (byte) 0x5b) {
				ba.add((byte) 0x5b);
				ba.add((byte) 0x1);
			} else {
				ba.add(b);
			}
		}

		ba.add((byte) 0x5a);
		ba.add((byte) 0x5a);

		r = new byte[ba.size()];

		for (int i = 0; i < r.length; i++) {
			r[i] = ba.get(i).byteValue();
		}

		ba.clear();
		ba = null;

		payload = null;

		return r;
	}

	/**
	 * Offsets in the dynamic layout: the 4-byte length field starts at 12 and the transaction id
	 * at 0.
	 */
	private static final int DYN_MESSAGE_LEN_OFF = 12;
	private static final int DYN_MESSAGE_SRC_OFF0 = 0;
	/**
	 * Strips the 0xa5 head run and the 0x5a tail run, which works whether pack wrote one or two
	 * tail bytes. It then maps a6 02→a5, a6 01→a6, 5b 02→5a and 5b 01→5b.
	 */
	private static byte[] unpack(byte[] buffer) {
		// skip the leading 0xa5 bytes
		int offset1 = 0;
		while (buffer[offset1] == (byte) 0xa5) {
			offset1++;
		}

		// skip the trailing 0x5a bytes
		int tail = 0;
		while (buffer[buffer.length - 1 - tail] == (byte) 90) {
			tail++;
		}

		int offset2 = buffer.length - tail;

		byte[] sub = Arrays.copyOfRange(buffer, offset1, offset2);

		byte[] r = null;

		List<Byte> ba = new ArrayList<>();
		byte b = 0;
		for (int idx = 0; idx < sub.length; idx++) {
			b = sub[idx];

			// Any other byte after an escape byte leaves the escape byte as data and steps idx
			// back, so the next byte is decoded on its own.
			if (b == (byte) 0xa6) {
				b = sub[++idx];
				if (b == (byte) 0x2) {
					ba.add((byte) 0xa5);
				} else if (b == (byte) 0x1) {
					ba.add((byte) 0xa6);
				} else {
					ba.add(sub[--idx]);
				}
			} else if (b == (byte) 0x5b) {
				b = sub[++idx];
				if (b == (byte) 0x2) {
					ba.add((byte) 0x5a);
				} else if (b == (byte) 0x1) {
					ba.add((byte) 0x5b);
				} else {
					ba.add(sub[--idx]);
				}
			} else {
				ba.add(b);
			}
		}

		r = new byte[ba.size()];

		for (int k = 0; k < r.length; k++) {
			r[k] = ba.get(k).byteValue();
		}

		ba.clear();
		ba = null;

		return r;
	}

}
