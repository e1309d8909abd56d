/*
 * Runs a TCP socket server that cards connect to, keeping one Bx5GScreenServer per accepted
 * socket. SocketServer callbacks add a screen keyed by socket id ("ip:port") on connect and remove
 * it on disconnect. The package-level online pings a card, marks its screen ready and maps its net
 * id to the socket; broken drops a socket. clientScreens holds every connected socket,
 * netIdClients only those that went online, one socket per net id. start and stop empty both maps.
 * Listeners hear of onlines on a new thread, and of disconnects of ready screens unless those are
 * ignored.
 */
package milato.bx05;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import milato.bx05.message.common.PhyType;
import milato.bx05.series.Bx5G;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.SocketDataController;
import uia.comm.SocketServer;
import uia.comm.SocketServerListener;
import uia.comm.protocol.Protocol;

/**
 * 以TCP Server(ServerSocket)作为连接端的服务器(通过Bx5GScreen对象与终端Bx5G进行通信) <br>
 * 在构造函数中指定监听地址/端口号/连接模式(普通/自然)/Bx5G实例(代表了控制卡类型).
 *
 */
public class Bx5GServer {
	private static final Logger logger = LoggerFactory.getLogger(Bx5GServer.class);

	/** 底层Socket服务器 */
	private final SocketServer server;
	
	/**
	 * Card model shared by every Bx5GControllerServer created for an accepted socket.
	 */
	private final Bx5G bx5card;
	
	/** 是否忽略所有的连接通知. 默认为:false */
	private boolean ignoreConnectedEvent;

	/** 是否忽略所有的断开连接通知. 默认为:true */
	private boolean ignoreDisconnectedEvent;

	/** 监听接口 */
	private ArrayList<Bx5GServerListener> listners;

	/** 与本Server连接的Screen终端. */
	private TreeMap<String, Bx5GScreenServer> clientScreens;

	/** 已经合法上线的终端. key为对应的NetId */
	private TreeMap<String, String> netIdClients;

	/**
	 * 
	 * @param address
	 * @param port
	 * @throws Exception
	 */
	public Bx5GServer(String address, int port) throws Exception {
	
		// Defaults used by the shorter constructors: a new Bx5G, idle time 240 * 1000 = 240000
		// passed to setIdleTime, and NORMAL connection style.
		this(address, port, new Bx5G(), 240 * 1000, SocketServer.ConnectionStyle.NORMAL);
	}

	/**
	 * 
	 * @param address
	 * @param port
	 * @param connectionStyle
	 * @throws Exception
	 */
	public Bx5GServer(String address, int port, SocketServer.ConnectionStyle connectionStyle) throws Exception {
	
		this(address, port, new Bx5G(), 240 * 1000, connectionStyle);
	}

	/**
	 * 
	 * @param address
	 * @param port
	 * @param bx5card
	 * @throws Exception
	 */
	public Bx5GServer(String address, int port, Bx5G bx5card) throws Exception {
		this(address, port, bx5card, 240 * 1000, SocketServer.ConnectionStyle.NORMAL);
	}
	
	/**
	 * 
	 * @param address
	 * @param port
	 * @param bx5card
	 * @param connectionStyle
	 * @throws Exception
	 */
	public Bx5GServer(String address, int port, Bx5G bx5card, SocketServer.ConnectionStyle connectionStyle) throws Exception {
		this(address, port, bx5card, 240 * 1000, connectionStyle);
	}

	/**
	 * 
	 * @param address
	 * @param port
	 * @param bx5card
	 * @param idleTime
	 * @throws Exception
	 */
	public Bx5GServer(String address, int port, Bx5G bx5card, int idleTime) throws Exception {
		this(address, port, bx5card, idleTime, SocketServer.ConnectionStyle.NORMAL);
	}

