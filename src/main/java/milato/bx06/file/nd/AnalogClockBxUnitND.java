/*
 * Serializes an analog clock unit with the "BXG6FAU" schema. It uses a message context built from
 * the screen profile passed to generate(), and codec failures surface as IllegalStateException
 * with the cause attached.
 */
package milato.bx06.file.nd;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.area.unit.AnalogClockUnit;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class AnalogClockBxUnitND extends BxUnitND{
	
	private Bx6GScreenProfile screenProfile;
	private AnalogClockUnit unit;

	public AnalogClockBxUnitND(AnalogClockUnit unit,Bx6GScreenProfile screenProfile) {
		super();
		this.unit = unit;
	}

	@Override
	public byte[] generate(Bx6GScreenProfile screenProfile) {
		try{
			return DataExFactory.serialize("BXG6FAU", "unit.AnalogClockUnit", 
					unit, 
					screenProfile.createMessageContext());
		} catch (BlockCodecException e) {
			throw new IllegalStateException("Failed to serialize analog clock unit", e);
		}
	}
	
}
