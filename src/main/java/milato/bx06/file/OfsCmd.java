package milato.bx06.file;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.Request;
import milato.bx06.message.Response;

/**
 * A file-system command of the reader and writer (start write, blocks, start read, directory).
 */
final class OfsCmd<Q extends Request, T extends Response> extends Bx6GCmd<Q, T> {

	OfsCmd(Q request, String requestId, String replyId) {
		super(request, requestId, replyId);
	}
}
