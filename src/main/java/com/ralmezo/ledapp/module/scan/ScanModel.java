/*
 * Abstract contract for scan models: parse received bytes, build an outgoing frame, map scan
 * counts.
 */
package com.ralmezo.ledapp.module.scan;

public abstract class ScanModel {
    public abstract void analyseReceivedData(byte[]bytes);
    public abstract byte[] getScanModelBytes();
    public abstract int getScanPos(int k);
}
