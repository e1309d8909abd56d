/*
 * Converts a single wire byte to and from a FileType.
 */
package milato.bx06.message.codec;

import milato.bx06.message.common.FileType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

/**
 * Single-byte codec for FileType (like the 5-series FileTypeCodec).
 */
public class FileTypeCodec implements BlockCodec<FileType> {

	public FileTypeCodec() {}

	@Override
	public FileType zeroValue() {
		// PROGRAM, whose wire value is 0x00.
		return FileType.PROGRAM;
	}

	@Override
	public FileType decode(byte[] data, int index) throws BlockCodecException {
		// Reads data[0] only; a byte that no FileType uses, such as 0x03, decodes to null.
		return FileType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(FileType data, int index) throws BlockCodecException {
		// The type must not be null; its value is written as the only byte.
		return new byte[]{data.value};
	}

	@Override
	public String getValueType() {
		return FileType.class.getName();
	}

	@Override
	public void reset() {}
}
