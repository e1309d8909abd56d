/*
 * Link types, each with a wire byte; typeOf turns any unmatched byte into RS232 rather than null.
 */
package milato.bx06.message.common;

public enum PhyType {
	RS232	((byte)0x00),
	TCP 	((byte)0x01),
	GPRS 	((byte)0x02),
	
	;
	
	public final byte value;
	
	private PhyType(byte b){
		this.value = b;
	}
	
	public static PhyType typeOf(byte value) {
		switch(value) {
		case 0x00: return RS232;
		case 0x01: return TCP;
		case 0x02: return GPRS;
		default: return RS232;
		}
	}
}
