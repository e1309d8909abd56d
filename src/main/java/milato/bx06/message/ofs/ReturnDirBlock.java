package milato.bx06.message.ofs;

import java.util.ArrayList;
import java.util.List;

import milato.bx06.message.CmdCodes;

/**
 * 0xA1/0x86, reply to a directory request (0x06): files on the controller. Data: count(2), then
 * per file its name(4) and length(4).
 */
public class ReturnDirBlock extends AbstractOfsResp {

	public static final String ID = "ofs.ReturnDirBlock";

	private List<FileInfo> files = new ArrayList<>();

	public ReturnDirBlock() {
		super(CmdCodes.OFS_RETURN_DIR_BLOCK);
	}

	public int getFileNum() {
		return files.size();
	}

	public List<FileInfo> getFiles() {
		return files;
	}

	public void setFiles(List<FileInfo> files) {
		this.files = files;
	}

	@Override
	public int getDataLen() {
		return 2 + 8 * getFileNum();
	}

	/**
	 * One file of the listing (layout "ofs.ReturnDirBlock$FileInfo").
	 */
	public static class FileInfo {

		private String fileName;

		private int fileLen;

		public FileInfo() {
		}

		public FileInfo(String fileName, int fileLen) {
			this.fileName = fileName;
			this.fileLen = fileLen;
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
	}
}
