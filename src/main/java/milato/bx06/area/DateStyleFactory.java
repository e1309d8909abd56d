/*
 * Builds a composite display unit for a date from a DateStyle, placing year, month, day and
 * literal text sub-units in the order the style lists them, all bound to the given screen profile.
 * Each call creates new sub-units at coordinates (0, 0); a null style gives null, and a style with
 * no case of its own gets the hyphenated year-month-day layout.
 */
package milato.bx06.area;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.BxUnit;
import milato.bx06.area.unit.CompositeBxUnit;
import milato.bx06.area.unit.DayBxUnit;
import milato.bx06.area.unit.MonthBxUnit;
import milato.bx06.area.unit.StringBxUnit;
import milato.bx06.area.unit.YearBxUnit;

class DateStyleFactory {
	/**
	 * Calls are serialized on the DateStyleFactory class lock, and each call returns a newly built
	 * CompositeBxUnit named after the chosen style constant, so two callers never receive the same
	 * unit objects.
	 */
	static synchronized CompositeBxUnit getBxUnit(DateStyle style, Bx6GScreenProfile profile) {
		// A null style returns null instead of the default layout, so callers must check the
		// result before using it.
		if (style == null) {
			return null;
		}
		CompositeBxUnit compositeBxUnit;
		switch (style) {
		// The array order is the display order: MM_DD_1 gives month, then "-", then day.
		case MM_DD_1 : compositeBxUnit = new CompositeBxUnit(DateStyle.MM_DD_1.name, new BxUnit[] { new MonthBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "-"), new DayBxUnit(0, 0, profile) }); break;
		case MM_DD_2 :compositeBxUnit = new CompositeBxUnit(DateStyle.MM_DD_2.name, new BxUnit[] { new MonthBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "/"), new DayBxUnit(0, 0, profile) }); break;
		case MM_DD_3 :compositeBxUnit = new CompositeBxUnit(DateStyle.MM_DD_3.name, new BxUnit[] { new MonthBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "月"), new DayBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "日") }); break;
		case DD_MM_1 :compositeBxUnit = new CompositeBxUnit(DateStyle.DD_MM_1.name, new BxUnit[] { new DayBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "-"), new MonthBxUnit(0, 0, profile) }); break;
		case DD_MM_YYYY_1 :compositeBxUnit = new CompositeBxUnit(DateStyle.DD_MM_YYYY_1.name, new BxUnit[] { new DayBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "-"), new MonthBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "-"), new YearBxUnit(0, 0, profile, YearBxUnit.YearBxUnitMode.Y4) }); break;
		case DD_MM_YYYY_2 :compositeBxUnit = new CompositeBxUnit(DateStyle.DD_MM_YYYY_2.name, new BxUnit[] { new DayBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "/"), new MonthBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "/"), new YearBxUnit(0, 0, profile, YearBxUnit.YearBxUnitMode.Y4) }); break;
		case YYYY_MM_DD_2 :compositeBxUnit = new CompositeBxUnit(DateStyle.YYYY_MM_DD_2.name, new BxUnit[] { new YearBxUnit(0, 0, profile, YearBxUnit.YearBxUnitMode.Y4), new StringBxUnit(0, 0, profile, "/"), new MonthBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "/"), new DayBxUnit(0, 0, profile) }); break;
		case YYYY_MM_DD_3 :compositeBxUnit = new CompositeBxUnit(DateStyle.YYYY_MM_DD_3.name, new BxUnit[] { new YearBxUnit(0, 0, profile, YearBxUnit.YearBxUnitMode.Y4), new StringBxUnit(0, 0, profile, "年"), new MonthBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "月"), new DayBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "日") }); break;
		// LUNAR has no separator units, only the three date units in their lunar and era modes.
		case LUNAR :compositeBxUnit = new CompositeBxUnit(DateStyle.LUNAR.name, new BxUnit[] { new YearBxUnit(0, 0, profile, YearBxUnit.YearBxUnitMode.CHINESE_ERA), new MonthBxUnit(0, 0, profile, MonthBxUnit.MonthBxUnitMode.LUNAR),new DayBxUnit(0, 0, profile, DayBxUnit.DayBxUnitMode.LUNAR) }); break;
		// YYYY_MM_DD_1 shares the default branch, so any constant without its own case also gets
		// this layout and the YYYY_MM_DD_1 name.
		case YYYY_MM_DD_1 : 
		default: 
			compositeBxUnit = new CompositeBxUnit(DateStyle.YYYY_MM_DD_1.name, new BxUnit[] { new YearBxUnit(0, 0, profile, YearBxUnit.YearBxUnitMode.Y4), new StringBxUnit(0, 0, profile, "-"), new MonthBxUnit(0, 0, profile), new StringBxUnit(0, 0, profile, "-"), new DayBxUnit(0, 0, profile) }); 
		}
		return compositeBxUnit;
	}
	
	/**
	 * The private constructor stops instances; the class is used only through its static method.
	 */
	private DateStyleFactory() {}
}
