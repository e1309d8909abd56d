/*
 * Accepts TCP connections from screens, wraps each one as a Bx6GScreenServer and tracks which of
 * them become ready. clientConnected registers every socket by its socket id. online takes a
 * socket id and net id, pings the screen, marks it ready and maps the net id to that socket,
 * closing any older socket that held the same net id. clientDisconnected undoes both maps.
 * Listeners hear connected on a new thread and disconnected on the disconnecting thread. online,
 * clientConnected and clientDisconnected all hold this server's lock.
 */
package milato.bx06;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import milato.bx06.message.common.PhyType;
import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.SocketDataController;
import uia.comm.SocketServer;
import uia.comm.SocketServerListener;
import uia.comm.protocol.Protocol;

public class Bx6GServer {
    private final static Logger logger = LoggerFactory.getLogger(Bx6GServer.class);
    
    private final Bx6Card bx6Card;
    
    private SocketServer server;
    private ArrayList<Bx6GServerListener> listners;
    
    /**
     * Maps socket id to screen for every open connection, whether the screen is ready or not.
     */
    private ConcurrentHashMap<String, Bx6GScreenServer> clientScreens;
    /**
     * Maps net id to socket id, only for screens that online has made ready, and holds at most one
     * socket per net id.
     */
    private ConcurrentHashMap<String, String> netIdClients;
    
    public Bx6GServer(String host, int port, Bx6Card bx6Card) throws Exception {
        this(host,port,bx6Card,240000);
    }
    
    /**
     * The four call-in handlers each receive this server. timeout goes straight to setIdleTime,
     * and the shorter constructor passes 240000.
     */
    @SuppressWarnings("unchecked")
    public Bx6GServer(String host, int port, Bx6Card bx6Card,int timeout) throws Exception {
        this.bx6Card = bx6Card;
        
        Protocol<SocketDataController> p = 
                Bx6GMessageMgrSvr.createProtocol();
        
        this.listners = new ArrayList<>();
        this.clientScreens = new ConcurrentHashMap<>();
        this.netIdClients = new ConcurrentHashMap<>();

        this.server = new SocketServer(p, port
                , new Bx6GMessageMgrSvr()
                , host, SocketServer.ConnectionStyle.NORMAL);
        server.setIdleTime(timeout);
        server.registerCallin(new CheckHealthIn6Q(this));
        server.registerCallin(new CheckHealthIn6M(this));
        server.registerCallin(new GRPSIn(this));
        server.registerCallin(new GRPSHealthIn(this));
        
        server.addServerListener(new SocketServerListener() {
            @Override
            public void connected(SocketDataController dc) {
                clientConnected(dc);
            }

            @Override
            public void disconnected(SocketDataController dc) {
                clientDisconnected(dc);
            }
        });
    }
    
    public boolean start() {
        logger.info("start");
        
        // Both maps are emptied before listening, so a restart begins with no screens.
        clientScreens.clear();
        netIdClients.clear();
        
        return server.start();
    }
    
    public void stop() {
        server.stop();
        clientScreens.clear();
        netIdClients.clear();

        logger.info("stop");
    }
    
    public void addListener(Bx6GServerListener l) {
        synchronized (listners) {
            // A listener equal to one already added is ignored. Every access to the list holds its
            // lock because event delivery copies it from other threads.
            if (!listners.contains(l)){
                listners.add(l);
            }
        }
    }
    
    public void removeListener(Bx6GServerListener l) {
        synchronized (listners) {
            listners.remove(l);
        }
    }
    
    public void clearListeners() {
        synchronized (listners) {
            listners.clear();
        }
    }
    
    public Collection<Bx6GScreen> getOnlineScreens() {
        ArrayList<Bx6GScreen> ret = new ArrayList<>();
        for(Bx6GScreenServer s: clientScreens.values()) {
            ret.add(s);
        }
        
        return ret;
    }
    
    public Bx6GScreen getOnlineScreenBySocketId(String id) {
        return clientScreens.get(id);
    }
    
    public Bx6GScreen getOnlineScreenByNetId(String id) {
        String socketId = this.netIdClients.get(id);
        return socketId==null?null:clientScreens.get(socketId);
    }
    
    /**
     * Returns the map's live key view rather than a copy, so it changes as clients connect and
     * disconnect.
     */
    public Set<String> getOnlineSocketIds() {
        return clientScreens.keySet();
    }
    
    public Set<String> getOnlineNetIds() {
        return netIdClients.keySet();
    }

    public Collection<Bx6GScreen> getReadyScreens() {
        ArrayList<Bx6GScreen> ret = new ArrayList<>();
        for(Bx6GScreenServer s: clientScreens.values()) {
            if(s.isReady()) {
                ret.add(s);
            }
        }
        
        return ret;
    }
    
