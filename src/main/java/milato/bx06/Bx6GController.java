package milato.bx06;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import milato.bx06.Bx6GScreenProfile.ScreenColorType;
import milato.bx06.Bx6GScreenProfile.ScreenMatrixType;
import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.file.BxFileReader;
import milato.bx06.file.BxFileWriter;
import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.EmptyRequest;
import milato.bx06.message.Response;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.common.PhyType;
import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.series.Bx6Card;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

/**
 * A 6-series controller: a command goes out as one message (the card's header with the
 * controller's address and the next sequence number, the command as the body) over the link of
 * the subclass, and the reply message comes back matched by its first two bytes (the request's
 * source address). A successful ping configures the controller: its address and the screen
 * profile (size and colour) come from the ping reply.
 */
public abstract class Bx6GController {

	/**
	 * CLIENT: this side connects to the controller; SERVER: the controller connected to a
	 * Bx6GServer.
	 */
	public enum RunMode {
		CLIENT, SERVER
	}

	/** Milliseconds a reply is awaited. */
	static final int TIMEOUT = 5000;

	private static final AtomicInteger SEQ = new AtomicInteger();

	private static final Bx6GCmd<EmptyRequest, ReturnPingStatus> PING = new Bx6GCmd<EmptyRequest, ReturnPingStatus>(
			new EmptyRequest(CmdCodes.LED, CmdCodes.LED_PING_STATUS), EmptyRequest.ID, ReturnPingStatus.ID) {
	};

	private final String name;

	private final Bx6Card card;

	private final RunMode runMode;

	private byte[] address = { (byte) 0xfe, (byte) 0xff };

	private Integer constSeq;

	private PhyType phyType;

	private Integer protocolType;

	private int outputBuffer = 1024;

	private Bx6GScreenProfile screenProfile;

	protected Bx6GController(String name, Bx6Card card, RunMode runMode) {
		this.name = name;
		this.card = card;
		this.runMode = runMode;
	}

	public String getName() {
		return name;
	}

	public Bx6Card getSeries() {
		return card;
	}

	public RunMode getRunMode() {
		return runMode;
	}

	/**
	 * The profile of the screen, from the last successful ping; null before.
	 */
	public Bx6GScreenProfile getScreenProfile() {
		return screenProfile;
	}

	public boolean isConfigured() {
		return screenProfile != null;
	}

	public byte[] getControllerAddress() {
		return address;
	}

	/**
	 * The size of the file blocks sent and read.
	 */
	public void changeOutputBuffer(int size) {
		this.outputBuffer = size;
	}

	public int getOutputBuffer() {
		return outputBuffer;
	}

	/**
	 * Sends every message with this sequence number (null: each message takes the next one).
	 */
	void bugConstSeq(Integer seq) {
		this.constSeq = seq;
	}

	void bugPhyType(PhyType phyType) {
		this.phyType = phyType;
	}

	void bugProtocolType(int protocolType) {
		this.protocolType = protocolType;
	}

	public abstract boolean isConnected();

	public abstract void disconnect();

	/**
	 * Sends a whole message and waits up to timeout ms for the reply with transaction id txId.
	 *
	 * @return the reply message, null when none came in time.
	 */
	protected abstract byte[] send(byte[] message, String txId, int timeout) throws IOException;

	public Bx6GResponseCmd<ReturnPingStatus> ping() {
		Bx6GResponseCmd<ReturnPingStatus> r = execute(PING);
		if (r.isOK()) {
			ReturnPingStatus s = r.reply;
			address = s.getAddress();
			ScreenColorType colorType = ScreenColorType.typeOf(s.getColor());
			screenProfile = colorType == null
					? new Bx6GScreenProfile(s.getScreenWidth(), s.getScreenHeight(), card)
					: new Bx6GScreenProfile(s.getScreenWidth(), s.getScreenHeight(), card, colorType,
							colorType == ScreenColorType.COLOR ? ScreenMatrixType.COLOR3BYTE
									: colorType == ScreenColorType.TRIPLE ? ScreenMatrixType.RGB
											: ScreenMatrixType.RG);
		}
		return r;
	}

	public <T extends Response> Bx6GResponseCmd<T> execute(Bx6GCmd<?, T> cmd) {
		return execute(cmd, true);
	}

	/**
	 * @param retry whether a command that got no reply goes out once more; false for the commands
	 *              after which the controller restarts (firmware activation, factory reset), which
	 *              must be sent once only.
	 */
	public synchronized <T extends Response> Bx6GResponseCmd<T> execute(Bx6GCmd<?, T> cmd, boolean retry) {
		Bx06MessageHeader h = new Bx06MessageHeader();
		card.apply(h);
		h.setDstAddr(address);
		h.setMsgSeq(constSeq != null ? constSeq : SEQ.incrementAndGet() & 0xffff);
		if (phyType != null) {
			h.setPhyType(phyType);
		}
		if (protocolType != null) {
			h.setProtocolType(protocolType);
		}
		String txId = ByteUtils.toHexString(h.getSrcAddr(), "-");
		try {
			Bx06Message msg = new Bx06Message();
			msg.setHeader(h);
			msg.setBody(cmd.encode());
			byte[] reply = send(DataExFactory.serialize("BXG6", "Bx06Message", msg), txId, TIMEOUT);
			if (reply == null && retry) {
				reply = send(DataExFactory.serialize("BXG6", "Bx06Message", msg), txId, TIMEOUT);
			}
			if (reply == null) {
				return new Bx6GResponseCmd<>(h, ErrorType.TIMEOUT, name + "> no reply");
			}
			return cmd.decode(reply);
		} catch (BlockCodecException e) {
			return new Bx6GResponseCmd<>(h, ErrorType.UNKNOWN, name + "> " + e.getMessage());
		} catch (IOException e) {
			return new Bx6GResponseCmd<>(h, ErrorType.CONN_BROKEN, name + "> " + e.getMessage());
		}
	}

	public BxFileReader<Bx6GController> createFileReader() {
		return new BxFileReader<>(this, this);
	}

	public BxFileReader<Bx6GScreen> createFileReader(Bx6GScreen screen) {
		return new BxFileReader<>(this, screen);
	}

	public BxFileWriter<Bx6GScreen> createFileWriter(Bx6GScreen screen) {
		return new BxFileWriter<>(this, screen);
	}

	@Override
	public String toString() {
		return name + "(" + card + ")";
	}
}
