/*
 * Request listing the four-character names of files to delete. The count is not stored; it is
 * always taken from the size of the list.
 */
package milato.bx05.message.ofs;

import java.util.ArrayList;
import java.util.List;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA1/0x01: delete files. Data: count(2), then each file name(4).
 */
public class FileDelete extends Request {

	public static final String ID = "ofs.FileDelete";

	private List<String> fileNames = new ArrayList<>();

	public FileDelete() {
		setCmdGroup(CmdCodes.OFS);
		setCmd(CmdCodes.OFS_FILE_DELETE);
	}

	public int getFileNum() {
		return fileNames.size();
	}

	/**
	 * Returns the live list, so names added to it change the request and its data length.
	 */
	public List<String> getFileNames() {
		return fileNames;
	}

	public void setFileNames(List<String> fileNames) {
		this.fileNames = fileNames;
	}

	@Override
	public int getDataLen() {
		// Two count bytes plus four per name; for example, three files give 2 + 12 = 14.
		return 2 + 4 * getFileNum();
	}
}
