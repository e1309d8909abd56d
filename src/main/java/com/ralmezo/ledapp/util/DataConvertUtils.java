/*
 * Converts between byte arrays and 16-bit or 32-bit integers in big-endian (high byte first) and
 * little-endian (low byte first) order.
 */
package com.ralmezo.ledapp.util;

public class DataConvertUtils {

    /**
     * 小端模式：低位在前，高位在后 或者说是 小字节在前，大字节在后
     *
     * @param param 低位在前，高位在后（小端模式）byte类型的数组
     */
    public static short byteToShortLittle(byte param[]) {
        int re = 0;
        // Masking each byte keeps sign extension out of the result, e.g. {0x34, 0x12} gives
        // 0x1234. Only the first two bytes are read.
        re = ((param[1] << 8) & 0xFF00) |
                (param[0] & 0x00FF);
        return (short) (re);
    }

    /**
     * 大端模式：高位在前，低位在后 或者说是 大字节在前，小字节在后
     *
     * @param param 高位在前，低位在后（大端模式）byte类型的数组
     */
    public static short byteToShortBig(byte param[]) {
        int re = 0;
        re = ((param[0] << 8) & 0xFF00) |
                (param[1] & 0x00FF);

        return (short) (re);
    }

    /**
     * byte类型共4个，组合成一个int类型的数值
     *
     * @param b byte类型数组，长度是4，高字节在前，低字节在后（大端模式）
     * @return 一个int类型的数值
     */
    public static int byteArrayToInt(byte[] b) {
        int value = 0;
        // Each byte is masked to 0 to 255 and shifted by 24, 16, 8 and 0, e.g. {0, 0, 1, 2} gives
        // 258. The array needs at least four bytes.
        for (int i = 0; i < 4; i++) {
            int shift1 = (4 - 1 - i) * 8;
            value += (b[i] & 0x000000FF) << shift1;
        }
        return value;
    }

    /**
     * int转换成byte类型共4个，长度是4，组成一个byte类型数组
     *
     * @param num 一个int类型数值
     * @return byte类型数组，长度是4
     */
    public static byte[] intToByteArray(int num) {
        // 高字节在前，低字节在后（大端模式）
        return new byte[]{(byte) ((num >> 24) & 0xff), (byte) ((num >> 16) & 0xff),
                (byte) ((num >> 8) & 0xff), (byte) (num & 0xff)};
    }

    /**
     * short转换成2个byte，高字节在前（大端模式）
     */
    public static byte[] shortToByteBig(short a){
        byte[] b=new byte[2];
        b[1]= (byte) (a & 0xff);
        b[0] = (byte) ((a>>8)&0xff);
        return b;
    }


    /**
     * This is the little-endian counterpart of shortToByteBig, e.g. 0x1234 becomes {0x34, 0x12}.
     */
    public static byte[] shortToByteLittle(short a){
        byte[] b=new byte[2];
        b[0]= (byte) (a & 0xff);
        b[1] = (byte) ((a>>8)&0xff);
        return b;
    }



}
