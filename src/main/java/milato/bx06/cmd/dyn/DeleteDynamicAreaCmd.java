package milato.bx06.cmd.dyn;

import java.util.List;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.dyn.DeleteDynamicArea;
import milato.bx06.message.global.ACK;

/**
 * Deletes the dynamic areas whose ids are in getAreas(), or all of them.
 */
public class DeleteDynamicAreaCmd extends Bx6GCmd<DeleteDynamicArea, ACK> {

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
