/*
 * Stands in for uia.comm.protocol.Protocol of the outside "uia" library (no registry serves it):
 * a way of cutting a byte stream into messages. Each connection reads through its own monitor;
 * the messages and errors it finds go to the handlers added here.
 */
package uia.comm.protocol;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Protocol<C> {

    private final List<ProtocolEventHandler<C>> handlers = new CopyOnWriteArrayList<>();

    private String aliasName;

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void addMessageHandler(ProtocolEventHandler<C> handler) {
        handlers.add(handler);
    }

    /**
     * A new monitor for one connection.
     */
    public abstract ProtocolMonitor<C> createMonitor(String name);

    /**
     * True when a message of this protocol can start at data[offset] (length bytes are there).
     */
    public abstract boolean startsAt(byte[] data, int offset, int length);

    void raiseMessageReceived(ProtocolMonitor<C> monitor, ProtocolEventArgs args) {
        for (ProtocolEventHandler<C> h : handlers) {
            h.messageReceived(monitor, args);
        }
    }

    void raiseMessageError(ProtocolMonitor<C> monitor, ProtocolEventArgs args) {
        for (ProtocolEventHandler<C> h : handlers) {
            h.messageError(monitor, args);
        }
    }
}
