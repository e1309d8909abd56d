package milato.bx05.message.file;

/**
 * Glyph table of a unit or area, as WordBinary packs it.
 */
public class FontData {

	private byte[] data = new byte[0];

	public int getDataLen() {
		return data.length;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
