/*
 * Reply with the controller's total and free memory in bytes. Both are held as long and come from
 * four data bytes each.
 */
package milato.bx05.message.ofs;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Response;

/**
 * 0xA1/0x92, reply to 0x12. Data: total and available memory in bytes (4 each).
 */
public class ReturnMemVolume extends Response {

	public static final String ID = "ofs.ReturnMemVolume";

	private long totalMemVolume;

	private long availableMemVolume;

	public ReturnMemVolume() {
		setCmdGroup(CmdCodes.OFS);
		setCmd(CmdCodes.OFS_RETURN_MEM_VOLUME);
	}

	public long getTotalMemVolume() {
		return totalMemVolume;
	}

	public void setTotalMemVolume(long totalMemVolume) {
		this.totalMemVolume = totalMemVolume;
	}

	public long getAvailableMemVolume() {
		return availableMemVolume;
	}

	public void setAvailableMemVolume(long availableMemVolume) {
		this.availableMemVolume = availableMemVolume;
	}

	@Override
	public String toString() {
		// Shows free before total; for example, 512 free of 1024 prints "Volume: 512/1024".
		return "Volume: " + availableMemVolume + "/" + totalMemVolume;
	}

	@Override
	public int getDataLen() {
		// Two four-byte counts.
		return 8;
	}
}
