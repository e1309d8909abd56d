package milato.bx05;

/**
 * 5-series failure of the communication with a controller.
 */
public class Bx5GCommException extends Bx5GException {

	private static final long serialVersionUID = 1L;

	public Bx5GCommException(String message, Exception cause) {
		super(message, cause);
	}
}
