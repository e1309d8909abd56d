/*
 * Builds the request that deletes dynamic areas; the constructor fixes its command group and
 * command.
 */
package milato.bx06.message.dyn;

import java.util.ArrayList;
import java.util.List;

import milato.bx06.message.CmdCodes;
import milato.bx06.message.Request;

/**
 * 0xA3/0x02: delete dynamic areas. Data: all(1, 1 deletes every area), count(1), then each area
 * id(1).
 */
public class DeleteDynamicArea extends Request {

	public static final String ID = "dyn.DeleteDynamicArea";

	private boolean all;

	private List<Integer> areas = new ArrayList<>();

	public DeleteDynamicArea() {
		setCmdGroup(CmdCodes.DYN);
		setCmd(CmdCodes.DYN_DELETE_DYNAMIC_AREA);
	}

	public boolean isAll() {
		return all;
	}

	public void setAll(boolean all) {
		this.all = all;
	}

	/**
	 * The count comes from the list, so it always matches the ids; after setAreas(null), this call
	 * throws.
	 */
	public int getAreaNum() {
		return areas.size();
	}

	public List<Integer> getAreas() {
		return areas;
	}

	public void setAreas(List<Integer> areas) {
		this.areas = areas;
	}

	@Override
	public int getDataLen() {
		// Two bytes for the flag and the count, plus one byte per id; e.g. areas 3 and 5 give 4.
		return 2 + getAreaNum();
	}
}
