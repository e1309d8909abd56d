package com.ralmezo.ledapp.firmware;

/**
 * A controller firmware image; its last 4 bytes are its CRC.
 */
public class BxFirmware {
    private final byte[] content;

    public BxFirmware(byte[] content) {
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }
}
