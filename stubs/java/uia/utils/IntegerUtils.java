/*
 * Stands in for uia.utils.IntegerUtils of the outside "uia" library (no registry serves it):
 * written from the controller SDK's calls.
 */
package uia.utils;

public final class IntegerUtils {

    private IntegerUtils() {
    }

    /**
     * The four bytes of value, big-endian (callers reverse them for the wire).
     */
    public static byte[] byteValue(int value) {
        return new byte[] {
                (byte) (value >> 24),
                (byte) (value >> 16),
                (byte) (value >> 8),
                (byte) value };
    }
}
