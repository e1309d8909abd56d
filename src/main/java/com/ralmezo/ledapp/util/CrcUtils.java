package com.ralmezo.ledapp.util;

import milato.bx06.message.CRC;

/**
 * CRC of the app's frames and scan files: the SDK's CRC-16, computed in one place.
 */
public class CrcUtils {

    /**
     * Returns the two CRC bytes of the whole array, low byte first.
     */
    public static byte[] getCRCBytes(byte[] data) {
        return CRC.crc16(data);
    }
}
