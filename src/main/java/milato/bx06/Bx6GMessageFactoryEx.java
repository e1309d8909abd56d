package milato.bx06;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.global.ACK;
import milato.bx06.message.udp.EthernetSetIP;
import milato.bx06.series.Bx6Card;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.DatagramClient;
import uia.comm.DatagramDataController;
import uia.comm.MessageCallIn;
import uia.message.DataExFactory;

/**
 * Sends the network setting to 6-series controllers by UDP broadcast (like Bx5GMessageFactoryEx)
 * and passes each reply to the handler of the latest request.
 */
public final class Bx6GMessageFactoryEx {

	private static final Logger logger = LoggerFactory.getLogger(Bx6GMessageFactoryEx.class);

	private final String localAddress;

	private final Bx6Card card;

	private DatagramClient client;

	private volatile ResponseHandlerProxy proxy;

	public Bx6GMessageFactoryEx(String localAddress, Bx6Card card) {
		this.localAddress = localAddress;
		this.card = card;
	}

	/**
	 * Binds localAddress:port; requests go to remotePort. Must run before setIpAddress.
	 */
	public void start(int port, int remotePort) {
		client = new DatagramClient(Bx6GMessageMgrUdp.<DatagramDataController>createProtocol(), new Bx6GMessageMgrUdp(),
				"client");
		client.connect(localAddress, port, remotePort);
		client.registerCallin(new MessageCallIn<DatagramDataController>() {
			@Override
			public String getCmdName() {
				return "1";
			}

			@Override
			public void execute(byte[] buffer, DatagramDataController controller) {
				ResponseHandlerProxy p = proxy;
				if (p != null) {
					p.run(buffer);
				}
			}
		});
	}

	/**
	 * Broadcasts the setting to any controller; the handler gets the reply (parsed as a
	 * global.ACK) on a thread of its own. Each call replaces the handler of the one before.
	 */
	public void setIpAddress(EthernetSetIP ip, ResponseHandler<Bx6GResponseCmd<ACK>> handler) {
		try {
			Bx06MessageHeader header = new Bx06MessageHeader();
			card.apply(header);
			Bx06Message msg = new Bx06Message();
			msg.setHeader(header);
			msg.setBody(DataExFactory.serialize("BXG6", EthernetSetIP.ID, ip));
			proxy = buffer -> {
				Bx6GResponseCmd<ACK> c = Bx6GResponseCmd.create(ACK.ID, buffer);
				new Thread(() -> handler.run(c)).start();
			};
			client.send(DataExFactory.serialize("BXG6", "Bx06Message", msg));
		} catch (Exception e) {
			logger.error(client.getName() + "> send failed", e);
		}
	}

	/**
	 * Does nothing if start was never called.
	 */
	public void Stop() {
		if (client != null) {
			client.disconnect();
		}
	}

	public interface ResponseHandler<T> {
		void run(T resp);
	}

	interface ResponseHandlerProxy {
		void run(byte[] buffer);
	}
}
