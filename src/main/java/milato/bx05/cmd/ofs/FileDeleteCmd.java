package milato.bx05.cmd.ofs;

import java.util.List;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.ofs.FileDelete;

/**
 * Deletes the named files.
 */
public class FileDeleteCmd extends Bx5GCmd<FileDelete, ACK> {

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
