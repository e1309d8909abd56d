package milato.bx06.cmd.dyn;

import java.util.ArrayList;
import java.util.List;

import milato.bx06.Bx6GException;
import milato.bx06.area.DynamicBxArea;
import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.dyn.UpdateDynamicArea;
import milato.bx06.message.global.ACK;

import uia.message.codec.BlockCodecException;

/**
 * Writes dynamic areas, each shown by its rule.
 */
public class UpdateDynamicAreaCmd extends Bx6GCmd<UpdateDynamicArea, ACK> {

	private final List<DynamicBxArea> areas = new ArrayList<>();

	private final List<DynamicBxAreaRule> rules = new ArrayList<>();

	public UpdateDynamicAreaCmd() {
		super(new UpdateDynamicArea(), UpdateDynamicArea.ID, ACK.ID);
	}

	public void addArea(DynamicBxArea area, DynamicBxAreaRule rule) {
		areas.add(area);
		rules.add(rule);
	}

	/**
	 * The areas are generated here, when the command is sent; a dynamic area has no program
	 * data file, so its data goes inline.
	 */
	@Override
	public byte[] encode() throws BlockCodecException {
		List<UpdateDynamicArea.Item> items = new ArrayList<>();
		try {
			for (int i = 0; i < areas.size(); i++) {
				items.add(new UpdateDynamicArea.Item(rules.get(i), areas.get(i).generate(null)));
			}
		} catch (Bx6GException e) {
			throw new BlockCodecException("dynamic area", e);
		}
		request.setItems(items);
		return super.encode();
	}
}
