/*
 * Checks whether an LED controller answers a fixed 28-byte probe frame, either over TCP to one
 * known address and port or by a UDP broadcast that also reveals the responder's address. The TCP
 * path needs connect() first, which sets the client, out and in fields that ping() uses, and
 * disconnect() afterwards to close them. Both probes parse only the first reply with BxDataFrame.
 * They fill the BxPingResult's type, ip and result fields only when parse returns 0. Errors are
 * logged or printed, and the result is returned as it was constructed.
 */
package com.ralmezo.ledapp.helper;

import android.util.Log;

import com.ralmezo.ledapp.entity.BxPingResult;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.util.BxDataFrame;
import com.ralmezo.ledapp.util.Hosts;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class BxPingHelper {
    private static final String TAG = "BxPingHelper";

    /**
     * Both timeouts are in milliseconds: connect waits at most 2 s for the TCP handshake, and each
     * read on the socket waits at most 2 s.
     */
    private static final int SOCKET_CONN_TIME_OUT = 2000;

    private static final int SOCKET_READ_TIME_OUT = 2000;

    public final static int PING_MODE_TCP = 0;

    public final static int PING_MODE_UDP = 1;

    private final String ip;
    private final int port;
    private Socket client;
    private OutputStream out;
    private InputStream in;

    /**
     * The no-argument form targets a preset address on port 5005, the same port BxSearchHelper
     * passes explicitly.
     */
    public BxPingHelper() {
        this.ip = "192.168.100.1";
        this.port = 5005;
    }

    public BxPingHelper(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * Each call replaces client with a new Socket, so one helper can be reconnected after
     * disconnect(). Returns false when the connect times out or any setup step throws an
     * IOException.
     */
    public boolean connect() {
        client = new Socket();
        InetSocketAddress socketAddress = new InetSocketAddress(ip, port);
        try {
            client.connect(socketAddress, SOCKET_CONN_TIME_OUT);
            // The read timeout makes in.read in ping() throw a SocketTimeoutException, which is an
            // IOException that ping() catches, instead of blocking when the device never replies.
            client.setSoTimeout(SOCKET_READ_TIME_OUT);
            out = client.getOutputStream();
            in = client.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sends a broadcast ping to find the device and its IP.
     */
    public static BxPingResult pingBroadcast() {
        // The socket is declared outside the try so the finally block can close it even when send
        // or receive throws.
        DatagramSocket socket = null;
        BxPingResult result = new BxPingResult();
        try {
            socket = new DatagramSocket();
            // If nothing answers within 500 ms, receive throws a SocketTimeoutException. That is
            // caught below as an IOException, and the unfilled result is returned.
            socket.setSoTimeout(500);
            int port = 5007;
            String broadcastip = Hosts.of("255.255.255.255");
            byte[] data = new byte[]{(byte) 0xa5, (byte) 0xa5, (byte) 0xa5,
                    (byte) 0xa5, (byte) 0xa5, (byte) 0xa5, (byte) 0xa5,
                    (byte) 0xa5, (byte) 0xfe, (byte) 0xff, (byte) 0x00, (byte) 0x80,
                    (byte) 0x00, (byte) 0x00, (byte) 0xfe, (byte) 0x00,
                    (byte) 0x01, (byte) 0x00, (byte) 0x04, (byte) 0x00,
                    (byte) 0x23, (byte) 0xb8, (byte) 0xe1, (byte) 0xa2, (byte) 0x00,
                    (byte) 0x00, (byte) 0x00, (byte) 0x5a};
            DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName(broadcastip), port);
            socket.send(packet);//发送

            // Only the first datagram to arrive is read, so when several devices answer, the
            // others are ignored. A reply longer than 1024 bytes is truncated by DatagramPacket.
            byte[] rec = new byte[1024];
            DatagramPacket recPacket = new DatagramPacket(rec, rec.length);
            socket.receive(recPacket);
            int recLen = recPacket.getLength();
            BxDataFrame frame = new BxDataFrame();
            // recLen is the actual datagram length, not the buffer size, so parse sees only the
            // received bytes.
            int ret = frame.parse(rec, recLen);
            if (ret == 0) {
                result.type = BxDeviceType.fromDeviceCode(frame.deviceType);
                // The address comes from the sender of the reply, which is how the broadcast
                // discovers the device's IP.
                result.ip = recPacket.getAddress().getHostAddress();
                result.result = 0;
            } else {
                Log.d(TAG, "ping response: parse error!");
            }

        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return result;
    }

    /**
     * Needs a successful connect() beforehand. It writes the probe and parses what a single read
     * returns.
     */
    public BxPingResult ping() {
        BxPingResult result = new BxPingResult();
        byte[] sendData = new byte[]{
                (byte) 0xa5, (byte) 0xa5, (byte) 0xa5, (byte) 0xa5,
                (byte) 0xa5, (byte) 0xa5, (byte) 0xa5, (byte) 0xa5,
                (byte) 0xfe, (byte) 0xff, (byte) 0x00, (byte) 0x80,
                (byte) 0x00, (byte) 0x00, (byte) 0xfe, (byte) 0x00,
                (byte) 0x01, (byte) 0x00, (byte) 0x04, (byte) 0x00,
                (byte) 0x23, (byte) 0xb8, (byte) 0xe1, (byte) 0xa2,
                (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x5a,
        };
        try {
            out.write(sendData);
            byte[] bytes = new byte[1024];
            // There is one read call, so parse sees only the bytes that arrived in this read. At
            // end of stream, read returns -1, and that value is passed to parse as the length.
            int len = in.read(bytes);
            BxDataFrame frame = new BxDataFrame();
            int ret = frame.parse(bytes, len);
            if (ret == 0) {
                result.type = BxDeviceType.fromDeviceCode(frame.deviceType);
                // Unlike pingBroadcast, this reports the configured target address and does not
                // read an address from the reply.
                result.ip = ip;
                result.result = 0;
                Log.d(TAG, "ping response: " + (int) frame.deviceType);
            } else {
                Log.d(TAG, "ping response: parse error!");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Null checks let this run even when connect() never got as far as opening the streams.
     */
    public void disconnect() {
        try {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            if (client != null) {
                client.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
