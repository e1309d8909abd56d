/*
 * Maps each encryption mode to its wire byte. typeOf reverses the mapping and returns null for any
 * other byte.
 */
package milato.bx05.message.common;

public enum EncryptionType {
	NO			((byte)0x96), //10010110
	DEFAULT		((byte)0x01),
	CUSTOM 		((byte)0x02),
	
	;
	
	public final byte value;
	
	private EncryptionType(byte b){
		this.value = b;
	}
	
	public static EncryptionType typeOf(byte value) {
		switch (value) {
		// The cast is needed because 0x96 as an int literal is outside the byte range of a switch
		// on byte.
		case (byte)0x96: return NO;
		case (byte)0x01: return DEFAULT;
		case (byte)0x02: return CUSTOM;
		default: return null;
		}
	}
}