	/**
	 * Protocol and maps are built before the SocketServer; then three call-in handlers holding
	 * this server are registered, plus a listener that forwards socket connect and disconnect to
	 * clientConnected and clientDisconnected.
	 */
	public Bx5GServer(String address, int port, Bx5G bx5card, int idleTime, SocketServer.ConnectionStyle connectionStyle)
			throws Exception {
		this.bx5card=bx5card;
		this.ignoreConnectedEvent = false;
		// Disconnect notifications are off by default, so listeners get only connected events
		// until setIgnoreDisconnectedEvent(false).
		this.ignoreDisconnectedEvent = true;

		Protocol<SocketDataController> protocol = Bx5GMessageMgrSvr.createProtocol();
		this.listners = new ArrayList<Bx5GServerListener>();
		this.clientScreens = new TreeMap<String, Bx5GScreenServer>();
		this.netIdClients = new TreeMap<String, String>();

		this.server = new SocketServer(protocol, port, new Bx5GMessageMgrSvr(), address, connectionStyle);
		this.server.setIdleTime(idleTime);
		this.server.registerCallin(new CheckHealthIn(this));
		this.server.registerCallin(new GRPSIn(this));
		this.server.registerCallin(new GRPSHealthIn(this));
		this.server.addServerListener(new SocketServerListener() {
			@Override
			public void connected(SocketDataController controller) {
				clientConnected(controller);
			}

			@Override
			public void disconnected(SocketDataController controller) {
				clientDisconnected(controller);
			}
		});
	}

	/**
	 * 是否忽略所有的连接通知. 默认为:false
	 * 
	 * @return 标志
	 */
	public boolean isIgnoreConnectedEvent() {
		return ignoreConnectedEvent;
	}

	/**
	 * 是否忽略所有的连接通知.
	 * 
	 * @param ignoreConnectedEvent
	 *            标志
	 */
	public void setIgnoreConnectedEvent(boolean ignoreConnectedEvent) {
		this.ignoreConnectedEvent = ignoreConnectedEvent;
	}

	/**
	 * 是否忽略所有的断开连接通知. 默认为:true
	 * 
	 * @return 标志
	 */
	public boolean isIgnoreDisconnectedEvent() {
		return ignoreDisconnectedEvent;
	}

	/**
	 * 是否忽略所有的断开连接通知.
	 * 
	 * @param ignoreDisconnectedEvent
	 *            标志
	 */
	public void setIgnoreDisconnectedEvent(boolean ignoreDisconnectedEvent) {
		this.ignoreDisconnectedEvent = ignoreDisconnectedEvent;
	}

	/**
	 * 启动(侦听)
	 * 
	 * @return 是否成功
	 */
	public boolean start() {
		logger.info("start");
		// Both maps are emptied before listening so no screen from an earlier run remains; stop
		// empties them after the socket server stops.
		this.clientScreens.clear();
		this.netIdClients.clear();

		return server.start();
	}

	/**
	 * 停止(侦听)
	 */
	public void stop() {
		server.stop();
		this.clientScreens.clear();
		this.netIdClients.clear();

		logger.info("stop");
	}

	/**
	 * 添加监听器
	 * 
	 * @param listener
	 *            监听器
	 */
	public void addListener(Bx5GServerListener listener) {
		synchronized (this.listners) {
			// The contains check keeps a listener from being registered twice, so it is not
			// notified twice per event.
			if (!this.listners.contains(listener))
				this.listners.add(listener);
		}
	}

	/**
	 * 移除监听器
	 * 
	 * @param listener
	 *            监听器
	 */
	public void removeListener(Bx5GServerListener listener) {
		synchronized (this.listners) {
			this.listners.remove(listener);
		}
	}

	/**
	 * 移除所有监听器
	 * 
	 */
	public void clearListeners() {
		synchronized (this.listners) {
			this.listners.clear();
		}
	}

	/**
	 * 所有在线Bx5GScreen集合. <br>
	 * 如果连接端已经合法上线,则返回的Bx5GScreen对象为ready, 否则为当前未合法的对象.
	 * 
	 * @return 集合
	 */
	public Collection<Bx5GScreen> getOnlineScreens() {
		ArrayList<Bx5GScreen> screens = new ArrayList<Bx5GScreen>();

		for (Bx5GScreenServer screen : this.clientScreens.values()) {
			screens.add(screen);
		}

		return screens;
	}

