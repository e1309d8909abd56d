package milato.bx05.message.dyn7;

import milato.bx05.cmd.dyn7.DynamicBxAreaRule;
import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xA3/0x01: write (or replace) one dynamic area. Data: its rule(3, see DynamicBxAreaRule), then
 * the area as BXG5FAU "area.TextCaptionArea" serializes it (the rest).
 */
public class UpdateDynamicArea extends Request {

	public static final String ID = "dyn7.UpdateDynamicArea";

	private DynamicBxAreaRule rule = new DynamicBxAreaRule();

	private byte[] areaData = new byte[0];

	public UpdateDynamicArea() {
		setCmdGroup(CmdCodes.DYN);
		setCmd(CmdCodes.DYN_UPDATE_DYNAMIC_AREA);
	}

	public DynamicBxAreaRule getRule() {
		return rule;
	}

	public void setRule(DynamicBxAreaRule rule) {
		this.rule = rule;
	}

	public byte[] getAreaData() {
		return areaData;
	}

	public void setAreaData(byte[] areaData) {
		this.areaData = areaData;
	}

	@Override
	public int getDataLen() {
		return 3 + areaData.length;
	}
}
