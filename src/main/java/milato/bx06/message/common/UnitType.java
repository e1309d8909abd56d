package milato.bx06.message.common;

import java.util.Map;

import milato.bx06.message.area.unit.AbstractUnit;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * Unit type of a time/clock area; the byte sits at offset 4 of a unit (TimeClockArea.UnitsFx).
 * Most types share "unit.CommonUnit"; ANALOG, COUNTER and TIMER have their own layouts in
 * BXG6FAU.
 */
public enum UnitType {
	YEAR		((byte) 0, "unit.CommonUnit"),
	MONTH 		((byte) 1, "unit.CommonUnit"),
	DAY 		((byte) 2, "unit.CommonUnit"),
	HOUR 		((byte) 3, "unit.CommonUnit"),
	MINUTE 		((byte) 4, "unit.CommonUnit"),
	SECOND 		((byte) 5, "unit.CommonUnit"),
	AMPM 		((byte) 6, "unit.CommonUnit"),
	WEEK 		((byte) 7, "unit.CommonUnit"),
	ANALOG 		((byte) 8, "unit.AnalogClockUnit"),
	COUNTER 	((byte) 9, "unit.CounterUnit"),
	FESTIVAL 	((byte)10, "unit.CommonUnit"),
	TIMER 		((byte)11, "unit.TimerUnit"),
	TEXT 		((byte)12, "unit.CommonUnit"),
	
	;
	
	public final byte value;

	/** Name of the unit's layout in BXG6FAU. */
	public final String id;
	
	private UnitType(byte b, String id){
		this.value = b;
		this.id = id;
	}
	
	/**
	 * Reads one unit of this type (context: the screen's message context).
	 */
	public AbstractUnit deserialize(byte[] data, Map<String, Object> context) throws BlockCodecException {
		return (AbstractUnit) DataExFactory.deserialize("BXG6FAU", id, data, context);
	}

	/**
	 * Any byte outside 0-12 returns null.
	 */
	public static UnitType typeOf(byte value) {
		switch(value) {
		case  0: return YEAR;
		case  1: return MONTH;
		case  2: return DAY;
		case  3: return HOUR;
		case  4: return MINUTE;
		case  5: return SECOND;
		case  6: return AMPM;
		case  7: return WEEK;
		case  8: return ANALOG;
		case  9: return COUNTER;
		case 10: return FESTIVAL;
		case 11: return TIMER;
		case 12: return TEXT;
		default: return null;
		}
	}
}
