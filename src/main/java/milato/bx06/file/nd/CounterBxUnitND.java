/*
 * Fills a counter unit from a mode, a target date and a display format, then serializes it with
 * the "BXG6FAU" schema and a message context from the screen profile. Mode, destTime and format
 * live only in this object until generate() writes them into the unit, so all three must be set
 * before generate() is called. The unit color goes straight into the unit through the profile's
 * color codec.
 */
package milato.bx06.file.nd;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.CounterBxUnit.CounterBxUnitFormat;
import milato.bx06.area.unit.CounterBxUnit.CounterBxUnitMode;
import milato.bx06.message.area.unit.CounterUnit;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class CounterBxUnitND extends BxUnitND {
	
	private CounterUnit unit;
	private Bx6GScreenProfile screenProfile;
	
	private CounterBxUnitMode mode;
	private Date destTime;
	private CounterBxUnitFormat format;
	
	public CounterBxUnitND(CounterUnit unit,Bx6GScreenProfile screenProfile) {
		super();
		this.unit=unit;
		this.screenProfile=screenProfile;
	}

	public Color getUnitColor(){
		return this.screenProfile.decodeColor(this.unit.getUnitColor());
	}
	
	public void setUnitColor(Color color){
		this.unit.setUnitColor(this.screenProfile.encodeColor(color));
	}
	
	public CounterBxUnitMode getMode() {
		return mode;
	}

	public void setMode(CounterBxUnitMode mode) {
		this.mode = mode;
	}

	public Date getDestTime() {
		return destTime;
	}

	public void setDestTime(Date destTime) {
		this.destTime = destTime;
	}

	public CounterBxUnitFormat getFormat() {
		return format;
	}

	public void setFormat(CounterBxUnitFormat format) {
		this.format = format;
	}

	@Override
	public byte[] generate(Bx6GScreenProfile screenProfile) {
		this.unit.setUnitMode(this.mode.value);

		// The target date is split into fields in the default time zone. Calendar months start at
		// 0, so the +1 turns month index 2 into 3.
		Calendar calendar=Calendar.getInstance();
		calendar.setTime(this.destTime);
		this.unit.setDestYear(calendar.get(Calendar.YEAR));
		this.unit.setDestMonth(calendar.get(Calendar.MONTH)+1);
		this.unit.setDestDay(calendar.get(Calendar.DAY_OF_MONTH));
		this.unit.setDestHour(calendar.get(Calendar.HOUR_OF_DAY));
		this.unit.setDestMinute(calendar.get(Calendar.MINUTE));
		this.unit.setDestSecond(calendar.get(Calendar.SECOND));
		
		// The format object itself produces the timer format value stored in the unit.
		this.unit.setTimerFormat(this.format.generate());

		// All four length fields are reset to 0 on every call, whatever format was chosen.
		this.unit.setDayLen(0);
		this.unit.setHourLen(0);
		this.unit.setMinuteLen(0);
		this.unit.setSecondLen(0);
		
		try{
			return DataExFactory.serialize("BXG6FAU", "unit.CounterUnit", 
					unit, 
					screenProfile.createMessageContext());
		} catch (BlockCodecException e) {
			// Codec failures become IllegalStateException with the cause attached, so generate()
			// declares no checked exception.
			throw new IllegalStateException("Failed to serialize counter unit", e);
		}
	}
	
}
