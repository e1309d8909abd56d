package milato.bx06;

/**
 * 6-series failure of the communication with a controller.
 */
public class Bx6GCommException extends Bx6GException {

	private static final long serialVersionUID = 1L;

	public Bx6GCommException(String message, Exception cause) {
		super(message, cause);
	}
}
