package com.ralmezo.ledapp.util;

/**
 * CRC16 of the files the app builds itself (scan config, customer JSON). The value is the CRC-16
 * with the reflected polynomial 0xA001 and initial value 0, returned low byte first, the same
 * order in which BxDataFrame reads a frame's data checksum.
 */
public class CrcUtils {

    /**
     * Returns the two CRC bytes of the whole array, low byte first.
     */
    public static byte[] getCRCBytes(byte[] data) {
        int crc = crc16(data, 0, data.length);
        return new byte[]{(byte) (crc & 0xFF), (byte) ((crc >> 8) & 0xFF)};
    }

    /**
     * CRC16 over len bytes starting at offset, as an unsigned value (0..0xFFFF).
     */
    static int crc16(byte[] data, int offset, int len) {
        int crc = 0;
        for (int i = offset; i < offset + len; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 1) != 0) {
                    crc = (crc >>> 1) ^ 0xA001;
                } else {
                    crc >>>= 1;
                }
            }
        }
        return crc;
    }
}
