/*
 * Converts an EncryptionType to and from one byte through its value field and
 * EncryptionType.typeOf.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.EncryptionType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class EncryptionTypeCodec implements BlockCodec<EncryptionType> {

	public EncryptionTypeCodec() {}

	@Override
	public EncryptionType zeroValue() {
		// The zero value is NO, whose wire byte is 0x96 and not zero.
		return  EncryptionType.NO;
	}

	@Override
	public EncryptionType decode(byte[] data, int index) throws BlockCodecException {
		// Only data[0] is read. Any byte other than 0x96, 0x01 or 0x02 gives null.
		return EncryptionType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(EncryptionType data, int index) throws BlockCodecException {
		return new byte[]{data.value};
	}

	@Override
	public String getValueType() {
		return EncryptionType.class.getName();
	}

	@Override
	public void reset() {}
}
