/*
 * Supplies the framing rules for the WiFi client: a MultiProtocol of three HOProtocol parsers
 * built from the heads "U", "OK" and "ER", and a codec that passes bytes through unchanged. Every
 * frame validates, reports command and transaction "1", and is not a call-in. Any incoming frame
 * therefore answers whichever request is waiting under transaction "1".
 */
package milato.bx06;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.MessageManager;
import uia.comm.SocketDataController;
import uia.comm.protocol.MultiProtocol;
import uia.comm.protocol.Protocol;
import uia.comm.protocol.ho.HOProtocol;

public final class Bx6GWiFiMessageMgr 
implements MessageManager {
    private final static Logger logger = LoggerFactory.getLogger(Bx6GWiFiMessageMgr.class);
    
    public static boolean DEBUG = false;

    @SuppressWarnings("unchecked")
    static Protocol<SocketDataController> createProtocol() {
        HOProtocol<SocketDataController> updateProtocol 
            = new HOProtocol<SocketDataController>("U".getBytes());
        updateProtocol.setAliasName("update");
        
        HOProtocol<SocketDataController> okProtocol 
            = new HOProtocol<SocketDataController>("OK".getBytes());
        okProtocol.setAliasName("ok");
        
        HOProtocol<SocketDataController> errProtocol 
            = new HOProtocol<SocketDataController>("ER".getBytes());
        errProtocol.setAliasName("err");
        
        ArrayList<Protocol<SocketDataController>> ps 
            = new ArrayList<Protocol<SocketDataController>>();
        ps.add(updateProtocol);
        ps.add(okProtocol);
        ps.add(errProtocol);
        
        return new MultiProtocol<SocketDataController>(ps);
    }
    
    Bx6GWiFiMessageMgr() {
    }
    
    @Override
    public byte[] decode(byte[] data) {
        return unpack(data);
    }
    

    @Override
    public byte[] encode(byte[] data) {
        return pack(data);
    }


    @Override
    public boolean validate(byte[] data) {
        return true;
    }


    @Override
    public String findCmd(byte[] data) {
        return "1";
    }


    @Override
    public String findTx(byte[] data) {
        return "1";
    }

    @Override
    public boolean isCallIn(String cmd) {
        return false;
    }

    // ==============================================================================================
    // Functions
    // ==============================================================================================
    
    private static int bodyOffset(byte[] data) {
        // Returns 44 when bit 0x02 of byte 9 is set and 28 otherwise, so data[9]=0x03 gives 44 and
        // 0x01 gives 28. Needs at least 10 bytes.
        return (data[9]&0x02)==0x02?44:28;
    }
    
    /**
     * pack, packDyn and unpack all return the same array, so encode and decode neither copy nor
     * alter data.
     */
    private static byte[] pack(byte[] data) {
        return data;
    }
    
    private static byte[] packDyn(byte[] data) {
        return data;
    }
    
    private static byte[] unpack(byte[] data) {
        return data;
    }

    
}
