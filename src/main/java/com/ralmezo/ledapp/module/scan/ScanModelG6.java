/*
 * Holds a scan configuration whose frame size depends on two table lengths, and serializes it with
 * a CRC in the last two bytes. getScanModelBytes writes fixed header fields, then the connection
 * table, the empty-point bitmap, trailer fields and the CRC. analyseReceivedData reads back a
 * subset of header fields plus fullColorFlag, which it locates from the frame end. fullColorFlag
 * selects which mapping getScanPos uses, so parsing or setFullColorFlag must come before
 * getScanPos for the flag to apply.
 */
package com.ralmezo.ledapp.module.scan;

import android.util.Log;

import com.ralmezo.ledapp.util.CrcUtils;
import com.ralmezo.ledapp.util.DataConvertUtils;

public class ScanModelG6 extends ScanModel {
    private short confNumber;
    private short moduleWidth;
    private byte chipID;
    private byte chipSubID;
    private byte chipIDOrder;
    private byte decoder_unen;
    private short empPointNum;
    private byte routeSeq;
    private byte da;
    private byte oe;
    private byte RGB_MUX;
    private short rowsPerData;
    private short foldNum;
    private short conTableLen;
    /**
     * Its length must equal conTableLen, because the frame size uses conTableLen while the copy
     * uses the array length.
     */
    private byte[] conTableData;
    private short empPointTableLen;
    /**
     * Its length must equal empPointTableLen for the same reason as conTableData.
     */
    private byte[] empPointTableData;
    private byte fullColorFlag;
    private byte scanMode;
    /**
     * Overwritten with the CRC on every getScanModelBytes call; a replacement set through setCrc16
     * needs at least two bytes.
     */
    private byte[] crc16 = new byte[2];
    private short extendParaLen;

    private byte[] mBytes;

    private final byte fileType = 2;
    private final byte fileVersion = 0;


    public short getConfNumber() {
        return confNumber;
    }

    public void setConfNumber(short confNumber) {
        this.confNumber = confNumber;
    }

    public short getModuleWidth() {
        return moduleWidth;
    }

    public void setModuleWidth(short moduleWidth) {
        this.moduleWidth = moduleWidth;
    }

    public byte getChipID() {
        return chipID;
    }

    public void setChipID(byte chipID) {
        this.chipID = chipID;
    }

    public byte getChipSubID() {
        return chipSubID;
    }

    public void setChipSubID(byte chipSubID) {
        this.chipSubID = chipSubID;
    }

    public byte getChipIDOrder() {
        return chipIDOrder;
    }

    public void setChipIDOrder(byte chipIDOrder) {
        this.chipIDOrder = chipIDOrder;
    }

    public byte getDecoder_unen() {
        return decoder_unen;
    }

    public void setDecoder_unen(byte decoder_unen) {
        this.decoder_unen = decoder_unen;
    }

    public void setEmpPointNum(short empPointNum) {
        this.empPointNum = empPointNum;
    }

    public short getEmpPointNum() {
        return empPointNum;
    }

    public byte getRouteSeq() {
        return routeSeq;
    }

    public void setRouteSeq(byte routeSeq) {
        this.routeSeq = routeSeq;
    }

    public byte getDa() {
        return da;
    }

    public void setDa(byte da) {
        this.da = da;
    }

    public byte getOe() {
        return oe;
    }

    public void setOe(byte oe) {
        this.oe = oe;
    }

    public byte getRGB_MUX() {
        return RGB_MUX;
    }

    public void setRGB_MUX(byte RGB_MUX) {
        this.RGB_MUX = RGB_MUX;
    }

    public short getRowsPerData() {
        return rowsPerData;
    }

    public void setRowsPerData(short rowsPerData) {
        this.rowsPerData = rowsPerData;
    }

    public short getFoldNum() {
        return foldNum;
    }

    public void setFoldNum(short foldNum) {
        this.foldNum = foldNum;
    }

    public short getConTableLen() {
        return conTableLen;
    }

    public void setConTableLen(short conTableLen) {
        this.conTableLen = conTableLen;
    }

    public byte[] getConTableData() {
        return conTableData;
    }

    public void setConTableData(byte[] conTableData) {
        this.conTableData = conTableData;
    }

    public short getEmpPointTableLen() {
        return empPointTableLen;
    }

    public void setEmpPointTableLen(short empPointTableLen) {
        this.empPointTableLen = empPointTableLen;
    }

    public byte[] getEmpPointTableData() {
        return empPointTableData;
    }

    public void setEmpPointTableData(byte[] empPointTableData) {
        this.empPointTableData = empPointTableData;
    }

    public byte getFullColorFlag() {
        return fullColorFlag;
    }

    public void setFullColorFlag(byte fullColorFlag) {
        this.fullColorFlag = fullColorFlag;
    }

    public byte getScanMode() {
        return scanMode;
    }

    public void setScanMode(byte scanMode) {
        this.scanMode = scanMode;
    }

    public byte[] getCrc16() {
        return crc16;
    }

    public void setCrc16(byte[] crc16) {
        this.crc16 = crc16;
    }

    public short getExtendParaLen() {
        return extendParaLen;
    }

    public void setExtendParaLen(short extendParaLen) {
        this.extendParaLen = extendParaLen;
    }

    public byte getFileType() {
        return fileType;
    }

    public byte getFileVersion() {
        return fileVersion;
    }

