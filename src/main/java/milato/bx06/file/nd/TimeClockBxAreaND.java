/*
 * Wraps a decoded TimeClockArea as one slot per date or time unit type plus a list of free text
 * units. The constructor reads each unit's type byte, deserializes the unit and files it into its
 * slot. generate() writes the frame and time offset back, rebuilds the area's unit list from the
 * filled slots in a fixed order, and serializes the area.
 */
package milato.bx06.file.nd;

import java.util.ArrayList;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.area.TimeClockArea;
import milato.bx06.message.area.unit.AbstractUnit;
import milato.bx06.message.area.unit.AnalogClockUnit;
import milato.bx06.message.area.unit.CommonUnit;
import milato.bx06.message.area.unit.CounterUnit;
import milato.bx06.message.area.unit.TimerUnit;
import milato.bx06.message.common.UnitType;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class TimeClockBxAreaND extends BxAreaND {
	
	/**
	 * Kept apart from the area, so a change here is written to the area only when generate() runs.
	 */
	private int timeDifferent;

	private TimeClockArea area;

	/**
	 * The only unit type that may occur many times; the other types each have a single slot.
	 */
	private ArrayList<CommonBxUnitND> texts;

	private TimerBxUnitND timer;

	private CommonBxUnitND festival;

	private CounterBxUnitND counter;

	private AnalogClockBxUnitND analogClock;

	private CommonBxUnitND week;

	private CommonBxUnitND amPm;

	private CommonBxUnitND second;

	private CommonBxUnitND minute;

	private CommonBxUnitND hour;

	private CommonBxUnitND day;

	private CommonBxUnitND month;

	private CommonBxUnitND year;

	public TimeClockBxAreaND(TimeClockArea tc, Bx6GScreenProfile ip)
			throws BlockCodecException {
		super(tc, ip);

		this.area = tc;
		this.timeDifferent = tc.getTimeDifferent();
		this.texts = new ArrayList<CommonBxUnitND>();

		this.setAreaFrame(tc.getFrameSetting());
		// Empty unit arrays are skipped. Units whose type falls to the default branch are not
		// kept, and because generate() clears the unit list, they are absent from the regenerated
		// area.
		for (byte[] v : tc.getUnits()) {
			if (v.length == 0) {
				continue;
			}
			// byte 4 of a unit holds its type
			UnitType t = UnitType.typeOf(v[4]);
			// The type's own deserializer decodes the bytes. The casts below therefore assume that
			// each type yields the matching unit class.
			AbstractUnit u = t.deserialize(v, ip.createMessageContext());
			switch (t) {
			// If the area holds two units of one slot type, such as two YEAR units, the later one
			// replaces the earlier one.
			case YEAR:
				this.year = new CommonBxUnitND((CommonUnit) u, ip);
				break;
			case MONTH:
				this.month = new CommonBxUnitND((CommonUnit) u, ip);
				break;
			case DAY:
				this.day = new CommonBxUnitND((CommonUnit) u, ip);
				break;
			case HOUR:
				this.hour = new CommonBxUnitND((CommonUnit) u, ip);
				break;
			case MINUTE:
				this.minute = new CommonBxUnitND((CommonUnit) u, ip);
				break;
			case SECOND:
				this.second = new CommonBxUnitND((CommonUnit) u, ip);
				break;
			case AMPM:
				this.amPm = new CommonBxUnitND((CommonUnit) u, ip);
				break;
			case WEEK:
				this.week = new CommonBxUnitND((CommonUnit) u, ip);
				break;
			case ANALOG:
				this.analogClock = new AnalogClockBxUnitND((AnalogClockUnit) u,
						ip);
				break;
			case COUNTER:
				this.counter = new CounterBxUnitND((CounterUnit) u, ip);
				break;
			case FESTIVAL:
				this.festival = new CommonBxUnitND((CommonUnit) u, ip);
				break;
			case TIMER:
				this.timer = new TimerBxUnitND((TimerUnit) u, ip);
				break;
			case TEXT:
				this.texts.add(new CommonBxUnitND((CommonUnit) u, ip));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * @see TimeClockArea#getTimeDifferent()
	 */
	public int getTimeDifferent() {
		// This value is held locally and starts from the area's value. It reaches the area only when generate()
		// runs.
		return this.timeDifferent;
	}

	/**
	 * @see TimeClockArea#setTimeDifferent(int)
	 */
	public void setTimeDifferent(int timeDifferent) {
		this.timeDifferent = timeDifferent;
	}

	public CommonBxUnitND getYear() {
		return year;
	}

	public CommonBxUnitND getMonth() {
		return month;
	}

	public CommonBxUnitND getDay() {
		return day;
	}
	
	public CommonBxUnitND getHour() {
		return hour;
	}
	
	public CommonBxUnitND getMinute() {
		return minute;
	}
	
	public CommonBxUnitND getSecond() {
		return second;
	}
	
	public CommonBxUnitND getAmPm() {
		return amPm;
	}
	
	public CommonBxUnitND getWeek() {
		return week;
	}
	
	public AnalogClockBxUnitND getAnalogClock() {
		return analogClock;
	}

	public CounterBxUnitND getCounter() {
		return counter;
	}

	public CommonBxUnitND getFestival() {
		return festival;
	}

	public TimerBxUnitND getTimer() {
		return timer;
	}

	/**
	 * Returns a copy, so changes to the array do not affect which text units are generated.
	 */
	public CommonBxUnitND[] getTexts() {
		return this.texts.toArray(new CommonBxUnitND[0]);
	}

	
	/**
	 * @see TimeClockArea#getDataOffset()
	 */
	public int getDataOffset() {
		// Read straight from the wrapped area, not from local state.
		return this.area.getDataOffset();
	}
	
	/**
	 * @see TimeClockArea#getDataLen()
	 */
	public int getDataLen() {
		return this.area.getDataLen();
	}
	
	@Override
	public byte[] generate(Bx6GScreenProfile ip) throws Bx6GException {
		try {
			this.area.setFrameSetting(this.getFrameSetting());
			this.area.setTimeDifferent(this.timeDifferent);

			// Clearing first keeps units from being duplicated when generate() is called more than
			// once.
			this.area.getUnits().clear();
			// Filled slots are appended in the fixed order year, month, day, week, hour, minute,
			// second, AM/PM, analog clock, timer, counter and festival. Text units follow in their
			// stored order, whatever the order of the units in the decoded area.
			if (this.year != null) {
				this.area.getUnits().add(this.year.generate(ip));
			}

			if (this.month != null) {
				this.area.getUnits().add(this.month.generate(ip));
			}

			if (this.day != null) {
				this.area.getUnits().add(this.day.generate(ip));
			}

			if (this.week != null) {
				this.area.getUnits().add(this.week.generate(ip));
			}

			if (this.hour != null) {
				this.area.getUnits().add(this.hour.generate(ip));
			}

			if (this.minute != null) {
				this.area.getUnits().add(this.minute.generate(ip));
			}
			
			if (this.second != null) {
				this.area.getUnits().add(this.second.generate(ip));
			}

			if (this.amPm != null) {
				this.area.getUnits().add(this.amPm.generate(ip));
			}

			if (this.analogClock != null) {
				this.area.getUnits().add(this.analogClock.generate(ip));
			}

			if (this.timer != null) {
				this.area.getUnits().add(this.timer.generate(ip));
			}

			if (this.counter != null) {
				this.area.getUnits().add(this.counter.generate(ip));
			}
			
			if (this.festival != null) {
				this.area.getUnits().add(this.festival.generate(ip));
			}

			for (CommonBxUnitND cu : this.texts) {
				this.area.getUnits().add(cu.generate(ip));
			}

			// Any failure, from a unit's generate or from serialization, is wrapped in a
			// Bx6GException.
			return DataExFactory.serialize("BXG6FAU", "area.TimeClockArea", this.area);
		} catch (Exception e) {
			throw new Bx6GException("TimeClockArea serialize failed", e);
		}
	}
}
