package milato.bx05.cmd.dyn7;

import milato.bx05.Bx5GException;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.dyn7.UpdateDynamicArea;
import milato.bx05.message.global.ACK;

import uia.message.codec.BlockCodecException;

/**
 * Writes one text area as a dynamic area shown by its rule.
 */
public class UpdateDynamicAreaCmd extends Bx5GCmd<UpdateDynamicArea, ACK> {

	private final TextCaptionBxArea area;

	public UpdateDynamicAreaCmd(DynamicBxAreaRule rule, TextCaptionBxArea area) {
		super(new UpdateDynamicArea(), UpdateDynamicArea.ID, ACK.ID);
		request.setRule(rule);
		this.area = area;
	}

	/**
	 * The area is generated here, when the command is sent.
	 */
	@Override
	public byte[] encode() throws BlockCodecException {
		try {
			request.setAreaData(area.generate());
		} catch (Bx5GException e) {
			throw new BlockCodecException("dynamic area", e);
		}
		return super.encode();
	}
}