	/**
	 * 获取指定在线Bx5GScreen. <br>
	 * 如果连接端已经合法上线,则返回的Bx5GScreen对象为ready, 否则为当前未合法的对象.
	 * 
	 * @param socketId
	 *            连接端IP地址:连接端口号
	 * @return Bx5GScreen对象/null(无此连接端ID)
	 */
	public Bx5GScreen getOnlineScreenBySocketId(String socketId) {
		return this.clientScreens.get(socketId);
	}

	/**
	 * 获取指定在线Bx5GScreen. <br>
	 * 此API是合法在线后返回本Server所持有的端.
	 * 
	 * @param netId
	 *            网络终端设置的名称(由于名称可能特殊符号,不要通过此ID反查客户端IP/端口号)
	 * @return Bx5GScreen对象
	 */
	public Bx5GScreen getOnlineScreenByNetId(String netId) {
		String socketId = this.netIdClients.get(netId);

		return (socketId == null) ? null : this.clientScreens.get(socketId);
	}

	/**
	 * 所有在线连接端ID集合. <br>
	 * 如果连接端已经合法上线,则返回的Bx5GScreen对象为ready, 否则为当前未合法的对象.
	 * 
	 * @return 集合 example:["127.0.0.1:59666"]
	 */
	public Set<String> getOnlineSocketIds() {
		// Returns the TreeMap's live key view, not a copy, so it changes as sockets come and go;
		// getOnlineNetIds is the same, while the ready sets are new TreeSets.
		return this.clientScreens.keySet();
	}

	/**
	 * 所有在线连接端网络ID集合. 如果连接端未合法上线,则不返回.<br>
	 * 此API是合法在线后返回本Server所持有的端.
	 * 
	 * @return 集合 example:["test1"]
	 */
	public Set<String> getOnlineNetIds() {
		return this.netIdClients.keySet();
	}

	/**
	 * 所有准备就绪连接终端窗口对象. 均为合法上线
	 * 
	 * @return 集合
	 */
	public Collection<Bx5GScreen> getReadyScreens() {
		ArrayList<Bx5GScreen> screens = new ArrayList<Bx5GScreen>();

		for (Bx5GScreenServer screen : this.clientScreens.values()) {
			if (screen.isReady()) {
				screens.add(screen);
			}
		}

		return screens;
	}

	/**
	 * 所有准备就绪连接终端ID集合. 均为合法上线
	 * 
	 * @return 集合
	 */
	public Set<String> getReadySocketIds() {
		TreeSet<String> readyIds = new TreeSet<String>();

		for (Map.Entry<String, Bx5GScreenServer> entry : this.clientScreens.entrySet()) {
			if (entry.getValue().isReady())
				readyIds.add(entry.getKey());
		}

		return readyIds;
	}

	/**
	 * 所有准备就绪连接终端网络ID集合. 均为合法上线
	 * 
	 * @return 集合
	 */
	public Set<String> getReadyNetIds() {
		TreeSet<String> readyIds = new TreeSet<String>();

		for (Bx5GScreenServer screen : this.clientScreens.values()) {
			if (screen.isReady())
				readyIds.add(screen.getNetId());
		}

		return readyIds;
	}

	/**
	 * 断开指定在线连接端
	 * 
	 * @param socketId 连接端ID
	 */
	public void disconnect(String socketId) {
		server.disconnect(socketId);
	}

	/**
	 * Drops the socket's screen and its net id mapping, then disconnects the screen; an unknown
	 * socket id does nothing, and no listener is told here.
	 */
	void broken(String socketId) {
		Bx5GScreenServer screen = this.clientScreens.remove(socketId);
		if (screen != null) {
			logger.info(socketId + "> broken, NetId:" + screen.getNetId());

			if (screen.getNetId() != null)
				this.netIdClients.remove(screen.getNetId());

			screen.disconnect();
		}
	}

