/*
 * Gives the controller configuration file C000 its name and file type, and turns its inherited
 * fields into the bytes sent to the controller, closed by a CRC16.
 */
package milato.bx05.file;

import milato.bx05.Bx5GException;
import milato.bx05.message.CRC;
import milato.bx05.message.common.FileType;
import milato.bx05.message.file.ControllerConfigFile;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

/**
 * 控制器配置文件 C000; generate() gives its bytes, the last two the CRC16 of the rest.
 */
public class ControllerConfigBxFile extends ControllerConfigFile {

	public String getFileName() {
		return "C000";
	}

	public FileType getFileType() {
		return FileType.CONTROL_CONFIG;
	}

	public byte[] generate() throws Bx5GException {
		try {
			// The layout must end in a two-byte slot, because the next line overwrites the last
			// two bytes with the CRC16 of every byte before them.
			byte[] full = DataExFactory.serialize("BXG5FAU", "file.ControllerConfigFile", this);
			System.arraycopy(CRC.crc16(ByteUtils.copy(full, 0, full.length - 2)), 0, full, full.length - 2, 2);
			return full;
		} catch (BlockCodecException ex) {
			throw new Bx5GException(getFileName() + " serialize failed", ex);
		}
	}
}
