package milato.bx06.message;

/**
 * A whole 6-series message before framing: the header, then the body (a serialized request or
 * reply). Layout "Bx06Message" in BXG6.layout.
 */
public class Bx06Message {

	private Bx06MessageHeader header = new Bx06MessageHeader();

	private byte[] body = new byte[0];

	public Bx06MessageHeader getHeader() {
		return header;
	}

	public void setHeader(Bx06MessageHeader header) {
		this.header = header;
	}

	public byte[] getBody() {
		return body;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}
}
