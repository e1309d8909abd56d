/*
 * Serializes a common unit with the "BXG6FAU" schema. Callers read and set the unit color as
 * java.awt.Color, converted by the stored screen profile's decodeColor and encodeColor.
 */
package milato.bx06.file.nd;

import java.awt.Color;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.area.unit.CommonUnit;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class CommonBxUnitND extends BxUnitND{
	
	private CommonUnit unit;
	private Bx6GScreenProfile screenProfile;

	public CommonBxUnitND(CommonUnit unit,Bx6GScreenProfile screenProfile) {
		super();
		this.unit = unit;
		this.screenProfile=screenProfile;
	}

	public Color getUnitColor(){
		// Color conversion uses the profile given to the constructor, while generate() uses the
		// profile passed to it, and the two may differ.
		return this.screenProfile.decodeColor(this.unit.getUnitColor());
	}
	
	public void setUnitColor(Color color){
		this.unit.setUnitColor(this.screenProfile.encodeColor(color));
	}
	
	@Override
	public byte[] generate(Bx6GScreenProfile screenProfile) {
		try{
			return DataExFactory.serialize("BXG6FAU", "unit.CommonUnit", 
					unit, 
					screenProfile.createMessageContext());
		} catch (BlockCodecException e) {
			throw new IllegalStateException("Failed to serialize common unit", e);
		}
	}
	
}
