/*
 * Holds the raw content of the prayer time configuration file PC00 as given by the caller and
 * wraps it, through the serializer, into file bytes that end in a CRC16.
 */
package milato.bx05.file;

import milato.bx05.Bx5GException;
import milato.bx05.message.CRC;
import milato.bx05.message.common.FileType;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;
import uia.utils.ByteUtils;

/**
 * 礼拜时间配置文件 PC00: its content as given; generate() gives the file's bytes, the last two the CRC16 of the
 * rest.
 */
public class PrayerTimeConfigBxFile {

	/**
	 * Starts empty rather than null, so getDataLen gives 0 before any data is set; setData stores
	 * the very array it is given.
	 */
	private byte[] data = new byte[0];

	public String getFileName() {
		return "PC00";
	}

	public FileType getFileType() {
		return FileType.PRAYER_TIME_CONFIG;
	}

	public int getDataLen() {
		return data.length;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public byte[] generate() throws Bx5GException {
		try {
			// The object itself is serialized, so the layout reads getDataLen and getData;
			// afterwards the last two bytes are replaced by the CRC16 of all bytes before them.
			byte[] full = DataExFactory.serialize("BXG5FAU", "file.PrayerTimeConfigFile", this);
			System.arraycopy(CRC.crc16(ByteUtils.copy(full, 0, full.length - 2)), 0, full, full.length - 2, 2);
			return full;
		} catch (BlockCodecException ex) {
			throw new Bx5GException(getFileName() + " serialize failed", ex);
		}
	}
}
