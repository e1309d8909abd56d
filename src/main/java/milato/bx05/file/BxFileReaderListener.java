package milato.bx05.file;

/**
 * Hears how an asynchronous read went.
 *
 * @param <T> the owner of the reader (a screen or a controller)
 */
public interface BxFileReaderListener<T> {

	/**
	 * The file was read and saved at path (ok), or not.
	 */
	void fileFinish(T owner, String fileName, String path, boolean ok);
}
