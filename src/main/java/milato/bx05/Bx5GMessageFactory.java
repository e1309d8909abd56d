/*
 * Frames and unframes messages for a UDP link and sends a controller-search request over a
 * DatagramClient. The constructor applies the Bx5G series settings to a shared header and builds a
 * client whose HTx protocol uses 0xa5 and 0x5a as frame bytes, passing this object as its
 * MessageManager. Its encode, decode, findCmd and findTx then do the framing, escaping and id
 * extraction. searchControllers mutates the shared header, serializes an EthernetSetIP body and
 * waits up to 1500 ms for a reply keyed by genTxId. start replaces the constructor's client with
 * an NGProtocol client bound to address and port, so setAddress and setPort must be called before
 * it.
 */
package milato.bx05;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.CRC;
import milato.bx05.message.udp.EthernetSetIP;
import milato.bx05.series.Bx5G;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uia.comm.DatagramClient;
import uia.comm.DatagramDataController;
import uia.comm.MessageCallIn;
import uia.comm.MessageManager;
import uia.comm.protocol.ProtocolEventArgs;
import uia.comm.protocol.ProtocolEventHandler;
import uia.comm.protocol.ProtocolMonitor;
import uia.comm.protocol.htx.HTxProtocol;
import uia.comm.protocol.ng.NGProtocol;
import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;
import uia.utils.IntegerUtils;
import uia.utils.ShortUtils;

public final class Bx5GMessageFactory implements MessageManager {
	private static final Logger logger=LoggerFactory.getLogger(Bx5GMessageFactory.class);

	private String address;
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	private int port;
	
	
	private DatagramClient client;
	
	/**
	 * Shared, mutable request header. The constructor lets bx5g fill it, and searchControllers
	 * overwrites its destination and sequence on every call, which is why that method is
	 * synchronized.
	 */
	protected Bx05MessageHeader header = new Bx05MessageHeader();
	
	protected final Bx5G bx5g;
	
	public Bx5GMessageFactory(String name,final Bx5G bx5g) {
		this.bx5g = bx5g;
		bx5g.apply(header);
		HTxProtocol<DatagramDataController> protocol = createProtocol();
		client = new DatagramClient(protocol, this,name);
		client.getProtocol().addMessageHandler(new ProtocolEventHandler<DatagramDataController>() {
			
			@Override
			public void messageReceived(ProtocolMonitor<DatagramDataController> reader,
					ProtocolEventArgs args) {
			}
			
			@Override
			public void messageError(ProtocolMonitor<DatagramDataController> reader,
					ProtocolEventArgs args) {
			}
		});
	}
	
	/**
	 * Uses the same 0xa5 head byte and 0x5a tail byte that pack writes around each frame.
	 */
	static <T> HTxProtocol<T> createProtocol() {
		HTxProtocol<T> protocol = new HTxProtocol<>(
				(byte) 0xa5, 
				8, 
				(byte) 0x5a);
		protocol.setAliasName("BX5G");
		return protocol;
	}
	
	/**
	 * Addresses the request to 0xfe 0xff and blocks up to 1500 ms for the reply, which is parsed
	 * as global.ACK. The declared BlockCodecException and SocketException pass to the caller.
	 */
	public synchronized void searchControllers(
			int connectMode,
			EthernetSetIP.StaticSetting staticSetting
		) throws BlockCodecException, SocketException {
		EthernetSetIP es = new EthernetSetIP();
		es.setConnnectMode(connectMode);
		es.setStaticSetting(staticSetting);
		this.header.setDstAddr(new byte[]{(byte)0xfe,(byte)0xff});
		// reSeq runs after the destination is set and before serialization, so the sent bytes
		// carry the new sequence. genTxId then reads the same header to build the transaction id
		// passed to send.
		this.header.reSeq();
		Bx05Message msg = new Bx05Message();
		msg.setHeader(this.header);
		msg.setBody(DataExFactory.serialize("BXG5", "udp.EthernetSetIP", es));
		byte[] sendBuffer = DataExFactory.serialize("BXG5", "Bx05Message", msg);
		byte[] response = client.send(
				sendBuffer,
				genTxId(this.header), 1500L);
		Bx5GResponseCmd.create("global.ACK", response);
	}
	