    /**
     * Builds a sorted snapshot from isReady at call time.
     */
    public Set<String> getReadySocketIds() {
        TreeSet<String> ret = new TreeSet<>();
        for(Map.Entry<String, Bx6GScreenServer> r:clientScreens.entrySet()) {
            if(r.getValue().isReady()) {
                ret.add(r.getKey());
            }
        }
        
        return ret;
    }
    
    public Set<String> getReadyNetIds() {
        TreeSet<String> ret = new TreeSet<>();
        for(Bx6GScreenServer s: clientScreens.values()) {
            if(s.isReady()) {
                ret.add(s.getNetId());
            }
        }
        
        return ret;
    }

    public void disconnect(String id) {
        server.disconnect(id);
    }
    
    /**
     * Returns true when the screen is ready, either already or after a successful ping. Returns
     * false for a null net id or a failed ping. The socket id must already have been registered by
     * clientConnected, because the screen is used without a null check.
     */
    synchronized boolean online(String socketId
            , String netId, PhyType phyType, Integer phyExtend, int proType) {
        if(netId==null) {
            return false;
        }
        
        Bx6GScreenServer screen = clientScreens.get(socketId);
        
        if(screen.isReady()) {
            logger.info(socketId+"> online already");
            return true;
        }
        
        //connect to a new screen
        String oldSocketId = netIdClients.get(netId);
        logger.info(socketId+"> old: "+oldSocketId);
        // Another socket already owns this net id, for example when the screen reconnects. Its
        // mapping is removed before that socket is closed. Disconnect handling for the old socket
        // then finds either no mapping or the new socket's mapping, and it puts the new one back.
        if(oldSocketId!=null && !oldSocketId.equals(socketId)) {
            netIdClients.remove(netId);
            server.disconnect(oldSocketId);
        }
        
        screen.bugPhyType(phyType);
        screen.bugProtocolType(proType);
        // A failed ping leaves the screen registered but not ready and without a net id mapping.
        // Any older socket for this net id has already been closed.
        Bx6GScreen.Result<ReturnPingStatus> res = screen.ping();
        if(!res.isOK()) {
            logger.error(socketId+"> ping failed, "+res.getError());
            return false;
        }
        screen.setAliasName(netId);
        screen.setNetId(netId);
        screen.setReady(true);
        
        logger.info(socketId+"> online, NetId:"+netId+", ready:"+screen.isReady());

        // The mapping is added only after the ping succeeds and ready is set.
        netIdClients.put(netId, socketId);
        
        final String idd = socketId;
        final String netIdd = netId;
        final Bx6GScreenServer s = screen;
        
        // Listeners run on a new thread over a copy of the list. Each call is wrapped, so one
        // failure is logged and the rest still run, and this server's lock is not held during
        // delivery.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Bx6GServerListener> copy;
                synchronized (listners) {
                    copy = new ArrayList<>(listners);
                }
                for(Bx6GServerListener l:copy) {
                    try {
                        l.connected(idd, netIdd, s);
                    }catch(Exception e) {
                        logger.error(idd+"> listener connected event failed", e);
                    }
                }
            }
        }).start();
        
        return true;
    }
    
    /**
     * Runs as soon as a socket connects, before any handshake. The screen stays not ready until
     * online succeeds.
     */
    private synchronized void clientConnected(SocketDataController dc) {
        String socketId=dc.getName();
        logger.info(socketId+"> connected, waiting health");
        
        Bx6GControllerServer ctrl = new Bx6GControllerServer(socketId,server,bx6Card);
        Bx6GScreenServer screen = new Bx6GScreenServer(socketId,ctrl);
        
        clientScreens.put(socketId, screen);
        
        String[] tokens = socketId.split(":");
        try {
            screen.setAddress(tokens[0]);
            screen.setPort(tokens.length>1?Integer.parseInt(tokens[1]):0);            
        }catch(Exception e) {
            ;
        }
    }

    /**
     * Unknown socket ids are ignored.
     */
    private synchronized void clientDisconnected(SocketDataController dc) {
        String socketId=dc.getName();
        Bx6GScreenServer screen = clientScreens.remove(socketId);
        if(screen==null) {
            return;
        }

        String netId=screen.getNetId();
        if(netId==null) {
            return;
        }
        
        {
        	// The mapping is removed and then checked. If it was absent or pointed at this socket,
        	// listeners hear disconnected only when the screen had become ready. If it pointed at
        	// a newer socket, that mapping is put back.
        	String id = netIdClients.remove(netId);
	        if(id==null || id.equals(dc.getName())){
	        	if(screen.isReady()) {
	                //should send disconnected event to all listeners
	                ArrayList<Bx6GServerListener> copy;
	                synchronized (listners) {
	                    copy = new ArrayList<>(listners);
	                }
	                // Listeners are called on the calling thread while this server's lock is held,
	                // and an exception from one listener stops the rest.
	                for(Bx6GServerListener l:copy) {
	                    l.disconnected(socketId, netId,screen);
	                }
	        	}
	        }else {
	        	netIdClients.put(netId, id);
	        }
        }
    }

}
