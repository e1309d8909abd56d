/*
 * Serializes the scan configuration inherited from ScanConfigFile into the file named S000. A
 * CRC16 of all but the final two bytes is written into those two bytes, and any failure is
 * rethrown as Bx6GException.
 */
package milato.bx06.file;

import milato.bx06.Bx6GException;
import milato.bx06.message.CRC;
import milato.bx06.message.common.FileType;
import milato.bx06.message.file.ScanConfigFile;

import uia.message.DataExFactory;
import uia.utils.ByteUtils;

public final class ScanConfigBxFile 
	extends ScanConfigFile 
	implements BxFile{

	@Override
	public String getFileName(){
		return "S000";
	}
	
	@Override
	public FileType getFileType(){
		return FileType.SCAN_CONFIG;
	}
	
	@Override
	public Binary generate() 
			throws Bx6GException{
		try {
			byte[] full = DataExFactory.serialize(
					"BXG6FAU", "file.ScanConfigFile", this);

			// Only the leading part is checksummed, so the CRC does not cover its own two bytes.
			byte[] crc = CRC.crc16(ByteUtils.copy(full, 0,
					full.length - 2));
			
			full[full.length - 2] = crc[0];
			full[full.length - 1] = crc[1];

			return new Binary(this.getFileName(), this.getFileType(), full,
					crc);
		} catch (Exception ex) {
			throw new Bx6GException(this.getFileName() + " serialize failed", ex);
		}
	}
}
