package milato.bx05.file;

/**
 * Hears how an asynchronous write went.
 *
 * @param <T> the owner of the writer (a screen or a controller)
 */
public interface BxFileWriterListener<T> {

	/**
	 * The write has ended: every file written (ok), or not.
	 */
	void done(T owner, boolean ok);
}