	/**
	 * Returns false for a null netId or a failed ping, and true when the screen was already ready
	 * or becomes ready now. An older socket holding the same net id is unmapped and disconnected
	 * before the ping, so it is gone even if this ping fails. The net id is mapped to this socket
	 * only after a successful ping.
	 */
	boolean online(final String socketId, final String netId, PhyType type, Integer constSeq) {
		if (netId == null)
			return false;

		Bx5GScreenServer screen = this.clientScreens.get(socketId);
		if (screen.isReady()) {
			logger.info(socketId + "> online already");
			return true;
		}

		String oldSocketId = this.netIdClients.get(netId);
		logger.info(socketId + "> old: " + oldSocketId);
		// E.g. net id "test1" held by socket A and now reported by socket B: A loses the mapping
		// and is disconnected; a second report from A itself leaves A alone.
		if (oldSocketId != null && !oldSocketId.equals(socketId)) {
			this.netIdClients.remove(netId);
			server.disconnect(oldSocketId);
		}

		// The screen gets the reported PHY type and constant sequence before it is pinged.
		screen.bugPhyType(type);
		screen.bugConstSeq(constSeq);
		if (!screen.ping().isOK()) {
			logger.error(socketId + "> ping failed");
			return false;
		}

		screen.setAliasName(netId);

		screen.setNetId(netId);
		screen.setReady(true);
		logger.info(socketId + "> online, NetId:" + netId + ", ready:" + screen.isReady());

		this.netIdClients.put(netId, socketId);
		// Connected events fire only for a fresh online, never for a screen that was already
		// ready, and not at all while ignoreConnectedEvent is set.
		if (!this.ignoreConnectedEvent) {
			final Bx5GScreen ns = screen;
			// Listeners run on a new thread, so online returns without waiting. Their exceptions
			// are logged.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ArrayList<Bx5GServerListener> copy;
					synchronized (listners) {
						// The list is copied under the lock so that listeners can be added or
						// removed during the loop and callbacks run without holding the lock.
						copy = new ArrayList<Bx5GServerListener>(listners);
					}
					for (Bx5GServerListener listener : copy) {
						try {
							listener.connected(socketId, netId, ns);
						} catch (Exception ex) {
							logger.error(socketId + "> listener connected event failed", ex);
						}
					}
				}
			}).start();
		}

		return true;
	}

	private void clientConnected(SocketDataController controller) {
		String socketId = controller.getName();

		logger.info(socketId + "> connected, waiting health");

		Bx5GControllerServer bx5GController = new Bx5GControllerServer(socketId, this.server,this.bx5card);
		Bx5GScreenServer bx5gScreen = new Bx5GScreenServer(socketId, bx5GController);

		this.clientScreens.put(socketId, bx5gScreen);

		String[] firstview = socketId.split(":");
		try {
			bx5gScreen.setAddress(firstview[0]);
			bx5gScreen.setPort((firstview.length > 1) ? Integer.parseInt(firstview[1]) : 0);
		} catch (Exception ex) {
		}
	}

	/**
	 * Listeners are told only when the socket had a screen with a net id, that net id was not
	 * taken over by another socket, disconnect events are not ignored, and the screen was ready.
	 */
	private void clientDisconnected(SocketDataController controller) {
		String socketId = controller.getName();

		Bx5GScreenServer screen = this.clientScreens.remove(socketId);
		if (screen == null) {
			return;
		}
		String netId = screen.getNetId();

		if (netId == null) {
			return;
		}

		// 同一NetId已由其他连接上线时, 保留其映射且不通知
		String onlineSocketId = this.netIdClients.remove(netId);
		if (onlineSocketId != null && !onlineSocketId.equals(controller.getName())) {
			this.netIdClients.put(netId, onlineSocketId);
			return;
		}

		if (this.ignoreDisconnectedEvent) {
			return;
		}
		if (!screen.isReady()) {
			return;
		}

		// Unlike connected events, these callbacks run synchronously in this method over the list
		// itself, and an exception from one listener stops the rest.
		for (Bx5GServerListener listener : this.listners) {
			listener.disconnected(socketId, netId, screen);
		}
	}
}