	public Bx05MessageHeader getHeader() {
		return this.header.clone();
	}
	
	@Override
	public byte[] decode(byte[] buffer) {
		return unpack(buffer);
	}
	
	@Override
	public byte[] encode(byte[] buffer) {
		return pack(buffer);
	}

	/**
	 * Accepts every buffer; no length or CRC check is done on receipt.
	 */
	@Override
	public boolean validate(byte[] buffer) {
		return true;
	}

	/**
	 * Byte 4 selects the layout. With 0xf0 (the dynamic layout) the command is at bytes 17-18;
	 * with any other value (the fixed layout) it is at bytes 28-29. The result is the two bytes as
	 * hyphen-joined hex.
	 */
	@Override
	public String findCmd(byte[] buffer) {
		if (buffer[4] == (byte) 0xf0) {
			return ByteUtils.toHexString(
					new byte[] {
							buffer[17],
							buffer[18] }, "-");
		} else {
			return ByteUtils.toHexString(
					new byte[] {
							buffer[28], 
							buffer[29] }, "-");
		}
	}
	
	/**
	 * Both branches read bytes 0-3 because DYN_MESSAGE_SRC_OFF0 is 0, so the id is the first four
	 * bytes as hyphen-joined hex whatever byte 4 holds. This is the same four-pair shape genTxId
	 * builds from a header.
	 */
	@Override
	public String findTx(byte[] buffer) {
		if (buffer[4] == (byte) 0xf0) {
			return ByteUtils.toHexString(
					new byte[] {
							buffer[DYN_MESSAGE_SRC_OFF0], 
							buffer[DYN_MESSAGE_SRC_OFF0 + 1],
							buffer[DYN_MESSAGE_SRC_OFF0 + 2], 
							buffer[DYN_MESSAGE_SRC_OFF0 + 3] }, "-");
		} else {
			return ByteUtils.toHexString(
					new byte[] {
							buffer[0], 
							buffer[1], 
							buffer[2], 
							buffer[3] }, "-");
		}
	}

	/**
	 * Byte 4 equal to 0xf0 routes to packDyn. Otherwise the fixed layout gets its length, CRC and
	 * check bytes written into the caller's array before framing, so the input buffer is modified
	 * in place.
	 */
	private static byte[] pack(byte[] buffer) {
		if (buffer[4] == (byte) 0xf0) {
			return packDyn(buffer);
		}

		byte[] r = null;

		// The length field is the body size after the 27-byte fixed part, as a short in reversed
		// ShortUtils byte order; e.g. a 35-byte buffer writes 8 into bytes 22-23. The CRC covers
		// only that body (bytes 27 onward) and lands in 24-25.
		byte[] lenCtrl = ByteUtils.reverse(ShortUtils
				.toBytes((short) (buffer.length - 27)));
		byte[] crc = CRC.crc16(ByteUtils.copy(buffer,
				27,
				buffer.length - 27));

		buffer[22] = lenCtrl[0];
		buffer[22 + 1] = lenCtrl[1];
		buffer[24] = crc[0];
		buffer[24 + 1] = crc[1];
		// Byte 26 is computed last because it covers bytes 0-25, including the length and CRC just
		// written.
		buffer[26] = CRC.lOR(ByteUtils.copy(buffer, 0,
				26));

		if (r == null) {
			List<Byte> ba = new ArrayList<>();

			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);
			ba.add((byte) 0xa5);

			// escape bytes that collide with the frame markers
			byte b = 0;
			// Each marker byte becomes two bytes: 0xa5→a6 02, 0xa6→a6 01, 0x5a→5b 02, 0x5b→5b 01.
			// For example, body {0x10, 0xa5, 0x5a} becomes 10 a6 02 5b 02, so no raw frame byte
			// appears between the eight 0xa5 and the two 0x5a.
			for (int i = 0; i < buffer.length; i++) {
				b = buffer[i];
				if (b == (byte) 0xa5) {
					ba.add((byte) 0xa6);
					ba.add((byte) 0x2);
				} else if (b == (byte) 0xa6) {
					ba.add((byte) 0xa6);
					ba.add((byte) 0x1);
				} else if (b == (byte) 0x5a) {
					ba.add((byte) 0x5b);
					ba.add((byte) 0x2);
				} else if (b == (byte) 0x5b) {
					ba.add((byte) 0x5b);
					ba.add((byte) 0x1);
				} else {
					ba.add(b);
				}
			}

			ba.add((byte) 0x5a);
			ba.add((byte) 0x5a);

			r = new byte[ba.size()];

			for (int i = 0; i < r.length; i++) {
				r[i] = ba.get(i).byteValue();
			}

			ba.clear();
			ba = null;
		}

