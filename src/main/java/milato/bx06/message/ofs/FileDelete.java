/*
 * Request that carries a list of file names to delete, with a data length that grows with the list
 * size.
 */
package milato.bx06.message.ofs;

import java.util.ArrayList;
import java.util.List;

import milato.bx06.message.CmdCodes;

public class FileDelete extends AbstractOfsReq {
	public static final String ID="ofs.FileDelete";
	
	protected List<String> fileNames;
	
	public FileDelete() {
		this(true);
	}
	
	public FileDelete(boolean request) {
		// When request is false, the command is the fixed byte 0x0A instead of the CmdCodes
		// constant.
		super(request? CmdCodes.OFS_FILE_DELETE : (byte)0x0A);
		this.fileNames = new ArrayList<String>();
	}

	public int getFileNum() {
		return fileNames.size();
	}

	public List<String> getFileNames() {
		return fileNames;
	}

	/**
	 * Stores the list by reference; a null list makes getFileNum and getDataLen throw
	 * NullPointerException.
	 */
	public void setFileNames(List<String> fileNames) {
		this.fileNames = fileNames;
	}
	

	@Override
	public int getDataLen() {
		// Two bytes plus four per name, whatever each string's length; for example, three names
		// give 3*4+2 = 14.
		return getFileNum()*4+2;
	}
}
