package milato.bx05.file;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.Request;
import milato.bx05.message.Response;

/**
 * A file-system command of the reader and writer (start write, blocks, start read, directory).
 */
final class OfsCmd<Q extends Request, T extends Response> extends Bx5GCmd<Q, T> {

	OfsCmd(Q request, String requestId, String replyId) {
		super(request, requestId, replyId);
	}
}
