/*
 * Maps a TimeStyle to a CompositeBxUnit that lists, in display order, the hour, minute, second and
 * AM/PM units and the separator strings between them. Every unit is created at offset (0, 0) with
 * the given screen profile, and the composite takes the style's name. Each call builds new unit
 * objects, so callers never share them. A null style gives null, and any style without its own
 * case falls back to the HH_MM_SS_1 layout.
 */
package milato.bx06.area;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.AmPmBxUnit;
import milato.bx06.area.unit.BxUnit;
import milato.bx06.area.unit.CompositeBxUnit;
import milato.bx06.area.unit.HourBxUnit;
import milato.bx06.area.unit.MinuteBxUnit;
import milato.bx06.area.unit.SecondBxUnit;
import milato.bx06.area.unit.StringBxUnit;

class TimeStyleFactory {
	
	/**
	 * Private, so the class is used only through its static method.
	 */
	private TimeStyleFactory(){
		
	}

	/**
	 * Synchronized on the class, so only one thread builds a composite at a time.
	 */
	static synchronized CompositeBxUnit getBxUnit(
			TimeStyle style,
			Bx6GScreenProfile screenProfile) {
		if (style == null) {
			return null;
		}
		CompositeBxUnit cbu;
		switch (style) {
		// Hour, minute and second separated by colons, with the hour in its default mode.
		case HH_MM_SS_1: {
			cbu = new CompositeBxUnit(
					TimeStyle.HH_MM_SS_1.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new MinuteBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new SecondBxUnit(0, 0, screenProfile)});
			break;
		}

		case HH_MM_1: {
			cbu = new CompositeBxUnit(TimeStyle.HH_MM_1.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new MinuteBxUnit(0, 0, screenProfile)});	
			break;
		}
		// Same fields as HH_MM_1, but the characters 时 and 分 follow the hour and the minute
		// instead of a colon between them.
		case HH_MM_2: {
			cbu = new CompositeBxUnit(TimeStyle.HH_MM_2.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, "时"),
					new MinuteBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, "分")});
			break;
		}

		// HR12 switches the hour unit to its 12-hour mode; the rest matches HH_MM_1.
		case HH12_MM_1: {
			cbu = new CompositeBxUnit(TimeStyle.HH12_MM_1.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile,
									HourBxUnit.HourBxUnitMode.HR12),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new MinuteBxUnit(0, 0, screenProfile)});
			break;
		}
		case HH12_MM_2: {
			cbu = new CompositeBxUnit(TimeStyle.HH12_MM_2.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile,
									HourBxUnit.HourBxUnitMode.HR12),
					new StringBxUnit(0, 0, screenProfile, "时"),
					new MinuteBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile,"分")});
			break;
		}
		case HH12_MM_SS_1: {
			cbu = new CompositeBxUnit(TimeStyle.HH12_MM_SS_1.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile,
									HourBxUnit.HourBxUnitMode.HR12),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new MinuteBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new SecondBxUnit(0, 0, screenProfile)});
			break;
		}
		case HH12_MM_SS_2: {
			cbu = new CompositeBxUnit(TimeStyle.HH12_MM_SS_2.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile,
									HourBxUnit.HourBxUnitMode.HR12),
					new StringBxUnit(0, 0, screenProfile, "时"),
					new MinuteBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, "分"),
					new SecondBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, "秒")});
			break;
		}

		case HH_MM_SS_2: {
			cbu = new CompositeBxUnit(TimeStyle.HH_MM_SS_2.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, "时"),
					new MinuteBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, "分"),
					new SecondBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, "秒")});
			break;
		}

		// The AM/PM unit comes first, before a 12-hour hour and the minute.
		case AMPM_HH_MM: {
			cbu = new CompositeBxUnit(
					TimeStyle.AMPM_HH_MM.name, new BxUnit[]{
					new AmPmBxUnit(0, 0, screenProfile),
					new HourBxUnit(0, 0, screenProfile,
									HourBxUnit.HourBxUnitMode.HR12),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new MinuteBxUnit(0, 0, screenProfile)});
			break;
		}
		// Same units as AMPM_HH_MM, with the AM/PM unit moved to the end.
		case HH_MM_AMPM:{
			cbu = new CompositeBxUnit(
					TimeStyle.HH_MM_AMPM.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile,
									HourBxUnit.HourBxUnitMode.HR12),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new MinuteBxUnit(0, 0, screenProfile),
					new AmPmBxUnit(0, 0, screenProfile)});
			break;
		}
		// Unlisted styles get the HH_MM_SS_1 layout and name, so the result is never null once
		// style is non-null.
		default: {
			cbu = new CompositeBxUnit(TimeStyle.HH_MM_SS_1.name, new BxUnit[]{
					new HourBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new MinuteBxUnit(0, 0, screenProfile),
					new StringBxUnit(0, 0, screenProfile, ":"),
					new SecondBxUnit(0, 0, screenProfile)});
		}

		}// end of switch
		return cbu;
	}
}
