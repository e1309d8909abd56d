/*
 * Stands in for uia.comm.SocketDataController of the outside "uia" library (no registry serves
 * it): one TCP connection. A thread reads it through the protocol's monitor; send writes data
 * after the manager's encode.
 */
package uia.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import uia.comm.protocol.ProtocolMonitor;

public class SocketDataController {

    interface Owner {
        void closed(SocketDataController controller);
    }

    private final String name;

    private final Socket socket;

    private final ProtocolMonitor<SocketDataController> monitor;

    private final MessageManager manager;

    private final Owner owner;

    private volatile boolean open = true;

    SocketDataController(String name, Socket socket, ProtocolMonitor<SocketDataController> monitor,
            MessageManager manager, Owner owner) {
        this.name = name;
        this.socket = socket;
        this.monitor = monitor;
        this.manager = manager;
        this.owner = owner;
        monitor.setController(this);
    }

    public String getName() {
        return name;
    }

    /**
     * Encodes and writes data, trying up to times times; false when the connection fails.
     */
    public boolean send(byte[] data, int times) {
        byte[] encoded = manager.encode(data);
        for (int i = 0; i < Math.max(1, times) && open; i++) {
            try {
                OutputStream out = socket.getOutputStream();
                synchronized (this) {
                    out.write(encoded);
                    out.flush();
                }
                return true;
            } catch (IOException e) {
                // tried again until times runs out
            }
        }
        return false;
    }

    boolean isOpen() {
        return open;
    }

    void start() {
        Thread reader = new Thread(this::readLoop, name + "-reader");
        reader.setDaemon(true);
        reader.start();
    }

    void close() {
        if (!open) {
            return;
        }
        open = false;
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
        owner.closed(this);
    }

    private void readLoop() {
        byte[] buffer = new byte[4096];
        try {
            InputStream in = socket.getInputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                monitor.readAll(buffer, n);
            }
        } catch (IOException e) {
            // closed, broken or idle too long
        } finally {
            close();
        }
    }
}
