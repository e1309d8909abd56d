/*
 * Stands in for uia.utils.ShortUtils of the outside "uia" library (no registry serves it):
 * written from the controller SDK's calls.
 */
package uia.utils;

public final class ShortUtils {

    private ShortUtils() {
    }

    /**
     * The two bytes of value, big-endian (callers reverse them for the wire).
     */
    public static byte[] toBytes(short value) {
        return new byte[] {
                (byte) (value >> 8),
                (byte) value };
    }
}
