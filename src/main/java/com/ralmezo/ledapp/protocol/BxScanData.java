package com.ralmezo.ledapp.protocol;

/**
 * Built-in scan configurations written as file "S000", one per scan index of the screen (0 =
 * general, then 1/32, 1/16, 1/8, 1/4, 1/2 and static scan), in the layouts of ScanModelG5 (81
 * bytes) and ScanModelG6 (no tables). Sent with CRC {0, 0}, so their CRC bytes stay 0.
 */
public class BxScanData {
    private static final int[] SCANS = {0, 32, 16, 8, 4, 2, 1};

    public static final byte[][] G5 = new byte[SCANS.length][];
    public static final byte[][] G6 = new byte[SCANS.length][];

    static {
        for (int i = 0; i < SCANS.length; i++) {
            byte[] g5 = new byte[81];
            g5[0] = 2;
            g5[1] = (byte) SCANS[i];
            g5[14] = 64;
            G5[i] = g5;

            byte[] g6 = new byte[30];
            g6[0] = 2;
            g6[16] = (byte) SCANS[i];
            g6[18] = 1;
            g6[24] = 2;
            g6[26] = 2;
            g6[27] = (byte) (i == 0 ? 0 : 1);
            G6[i] = g6;
        }
    }
}
