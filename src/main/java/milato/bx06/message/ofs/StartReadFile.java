/*
 * Request naming one file to read, with a fixed four-byte data length.
 */
package milato.bx06.message.ofs;

import milato.bx06.message.CmdCodes;

public class StartReadFile extends AbstractOfsReq {
	public static final String ID="ofs.StartReadFile";

	protected String fileName;
		
	public StartReadFile() {
		this(true);
		// Only the no-argument constructor sets a default name; the boolean constructor leaves
		// fileName null.
		this.fileName="P000";
	}
	
	public StartReadFile(boolean request) {
		// When request is false, the command is the fixed byte 0x0D.
		super(request? CmdCodes.OFS_START_READ_FILE : (byte)0x0D);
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
