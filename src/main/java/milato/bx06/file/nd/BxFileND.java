package milato.bx06.file.nd;

import milato.bx06.Bx6GException;
import milato.bx06.file.BxFile;
import milato.bx06.message.common.FileType;

/**
 * A file read back from the controller, editable and generated again as a BxFile is.
 */
public interface BxFileND {

	String getFileName();

	FileType getFileType();

	BxFile.Binary generate() throws Bx6GException;
}
