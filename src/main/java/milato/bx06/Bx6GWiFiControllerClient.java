/*
 * Opens a TCP connection to a screen's WiFi module and exchanges raw frames with it through
 * Bx6GWiFiMessageMgr, which leaves bytes unchanged and tags every exchange as transaction "1".
 * buildHeader lays out a 39-byte frame from the screen id, WLAN name and password, ending in a
 * checksum. The send overloads pass bytes through the socket and wait up to TIMEOUT for the reply,
 * so connect must succeed first.
 */
package milato.bx06;

import java.util.Arrays;

import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.SocketClient;
import uia.comm.SocketDataController;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;
import uia.utils.ByteUtils;

public final class Bx6GWiFiControllerClient {
    /**
     * Shared by both send methods and by every instance, so changing it affects all later sends.
     */
    public static int TIMEOUT = 7000;

    private final static Logger logger = LoggerFactory
            .getLogger(Bx6GWiFiControllerClient.class);

    private final SocketClient client;

    public Bx6GWiFiControllerClient(String name, Bx6Card bx6Card) {
        Protocol<SocketDataController> p =
                Bx6GWiFiMessageMgr.createProtocol();

        this.client = new SocketClient(p, new Bx6GWiFiMessageMgr(), name);

        // Errors are logged with their code and hex payload, while received frames are logged only
        // at debug level.
        client.getProtocol().addMessageHandler(
                new ProtocolEventHandler<SocketDataController>() {

                    @Override
                    public void messageError(
                            ProtocolMonitor<SocketDataController> monitor,
                            ProtocolEventArgs args) {
                        logger.error(client.getName() + "> err: "
                                + args.getErrorCode());
                        logger.error(
                                client.getName() + "> err: " + ByteUtils.toHexString(args.getData()));
                    }

                    @Override
                    public void messageReceived(
                            ProtocolMonitor<SocketDataController> monitor,
                            ProtocolEventArgs args) {
                        logger.debug(
                                client.getName() + "> recv " + ByteUtils.toHexString(args.getData()));
                    }

                });
    }

    public boolean connect(String host, int port)
            throws Bx6GException {
        boolean res = client.connect(host, port);
        if (!res) {
            return false;
        }
        
        return true;
    }

    public void disconnect() {
        if (client != null) {
            client.disconnect();
        }
    }
    
    /**
     * The layout is: bytes 0-1 are 0x04 and 0x01, 2-7 are zero, 8-9 hold the screen id, 10-17 the
     * WLAN name, 18-36 the password, 37 is zero, and frame byte 38 is the checksum. Each string
     * uses the platform default charset and is truncated or zero-padded to its width, so a 3-byte
     * screen id keeps only its first 2 bytes.
     */
    public byte[] buildHeader(String screenId, String wlan, String password) {
        byte[] frame = new byte[39];
        byte[] header = new byte[38];
        int i = 0;
        header[0] = 0x04;
        header[1] = 0x01;
        header[2] = 0x00;
        header[3] = 0x00;
        header[4] = 0x00;
        header[5] = 0x00;
        header[6] = 0x00;
        header[7] = 0x00;
        
        byte[] b = Arrays.copyOf(screenId.getBytes(), 2);
        header[8] = b[0];
        header[9] = b[1];
        
        b = Arrays.copyOf(wlan.getBytes(), 8);
        header[10] =b[0];
        header[11] =b[1];
        header[12] =b[2];
        header[13] =b[3];
        header[14] =b[4];
        header[15] =b[5];
        header[16] =b[6];
        header[17] =b[7];
        
        
        b = Arrays.copyOf(password.getBytes(), 19);
        header[18] =b[0];
        header[19] =b[1];
        header[20] =b[2];
        header[21] =b[3];
        header[22] =b[4];
        header[23] =b[5];
        header[24] =b[6];
        header[25] =b[7];
        header[26] =b[8];
        
        header[27] =b[9];
        header[28] =b[10];
        header[29] =b[11];
        header[30] =b[12];
        header[31] =b[13];
        header[32] =b[14];
        header[33] =b[15];
        header[34] =b[16];
        header[35] =b[17];
        header[36] =b[18];

         
        
        header[37] = 0x00;
        
        // The checksum is the byte-wrapped sum of header[0] and header[2] through header[35], so
        // header[1], header[36] and header[37] are not included. For example, if the only nonzero
        // bytes in that range were header[0]=0x04 and a screen id "12" (0x31, 0x32), the checksum
        // would be 0x67.
        byte n1 = header[0];
        byte n2 = header[1];
        for ( i = 2; i < 36; i++) 
            n1 += header[i];
        for ( i = 0; i < header.length; i++) 
            frame[i] = header[i];
        frame[38] = n1;
        return frame;
    }

    /**
     * Sends an empty payload under transaction "1", which matches the message manager's fixed id.
     * A null reply becomes an empty array, and any exception is logged and returns null, so
     * callers must tell null from empty.
     */
    public synchronized byte[] send(String recv, String pwd) {
        try {
            byte[] toSend = new byte[0];
            byte[] bs = client.send(toSend, "1", TIMEOUT);
            return bs==null?new byte[0]:bs;
        } catch (Exception e) {
            logger.error(client.getName() + "> send failed", e);
            return null;
        }
    }
    
    /**
     * Sends header unchanged, with the same reply handling as the other overload. Like that
     * overload it is synchronized on this instance, so only one request is in flight per client.
     */
    public synchronized byte[] send(byte[] header, String netId, String wifi, String pwd, String version) {
        try {
            byte[] bs = client.send(header, "1", TIMEOUT);
            return bs==null?new byte[0]:bs;
        } catch (Exception e) {
            logger.error(client.getName() + "> send failed", e);
            return null;
        }
    }
}
