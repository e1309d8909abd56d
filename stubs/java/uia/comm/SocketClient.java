/*
 * Stands in for uia.comm.SocketClient of the outside "uia" library (no registry serves it): a TCP
 * client whose send waits for the reply with the same transaction id (the manager's findTx).
 */
package uia.comm;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.CompletableFuture;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;

public class SocketClient {

    private static final int CONNECT_TIMEOUT = 3000;

    private final Protocol<SocketDataController> protocol;

    private final String name;

    private final MessageDispatcher<SocketDataController> dispatcher;

    private volatile SocketDataController controller;

    public SocketClient(Protocol<SocketDataController> protocol, MessageManager manager, String name) {
        this.protocol = protocol;
        this.name = name;
        this.dispatcher = new MessageDispatcher<>(name, manager);
        protocol.addMessageHandler(new ProtocolEventHandler<SocketDataController>() {

            @Override
            public void messageReceived(ProtocolMonitor<SocketDataController> monitor, ProtocolEventArgs args) {
                SocketDataController c = monitor.getController();
                if (c != null && c == controller) {
                    dispatcher.received(args.getData(), c);
                }
            }

            @Override
            public void messageError(ProtocolMonitor<SocketDataController> monitor, ProtocolEventArgs args) {
            }
        });
    }

    public String getName() {
        return name;
    }

    public Protocol<SocketDataController> getProtocol() {
        return protocol;
    }

    public synchronized boolean connect(String host, int port) {
        disconnect();
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException e1) {
                // nothing open
            }
            return false;
        }
        SocketDataController c = new SocketDataController(name, socket, protocol.createMonitor(name),
                dispatcher.getManager(), closed -> {
                    if (controller == null || controller == closed) {
                        dispatcher.cancelWaiting();
                    }
                });
        controller = c;
        c.start();
        return true;
    }

    public boolean isConnected() {
        SocketDataController c = controller;
        return c != null && c.isOpen();
    }

    public synchronized void disconnect() {
        SocketDataController c = controller;
        controller = null;
        if (c != null) {
            c.close();
        }
    }

    /**
     * Sends data and waits up to timeout ms for the reply whose transaction id is txId.
     *
     * @return the decoded reply, or null when none came in time or the connection closed.
     * @throws SocketException when the client is not connected or the data cannot be written.
     */
    public byte[] send(byte[] data, String txId, int timeout) throws SocketException {
        SocketDataController c = controller;
        if (c == null || !c.isOpen()) {
            throw new SocketException(name + " is not connected");
        }
        CompletableFuture<byte[]> reply = dispatcher.expect(txId);
        if (!c.send(data, 1)) {
            dispatcher.forget(txId, reply);
            throw new SocketException(name + " send failed");
        }
        return dispatcher.await(txId, reply, timeout);
    }
}
