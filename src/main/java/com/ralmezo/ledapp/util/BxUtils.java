package com.ralmezo.ledapp.util;

/**
 * Byte helpers for BxDataFrame: reading 16-bit fields and the two checksums of a frame.
 */
public class BxUtils {

    public enum ENDIAN {
        LITTLE,
        BIG
    }

    /**
     * Reads the two bytes at offset as a short. LITTLE takes the byte at offset as the low byte,
     * so 0x34 0x12 gives 0x1234; BIG takes it as the high byte.
     */
    public static short bytesToShort(byte[] data, int offset, ENDIAN endian) {
        int b0 = data[offset] & 0xFF;
        int b1 = data[offset + 1] & 0xFF;
        if (endian == ENDIAN.LITTLE) {
            return (short) ((b1 << 8) | b0);
        }
        return (short) ((b0 << 8) | b1);
    }

    /**
     * The data checksum of a frame: CRC16 over len bytes from offset, computed as CrcUtils does.
     */
    public static short CRC16(byte[] data, int offset, int len) {
        return (short) CrcUtils.crc16(data, offset, len);
    }

    /**
     * XOR of the first len bytes. Over a header whose last byte is its own XOR checksum the result
     * is 0.
     */
    public static byte calcXorCrc(byte[] data, int len) {
        byte xor = 0;
        for (int i = 0; i < len; i++) {
            xor ^= data[i];
        }
        return xor;
    }
}
