/*
 * Sends UDP requests to LED controllers and delivers each reply to a caller's handler on a new
 * thread. start must run first: it creates and connects the DatagramClient and registers a call-in
 * for command name "1" that forwards its buffer to the single proxy field. Each request method
 * installs a new proxy before sending, so only the most recent request's handler receives replies.
 * That proxy parses the buffer into the response type its request expects.
 */
package milato.bx05;

import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.message.udp.EthernetSetIP;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.DatagramClient;
import uia.comm.DatagramDataController;
import uia.comm.MessageCallIn;
import uia.comm.protocol.htx.HTxProtocol;
import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class Bx5GMessageFactoryEx {
	private static final Logger logger=LoggerFactory.getLogger(Bx5GMessageFactoryEx.class);

	private DatagramClient client;
	
	public Bx5GMessageFactoryEx(String localAddress) {
		this.localAddress = localAddress;
	}

	/**
	 * Builds its header locally, addressed to 0xfe 0xff with a fresh sequence. Failures are logged
	 * and not rethrown.
	 */
	public void setIpAddress(EthernetSetIP ip,ResponseHandler<Bx5GResponseCmd<ACK>> handler) {
		try {
			Bx05MessageHeader header = new Bx05MessageHeader();
			
			header.setDstAddr(new byte[]{(byte)0xfe,(byte)0xff});
			header.reSeq();
			Bx05Message msg = new Bx05Message();
			msg.setHeader(header);
			msg.setBody(DataExFactory.serialize("BXG5", "udp.EthernetSetIP", ip));
			byte[] sendBuffer = DataExFactory.serialize("BXG5", "Bx05Message", msg);
			// The proxy is installed before send so that a reply arriving at once already finds
			// it. It parses the reply as global.ACK and runs the handler on its own thread, so the
			// call-in does not wait on caller code.
			proxy = new ResponseHandlerProxy() {
				@Override
				public void run(byte[] buffer) {
					@SuppressWarnings("unchecked")
					Bx5GResponseCmd<ACK> c = Bx5GResponseCmd.create("global.ACK", buffer);
					new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(c);
						}
					}).start();
				}
			};
			client.send(sendBuffer);
		}catch(Exception e) {
			logger.error(client.getName()+"> send failed",e);
		}
	}
	
	/**
	 * Sends the fixed byte array as given, without the serializer setIpAddress uses, and parses
	 * the reply as led.ReturnPingStatus.
	 */
	public void searchCard(ResponseHandler<Bx5GResponseCmd<ReturnPingStatus>> handler) {
		try {
			byte[] b = new byte[] {
				(byte)0xa5,(byte)0xa5,(byte)0xa5,(byte)0xa5,//0
				(byte)0xa5,(byte)0xa5,(byte)0xa5,(byte)0xa5,//4
				(byte)0xfe,(byte)0xff,                      //8
				(byte)0x00,(byte)0x80,                      //10
				(byte)0x00,(byte)0x00,                      //12
				(byte)0xfe,(byte)0x00,                      //14
				(byte)0x01,(byte)0x00,                      //16
				(byte)0x04,(byte)0x00,                      //18
				(byte)0x23,(byte)0xb8,                      //20
				(byte)0xe1,(byte)0xa2,                      //22
				(byte)0x00,(byte)0x00,                      //24
				(byte)0x00,(byte)0x5a                       //26
				};
			proxy = new ResponseHandlerProxy() {
				@Override
				public void run(byte[] buffer) {
					@SuppressWarnings("unchecked")
					Bx5GResponseCmd<ReturnPingStatus> c = Bx5GResponseCmd.create("led.ReturnPingStatus", buffer);
					new Thread(new Runnable() {
						@Override
						public void run() {
							handler.run(c);
						}
					}).start();
				}
			};
			client.send(b);
		}catch(Exception e) {
			logger.error(client.getName()+"> send failed",e);
		}
	}
	
	
	public interface ResponseHandler<T> {
		void run(T resp);
	}

	private String localAddress;
	
	/**
	 * Volatile so that a proxy set by a request method is visible to whichever thread runs the
	 * call-in. Each request overwrites it.
	 */
	private volatile ResponseHandlerProxy proxy;
	
	interface ResponseHandlerProxy {
		void run(byte[] buffer);
	}

	/**
	 * Takes the protocol and manager from Bx5GMessageMgrUdp, binds to localAddress and the given
	 * port, and registers the call-in. Until this runs, client is null and the request methods
	 * cannot send.
	 */
	public void start(int port,int timeoutMs) {
		HTxProtocol<DatagramDataController> protocol = Bx5GMessageMgrUdp.createProtocol();
		client = new DatagramClient(protocol, new Bx5GMessageMgrUdp(), "client");
		client.connect(localAddress, port, timeoutMs);

		client.registerCallin(new MessageCallIn<DatagramDataController>() {
			@Override
			public String getCmdName() {
				return "1";
			}

			@Override
			public void execute(byte[] buffer, DatagramDataController controller) {
				if(proxy!=null)
					proxy.run(buffer);
			}
		});
	}

	/**
	 * Does nothing if start was never called.
	 */
	public void Stop() {
		if(client!=null)
			client.disconnect();
	}
	
	private void dispatch(byte[] buffer) {
		System.out.println(ByteUtils.toHexString(buffer, ","));
	}
}
