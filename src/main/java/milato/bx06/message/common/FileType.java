package milato.bx06.message.common;

import java.text.DecimalFormat;

/**
 * Controller file type: its wire byte and the letter its four-character file names start with
 * (like the 5-series FileType).
 */
public enum FileType {
	PROGRAM				((byte)0x00, "P"),
	CONTROLLER_CONFIG	((byte)0x01, "C"),
	SCAN_CONFIG 		((byte)0x02, "S"),
	FIRMWARE 			((byte)0x04, "F"),
	PROGRAM_DATA		((byte)0x09, "D"),
	CUSTOMER_JSON		((byte)0x0A, "J"),
	VOICE				((byte)0x0B, "V"),
	SCREEN_CAPTURE_DATA	((byte)0x0C, "E"),
	;
	
	public final byte value;
	
	public final String ch;
	
	private FileType(byte b, String ch){
		this.value = b;
		this.ch = ch;
	}
	
	/**
	 * The letter and id clamped to 0-999 in three digits, e.g. PROGRAM.create(1) gives "P001".
	 */
	public String create(int id) {
		int m = Math.min(Math.max(0, id), 999);
		return new StringBuilder(this.ch).append(new DecimalFormat("000").format(m)).toString();
	}
	
	/**
	 * True for a four-byte name made of this type's letter and a number.
	 */
	public boolean validate(String fn) {
		if(fn.getBytes().length != 4 || !this.ch.equals(fn.substring(0, 1))) {
			return false;
		}
		try {
			Integer.parseInt(fn.substring(1));
		}catch(Exception e) {
			return false;
		}
		return true;
	}
	
	public static FileType typeOf(byte value) {
		for (FileType t : values()) {
			if (t.value == value) {
				return t;
			}
		}
		return null;
	}
}
