package milato.bx05;

import java.io.IOException;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.file.BxFileReader;
import milato.bx05.file.BxFileWriter;
import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.EmptyRequest;
import milato.bx05.message.Response;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.common.PhyType;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.series.Bx5G;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

/**
 * A 5-series controller: a command goes out as one message (the series' header with the
 * controller's address and the next sequence number, the command as the body) over the link of
 * the subclass, and the reply message comes back matched by its first four bytes (the request's
 * source, then destination address). A successful ping configures the controller: its address
 * and the screen profile (size and colour) come from the ping reply.
 */
public abstract class Bx5GController {

	/**
	 * CLIENT: this side connects to the controller by TCP; UDP: by datagrams; SERVER: the
	 * controller connected to a Bx5GServer.
	 */
	public enum RunMode {
		CLIENT, UDP, SERVER
	}

	/** Milliseconds a reply is awaited. */
	static final int TIMEOUT = 5000;

	private static final Bx5GCmd<EmptyRequest, ReturnPingStatus> PING = new Bx5GCmd<EmptyRequest, ReturnPingStatus>(
			new EmptyRequest(CmdCodes.LED, CmdCodes.LED_PING_STATUS), EmptyRequest.ID, ReturnPingStatus.ID) {
	};

	private final String name;

	private final Bx5G series;

	private final RunMode runMode;

	private final Bx05MessageHeader header = new Bx05MessageHeader();

	private Integer constSeq;

	private int outputBuffer = 1024;

	private Bx5GScreenProfile screenProfile;

	protected Bx5GController(String name, Bx5G series, RunMode runMode) {
		this.name = name;
		this.series = series;
		this.runMode = runMode;
		series.apply(header);
	}

	public String getName() {
		return name;
	}

	public Bx5G getSeries() {
		return series;
	}

	public RunMode getRunMode() {
		return runMode;
	}

	/**
	 * The profile of the screen, from the last successful ping; null before.
	 */
	public Bx5GScreenProfile getScreenProfile() {
		return screenProfile;
	}

	public boolean isConfigured() {
		return screenProfile != null;
	}

	public byte[] getControllerAddress() {
		return header.getDstAddr();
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
		header.setPhyType(phyType);
	}

	public abstract boolean isConnected();

	public abstract void disconnect();

	/**
	 * Sends a whole message and waits up to timeout ms for the reply with transaction id txId.
	 *
	 * @return the reply message, null when none came in time.
	 */
	protected abstract byte[] send(byte[] message, String txId, int timeout) throws IOException;

	public Bx5GResponseCmd<ReturnPingStatus> ping() {
		Bx5GResponseCmd<ReturnPingStatus> r = execute(PING);
		if (r.isOK()) {
			configure(r.reply);
		}
		return r;
	}

	/**
	 * Configures a controller just linked, from status, or from a ping when status is null.
	 *
	 * @throws Bx5GCommException when the controller does not answer the ping (the link is closed).
	 */
	void online(ReturnPingStatus status) throws Bx5GCommException {
		if (status != null) {
			configure(status);
			return;
		}
		Bx5GResponseCmd<ReturnPingStatus> r = ping();
		if (!r.isOK()) {
			disconnect();
			throw new Bx5GCommException(name + "> ping failed: " + r.getErrorType(), r.ex);
		}
	}

	/**
	 * Takes the controller's address and the screen profile from a ping reply.
	 */
	void configure(ReturnPingStatus s) {
		header.setDstAddr(s.getAddress());
		Bx5GScreenProfile.ScreenColorType colorType = Bx5GScreenProfile.ScreenColorType.typeOf(s.getColor());
		screenProfile = colorType == null
				? new Bx5GScreenProfile(s.getScreenWidth(), s.getScreenHeight(), series)
				: new Bx5GScreenProfile(s.getScreenWidth(), s.getScreenHeight(), series, colorType);
	}

	public <T extends Response> Bx5GResponseCmd<T> execute(Bx5GCmd<?, T> cmd) {
		return execute(cmd, true);
	}

	/**
	 * @param retry whether a command that got no reply goes out once more; false for the commands
	 *              after which the controller restarts (firmware activation, factory reset,
	 *              display parameters), which must be sent once only.
	 */
	public synchronized <T extends Response> Bx5GResponseCmd<T> execute(Bx5GCmd<?, T> cmd, boolean retry) {
		Bx05MessageHeader h = header.clone();
		if (constSeq == null) {
			h.reSeq();
		} else {
			h.setMsgSeq(constSeq);
		}
		String txId = ByteUtils.toHexString(new byte[] { h.getSrcAddr()[0], h.getSrcAddr()[1], h.getDstAddr()[0],
				h.getDstAddr()[1] }, "-");
		try {
			Bx05Message msg = new Bx05Message();
			msg.setHeader(h);
			msg.setBody(cmd.encode());
			byte[] reply = send(DataExFactory.serialize("BXG5", "Bx05Message", msg), txId, TIMEOUT);
			if (reply == null && retry) {
				reply = send(DataExFactory.serialize("BXG5", "Bx05Message", msg), txId, TIMEOUT);
			}
			if (reply == null) {
				return new Bx5GResponseCmd<>(h, ErrorType.TIMEOUT, name + "> no reply");
			}
			Bx5GResponseCmd<T> r = cmd.decode(reply);
			return r != null ? r : new Bx5GResponseCmd<>(h, ErrorType.UNKNOWN, name + "> reply not decoded");
		} catch (BlockCodecException e) {
			return new Bx5GResponseCmd<>(h, ErrorType.UNKNOWN, e, name + "> " + e.getMessage());
		} catch (IOException e) {
			return new Bx5GResponseCmd<>(h, ErrorType.CONN_BROKEN, e, name + "> " + e.getMessage());
		}
	}

	public BxFileReader<Bx5GController> createFileReader() {
		return new BxFileReader<>(this, this);
	}

	public BxFileReader<Bx5GScreen> createFileReader(Bx5GScreen screen) {
		return new BxFileReader<>(this, screen);
	}

	public BxFileWriter<Bx5GController> createFileWriter() {
		return new BxFileWriter<>(this, this);
	}

	public BxFileWriter<Bx5GScreen> createFileWriter(Bx5GScreen screen) {
		return new BxFileWriter<>(this, screen);
	}

	@Override
	public String toString() {
		return name + "(" + series + ")";
	}
}
