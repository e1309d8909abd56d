/*
 * Serializes the inherited screen capture fields into the file named E000, taking a CRC32 of all
 * but the final four bytes and writing it into those four bytes in place. Only BlockCodecException
 * is wrapped in Bx6GException; other runtime exceptions pass through unchanged.
 */
package milato.bx06.file;

import milato.bx06.Bx6GException;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.ScreenCaptrueFile;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

public final class ScreenCaptrueBxFile 
	extends ScreenCaptrueFile 
	implements BxFile {
	
	@Override
	public String getFileName(){
		return "E000";
	}
	
	@Override
	public FileType getFileType(){
		return FileType.SCREEN_CAPTURE_DATA;
	}
	
	@Override
	public Binary generate() 
			throws Bx6GException {
		try {
			byte[] full = DataExFactory.serialize(
					"BXG6FAU", "file.ScreenCaptrueFile", this);

			// Checksums the block before its last four bytes, so the CRC never includes its own
			// value.
			byte[] crc = CRC.crc32(ByteUtils.copy(full, 0,full.length - 4));
			
			full[full.length - 4] = crc[0];
			full[full.length - 3] = crc[1];
			full[full.length - 2] = crc[2];
			full[full.length - 1] = crc[3];

			return new Binary(this.getFileName(), this.getFileType(),
					full, crc);
		}catch (BlockCodecException ex) {
			throw new Bx6GException(this.getFileName()+" serialize failed",ex);
		}
	}	
}
