package milato.bx05.cmd.dyn7;

import java.util.List;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.dyn7.DeleteDynamicArea;
import milato.bx05.message.global.ACK;

/**
 * Deletes the dynamic areas whose ids are in getAreas(), or all of them.
 */
public class DeleteDynamicAreaCmd extends Bx5GCmd<DeleteDynamicArea, ACK> {

	public DeleteDynamicAreaCmd() {
		this(false);
	}

	public DeleteDynamicAreaCmd(boolean all) {
		super(new DeleteDynamicArea(), DeleteDynamicArea.ID, ACK.ID);
		request.setAll(all);
	}

	/**
	 * The live list of area ids to delete.
	 */
	public List<Integer> getAreas() {
		return request.getAreas();
	}
}
