/*
 * Decodes the header of a framed binary message that starts with byte 0xA5 and ends with 0x5A.
 * parse first strips those markers and resolves two-byte escape sequences into a new array.
 * headParse then reads little-endian fields from that array into this object's public fields and
 * checks length and the header checksum. The fields keep whatever the last parse wrote, even after
 * a length or checksum error. checkDataCrc depends on dataFieldLen and dataChksum from an earlier
 * headParse.
 */
package com.ralmezo.ledapp.util;

public class BxDataFrame {
    public static final int HEADER_PARSE_ERR_NONE = 0;
    public static final int HEADER_PARSE_ERR_CRC = (HEADER_PARSE_ERR_NONE + 1);
    public static final int HEADER_PARSE_ERR_LEN = (HEADER_PARSE_ERR_NONE + 2);

    public short dstAddr; // 2
    public short srcAddr; // 2
    public byte protocolVer; // 1
    public byte protocolType; // 1
    public short deviceType; // 2
    public byte phyType; // 1
    public byte r0; // 1
    public byte r1; // 1
    public short msgSeq; // 2
    public byte option; // 1
    /**
     * Assigned only for protocol version 7 and up when the option byte's low two bits are 10 (8
     * bytes) or 11 (16 bytes); otherwise it keeps its prior value.
     */
    public byte[] barcode;
    public short frameLenMax; // 2
    public byte encType; // 1
    public byte rnd; // 1
    public byte[] secret; // 6
    public short dataFieldLen; // 2
    public short dataChksum; // 2
    public byte headerChksum; // 1
    
    /**
     * Returns 0 for an empty frame or one lacking the 0xA5 start or 0x5A end byte. Otherwise it
     * returns frameLen minus one for each 0xA5, 0x5A, 0xA6 or 0x5B byte, since markers vanish and
     * each two-byte escape becomes one byte. For A5 01 A6 02 5A this gives 5 - 3 = 2.
     */
    private int getUnwrapFrameLen(byte[] frameData, int frameLen) {
    	if (frameLen == 0)
    		return 0;
    	
    	if (frameData[0] != (byte) 0xa5)
    		return 0;
    	
    	if (frameData[frameLen - 1] != (byte) 0x5a)
    		return 0;

    	int unwrapFrameLen = frameLen;
    	for (int k = 0; k < frameLen; k++) {
    		byte value = frameData[k];
            if (value == (byte) 0xa5 || value == (byte) 0x5a
                    || value == (byte) 0xa6 || value == (byte) 0x5b) {
                unwrapFrameLen--;
            }
        }
    	
    	return unwrapFrameLen;
    }
    
    private byte[] frameUnwrap(byte[] frameData, int frameLen) {
    	int unwrapFrameLen = getUnwrapFrameLen(frameData, frameLen);
    	if (unwrapFrameLen == 0) {
    		return null;
    	}
    	
    	byte[] unwrapFrame = new byte[unwrapFrameLen];
    	
    	int i, j;
    	// Tracing A5 01 A6 02 5A: the A5 is skipped, 01 is copied, A6 02 becomes A5 and the 5A is
    	// skipped, giving 01 A5.
    	for (i = 0, j = 0; i < frameLen; ) {
            if (frameData[i] == (byte) 0xa5 || frameData[i] == (byte) 0x5a) {
                i++;
            } else if (frameData[i] == (byte) 0xa6) {
                if (frameData[i + 1] == 0x01) {
                    unwrapFrame[j++] = (byte) 0xA6;
                    i += 2;
                } else if (frameData[i + 1] == 0x02) {
                    unwrapFrame[j++] = (byte) 0xA5;
                    i += 2;
                } else {
                    return null;
                }
            } else if (frameData[i] == (byte) 0x5b) {
                if (frameData[i + 1] == 0x01) {
                    unwrapFrame[j++] = (byte) 0x5B;
                    i += 2;
                } else if (frameData[i + 1] == 0x02) {
                    unwrapFrame[j++] = (byte) 0x5A;
                    i += 2;
                } else {
                    return null;
                }
            } else {
                unwrapFrame[j++] = frameData[i++];
            }
        }
    	
    	return unwrapFrame;
    }
    
