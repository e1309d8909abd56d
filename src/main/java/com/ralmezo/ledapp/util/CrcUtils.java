package com.ralmezo.ledapp.util;

/**
 * CRC16 of the files the app builds itself (scan config, customer JSON): the SDK's CRC-16
 * (reflected polynomial 0xA001, start value 0xFFFF), low byte first.
 * TODO(lead): once the SDK's milato.bx06.message.CRC is in this branch, getCRCBytes is to return
 * CRC.crc16(data) and the loop below goes; both give the same bytes.
 */
public class CrcUtils {

    /**
     * Returns the two CRC bytes of the whole array, low byte first.
     */
    public static byte[] getCRCBytes(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return new byte[]{(byte) crc, (byte) (crc >>> 8)};
    }
}
