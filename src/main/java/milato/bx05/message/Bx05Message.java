package milato.bx05.message;

/**
 * A whole 5-series message before framing: the header, then the body (a serialized request or
 * reply). Layout "Bx05Message" in BXG5.layout.
 */
public class Bx05Message {

	private Bx05MessageHeader header = new Bx05MessageHeader();

	private byte[] body = new byte[0];

	public Bx05MessageHeader getHeader() {
		return header;
	}

	public void setHeader(Bx05MessageHeader header) {
		this.header = header;
	}

	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}
}