    private int headParse(byte[] frameData) {
    	int frameHeaderLen;
    	
    	// Fewer than 30 unwrapped bytes fail before any field is written.
    	if (frameData.length < 30)
    		return HEADER_PARSE_ERR_LEN;
    	
    	dstAddr = BxUtils.bytesToShort(frameData, 0, BxUtils.ENDIAN.LITTLE);
    	srcAddr = BxUtils.bytesToShort(frameData, 2, BxUtils.ENDIAN.LITTLE);
    	protocolVer = frameData[4];
    	protocolType = frameData[5];
    	deviceType = BxUtils.bytesToShort(frameData, 6, BxUtils.ENDIAN.LITTLE);
    	phyType = frameData[8];
    	int offset = 9;
    	// protocolVer is a signed byte, so values 0x80 and above compare as negative and take this
    	// layout too. Here frameLenMax is one sign-extended byte and the header checksum sits at
    	// offset 26.
    	if (protocolVer < 7) {
    		r0 = frameData[offset++];
    		msgSeq = BxUtils.bytesToShort(frameData, offset, BxUtils.ENDIAN.LITTLE);
    		offset += 2;
    		r1 = frameData[offset++];
    		frameLenMax = frameData[offset++];
    		encType = frameData[offset++];
    		rnd = frameData[offset++];
        	secret = new byte[6];
        	for (int i = 0; i < 6; i++)
        		secret[i] = frameData[offset++];
        	dataFieldLen = BxUtils.bytesToShort(frameData, offset, BxUtils.ENDIAN.LITTLE);
        	offset += 2;
        	dataChksum = BxUtils.bytesToShort(frameData, offset, BxUtils.ENDIAN.LITTLE);
        	offset += 2;
        	headerChksum = frameData[offset];
    	} else {
    		// From version 7, the option byte at offset 9 may insert a barcode before msgSeq, and
    		// frameLenMax widens to two bytes. With no barcode the header checksum lands at offset
    		// 27, and with a 16-byte barcode at 43.
    		option = frameData[offset++];
    		if ((option & 0x03) == 0x03) {
    			if (frameData.length < 44)
    				return HEADER_PARSE_ERR_LEN;
    			barcode = new byte[16];
    			for (int i = 0; i < 16; i++)
    				barcode[i] = frameData[offset++];
    		} else if ((option & 0x03) == 0x02) {
    			if (frameData.length < 36)
    				return HEADER_PARSE_ERR_LEN;
    			barcode = new byte[8];
    			for (int i = 0; i < 8; i++)
    				barcode[i] = frameData[offset++];
    		}
    		msgSeq = BxUtils.bytesToShort(frameData, offset, BxUtils.ENDIAN.LITTLE);
    		offset += 2;
    		frameLenMax = BxUtils.bytesToShort(frameData, offset, BxUtils.ENDIAN.LITTLE);
    		offset += 2;
    		encType = frameData[offset++];
    		rnd = frameData[offset++];
        	secret = new byte[6];
        	for (int i = 0; i < 6; i++)
        		secret[i] = frameData[offset++];
        	dataFieldLen = BxUtils.bytesToShort(frameData, offset, BxUtils.ENDIAN.LITTLE);
        	offset += 2;
        	dataChksum = BxUtils.bytesToShort(frameData, offset, BxUtils.ENDIAN.LITTLE);
        	offset += 2;
        	// One byte between dataChksum and the header checksum is skipped.
        	offset += 1;
        	headerChksum = frameData[offset];
    	}
    	
    	if (protocolVer < 7) {
    		frameHeaderLen = 27;
    	} else {
    		// Any option with bit 1 set, which covers both barcode cases, gives a 44-byte header;
    		// otherwise the header is 28 bytes.
    		if ((option & 0x02) == 0x02) {
    			frameHeaderLen = 44;
    		} else {
    			frameHeaderLen = 28;
    		}
    	}
    	if (frameData.length < frameHeaderLen)
    		return HEADER_PARSE_ERR_LEN;
    	// The header passes only when BxUtils.calcXorCrc over the first frameHeaderLen bytes
    	// returns 0.
    	if (BxUtils.calcXorCrc(frameData, frameHeaderLen) != 0) {
    		return HEADER_PARSE_ERR_CRC;
    	}
    	return HEADER_PARSE_ERR_NONE;
    }
    
    private boolean checkHeadCrc(byte[] frameData) {
    	return true;
    }
    
    private boolean checkDataCrc(byte[] frameData) {
    	// Computes BxUtils.CRC16 over dataFieldLen bytes starting at offset 27 and compares the
    	// result with the dataChksum field read by headParse.
    	short dataChksum = BxUtils.CRC16(frameData, 27, dataFieldLen);
    	if (dataChksum == this.dataChksum)
    		return true;
    	else
    		return false;
    }
    
    /**
     * Returns -1 when unwrapping fails, otherwise one of the HEADER_PARSE_ERR codes; only the
     * first frameSize bytes of frameData are considered.
     */
    public int parse(byte[] frameData, int frameSize) {
    	byte[] frameUnwrapData = frameUnwrap(frameData, frameSize);
    	if (frameUnwrapData == null) {
    		return -1;
    	}
    	return headParse(frameUnwrapData);
    }
}
