/*
 * Converts the single type byte of a time/clock unit to and from UnitType.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.UnitType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

/**
 * Single-byte codec for UnitType.
 */
public class UnitTypeCodec implements BlockCodec<UnitType> {

	@Override
	public UnitType zeroValue() {
		// Gives YEAR, the type whose byte is 0.
		return UnitType.typeOf((byte) 0);
	}

	@Override
	public UnitType decode(byte[] data, int index) throws BlockCodecException {
		// Reads data[0] and ignores index; bytes above 12, e.g. 13, decode to null.
		return UnitType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(UnitType data, int index) throws BlockCodecException {
		return new byte[] { data.value };
	}

	@Override
	public String getValueType() {
		return UnitType.class.getName();
	}

	@Override
	public void reset() {
	}
}
