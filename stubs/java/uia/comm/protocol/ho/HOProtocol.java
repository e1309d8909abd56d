/*
 * Stands in for uia.comm.protocol.ho.HOProtocol of the outside "uia" library (no registry serves
 * it): text messages known by an ASCII prefix ("tel", "OK", ...) with no end marker. A message is
 * what one read brings from the prefix on, cut at maxLength bytes when a maximum is given.
 */
package uia.comm.protocol.ho;

import java.util.Arrays;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolMonitor;

public class HOProtocol<C> extends Protocol<C> {

    private final byte[] head;

    private final int maxLength;

    public HOProtocol(byte[] head) {
        this(head, 0);
    }

    public HOProtocol(byte[] head, int maxLength) {
        this.head = head.clone();
        this.maxLength = maxLength;
    }

    @Override
    public ProtocolMonitor<C> createMonitor(String name) {
        return new ProtocolMonitor<C>(name, this) {

            @Override
            public int read(byte[] data, int offset, int length) {
                int n = maxLength > 0 ? Math.min(length, maxLength) : length;
                addMessage(Arrays.copyOfRange(data, offset, offset + n));
                return n;
            }

            @Override
            public boolean isIdle() {
                return true;
            }

            @Override
            public void reset() {
            }
        };
    }

    @Override
    public boolean startsAt(byte[] data, int offset, int length) {
        if (length < head.length) {
            return false;
        }
        for (int i = 0; i < head.length; i++) {
            if (data[offset + i] != head[i]) {
                return false;
            }
        }
        return true;
    }
}
