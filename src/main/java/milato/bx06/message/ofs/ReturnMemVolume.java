/*
 * Response holding total and available memory volume as raw byte arrays. Each long getter passes
 * its array through ByteUtils.reverse and places the first four resulting bytes in the low half of
 * an eight-byte buffer. toString prints both values as available/total.
 */
package milato.bx06.message.ofs;

import java.nio.ByteBuffer;

import milato.bx06.message.CmdCodes;

import uia.utils.ByteUtils;

/**
 * 0xA1/0x92
 *
 */
public class ReturnMemVolume extends AbstractOfsResp{
	public static final String ID="ofs.ReturnMemVolume";

	/**
	 * Raw bytes; the long getter reads only the first four bytes after reversal.
	 */
	protected byte []totalMemVolume;
	
	protected byte []availableMemVolume;

	public ReturnMemVolume() {
		super(CmdCodes.OFS_RETURN_MEM_VOLUME);
	}

	public byte[] getTotalMemVolume() {
		return totalMemVolume;
	}

	/**
	 * The top four bytes of b8 stay zero, so the result lies from 0 to 4294967295 and is never
	 * negative; for example, reversed bytes 00 00 10 00 give 4096.
	 */
	public long getTotalMemVolumeLong() {
		byte []b = ByteUtils.reverse(totalMemVolume);
		ByteBuffer buf = ByteBuffer.allocate(8);
		byte []b8 = new byte[8];
		System.arraycopy(b, 0, b8, 4, 4);
		buf.put(b8);
		// flip sets the limit to 8 and the position to 0, so getLong reads the eight bytes just
		// put.
		buf.flip();
		return buf.getLong();
	}

	public void setTotalMemVolume(byte[] totalMemVolume) {
		this.totalMemVolume = totalMemVolume;
	}

	public byte[] getAvailableMemVolume() {
		return availableMemVolume;
	}

	/**
	 * Same conversion as getTotalMemVolumeLong, applied to availableMemVolume.
	 */
	public long getAvailableMemVolumeLong() {
		byte []b = ByteUtils.reverse(availableMemVolume);
		ByteBuffer buf = ByteBuffer.allocate(8);
		byte []b8 = new byte[8];
		System.arraycopy(b, 0, b8, 4, 4);
		buf.put(b8);
		buf.flip();
		return buf.getLong();
	}

	public void setAvailableMemVolume(byte[] availableMemVolume) {
		this.availableMemVolume = availableMemVolume;
	}	
	
	@Override
	public String toString() {
		return "Volume: "+getAvailableMemVolumeLong()+"/"+getTotalMemVolumeLong();
	}
	
	@Override
	public int getDataLen() {
		// Two four-byte volume fields.
		return 8;
	}
}
