/*
 * Stands in for uia.comm.SocketServer of the outside "uia" library (no registry serves it): a TCP
 * server; each accepted connection is read through its own monitor of the protocol, and the
 * messages the manager names as call-ins go to the registered MessageCallIn.
 */
package uia.comm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;

public class SocketServer {

    public enum ConnectionStyle {
        /** Every accepted connection is kept, also several from one host. */
        NORMAL
    }

    private final Protocol<SocketDataController> protocol;

    private final int port;

    private final String host;

    private final MessageDispatcher<SocketDataController> dispatcher;

    private final List<SocketServerListener> listeners = new CopyOnWriteArrayList<>();

    private final Map<String, SocketDataController> clients = new ConcurrentHashMap<>();

    private volatile int idleTime;

    private volatile ServerSocket serverSocket;

    public SocketServer(Protocol<SocketDataController> protocol, int port, MessageManager manager, String host,
            ConnectionStyle connectionStyle) {
        this.protocol = protocol;
        this.port = port;
        this.host = host;
        this.dispatcher = new MessageDispatcher<>("server:" + port, manager);
        protocol.addMessageHandler(new ProtocolEventHandler<SocketDataController>() {

            @Override
            public void messageReceived(ProtocolMonitor<SocketDataController> monitor, ProtocolEventArgs args) {
                SocketDataController c = monitor.getController();
                if (c != null && clients.get(c.getName()) == c) {
                    dispatcher.received(args.getData(), c);
                }
            }

            @Override
            public void messageError(ProtocolMonitor<SocketDataController> monitor, ProtocolEventArgs args) {
            }
        });
    }

    /**
     * A connection that brings no data for ms milliseconds is closed (0: never).
     */
    public void setIdleTime(int ms) {
        this.idleTime = ms;
    }

    public void registerCallin(MessageCallIn<SocketDataController> callIn) {
        dispatcher.registerCallin(callIn);
    }

    public void addServerListener(SocketServerListener listener) {
        listeners.add(listener);
    }

    public synchronized boolean start() {
        if (serverSocket != null) {
            return true;
        }
        try {
            ServerSocket ss = new ServerSocket();
            ss.setReuseAddress(true);
            InetAddress bind = host == null || host.isEmpty() ? null : InetAddress.getByName(host);
            ss.bind(new InetSocketAddress(bind, port));
            serverSocket = ss;
        } catch (IOException e) {
            return false;
        }
        Thread acceptor = new Thread(this::acceptLoop, "server:" + port + "-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return true;
    }

    public synchronized void stop() {
        ServerSocket ss = serverSocket;
        serverSocket = null;
        if (ss != null) {
            try {
                ss.close();
            } catch (IOException e) {
                // already closed
            }
        }
        for (SocketDataController c : clients.values()) {
            c.close();
        }
    }

    /**
     * Closes the connection named socketName (listeners hear of it).
     */
    public void disconnect(String socketName) {
        SocketDataController c = clients.get(socketName);
        if (c != null) {
            c.close();
        }
    }

    /**
     * Sends data on the connection named socketName and waits up to timeout ms for the reply
     * whose transaction id is txId.
     *
     * @return the decoded reply, or null when none came in time or the connection closed.
     * @throws SocketException when there is no such connection or the data cannot be written.
     */
    public byte[] send(String socketName, byte[] data, String txId, int timeout) throws SocketException {
        SocketDataController c = clients.get(socketName);
        if (c == null || !c.isOpen()) {
            throw new SocketException(socketName + " is not connected");
        }
        CompletableFuture<byte[]> reply = dispatcher.expect(txId);
        if (!c.send(data, 1)) {
            dispatcher.forget(txId, reply);
            throw new SocketException(socketName + " send failed");
        }
        return dispatcher.await(txId, reply, timeout);
    }

    private void acceptLoop() {
        ServerSocket ss = serverSocket;
        while (ss != null && !ss.isClosed()) {
            try {
                Socket socket = ss.accept();
                if (idleTime > 0) {
                    socket.setSoTimeout(idleTime);
                }
                String name = socket.getInetAddress().getHostAddress() + ":" + socket.getPort();
                SocketDataController c = new SocketDataController(name, socket, protocol.createMonitor(name),
                        dispatcher.getManager(), this::closed);
                clients.put(name, c);
                for (SocketServerListener l : listeners) {
                    l.connected(c);
                }
                c.start();
            } catch (SocketException e) {
                return;
            } catch (IOException e) {
                // the next accept goes on
            }
        }
    }

    private void closed(SocketDataController c) {
        if (clients.remove(c.getName(), c)) {
            for (SocketServerListener l : listeners) {
                l.disconnected(c);
            }
        }
    }
}
