/*
 * Serializes the controller configuration (layout file.ControllerConfigFile of BXG6FAU) and stamps
 * its CRC16; BxFileWriter.writeConfig sends the bytes with that CRC as the check value.
 */
package milato.bx06.file;

import milato.bx06.Bx6GException;
import milato.bx06.message.CRC;
import milato.bx06.message.file.ControllerConfigFile;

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

	public byte[] generate() throws Bx6GException {
		try {
			byte[] full = DataExFactory.serialize("BXG6FAU", "file.ControllerConfigFile", this);
			// The CRC of all bytes but the last two overwrites those two, low byte first.
			System.arraycopy(CRC.crc16(ByteUtils.copy(full, 0, full.length - 2)), 0, full, full.length - 2, 2);
			return full;
		} catch (BlockCodecException ex) {
			throw new Bx6GException(getFileName() + " serialize failed", ex);
		}
	}
}
