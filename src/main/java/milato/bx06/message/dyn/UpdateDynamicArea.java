package milato.bx06.message.dyn;

import java.util.ArrayList;
import java.util.List;

import milato.bx06.cmd.dyn.DynamicBxAreaRule;
import milato.bx06.message.CmdCodes;
import milato.bx06.message.Request;

/**
 * 0xA3/0x01: write (or replace) dynamic areas. Data: count(1), then per area its rule(3, see
 * DynamicBxAreaRule), the area's length(4) and the area as its BxArea generates it.
 */
public class UpdateDynamicArea extends Request {

	public static final String ID = "dyn.UpdateDynamicArea";

	private List<Item> items = new ArrayList<>();

	public UpdateDynamicArea() {
		setCmdGroup(CmdCodes.DYN);
		setCmd(CmdCodes.DYN_UPDATE_DYNAMIC_AREA);
	}

	public int getAreaNum() {
		return items.size();
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	@Override
	public int getDataLen() {
		int len = 1;
		for (Item item : items) {
			len += 3 + 4 + item.getAreaLen();
		}
		return len;
	}

	/**
	 * One area and its rule (layout "dyn.UpdateDynamicArea$Item").
	 */
	public static class Item {

		private DynamicBxAreaRule rule = new DynamicBxAreaRule();

		private byte[] areaData = new byte[0];

		public Item() {
		}

		public Item(DynamicBxAreaRule rule, byte[] areaData) {
			this.rule = rule;
			this.areaData = areaData;
		}

		public DynamicBxAreaRule getRule() {
			return rule;
		}

		public void setRule(DynamicBxAreaRule rule) {
			this.rule = rule;
		}

		public int getAreaLen() {
			return areaData.length;
		}

		public byte[] getAreaData() {
			return areaData;
		}

		public void setAreaData(byte[] areaData) {
			this.areaData = areaData;
		}
	}
}
