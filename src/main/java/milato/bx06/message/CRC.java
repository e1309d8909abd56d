package milato.bx06.message;

import java.util.zip.CRC32;

/**
 * The checksums of the SDK (both series and the app's util.CrcUtils/util.BxUtils use this code).
 */
public final class CRC {

	private CRC() {
	}

	/**
	 * CRC-16 (reflected polynomial 0xA001, start value 0xFFFF) of data, low byte first as the
	 * frame header and the files store it.
	 */
	public static byte[] crc16(byte[] data) {
		int crc = 0xffff;
		for (byte b : data) {
			crc ^= b & 0xff;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xa001 : crc >>> 1;
			}
		}
		return new byte[] { (byte) crc, (byte) (crc >>> 8) };
	}

	/**
	 * CRC-32 (java.util.zip) of data, low byte first.
	 */
	public static byte[] crc32(byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(data);
		long v = crc.getValue();
		return new byte[] { (byte) v, (byte) (v >>> 8), (byte) (v >>> 16), (byte) (v >>> 24) };
	}

	/**
	 * XOR of all bytes: the header check byte.
	 */
	public static byte lOR(byte[] data) {
		byte x = 0;
		for (byte b : data) {
			x ^= b;
		}
		return x;
	}
}
