/*
 * Stands in for uia.comm.protocol.ProtocolMonitor of the outside "uia" library (no registry
 * serves it): the reading state of one connection under one protocol.
 */
package uia.comm.protocol;

public abstract class ProtocolMonitor<C> {

    private final String name;

    private final Protocol<C> protocol;

    private C controller;

    /** Where events go: the protocol and monitor the connection's owner sees (MultiProtocol's). */
    private Protocol<C> eventProtocol;

    private ProtocolMonitor<C> eventMonitor;

    protected ProtocolMonitor(String name, Protocol<C> protocol) {
        this.name = name;
        this.protocol = protocol;
        this.eventProtocol = protocol;
        this.eventMonitor = this;
    }

    public String getName() {
        return name;
    }

    public Protocol<C> getProtocol() {
        return protocol;
    }

    public C getController() {
        return eventMonitor == this ? controller : eventMonitor.getController();
    }

    public void setController(C controller) {
        this.controller = controller;
    }

    /**
     * Reads from data[offset] on, at most length bytes, and returns how many it took: it stops
     * right after a message ends so that the rest can go to another protocol.
     */
    public abstract int read(byte[] data, int offset, int length);

    /**
     * True when no message is half read.
     */
    public abstract boolean isIdle();

    /**
     * Drops a half read message.
     */
    public abstract void reset();

    /**
     * Reads the first length bytes of data to the end.
     */
    public void readAll(byte[] data, int length) {
        int offset = 0;
        while (offset < length) {
            offset += read(data, offset, length - offset);
        }
    }

    protected void addMessage(byte[] message) {
        eventProtocol.raiseMessageReceived(eventMonitor, new ProtocolEventArgs(message));
    }

    protected void addMessageError(byte[] data, ProtocolEventArgs.ErrorCode errorCode) {
        eventProtocol.raiseMessageError(eventMonitor, new ProtocolEventArgs(data, errorCode));
    }

    void routeEventsTo(Protocol<C> protocol, ProtocolMonitor<C> monitor) {
        this.eventProtocol = protocol;
        this.eventMonitor = monitor;
    }
}
