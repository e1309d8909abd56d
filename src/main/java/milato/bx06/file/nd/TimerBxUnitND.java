/*
 * Holds a decoded TimerUnit together with a mode, format and interval kept locally. generate()
 * writes these three into the unit before serializing it. Color bypasses local state and goes to
 * the unit through the screen profile's color encoding.
 */
package milato.bx06.file.nd;

import java.awt.Color;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.TimerBxUnit;
import milato.bx06.message.area.unit.TimerUnit;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class TimerBxUnitND extends BxUnitND{

	/**
	 * Stored in seconds; generate() multiplies by 1000, so 90 becomes 90000.
	 */
	private int counter;

	/**
	 * Starts as null. generate() dereferences both format and mode, so both must be set before
	 * generate() is called.
	 */
	private TimerBxUnit.TimerBxUnitFormat format;

	private TimerBxUnit.TimerBxUnitMode mode;

	private Bx6GScreenProfile screenProfile;

	private TimerUnit unit;

	public TimerBxUnitND(TimerUnit unit, Bx6GScreenProfile ip) {
		this.unit = unit;
		this.screenProfile = ip;
	}

	public Color getUnitColor() {
		return screenProfile.decodeColor(unit.getUnitColor());
	}

	public void setUnitColor(Color color) {
		this.unit.setUnitColor(screenProfile.encodeColor(color));
	}

	public TimerBxUnit.TimerBxUnitMode getMode() {
		return this.mode;
	}

	public void setMode(TimerBxUnit.TimerBxUnitMode mode) {
		this.mode = mode;
	}

	/**
	 * Timer interval(s).
	 */
	public int getCounter() {
		return this.counter;
	}

	/**
	 * Timer interval(s).
	 */
	public void setCounter(int counter) {
		this.counter = counter;
	}

	public TimerBxUnit.TimerBxUnitFormat getFormat() {
		return format;
	}

	public void setFormat(TimerBxUnit.TimerBxUnitFormat format) {
		this.format = format;
	}

	public byte[] generate(Bx6GScreenProfile ip) {
		this.unit.setUnitMode(mode.value);
		this.unit.setDestCounter(counter * 1000);
		this.unit.setTimerFormat(format.generate());
		// All four length fields are zeroed on every generate(), replacing the decoded values.
		this.unit.setHourLen(0);
		this.unit.setMinuteLen(0);
		this.unit.setSecondLen(0);
		this.unit.setMilliSecondLen(0);

		try {
			return DataExFactory.serialize("BXG6FAU", "unit.TimerUnit", this.unit,
					ip.createMessageContext());
		} catch (BlockCodecException e) {
			// The checked codec exception is rethrown unchecked, so generate() declares no
			// exceptions.
			throw new IllegalStateException("Failed to serialize timer unit", e);
		}
	}
}
