package com.ralmezo.ledapp.util;

import java.util.Arrays;

import milato.bx06.message.CRC;

/**
 * Byte helpers of the frame parser (BxDataFrame). The checksums are the SDK's
 * (milato.bx06.message.CRC), so a frame the SDK packs passes here.
 */
public class BxUtils {

    public enum ENDIAN {
        LITTLE, BIG
    }

    public static short bytesToShort(byte[] data, int offset, ENDIAN endian) {
        int b0 = data[offset] & 0xff;
        int b1 = data[offset + 1] & 0xff;
        return (short) (endian == ENDIAN.LITTLE ? b0 | b1 << 8 : b0 << 8 | b1);
    }

    /**
     * CRC16 of length bytes from offset, as the frame header stores it (little-endian).
     */
    public static short CRC16(byte[] data, int offset, int length) {
        byte[] crc = CRC.crc16(Arrays.copyOfRange(data, offset, offset + length));
        return (short) ((crc[0] & 0xff) | (crc[1] & 0xff) << 8);
    }

    /**
     * XOR of the first length bytes; 0 over a whole header means its check byte is right.
     */
    public static byte calcXorCrc(byte[] data, int length) {
        return CRC.lOR(Arrays.copyOf(data, length));
    }
}
