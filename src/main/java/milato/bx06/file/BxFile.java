package milato.bx06.file;

import milato.bx06.Bx6GException;
import milato.bx06.message.common.FileType;

/**
 * A file the controller keeps: its name, type and bytes.
 */
public interface BxFile {

	String getFileName();

	FileType getFileType();

	Binary generate() throws Bx6GException;

	/**
	 * A generated file: its bytes, their CRC and, for a program, the data file that goes with it.
	 */
	class Binary {
		public final String fileName;
		public final FileType fileType;
		public final byte[] full;
		public final byte[] crc;
		public final Binary pair;

		public Binary(String fileName, FileType fileType, byte[] full, byte[] crc) {
			this(fileName, fileType, full, crc, null);
		}

		public Binary(String fileName, FileType fileType, byte[] full, byte[] crc, Binary pair) {
			this.fileName = fileName;
			this.fileType = fileType;
			this.full = full;
			this.crc = crc;
			this.pair = pair;
		}
	}
}
