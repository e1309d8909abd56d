/*
 * Maps one wire byte to an AreaType and back.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.AreaType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

/**
 * Single-byte codec for AreaType.
 */
public class AreaTypeCodec implements BlockCodec<AreaType> {

	@Override
	public AreaType zeroValue() {
		// Gives TEXT_CAPTION, the type of a zero byte.
		return AreaType.typeOf((byte) 0);
	}

	@Override
	public AreaType decode(byte[] data, int index) throws BlockCodecException {
		// Reads data[0] and ignores index; a byte such as 0x05 has no AreaType and decodes to
		// null.
		return AreaType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(AreaType data, int index) throws BlockCodecException {
		return new byte[] { data.value };
	}

	@Override
	public String getValueType() {
		return AreaType.class.getName();
	}

	@Override
	public void reset() {
	}
}