		return r;
	}

	/**
	 * In the dynamic layout, the 4-byte length at offsets 12-15 counts everything after the first
	 * 16 bytes; e.g. a 40-byte buffer stores 24. It is written before crc16 runs, so the CRC,
	 * computed over the whole buffer, covers the length too.
	 */
	private static byte[] packDyn(byte[] buffer) {
		byte[] len = ByteUtils.reverse(IntegerUtils.byteValue(buffer.length - 16));
		buffer[DYN_MESSAGE_LEN_OFF + 0] = len[0];
		buffer[DYN_MESSAGE_LEN_OFF + 1] = len[1];
		buffer[DYN_MESSAGE_LEN_OFF + 2] = len[2];
		buffer[DYN_MESSAGE_LEN_OFF + 3] = len[3];

		byte[] crc = CRC.crc16(buffer);

		byte[] r = null;
		
		List<Byte> ba = new ArrayList<>();

		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);
		ba.add((byte) 0xa5);

		// The CRC is appended after the buffer rather than stored inside it. It is escaped along
		// with the rest because its bytes can equal a frame marker.
		byte[] payload = new byte[buffer.length + 2];
		System.arraycopy(buffer, 0, payload, 0, buffer.length);

		payload[buffer.length] = crc[0];
		payload[buffer.length + 1] = crc[1];
		// escape bytes that collide with the frame markers
		byte b = 0;
		for (int i = 0; i < payload.length; i++) {
			b = payload[i];
			if (b == (byte) 0xa5) {
				ba.add((byte) 0xa6);
				ba.add((byte) 0x2);
			} else if (b == (byte) 0xa6) {
				ba.add((byte) 0xa6);
				ba.add((byte) 0x1);
			} else if (b == (byte) 0x5a) {
				ba.add((byte) 0x5b);
				ba.add((byte) 0x2);
			} else if (b == (byte) 0x5b) {
				ba.add((byte) 0x5b);
				ba.add((byte) 0x1);
			} else {
				ba.add(b);
			}
		}

		ba.add((byte) 0x5a);
		ba.add((byte) 0x5a);

		r = new byte[ba.size()];

		for (int i = 0; i < r.length; i++) {
			r[i] = ba.get(i).byteValue();
		}

		ba.clear();
		ba = null;

		payload = null;

		return r;
	}

	/**
	 * Offsets in the dynamic layout: the 4-byte length starts at 12 and the transaction id at 0.
	 */
	private static final int DYN_MESSAGE_LEN_OFF = 12;
	private static final int DYN_MESSAGE_SRC_OFF0 = 0;
	/**
	 * Reverses pack: strips the leading 0xa5 run and the trailing 0x5a run (90 is 0x5a), then
	 * undoes the escapes. Stripping cannot eat payload bytes because pack never leaves a raw 0xa5
	 * or 0x5a inside a frame.
	 */
	private static byte[] unpack(byte[] buffer) {
		// skip the leading 0xa5 bytes
		int offset1 = 0;
		while (buffer[offset1] == (byte) 0xa5) {
			offset1++;
		}

		// skip the trailing 0x5a bytes
		int tail = 0;
		while (buffer[buffer.length - 1 - tail] == (byte) 90) {
			tail++;
		}

		int offset2 = buffer.length - tail;

		byte[] sub = Arrays.copyOfRange(buffer, offset1, offset2);

		byte[] r = null;

		// 解码

		List<Byte> ba = new ArrayList<>();
		byte b = 0;
		for (int idx = 0; idx < sub.length; idx++) {
			b = sub[idx];

			// If an escape byte is followed by anything other than 0x01 or 0x02, the escape byte
			// is kept as itself and idx is stepped back so the following byte is read again on the
			// next pass. So a6 07 decodes to a6 07, while a6 02 decodes to a5.
			if (b == (byte) 0xa6) {
				b = sub[++idx];
				if (b == (byte) 0x2) {
					ba.add((byte) 0xa5);
				} else if (b == (byte) 0x1) {
					ba.add((byte) 0xa6);
				} else {
					ba.add(sub[--idx]);
				}
			} else if (b == (byte) 0x5b) {
				b = sub[++idx];
				if (b == (byte) 0x2) {
					ba.add((byte) 0x5a);
				} else if (b == (byte) 0x1) {
					ba.add((byte) 0x5b);
				} else {
					ba.add(sub[--idx]);
				}
			} else {
				ba.add(b);
			}
		}

		r = new byte[ba.size()];

		for (int k = 0; k < r.length; k++) {
			r[k] = ba.get(k).byteValue();
		}

		ba.clear();
		ba = null;

		return r;
	}
	
	/**
	 * Both branches produce the source bytes 0-1 followed by the destination bytes 0-1 as
	 * hyphen-joined hex, so the protocol version does not change the id. For example, source
	 * {0x01, 0x02} and destination {0xfe, 0xff} give four hex pairs in that order.
	 */
	protected String genTxId(Bx05MessageHeader mh) {
		if (mh.getProtocolVer() == 0xf0) {
			byte[] src = mh.getSrcAddr();
			byte[] dst = mh.getDstAddr();
			return ByteUtils.toHexString(new byte[] {  src[0], src[1], dst[0], dst[1] }, "-");
		} else {
			byte[] src = mh.getSrcAddr();
			byte[] dst = mh.getDstAddr();
			return ByteUtils.toHexString(new byte[] {  src[0], src[1], dst[0], dst[1] }, "-");
		}
	}
	
	public interface ResponseHandler<T> {
		void run(String txId,String cmdName,T resp);
	}
	
	private TreeMap<String, Bx5GMessageFactory.ResponseHandler<?>> handlers;

	private TreeMap<String,Bx5GMessageFactory.ResponseHandlerProxy> handlersProxy;
	
	interface ResponseHandlerProxy {
		void run(String txId,byte[] buffer, Bx5GMessageFactory.ResponseHandler<?> handler);
	}
	
	@Override
	public boolean isCallIn(String cmd) {
		return false;
	}

	/**
	 * Replaces the client created by the constructor with one using NGProtocol and connects it to
	 * address and port, so both must be set first. The call-in registered for command name "1"
	 * passes its buffer to encode.
	 */
	public void start(int timeoutMs) {
		client = new DatagramClient(new NGProtocol<>(), this, "client");
		client.connect(address, port, timeoutMs);

		client.registerCallin(new MessageCallIn<DatagramDataController>() {
			@Override
			public String getCmdName() {
				return "1";
			}

			@Override
			public void execute(byte[] buffer, DatagramDataController controller) {
				encode(buffer);
			}
		});
	}

}
