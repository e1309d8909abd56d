package milato.bx05;

/**
 * 5-series SDK failure, e.g. an area that cannot be serialized.
 */
public class Bx5GException extends Exception {

	private static final long serialVersionUID = 1L;

	public Bx5GException(String message, Exception cause) {
		super(message, cause);
	}
}
