/*
 * Lists the kinds of clock unit, each with a wire byte and a DataExFactory id. Most share
 * "unit.CommonUnit", matching CommonUnit.ID, and TIMER uses TimerUnit.ID. deserialize builds the
 * unit from raw bytes under the "BXG5FAU" domain, and typeOf decodes the wire byte.
 */
package milato.bx05.message.common;

import milato.bx05.message.area.unit.AbstractUnit;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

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
	
	;
	
	public final byte value;
	private final String id;
	
	private UnitType(byte b, String id){
		this.value = b;
		this.id = id;
	}
	
	/**
	 * Unlike AreaType.deserialize, no context map is passed. The class is chosen only by this
	 * constant's id, so COUNTER bytes go to "unit.CounterUnit".
	 */
	public AbstractUnit deserialize(byte[] data) throws BlockCodecException  {
		return (AbstractUnit)DataExFactory.deserialize("BXG5FAU", id, data);
	}
	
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
		// Any byte outside 0 to 11, such as 12 or a negative value, returns null.
		default: return null;
		}
	}
}
