package milato.bx06.message.ofs;

import milato.bx06.message.CmdCodes;

/**
 * 0xA1/0x84, reply to 0x04: the file to be read. Data: file name(4), file length(4).
 */
public class ReturnStartReadFile extends AbstractOfsResp {

	public static final String ID = "ofs.ReturnStartReadFile";

	private String fileName;

	private int fileLen;

	public ReturnStartReadFile() {
		super(CmdCodes.OFS_RETURN_START_READ_FILE);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getFileLen() {
		return fileLen;
	}

	public void setFileLen(int fileLen) {
		this.fileLen = fileLen;
	}

	@Override
	public int getDataLen() {
		return 8;
	}
}
