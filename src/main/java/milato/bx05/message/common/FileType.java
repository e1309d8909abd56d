/*
 * Describes controller file types, each with a wire byte and a name prefix. create builds a
 * four-character name from the prefix and a zero-padded number, and validate checks that a name
 * fits the same pattern. typeOf decodes the wire byte.
 */
package milato.bx05.message.common;

import java.text.DecimalFormat;

public enum FileType {
	PROGRAM			((byte)0, "P"),				// P
	CONTROL_CONFIG 	((byte)1, "C"),				// C
	SCAN_CONFIG 	((byte)2, "S"),				// S
	PLAYING_LIST 	((byte)3, "L"),				// L
	FIRMWARE 		((byte)4, "F"),				// F
	FONT_LIBRARY 	((byte)5, "O"),				// O
	LOG_FILE 		((byte)6, "G"),				// G
	INFO_LIBRARY 	((byte)7, "I"),				// I
	CUSTOMIZE 		((byte)8, "A"), 			// A
	PRAYER_TIME_TABLE((byte)16,"PT"),
	PRAYER_TIME_CONFIG((byte)17,"PC"),
	;
	
	public final byte value;
	
	public final String ch;
	
	private FileType(byte b, String ch){
		this.value = b;
		this.ch = ch;
	}
	
	public String create(int id) {
		// The two prayer types, 0x10 and 0x11, have two-letter prefixes and get two digits. All
		// others get one letter and three digits. Both layouts give four characters.
		if(this.value == (byte)0x11 || this.value == (byte) 0x10) {
			
			// Clamps the number to 0 to 99. PRAYER_TIME_TABLE.create(123) gives "PT99", and
			// create(-4) gives "PT00".
			int m = Math.min(Math.max(0, id), 99);
			
			DecimalFormat df = new DecimalFormat("00");
			return new StringBuilder(this.ch).append(df.format(m)).toString();
		}else {
			// PROGRAM.create(5) gives "P005", and create(1500) is clamped to "P999".
			int m = Math.min(Math.max(0, id), 999);
			
			DecimalFormat df = new DecimalFormat("000");
			return new StringBuilder(this.ch).append(df.format(m)).toString();
		}
	}
	
	public boolean validate(String fn) {
		// The length is counted in bytes of the default charset, so the name must encode to
		// exactly four bytes.
		if(fn.getBytes().length != 4) {
			return false;
		}
		
		if(this.value == (byte)0x11 || this.value == (byte) 0x10) {
			// prayer time table or config file
			if(!fn.startsWith(this.ch)) {
				return false;
			}
			
			try {
				// The two characters after the prefix only need to parse as an int. Their value is
				// not range-checked.
				Integer.parseInt(fn.substring(2));
			}catch(Exception e) {
				return false;
			}
			return true;
			
		}else {
			// For PROGRAM, "PT01" passes this prefix test, but then fails to parse "T01" and is
			// rejected.
			if(!this.ch.equals(fn.substring(0, 1))) {
				return false;
			}
			try {
				Integer.parseInt(fn.substring(1));
			}catch(Exception e) {
				return false;
			}
			return true;
		}
	}
	
	/**
	 * The cases 16 and 17 are decimal, matching the 0x10 and 0x11 values of the prayer types.
	 */
	public static FileType typeOf(byte value) {
		switch(value) {
		case 0: return PROGRAM;
		case 1: return CONTROL_CONFIG;
		case 2: return SCAN_CONFIG;
		case 3: return PLAYING_LIST;
		case 4: return FIRMWARE;
		case 5: return FONT_LIBRARY;
		case 6: return LOG_FILE;
		case 7: return INFO_LIBRARY;
		case 8: return CUSTOMIZE;
		case 16: return PRAYER_TIME_TABLE;
		case 17: return PRAYER_TIME_CONFIG;
		default: return null;
		}
	}
}
