/*
 * Stands in for uia.comm.protocol.MultiProtocol of the outside "uia" library (no registry serves
 * it): several protocols on one connection. Each message goes to the first protocol (in the
 * given order) that can start at its first byte; bytes no protocol can start with are dropped.
 */
package uia.comm.protocol;

import java.util.ArrayList;
import java.util.List;

public class MultiProtocol<C> extends Protocol<C> {

    private final List<Protocol<C>> protocols;

    public MultiProtocol(List<? extends Protocol<C>> protocols) {
        this.protocols = new ArrayList<>(protocols);
    }

    @Override
    public ProtocolMonitor<C> createMonitor(String name) {
        return new MultiMonitor(name);
    }

    @Override
    public boolean startsAt(byte[] data, int offset, int length) {
        for (Protocol<C> p : protocols) {
            if (p.startsAt(data, offset, length)) {
                return true;
            }
        }
        return false;
    }

    private final class MultiMonitor extends ProtocolMonitor<C> {

        private final List<ProtocolMonitor<C>> monitors = new ArrayList<>();

        private ProtocolMonitor<C> active;

        MultiMonitor(String name) {
            super(name, MultiProtocol.this);
            for (Protocol<C> p : protocols) {
                ProtocolMonitor<C> m = p.createMonitor(name);
                m.routeEventsTo(MultiProtocol.this, this);
                monitors.add(m);
            }
        }

        @Override
        public int read(byte[] data, int offset, int length) {
            if (active != null && !active.isIdle()) {
                return active.read(data, offset, length);
            }
            for (int i = 0; i < protocols.size(); i++) {
                if (protocols.get(i).startsAt(data, offset, length)) {
                    active = monitors.get(i);
                    return active.read(data, offset, length);
                }
            }
            return 1;
        }

        @Override
        public boolean isIdle() {
            return active == null || active.isIdle();
        }

        @Override
        public void reset() {
            for (ProtocolMonitor<C> m : monitors) {
                m.reset();
            }
            active = null;
        }
    }
}
