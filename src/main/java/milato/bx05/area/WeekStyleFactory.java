/*
 * Turns a WeekStyle into a new CompositeBxUnit holding a single WeekBxUnit, or returns null for a
 * null style.
 */
package milato.bx05.area;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.unit.CommonBxUnit;
import milato.bx05.area.unit.CompositeBxUnit;
import milato.bx05.area.unit.WeekBxUnit;

class WeekStyleFactory {

    static synchronized CompositeBxUnit getBxUnit(WeekStyle ts, Bx5GScreenProfile screenProfile) {
        if (ts == null) {
            return null;
        }
        switch(ts) {
            case ENG:
                return new CompositeBxUnit(WeekStyle.ENG.name,
                    new WeekBxUnit(0, 0, screenProfile, CommonBxUnit.LangType.ENGLISH));
            // ENGLISH uses the WeekBxUnit constructor that takes a boolean, passing false, and its
            // composite carries ENG's name.
            case ENGLISH:
                return new CompositeBxUnit(WeekStyle.ENG.name,
                    new WeekBxUnit(0, 0, screenProfile, false));
            // Any other non-null style gets a Chinese-language weekday unit named CHINESE.
            default:
                return new CompositeBxUnit(WeekStyle.CHINESE.name,
                    new WeekBxUnit(0, 0, screenProfile, CommonBxUnit.LangType.CHINESE));
        }
    }

    private WeekStyleFactory () {
    }

}
