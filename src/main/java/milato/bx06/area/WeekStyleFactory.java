/*
 * Maps a WeekStyle to a CompositeBxUnit named after the style and wrapping one WeekBxUnit. A null
 * style gives null, and CHINESE or any unlisted style falls through to the Chinese unit.
 */
package milato.bx06.area;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.CommonBxUnit;
import milato.bx06.area.unit.CompositeBxUnit;
import milato.bx06.area.unit.WeekBxUnit;

class WeekStyleFactory {
	static synchronized CompositeBxUnit getBxUnit(WeekStyle style,Bx6GScreenProfile screenProfile) {
		if(style==null) {
			return null;
		}
		switch(style) {
			case ENG: return new CompositeBxUnit(WeekStyle.ENG.name,
					new WeekBxUnit(
							0,
							0,
							screenProfile,
							CommonBxUnit.LangType.ENGLISH)
			);
			// Unlike ENG, this style uses the WeekBxUnit constructor that takes a boolean, passed
			// false.
			case ENGLISH: return new CompositeBxUnit(WeekStyle.ENGLISH.name,
					new WeekBxUnit(
							0,
							0,
							screenProfile,
							false
					)
			); 
			case CHINESE:
			default: return new CompositeBxUnit(WeekStyle.CHINESE.name,
					new WeekBxUnit(
							0,
							0,
							screenProfile,
							CommonBxUnit.LangType.CHINESE)
					);
		}
	}
	
	private WeekStyleFactory() {
	}
}
