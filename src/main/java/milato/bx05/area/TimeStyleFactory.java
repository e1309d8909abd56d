/*
 * Turns a TimeStyle into a new CompositeBxUnit whose ordered parts make up a clock readout: an
 * hour unit, separator or suffix literals, a minute unit, and optionally a second unit and an
 * AM/PM unit. The screen profile passed in is handed to every part. A null style yields null, and
 * any style without its own case falls back to the hour:minute:second layout. The class holds no
 * state and cannot be instantiated.
 */
package milato.bx05.area;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.unit.AmPmBxUnit;
import milato.bx05.area.unit.BxUnit;
import milato.bx05.area.unit.CompositeBxUnit;
import milato.bx05.area.unit.HourBxUnit;
import milato.bx05.area.unit.MinuteBxUnit;
import milato.bx05.area.unit.SecondBxUnit;
import milato.bx05.area.unit.StringBxUnit;

class TimeStyleFactory {

    /**
     * Each call builds new unit objects, so every caller gets its own composite. The synchronized
     * modifier locks on the class object, though the method reads no shared fields. Every part is
     * created at offset 0,0.
     */
    static synchronized CompositeBxUnit getBxUnit(TimeStyle ts, Bx5GScreenProfile screenProfile) {
        // Null is returned instead of a default layout, so callers must check the result.
        if (ts == null) {
            return null;
        }
        switch(ts) {
            // The _1 styles put a colon literal between fields, and the hour unit here uses the
            // constructor that takes no mode argument.
            case HH_MM_1:
                return new CompositeBxUnit(TimeStyle.HH_MM_1.name,
                    new HourBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new MinuteBxUnit(0, 0, screenProfile));
            // The _2 styles replace each colon with a suffix literal after its field: 时 after the
            // hour and 分 after the minute. This gives one more part than the _1 style.
            case HH_MM_2:
                return new CompositeBxUnit(TimeStyle.HH_MM_2.name,
                    new HourBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, "时"),
                    new MinuteBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, "分"));
            // The HH12 styles differ from their counterparts only in passing HourBxUnitMode.HR12
            // to the hour unit.
            case HH12_MM_1:
                return new CompositeBxUnit(TimeStyle.HH12_MM_1.name,
                    new HourBxUnit(0, 0, screenProfile, HourBxUnit.HourBxUnitMode.HR12),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new MinuteBxUnit(0, 0, screenProfile));
            case HH12_MM_2:
                return new CompositeBxUnit(TimeStyle.HH12_MM_2.name,
                    new HourBxUnit(0, 0, screenProfile, HourBxUnit.HourBxUnitMode.HR12),
                    new StringBxUnit(0, 0, screenProfile, "时"),
                    new MinuteBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, "分"));
            // Adding seconds appends a second colon and a SecondBxUnit, for five parts in all; the
            // _2 form below ends with a 秒 suffix, for six.
            case HH_MM_SS_1:
                return new CompositeBxUnit(TimeStyle.HH_MM_SS_1.name,
                    new HourBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new MinuteBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new SecondBxUnit(0, 0, screenProfile));
            case HH_MM_SS_2:
                return new CompositeBxUnit(TimeStyle.HH_MM_SS_2.name,
                    new HourBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, "时"),
                    new MinuteBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, "分"),
                    new SecondBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, "秒"));
            case HH12_MM_SS_1:
                return new CompositeBxUnit(TimeStyle.HH12_MM_SS_1.name,
                    new HourBxUnit(0, 0, screenProfile, HourBxUnit.HourBxUnitMode.HR12),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new MinuteBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new SecondBxUnit(0, 0, screenProfile));
            case HH12_MM_SS_2:
                return new CompositeBxUnit(TimeStyle.HH12_MM_SS_2.name,
                    new HourBxUnit(0, 0, screenProfile, HourBxUnit.HourBxUnitMode.HR12),
                    new StringBxUnit(0, 0, screenProfile, "时"),
                    new MinuteBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, "分"),
                    new SecondBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, "秒"));
            // Here the AM/PM unit comes before the 12-hour hour, while HH_MM_AMPM puts it after
            // the minute; only the part order sets where it appears.
            case AMPM_HH_MM:
                return new CompositeBxUnit(TimeStyle.AMPM_HH_MM.name,
                    new AmPmBxUnit(0, 0, screenProfile),
                    new HourBxUnit(0, 0, screenProfile, HourBxUnit.HourBxUnitMode.HR12),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new MinuteBxUnit(0, 0, screenProfile));
            case HH_MM_AMPM:
                return new CompositeBxUnit(TimeStyle.HH_MM_AMPM.name,
                    new HourBxUnit(0, 0, screenProfile, HourBxUnit.HourBxUnitMode.HR12),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new MinuteBxUnit(0, 0, screenProfile),
                    new AmPmBxUnit(0, 0, screenProfile));
            // Any other style gets the five HH_MM_SS_1 parts and is named HH_MM_SS_1, not after
            // the requested style.
            default:
                return new CompositeBxUnit(TimeStyle.HH_MM_SS_1.name,
                    new HourBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new MinuteBxUnit(0, 0, screenProfile),
                    new StringBxUnit(0, 0, screenProfile, ":"),
                    new SecondBxUnit(0, 0, screenProfile));
        }
    }

    private TimeStyleFactory () {
    }

}
