/*
 * Request that opens a file write on the controller. It carries the name, type, total length,
 * overwrite flag and check value, and WriteFileBlock requests then deliver the bytes.
 */
package milato.bx05.message.ofs;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;
import milato.bx05.message.common.FileType;

/**
 * 0xA1/0x02: start writing a file; its blocks follow (WriteFileBlock). Data: file name(4), file
 * type(1), file length(4), overwrite(1), crc(4, the file's own check value, zero padded).
 */
public class StartWriteFile extends Request {

	public static final String ID = "ofs.StartWriteFile";

	private String fileName;

	private FileType fileType;

	private int fileLen;

	/**
	 * Overwrite flag, 1 unless changed with setOverwrite; the public constructor leaves it as is.
	 */
	private int overwrite = 1;

	/**
	 * Four zero bytes by default. The public constructor replaces this array with the caller's,
	 * which has to be four bytes to fit the layout.
	 */
	private byte[] crc = new byte[4];

	StartWriteFile() {
		setCmdGroup(CmdCodes.OFS);
		setCmd(CmdCodes.OFS_START_WRITE_FILE);
	}

	public StartWriteFile(String fileName, FileType fileType, int fileLen, byte[] crc) {
		this();
		this.fileName = fileName;
		this.fileType = fileType;
		this.fileLen = fileLen;
		this.crc = crc;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public FileType getFileType() {
		return fileType;
	}

	public void setFileType(FileType fileType) {
		this.fileType = fileType;
	}

	public int getFileLen() {
		return fileLen;
	}

	public void setFileLen(int fileLen) {
		this.fileLen = fileLen;
	}

	public int getOverwrite() {
		return overwrite;
	}

	public void setOverwrite(int overwrite) {
		this.overwrite = overwrite;
	}

	public byte[] getCrc() {
		return crc;
	}

	public void setCrc(byte[] crc) {
		this.crc = crc;
	}

	@Override
	public int getDataLen() {
		// 4 name + 1 type + 4 length + 1 overwrite + 4 crc = 14, fixed whatever the crc array's
		// length.
		return 14;
	}
}
