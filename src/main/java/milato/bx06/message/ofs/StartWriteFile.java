/*
 * Request announcing a file write with a name, file type, length, overwrite flag and CRC bytes,
 * reporting a fixed 14-byte data length. The no-argument and boolean constructors fill defaults.
 * The six-argument constructor takes every field as given, with no checks.
 */
package milato.bx06.message.ofs;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.common.FileType;

public class StartWriteFile extends AbstractOfsReq {
	public static final String ID="ofs.StartWriteFile";

	protected String fileName;
	
	protected FileType fileType;
	
	protected int fileLen;
	
	
	protected int overwrite;
	
	protected byte[] crc;
	
	public StartWriteFile() {
		this(true);
	}
	
	public StartWriteFile(boolean request) {
		// When request is false, the command is the fixed byte 0x0B.
		super(request? CmdCodes.OFS_START_WRITE_FILE : (byte)0x0B);
		this.fileType = FileType.PROGRAM;
		this.fileName="P001";
		this.overwrite=1;
		// Defaults are program type, name P001, overwrite 1 and a new four-byte CRC array; fileLen
		// stays 0 until set.
		this.crc = new byte[4];
	}
	
	/**
	 * crc is kept by reference, so later changes to the caller's array show up here.
	 */
	public StartWriteFile(boolean request, String fileName, FileType fileType, int fileLen, int overwrite, byte[] crc) {
		super(request? CmdCodes.OFS_START_WRITE_FILE : (byte)0x0B);
		this.fileName = fileName;
		this.fileType = fileType;
		this.fileLen = fileLen;
		this.overwrite = overwrite;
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
		// Fixed at 14 regardless of the name's length or the crc array's size.
		return 14;
	}
}
