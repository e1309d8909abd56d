/*
 * Holds the encoding shared by units that travel as a CommonUnit. generate fills in position, type
 * and encoded colour, then hands mode-specific fields to the subclass through applyModeData, and
 * serializes.
 */
package milato.bx05.area.unit;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.message.file.FontData;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public abstract class CommonBxUnit extends BxUnit{
	public enum LangType {
		CHINESE,ENGLISH
	}
	/**
	 * Private and never assigned in the code here, so generate takes the applyModeData branch.
	 */
	private FontData fontData = null;

	
	CommonBxUnit(int unitX, int unitY, Bx5GScreenProfile screenProfile) {
		super(unitX, unitY, screenProfile);
	}
	
	@Override
	public byte[] generate(){
		CommonUnit unit = new CommonUnit();
		unit.setUnitX(getUnitX());
		unit.setUnitY(getUnitY());
		unit.setUnitType(getUnitType());
		
		unit.setUnitColor(
				getScreenProfile().encodeColor(
						getUnitColor()));
		if(fontData == null){
			// The subclass must set the font data here, and the mode too if it has one.
			applyModeData(unit);
		}else{
			unit.setFontData(fontData);
		}
		try {
			return DataExFactory.serialize("BXG5FAU", "unit.CommonUnit",
					unit, getScreenProfile().createMessageConst());
		} catch (BlockCodecException e) {
			// A codec failure yields null instead of bytes.
			return null;
		}
	}
	
	protected abstract void applyModeData(CommonUnit unit);
	protected abstract UnitType getUnitType();

}
