package milato.bx05.message;

/**
 * Checksums of the 5-series frames; the same code as the 6-series (milato.bx06.message.CRC).
 */
public final class CRC {

	private CRC() {
	}

	/**
	 * CRC-16 of data, low byte first (the order of the frame header's CRC field).
	 */
	public static byte[] crc16(byte[] data) {
		return milato.bx06.message.CRC.crc16(data);
	}

	/**
	 * XOR of all bytes: the header check byte.
	 */
	public static byte lOR(byte[] data) {
		return milato.bx06.message.CRC.lOR(data);
	}
}
