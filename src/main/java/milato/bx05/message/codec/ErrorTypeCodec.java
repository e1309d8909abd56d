/*
 * Converts an ErrorType to and from bytes. encode writes two bytes, the code's low byte followed
 * by zero, and decode reads only the first byte.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.ErrorType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class ErrorTypeCodec implements BlockCodec<ErrorType> {

	public ErrorTypeCodec() {}

	@Override
	public ErrorType zeroValue() {
		return  ErrorType.NO;
	}

	@Override
	public ErrorType decode(byte[] data, int index) throws BlockCodecException {
		return ErrorType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(ErrorType data, int index) throws BlockCodecException {
		// The cast keeps the low byte, so TIMEOUT (-1) becomes 0xFF 0x00. Decoding 0xFF widens
		// back to -1, which gives TIMEOUT. UNKNOWN (-3) comes back as null.
		return new byte[]{(byte) data.value, (byte) 0};
	}

	@Override
	public String getValueType() {
		return ErrorType.class.getName();
	}

	@Override
	public void reset() {}
}
