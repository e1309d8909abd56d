/*
 * Stands in for uia.comm.DatagramClient of the outside "uia" library (no registry serves it): a
 * UDP end point bound to a local address and port that broadcasts to a remote port (or sends to
 * a given address). The broadcast address goes through the project's one address setting
 * (com.ralmezo.ledapp.util.Hosts), which runs and tests point at 127.0.0.1. Each datagram
 * received is read as a whole through the protocol.
 */
package uia.comm;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.concurrent.CompletableFuture;

import com.ralmezo.ledapp.util.Hosts;

import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;

public class DatagramClient {

    private final Protocol<DatagramDataController> protocol;

    private final String name;

    private final MessageDispatcher<DatagramDataController> dispatcher;

    private final DatagramDataController controller;

    private final ProtocolMonitor<DatagramDataController> monitor;

    private volatile DatagramSocket socket;

    private volatile InetSocketAddress remote;

    public DatagramClient(Protocol<DatagramDataController> protocol, MessageManager manager, String name) {
        this.protocol = protocol;
        this.name = name;
        this.dispatcher = new MessageDispatcher<>(name, manager);
        this.controller = new DatagramDataController(name);
        this.monitor = protocol.createMonitor(name);
        this.monitor.setController(controller);
        protocol.addMessageHandler(new ProtocolEventHandler<DatagramDataController>() {

            @Override
            public void messageReceived(ProtocolMonitor<DatagramDataController> m, ProtocolEventArgs args) {
                if (m.getController() == controller) {
                    dispatcher.received(args.getData(), controller);
                }
            }

            @Override
            public void messageError(ProtocolMonitor<DatagramDataController> m, ProtocolEventArgs args) {
            }
        });
    }

    public String getName() {
        return name;
    }

    public Protocol<DatagramDataController> getProtocol() {
        return protocol;
    }

    public void registerCallin(MessageCallIn<DatagramDataController> callIn) {
        dispatcher.registerCallin(callIn);
    }

    /**
     * Binds localAddress:localPort and sends to remotePort of the broadcast address.
     */
    public boolean connect(String localAddress, int localPort, int remotePort) {
        return connect(localAddress, localPort, Hosts.of("255.255.255.255"), remotePort);
    }

    /**
     * Binds localAddress:localPort and sends to remoteAddress:remotePort.
     */
    public synchronized boolean connect(String localAddress, int localPort, String remoteAddress, int remotePort) {
        disconnect();
        try {
            DatagramSocket s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.setBroadcast(true);
            s.bind(new InetSocketAddress(InetAddress.getByName(localAddress), localPort));
            remote = new InetSocketAddress(InetAddress.getByName(remoteAddress), remotePort);
            socket = s;
        } catch (IOException e) {
            return false;
        }
        Thread reader = new Thread(this::readLoop, name + "-udp");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    public synchronized void disconnect() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) {
            s.close();
        }
        dispatcher.cancelWaiting();
    }

    /**
     * Encodes and sends data.
     */
    public void send(byte[] data) throws SocketException {
        DatagramSocket s = socket;
        if (s == null) {
            throw new SocketException(name + " is not connected");
        }
        byte[] encoded = dispatcher.getManager().encode(data);
        try {
            s.send(new DatagramPacket(encoded, encoded.length, remote));
        } catch (IOException e) {
            throw new SocketException(name + " send failed: " + e.getMessage());
        }
    }

    /**
     * Sends data and waits up to timeout ms for the reply whose transaction id is txId.
     *
     * @return the decoded reply, or null when none came in time.
     */
    public byte[] send(byte[] data, String txId, long timeout) throws SocketException {
        CompletableFuture<byte[]> reply = dispatcher.expect(txId);
        try {
            send(data);
        } catch (SocketException e) {
            dispatcher.forget(txId, reply);
            throw e;
        }
        return dispatcher.await(txId, reply, timeout);
    }

    private void readLoop() {
        DatagramSocket s = socket;
        byte[] buffer = new byte[65536];
        while (s != null && !s.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                s.receive(packet);
            } catch (IOException e) {
                return;
            }
            synchronized (monitor) {
                monitor.reset();
                monitor.readAll(packet.getData(), packet.getLength());
            }
        }
    }
}
