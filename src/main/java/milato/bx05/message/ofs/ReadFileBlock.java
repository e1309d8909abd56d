/*
 * Request for one block of a file being read. It holds the name, offset and length that make up
 * ten data bytes.
 */
package milato.bx05.message.ofs;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA1/0x05: one block of the file being read (reply ReturnFileBlock). Data: file name(4),
 * offset in the file(4), block length(2).
 */
public class ReadFileBlock extends Request {

	public static final String ID = "ofs.ReadFileBlock";

	private String fileName;

	/**
	 * Byte offset of the block within the file, four data bytes.
	 */
	private int blockAddr;

	/**
	 * Requested block length; the layout gives it two data bytes, so only 0-65535 fits.
	 */
	private int blockLen;

	ReadFileBlock() {
		setCmdGroup(CmdCodes.OFS);
		setCmd(CmdCodes.OFS_READ_FILE_BLOCK);
	}

	public ReadFileBlock(String fileName, int blockAddr, int blockLen) {
		this();
		this.fileName = fileName;
		this.blockAddr = blockAddr;
		this.blockLen = blockLen;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getBlockAddr() {
		return blockAddr;
	}

	public void setBlockAddr(int blockAddr) {
		this.blockAddr = blockAddr;
	}

	public int getBlockLen() {
		return blockLen;
	}

	public void setBlockLen(int blockLen) {
		this.blockLen = blockLen;
	}

	@Override
	public int getDataLen() {
		// 4 name bytes + 4 offset bytes + 2 length bytes = 10.
		return 10;
	}
}
