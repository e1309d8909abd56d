package milato.bx05.message.ofs;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA1/0x04: start reading a file (reply ReturnStartReadFile); its blocks are then asked for
 * (ReadFileBlock). Data: file name(4).
 */
public class StartReadFile extends Request {

	public static final String ID = "ofs.StartReadFile";

	private String fileName;

	StartReadFile() {
		setCmdGroup(CmdCodes.OFS);
		setCmd(CmdCodes.OFS_START_READ_FILE);
	}

	public StartReadFile(String fileName) {
		this();
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public int getDataLen() {
		return 4;
	}
}
