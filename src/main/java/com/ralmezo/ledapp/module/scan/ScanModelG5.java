/*
 * Holds one scan configuration as single-byte fields and serializes it into a fixed 81-byte frame
 * that ends in a CRC over the first 79 bytes. analyseReceivedData refreshes only three fields, so
 * every other field keeps its setter value or default. getScanModelBytes may be called at any time
 * and recomputes the CRC on each call.
 */
package com.ralmezo.ledapp.module.scan;

import com.ralmezo.ledapp.util.CrcUtils;

public class ScanModelG5 extends ScanModel{
    private byte scan;
    private byte confNumber;
    private byte rows_per_data;
    private byte decoder_unen;
    private final byte fileType = 2;
    private byte wu;        //模组宽度
    private byte hu;        //模组高度
    private final byte uMode = 0;
    private final byte col_fold_mode = 0;

    /**
     * Copied as exactly five bytes into frame offsets 9 to 13, so an array passed to setBackUp
     * must hold at least five bytes.
     */
    private byte[] backUp = new byte[5];
    private byte con_table_len = 64;
    private final byte[] con_table_data = new byte[64];
    private final byte[] crc = new byte[2];
    private byte[] mBytes;

    @Override
    public byte[] getScanModelBytes() {

        // Layout: 0 fileType, 1 scan, 2 confNumber, 3 rows_per_data, 4 decoder_unen, 5 zero, 6
        // col_fold_mode, 7 wu, 8 hu, 9-13 backUp, 14 con_table_len as set (not derived from the
        // table), 15-78 table, 79-80 CRC.
        mBytes = new byte[81];
        mBytes[0] = fileType;
        mBytes[1] = scan;
        mBytes[2] = confNumber;
        mBytes[3] = rows_per_data;
        mBytes[4] = decoder_unen;
        mBytes[5] = 0;
        mBytes[6] = col_fold_mode;
        mBytes[7] = wu;
        mBytes[8] = hu;
        System.arraycopy(backUp,0,mBytes,9,5);
        mBytes[14] = con_table_len;
        System.arraycopy(con_table_data,0,mBytes,15,con_table_data.length);
        byte[]sendBytes = new byte[79];        //剔除后两位crc
        System.arraycopy(mBytes, 0, sendBytes, 0, sendBytes.length);
        System.arraycopy(CrcUtils.getCRCBytes(sendBytes), 0, crc, 0, crc.length);

        System.arraycopy(crc, 0, mBytes, 79, crc.length);
        return mBytes;
    }

    @Override
    public void analyseReceivedData(byte[] bytes) {
        // Reads offsets 1 to 3 only, so the input needs at least four bytes; no CRC is checked.
        scan = bytes[1];
        confNumber = bytes[2];
        decoder_unen = bytes[3];
    }

    public byte getScan() {
        return scan;
    }

    public void setScan(byte scan) {
        this.scan = scan;
    }

    public byte getConfNumber() {
        return confNumber;
    }

    public void setConfNumber(byte confNumber) {
        this.confNumber = confNumber;
    }

    public byte getRows_per_data() {
        return rows_per_data;
    }

    public void setRows_per_data(byte rows_per_data) {
        this.rows_per_data = rows_per_data;
    }

    public byte getDecoder_unen() {
        return decoder_unen;
    }

    public void setDecoder_unen(byte decoder_unen) {
        this.decoder_unen = decoder_unen;
    }

    public byte getWu() {
        return wu;
    }

    public void setWu(byte wu) {
        this.wu = wu;
    }

    public byte getHu() {
        return hu;
    }

    public void setHu(byte hu) {
        this.hu = hu;
    }

    public byte[] getBackUp() {
        return backUp;
    }

    public void setBackUp(byte[] backUp) {
        this.backUp = backUp;
    }

    public byte getCon_table_len() {
        return con_table_len;
    }

    public void setCon_table_len(byte con_table_len) {
        this.con_table_len = con_table_len;
    }

    public byte[] getCon_table_data() {
        return con_table_data;
    }

    /**
     * Copies exactly 64 bytes into the fixed table, so the source needs at least 64; extra bytes
     * are ignored.
     */
    public void setCon_table_data(byte[] con_table_data) {
        System.arraycopy(con_table_data,0,this.con_table_data,0,this.con_table_data.length);
    }

    public byte[] getCrc() {
        return crc;
    }

    public byte getuMode() {
        return uMode;
    }

    public byte getCol_fold_mode() {
        return col_fold_mode;
    }

    public byte getFileType() {
        return fileType;
    }

    /**
     * Maps 1, 2, 4, 8, 16, 32 to 6 minus the base-2 exponent; for example 16 gives 2. Any other
     * value, including 0 or 64, gives 0.
     */
    @Override
    public int getScanPos(int k){
        switch(k){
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
        return k;
    }

}
