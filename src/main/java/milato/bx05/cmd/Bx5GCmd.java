package milato.bx05.cmd;

import milato.bx05.Bx5GResponseCmd;
import milato.bx05.message.Request;
import milato.bx05.message.Response;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * A command to a 5-series controller: the request it sends and the reply type it reads. A
 * controller puts encode() into the message body and gives the whole reply frame to decode(),
 * which yields the reply T, or the NACK the controller sent instead.
 *
 * @param <Q> the request
 * @param <T> the reply (ACK when the controller only acknowledges)
 */
public abstract class Bx5GCmd<Q extends Request, T extends Response> {

	protected final Q request;

	private final String requestId;

	private final String replyId;

	/**
	 * @param request   the request
	 * @param requestId its layout in BXG5
	 * @param replyId   the layout of the reply in BXG5
	 */
	protected Bx5GCmd(Q request, String requestId, String replyId) {
		this.request = request;
		this.requestId = requestId;
		this.replyId = replyId;
	}

	public Q getRequest() {
		return request;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getReplyId() {
		return replyId;
	}

	/**
	 * The request body.
	 */
	public byte[] encode() throws BlockCodecException {
		return DataExFactory.serialize("BXG5", requestId, request);
	}

	/**
	 * The reply read from a whole (unframed) reply message.
	 */
	public Bx5GResponseCmd<T> decode(byte[] reply) {
		return Bx5GResponseCmd.create(replyId, reply);
	}
}
