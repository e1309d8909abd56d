/*
 * Stands in for uia.utils.ByteUtils of the outside "uia" library (no registry serves it): the byte
 * array helpers the controller SDK calls, written from its callers.
 */
package uia.utils;

public final class ByteUtils {

    private ByteUtils() {
    }

    /**
     * A new array holding length bytes of data from offset on.
     */
    public static byte[] copy(byte[] data, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }

    /**
     * A new array with the bytes in reverse order; callers use it to turn the big-endian results
     * of IntegerUtils and ShortUtils into the little-endian order of the wire.
     */
    public static byte[] reverse(byte[] data) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return result;
    }

    /**
     * Eight characters '0'/'1', most significant bit first.
     */
    public static String toBitString(byte value) {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 7; i >= 0; i--) {
            sb.append((value >> i & 1) == 1 ? '1' : '0');
        }
        return sb.toString();
    }

    /**
     * Two upper-case hex digits, e.g. "0A".
     */
    public static String toHexString(byte value) {
        return String.format("%02X", value & 0xff);
    }

    /**
     * Upper-case hex pairs joined by "-", e.g. "45-52-00".
     */
    public static String toHexString(byte[] data) {
        return toHexString(data, "-");
    }

    /**
     * Upper-case hex pairs joined by split, e.g. "A4-82" for split "-".
     */
    public static String toHexString(byte[] data, String split) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(split);
            }
            sb.append(toHexString(data[i]));
        }
        return sb.toString();
    }
}
