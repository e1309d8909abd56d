/*
 * Converts the two-byte error field of a reply to and from ErrorType.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.ErrorType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

/**
 * Two-byte codec for ErrorType: the code, then 0 (like the 5-series ErrorTypeCodec).
 */
public class ErrorTypeCodec implements BlockCodec<ErrorType> {

	public ErrorTypeCodec() {}

	@Override
	public ErrorType zeroValue() {
		return  ErrorType.NO;
	}

	@Override
	public ErrorType decode(byte[] data, int index) throws BlockCodecException {
		// Only the first byte counts, and it is sign-extended, so 0xFE decodes to -2, CONN_BROKEN.
		// Codes that typeOf does not map decode to null.
		return ErrorType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(ErrorType data, int index) throws BlockCodecException {
		return new byte[]{(byte) data.value, (byte) 0};
	}

	@Override
	public String getValueType() {
		return ErrorType.class.getName();
	}

	@Override
	public void reset() {}
}
