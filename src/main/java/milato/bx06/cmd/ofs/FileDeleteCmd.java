package milato.bx06.cmd.ofs;

import java.util.List;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.global.ACK;
import milato.bx06.message.ofs.FileDelete;

/**
 * Deletes the named files.
 */
public class FileDeleteCmd extends Bx6GCmd<FileDelete, ACK> {

	public FileDeleteCmd() {
		super(new FileDelete(), FileDelete.ID, ACK.ID);
	}

	/**
	 * The live list: names added to it are sent.
	 */
	public List<String> getFileNames() {
		return request.getFileNames();
	}

	public void setFileNames(List<String> fileNames) {
		request.setFileNames(fileNames);
	}
}
