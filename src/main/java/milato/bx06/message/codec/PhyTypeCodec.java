/*
 * Converts a single wire byte to and from a PhyType.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.PhyType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

/**
 * Single-byte codec for PhyType (like the 5-series PhyTypeCodec).
 */
public class PhyTypeCodec implements BlockCodec<PhyType> {

	public PhyTypeCodec() {}

	@Override
	public PhyType zeroValue() {
		// TCP, whose byte is 0x01, whereas a zero byte decodes to RS232.
		return  PhyType.TCP;
	}

	@Override
	public PhyType decode(byte[] data, int index) throws BlockCodecException {
		// Reads data[0] only. Because typeOf falls back to RS232, decode never returns null.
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
