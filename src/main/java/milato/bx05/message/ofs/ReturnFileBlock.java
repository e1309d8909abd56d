/*
 * Reply holding the raw bytes of one requested block. Its data length is the array length, which
 * is zero until data is set.
 */
package milato.bx05.message.ofs;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Response;

/**
 * 0xA1/0x85, reply to 0x05: the block's bytes (data length).
 */
public class ReturnFileBlock extends Response {

	public static final String ID = "ofs.ReturnFileBlock";

	private byte[] blockData = new byte[0];

	public ReturnFileBlock() {
		setCmdGroup(CmdCodes.OFS);
		setCmd(CmdCodes.OFS_RETURN_FILE_BLOCK);
	}

	public byte[] getBlockData() {
		return blockData;
	}

	/**
	 * The given array is kept as is and is not copied.
	 */
	public void setBlockData(byte[] blockData) {
		this.blockData = blockData;
	}

	@Override
	public int getDataLen() {
		return blockData.length;
	}
}
