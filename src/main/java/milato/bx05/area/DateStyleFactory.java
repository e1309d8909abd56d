/*
 * Builds the composite unit that shows a date in a given DateStyle by chaining year, month, day
 * and literal-text units in display order. Each unit is created at position 0,0 with the caller's
 * screen profile. The one static method switches on the style, fills an array, and wraps it with
 * the style's name in a CompositeBxUnit. The private constructor leaves the static method as the
 * only entry point.
 */
package milato.bx05.area;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.unit.BxUnit;
import milato.bx05.area.unit.CompositeBxUnit;
import milato.bx05.area.unit.DayBxUnit;
import milato.bx05.area.unit.DayBxUnit.DayBxUnitMode;
import milato.bx05.area.unit.MonthBxUnit;
import milato.bx05.area.unit.MonthBxUnit.MonthBxUnitMode;
import milato.bx05.area.unit.StringBxUnit;
import milato.bx05.area.unit.YearBxUnit;
import milato.bx05.area.unit.YearBxUnit.YearBxUnitMode;

class DateStyleFactory{
	/**
	 * The method is synchronized, so concurrent calls lock on the class object and run one at a
	 * time.
	 */
	static synchronized CompositeBxUnit getBxUnit(DateStyle dateStyle,Bx5GScreenProfile prof) {
		// A null style returns null rather than the default layout, so callers must check the
		// result.
		if (dateStyle==null) return null;
		
		switch(dateStyle) {
		case YYYY_MM_DD_1:{
			String name = DateStyle.YYYY_MM_DD_1.name;
			// Array order is display order: year, "-", month, "-", day. The year uses the
			// four-digit Y4 mode.
			BxUnit[] units = {
				new YearBxUnit(0,0,prof,YearBxUnitMode.Y4),
				new StringBxUnit(0,0,prof,"-"),
				new MonthBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"-"),
				new DayBxUnit(0,0,prof)
			};
			return new CompositeBxUnit(name, units);
		}
		case YYYY_MM_DD_2:{
			String name = DateStyle.YYYY_MM_DD_2.name;
			BxUnit[] units = {
				new YearBxUnit(0,0,prof,YearBxUnitMode.Y4),
				new StringBxUnit(0,0,prof,"/"),
				new MonthBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"/"),
				new DayBxUnit(0,0,prof)
			};
			return new CompositeBxUnit(name, units);
		}
		case YYYY_MM_DD_3:{
			String name = DateStyle.YYYY_MM_DD_3.name;
			// The Chinese suffix characters follow each field, so this style has six units instead
			// of five.
			BxUnit[] units = {
				new YearBxUnit(0,0,prof,YearBxUnitMode.Y4),
				new StringBxUnit(0,0,prof,"年"),
				new MonthBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"月"),
				new DayBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"日")
			};
			return new CompositeBxUnit(name, units);
		}
		// Same parts as the year-first dash style, but the day comes first and the year comes
		// last.
		case DD_MM_YYYY_1:{
			String name = DateStyle.DD_MM_YYYY_1.name;
			BxUnit[] units = {
				new DayBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"-"),
				new MonthBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"-"),
				new YearBxUnit(0,0,prof,YearBxUnitMode.Y4),
			};
			return new CompositeBxUnit(name, units);
		}
		case DD_MM_YYYY_2:{
			String name = DateStyle.DD_MM_YYYY_2.name;
			BxUnit[] units = {
				new DayBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"/"),
				new MonthBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"/"),
				new YearBxUnit(0,0,prof,YearBxUnitMode.Y4)
			};
			return new CompositeBxUnit(name, units);
		}
		// The month-day styles have no year unit, so they hold only three or four units.
		case MM_DD_1:{
			String name = DateStyle.MM_DD_1.name;
			BxUnit[] units = {
				new MonthBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"-"),
				new DayBxUnit(0,0,prof)
			};
			return new CompositeBxUnit(name, units);
		}
		case MM_DD_2:{
			String name = DateStyle.MM_DD_2.name;
			BxUnit[] units = {
				new MonthBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"/"),
				new DayBxUnit(0,0,prof)
			};
			return new CompositeBxUnit(name, units);
		}
		case MM_DD_3:{
			String name = DateStyle.MM_DD_3.name;
			BxUnit[] units = {
				new MonthBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"月"),
				new DayBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"日")
			};
			return new CompositeBxUnit(name, units);
		}
		case DD_MM_1:{
			String name = DateStyle.DD_MM_1.name;
			BxUnit[] units = {
				new DayBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"-"),
				new MonthBxUnit(0,0,prof),
			};
			return new CompositeBxUnit(name, units);
		}
		case LUNAR:{
			String name = DateStyle.LUNAR.name;
			// The lunar style has no StringBxUnit separators; it relies on the CHINESE_ERA year
			// mode and the LUNAR month and day modes.
			BxUnit[] units = {
				new YearBxUnit(0,0,prof,YearBxUnitMode.CHINESE_ERA),
				new MonthBxUnit(0,0,prof,MonthBxUnitMode.LUNAR),
				new DayBxUnit(0,0,prof,DayBxUnitMode.LUNAR),
			}; 

			return new CompositeBxUnit(name, units);
		}
		default: {
			// Any other style falls back to the YYYY_MM_DD_1 layout, and the returned composite
			// carries that style's name, not the name of the style that was passed in.
			String name = DateStyle.YYYY_MM_DD_1.name;
			BxUnit[] units = {
				new YearBxUnit(0,0,prof,YearBxUnitMode.Y4),
				new StringBxUnit(0,0,prof,"-"),
				new MonthBxUnit(0,0,prof),
				new StringBxUnit(0,0,prof,"-"),
				new DayBxUnit(0,0,prof)
			};
			return new CompositeBxUnit(name, units);
		}
		}//end switch
	}// getBxUnit

	private DateStyleFactory() {
	}
}// end
