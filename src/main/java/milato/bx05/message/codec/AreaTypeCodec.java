/*
 * Converts an AreaType to and from a single byte. encode writes the constant's value byte, and
 * decode passes the first byte to AreaType.typeOf.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.AreaType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class AreaTypeCodec implements BlockCodec<AreaType> {

	public AreaTypeCodec() {}

	@Override
	public AreaType zeroValue() {
		return  AreaType.TEXT_CAPTION;
	}

	@Override
	public AreaType decode(byte[] data, int index) throws BlockCodecException {
		// The index is ignored. Codes that typeOf does not list decode to null, for example FONT's
		// 0x01.
		return AreaType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(AreaType data, int index) throws BlockCodecException {
		return new byte[]{data.value};
	}

	@Override
	public String getValueType() {
		return AreaType.class.getName();
	}

	@Override
	public void reset() {}
}