    @Override
    public byte[] getScanModelBytes() {
        // 8 + 7 * 2 + 8 gives 30 fixed bytes: 22 header bytes, two length words, two flag bytes
        // and two CRC bytes. For example, conTableLen 128 and empPointTableLen 8 give 166 bytes.
        int length = 8 + 7 * 2 + conTableLen + empPointTableLen + 8;
        mBytes = new byte[length];

        // These literals match the fileType and fileVersion constants.
        mBytes[0] = 0x02;               //文件类型
        mBytes[1] = 0x00;
        // Two-byte fields use shortToByteLittle, the counterpart of the byteToShortLittle used
        // when parsing.
        System.arraycopy(DataConvertUtils.shortToByteLittle(confNumber), 0, mBytes, 2, 2);
        System.arraycopy(DataConvertUtils.shortToByteLittle(moduleWidth), 0, mBytes, 4, 2);
        mBytes[6] = chipID;
        mBytes[7] = chipSubID;
        mBytes[8] = chipIDOrder;
        mBytes[9] = decoder_unen;
        System.arraycopy(DataConvertUtils.shortToByteLittle(empPointNum), 0, mBytes, 10, 2);
        mBytes[12] = routeSeq;
        mBytes[13] = da;
        mBytes[14] = oe;
        mBytes[15] = RGB_MUX;
        System.arraycopy(DataConvertUtils.shortToByteLittle(rowsPerData), 0, mBytes, 16, 2);
        System.arraycopy(DataConvertUtils.shortToByteLittle(foldNum), 0, mBytes, 18, 2);
        System.arraycopy(DataConvertUtils.shortToByteLittle(conTableLen), 0, mBytes, 20, 2);
        System.arraycopy(conTableData, 0, mBytes, 22, conTableData.length);
        // From here the offsets move with the table sizes. In the 166-byte example the empty-point
        // length is at 150-151, its data at 152-159, extendParaLen at 160-161, fullColorFlag at
        // 162 and scanMode at 163.
        int index = 22 + conTableData.length;

        System.arraycopy(DataConvertUtils.shortToByteLittle(empPointTableLen), 0, mBytes, index, 2);
        index += 2;
        // Both table arrays must be non-null and no longer than their declared lengths, or
        // arraycopy throws.
        System.arraycopy(empPointTableData, 0, mBytes, index, empPointTableData.length);
        index += empPointTableData.length;
        System.arraycopy(DataConvertUtils.shortToByteLittle(extendParaLen), 0, mBytes, index, 2);
        index += 2;
        mBytes[index] = fullColorFlag;
        index++;
        mBytes[index] = scanMode;

        // The CRC covers every byte except the last two (0 to 163 in the example). It is placed
        // right after scanMode, which is at length - 2 only when both arrays match their declared
        // lengths.
        byte[] crcBytes = new byte[length - 2];
        System.arraycopy(mBytes, 0, crcBytes, 0, crcBytes.length);
        System.arraycopy(CrcUtils.getCRCBytes(crcBytes), 0, crc16, 0, 2);

        index += 1;
        System.arraycopy(crc16, 0, mBytes, index, 2);
        return mBytes;
    }

    @Override
    public void analyseReceivedData(byte[] bytes) {
        // One two-byte scratch buffer is reused for each short. Needs at least 20 bytes.
        // moduleWidth, empPointNum, routeSeq, RGB_MUX, the tables and scanMode are left unchanged.
        byte[] confBytes = new byte[2];

        confBytes[0] = bytes[2];
        confBytes[1] = bytes[3];
        confNumber = DataConvertUtils.byteToShortLittle(confBytes);

        chipID = bytes[6];
        chipSubID = bytes[7];
        chipIDOrder = bytes[8];
        decoder_unen = bytes[9];
        da = bytes[13];
        oe = bytes[14];
        confBytes[0] = bytes[16];
        confBytes[1] = bytes[17];
        rowsPerData = DataConvertUtils.byteToShortLittle(confBytes);

        confBytes[0] = bytes[18];
        confBytes[1] = bytes[19];
        foldNum = DataConvertUtils.byteToShortLittle(confBytes);

        // Read relative to the end because the tables make the frame length vary. In the layout
        // built above, fullColorFlag is followed by scanMode and two CRC bytes, so it sits at
        // length - 4 (162 of 166).
        fullColorFlag = bytes[bytes.length - 4];
    }

    /**
     * With fullColorFlag 0, the values 1 to 32 map to 5 down to 0 and anything else maps to 6.
     * Otherwise they map to 6 down to 1 and anything else maps to 0, as in ScanModelG5. Example: k
     * 8 gives 2 when the flag is 0 and 3 when it is set.
     */
    @Override
    public int getScanPos(int k) {
        Log.i("getScanPos", "getScanPos: fullColorFlag = " + fullColorFlag);
        Log.i("getScanPos", "getScanPos: scan = " + k);
        if (fullColorFlag == 0) {
            switch (k) {
                case 1:
                    k = 5;
                    break;
                case 2:
                    k = 4;
                    break;
                case 4:
                    k = 3;
                    break;
                case 8:
                    k = 2;
                    break;
                case 16:
                    k = 1;
                    break;
                case 32:
                    k = 0;
                    break;
                default:
                    k = 6;
            }
        } else {
            switch (k) {
                case 1:
                    k = 6;
                    break;
                case 2:
                    k = 5;
                    break;
                case 4:
                    k = 4;
                    break;
                case 8:
                    k = 3;
                    break;
                case 16:
                    k = 2;
                    break;
                case 32:
                    k = 1;
                    break;
                default:
                    k = 0;
            }
        }
        return k;
    }

}
