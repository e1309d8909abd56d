/*
 * Represents one connection accepted by Bx6GServer as a screen whose id is the socket id. The net
 * id is kept in the Bx6GControllerServer that is passed in. Bx6GServer fills the package-private
 * setters for address, port, ready and net id as the connection arrives and goes online. ready
 * stays false until then. A successful switch to client mode also disconnects the socket.
 */
package milato.bx06;

import milato.bx06.message.global.ACK;
import milato.bx06.message.tcp.EthernetSetIP;

public final class Bx6GScreenServer 
extends Bx6GScreen {

    private final String socketId;
    private final Bx6GControllerServer server;
    
    private boolean ready;
    
    private String address;
    private int port;
    
    /**
     * Constructs an object of Bx6GScreenServer.
     */
    Bx6GScreenServer(String socketId, Bx6GControllerServer server) {
        super(socketId);
        this.server=server;
        this.socketId=socketId;
        this.ready=false;
        setController(server);
    }

    public String getAddress() {
        return address;
    }
    
    void setAddress(String address) {
        this.address=address;
    }
    
    public int getPort() {
        return port;
    }
    
    void setPort(int port) {
        this.port=port;
    }
    
    public boolean isReady() {
        return ready;
    }
    
    void setReady(boolean ready) {
        this.ready = ready;
    }
    
    @Override
    public String getNetId() {
        return this.server.getNetId();
    }
    
    void setNetId(String netId) {
        this.server.setNetId(netId);
    }
    
    @Override
    public String getId() {
        return socketId;
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<ACK> switch2ClientMode(EthernetSetIP.StaticSetting setting) {
        Result<ACK> res = super.switch2ClientMode(setting);
        if(res.isOK()) {
            disconnect();
        }
        
        return res;
    }
    
    @Override
    public String toString() {
        return super.toString()+", ready: "+ready;
    }
}
