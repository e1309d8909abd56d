package milato.bx06.message.common;

/**
 * Area type; each value is a single wire byte (the codes of the 5-series where they match).
 */
public enum AreaType {
	TEXT_CAPTION	((byte)0x00),
	FONT 			((byte)0x01),
	TIME_CLOCK 		((byte)0x02),
	SENSOR 			((byte)0x03),
	DYNAMIC 		((byte)0x10),
	;
	
	public final byte value;
	
	private AreaType(byte b){
		this.value = b;
	}
	
	public static AreaType typeOf(byte value) {
		switch(value) {
		case 0x00: return TEXT_CAPTION;
		case 0x01: return FONT;
		case 0x02: return TIME_CLOCK;
		case 0x03: return SENSOR;
		case 0x10: return DYNAMIC;
		default: return null;
		}
	}
}
