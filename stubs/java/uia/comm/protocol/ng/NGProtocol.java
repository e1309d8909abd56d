/*
 * Stands in for uia.comm.protocol.ng.NGProtocol of the outside "uia" library (no registry serves
 * it): no framing at all; what one read (one datagram) brings is one message.
 */
package uia.comm.protocol.ng;

import java.util.Arrays;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolMonitor;

public class NGProtocol<C> extends Protocol<C> {

    @Override
    public ProtocolMonitor<C> createMonitor(String name) {
        return new ProtocolMonitor<C>(name, this) {

            @Override
            public int read(byte[] data, int offset, int length) {
                addMessage(Arrays.copyOfRange(data, offset, offset + length));
                return length;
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
        return length > 0;
    }
}
