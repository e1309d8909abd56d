/*
 * Converts a UnitType to and from one byte through its value field and UnitType.typeOf.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.UnitType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class UnitTypeCodec implements BlockCodec<UnitType> {

	public UnitTypeCodec() {}

	@Override
	public UnitType zeroValue() {
		return  UnitType.YEAR;
	}

	@Override
	public UnitType decode(byte[] data, int index) throws BlockCodecException {
		// Only data[0] is read. Bytes outside 0 to 11 decode to null rather than raising
		// BlockCodecException.
		return UnitType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(UnitType data, int index) throws BlockCodecException {
		return new byte[]{data.value};
	}

	@Override
	public String getValueType() {
		return UnitType.class.getName();
	}

	@Override
	public void reset() {}
}
