/*
 * Converts a PhyType to and from one byte through its value field and PhyType.typeOf.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.PhyType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class PhyTypeCodec implements BlockCodec<PhyType> {

	public PhyTypeCodec() {}

	@Override
	public PhyType zeroValue() {
		// The zero value is TCP, but an unknown byte decodes to RS232 rather than null.
		return  PhyType.TCP;
	}

	@Override
	public PhyType decode(byte[] data, int index) throws BlockCodecException {
		return PhyType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(PhyType data, int index) throws BlockCodecException {
		return new byte[]{data.value};
	}

	@Override
	public String getValueType() {
		return PhyType.class.getName();
	}

	@Override
	public void reset() {}
}
