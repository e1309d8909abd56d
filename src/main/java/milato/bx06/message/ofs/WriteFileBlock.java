package milato.bx06.message.ofs;

import milato.bx06.message.CmdCodes;

/**
 * 0xA1/0x03: one block of the file being written; the last one ends the write. Data: file
 * name(4), last block(1), offset of the block in the file(4), the block's bytes.
 */
public class WriteFileBlock extends AbstractOfsReq {

	public static final String ID = "ofs.WriteFileBlock";

	private String fileName;

	private int lastBlock;

	private int blockAddr;

	private byte[] blockData = new byte[0];

	WriteFileBlock() {
		super(CmdCodes.OFS_WRITE_FILE_BLOCK);
	}

	public WriteFileBlock(String fileName, boolean lastBlock, int blockAddr, byte[] blockData) {
		this();
		this.fileName = fileName;
		this.lastBlock = lastBlock ? 1 : 0;
		this.blockAddr = blockAddr;
		this.blockData = blockData;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getLastBlock() {
		return lastBlock;
	}

	public void setLastBlock(int lastBlock) {
		this.lastBlock = lastBlock;
	}

	public int getBlockAddr() {
		return blockAddr;
	}

	public void setBlockAddr(int blockAddr) {
		this.blockAddr = blockAddr;
	}

	public byte[] getBlockData() {
		return blockData;
	}

	public void setBlockData(byte[] blockData) {
		this.blockData = blockData;
	}

	@Override
	public int getDataLen() {
		return 9 + blockData.length;
	}
}
