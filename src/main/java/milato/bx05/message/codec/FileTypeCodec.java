/*
 * Converts a FileType to and from one byte through its value field and FileType.typeOf, ignoring
 * the index.
 */
package milato.bx05.message.codec;

import milato.bx05.message.common.FileType;

import uia.message.codec.BlockCodec;
import uia.message.codec.BlockCodecException;

public class FileTypeCodec implements BlockCodec<FileType> {

	public FileTypeCodec() {}

	@Override
	public FileType zeroValue() {
		return  FileType.PROGRAM;
	}

	@Override
	public FileType decode(byte[] data, int index) throws BlockCodecException {
		// A byte of 0x10 gives PRAYER_TIME_TABLE. Bytes 9 to 15 and anything above 17 give null.
		return FileType.typeOf(data[0]);
	}

	@Override
	public byte[] encode(FileType data, int index) throws BlockCodecException {
		return new byte[]{data.value};
	}

	@Override
	public String getValueType() {
		return FileType.class.getName();
	}

	@Override
	public void reset() {}
}
