package milato.bx06;

/**
 * 6-series SDK failure, e.g. an area or file that cannot be serialized.
 */
public class Bx6GException extends Exception {

	private static final long serialVersionUID = 1L;

	public Bx6GException(String message, Exception cause) {
		super(message, cause);
	}
}
