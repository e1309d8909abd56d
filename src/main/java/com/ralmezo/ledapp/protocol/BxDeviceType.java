/*
 * A table of controller models, each with a display name, a series number and a 16-bit device
 * code. fromDeviceCode maps a code reported by hardware back to its model, and falls back to NONE
 * when no entry matches. getName gives the display text, which differs from the Java constant
 * name.
 */
package com.ralmezo.ledapp.protocol;

/**
 * Controller models: the name shown and stored as the screen's card type, the series (serials 16
 * to 20 are the 6-series, the others the 5-series) and the device code a controller reports in
 * its ping answer.
 */
public enum BxDeviceType {
    /**
     * The fallback for unknown codes, with series 0 and code 0.
     */
    NONE("NONE", 0, 0x0000),
    BX5A("BX-5A", 1, 0x0951),
    BX5A1("BX-5A1", 1, 0x0251),
    BX5A3("BX-5A3", 1, 0x0451),
    BX5A4("BX-5A4", 1, 0x0551),
    BX5ATWIFI("BX-5AT-WIFI", 1, 0x1651),
    BX5A0WIFI("BX-5A0-WIFI", 1, 0x2251),
    BX5A1WIFI("BX-5A1-WIFI", 1, 0x0651),
    BX5A2WIFI("BX-5A2-WIFI", 1, 0x0751),
    BX5A4WIFI("BX-5A4-WIFI", 1, 0x0851),
    BX5E1("BX-5E1", 2, 0x0154),
    BX5E2("BX-5E2", 2, 0x0254),
    BX5E3("BX-5E3", 2, 0x0354),
    BX5M1("BX-5M1", 3, 0x0052),
    BX5M2("BX-5M2", 3, 0x0252),
    BX5M3("BX-5M3", 3, 0x0352),
    BX5M4("BX-5M4", 3, 0x0452),
    BX5MT("BX-5MT", 3, 0x0552),
    BX5UT("BX-5UT", 4, 0x0055),
    BX5U0("BX-5U0", 4, 0x0155),
    BX5U1("BX-5U1", 4, 0x0255),
    BX5U2("BX-5U2", 4, 0x0355),
    BX5U3("BX-5U3", 4, 0x0455),
    BX5U4("BX-5U4", 4, 0x0555),
    BX5U("BX-5U", 4, 0x0755),
    BX5UL("BX-5UL", 4, 0x0855),
    XW2L("X-W2L", 5, 0x015E),
    XW2("X-W2", 5, 0x025E),
    XW3L("X-W3L", 5, 0x035E),
    XW3("X-W3", 5, 0x045E),
    XW4L("X-W4L", 5, 0x055E),
    XW4("X-W4", 5, 0x065E),
    XW16("X-W16", 5, 0x075E),
    XW4H("X-W4H", 5, 0x085E),
    XWP8("X-WP8", 5, 0x0065),
    XU2L("X-U2L", 6, 0x015F),
    XU2("X-U2", 6, 0x025F),
    XU3L("X-U3L", 6, 0x035F),
    XU3("X-U3", 6, 0x045F),
    XU4L("X-U4L", 6, 0x055F),
    XU4("X-U4", 6, 0x065F),
    /**
     * The constants are not grouped by series; series 16, 17, 18, 19 and 20 are interleaved.
     * Declaration order matters only for the search order in fromDeviceCode.
     */
    BX6Q0("BX-6Q0", 17, 0x0066),
    BX6Q1("BX-6Q1", 17, 0x0166),
    BX6Q2("BX-6Q2", 17, 0x0266),
    BX6Q3("BX-6Q3", 17, 0x0366),
    BX6Q2L("BX-6Q2L", 17, 0x0466),
    BX6Q3L("BX-6Q3L", 17, 0x0566),
    BX6W0("BX-6W0", 18, 0x0064),
    BX6W1("BX-6W1", 18, 0x0164),
    BX6W2("BX-6W2", 18, 0x0264),
    BX6W3("BX-6W3", 18, 0x0364),
    BX6W("BX-6W", 18, 0x0464),
    BX6WT("BX-6WT", 18, 0x0564),
    BX6M0("BX-6M0", 16, 0x0062),
    BX6M1("BX-6M1", 16, 0x0162),
    BX6M2("BX-6M2", 16, 0x0262),
    BX6M3("BX-6M3", 16, 0x0362),
    BX6M("BX-6M", 16, 0x0462),
    BX6MT("BX-6MT", 16, 0x0562),
    BX6M4("BX-6M4", 16, 0x0662),
    BX6M0YY("BX-6M0-YY", 16, 0x1062),
    BX6M1YY("BX-6M1-YY", 16, 0x1162),
    BX6M2YY("BX-6M2-YY", 16, 0x1262),
    BX6M3YY("BX-6M3-YY", 16, 0x1362),
    BX6MYY("BX-6M-YY", 16, 0x1462),
    BX6M0P("BX-6M0P", 16, 0x4062),
    BX6M1P("BX-6M1P", 16, 0x4162),
    BX6M2P("BX-6M2P", 16, 0x4262),
    BX6M3P("BX-6M3P", 16, 0x4362),
    BX6M4P("BX-6M4P", 16, 0x4462),
    XWJ2L("X-WJ2L", 20, 0x016E),
    XWJ2("X-WJ2", 20, 0x026E),
    XWJ4L("X-WJ4L", 20, 0x036E),
    XWJ4("X-WJ4", 20, 0x046E),
    XWJ2L75("X-WJ2L-75", 20, 0x056E),
    XWJ275("X_WJ2_75", 20, 0x066E),
    XWJ4L75("X_WJ4L_75", 20, 0x076E),
    XWJ475("X_WJ4_75", 20, 0x086E),
    XWJ8("X_WJ8", 20, 0x096E),
    XWJ12("X_WJ12", 20, 0x106E),
    BX6X1("BX-6X1", 16, 0x2162),
    BX6X2("BX-6X2", 16, 0x2262),
    BX6X3("BX-6X3", 16, 0x2362),
    BX6U0("BX-6U0", 18, 0x0063),
    BX6U1("BX-6U1", 18, 0x0163),
    BX6U2("BX-6U2", 18, 0x0263),
    BX6U3("BX-6U3", 18, 0x0363),
    BX6U("BX-6U", 18, 0x0463),
    BX6UT("BX-6UT", 18, 0x0563),
    BX6A0("BX-6A0", 18, 0x2063),
    BX6A1("BX-6A1", 18, 0x2163),
    BX6A2("BX-6A2", 18, 0x2263),
    BX6A3("BX-6A3", 18, 0x2363),
    BX6A("BX-6A", 18, 0x2463),
    BX6A0YY("BX-6A0YY", 18, 0x3063),
    BX6A1YY("BX-6A1YY", 18, 0x3163),
    BX6A2YY("BX-6A2YY", 18, 0x3263),
    BX6A3YY("BX-6A3YY", 18, 0x3363),
    BX6AYY("BX-6AYY", 18, 0x3463),
    BX6E1("BX-6E1", 19, 0x0174),
    BX6E2("BX-6E2", 19, 0x0274),
    BX6E3("BX-6E3", 19, 0x0374),
    BX6E1X("BX-6E1X", 19, 0x0474),
    BX6E2X("BX-6E2X", 19, 0x0574),
    BX6E1XP("BX-6E1XP", 19, 0x0674),
    BX6E2XP("BX-6E2XP", 19, 0x0774),
    BX6E3XP("BX-6E3XP", 19, 0x0874),
    BX6E3P("BX-6E3P", 19, 0x0974);

    /**
     * Display text such as "BX-5A", separate from the enum's own name() such as "BX5A".
     */
    private final String name;
    /**
     * Series values are 1 to 6 for the 5-series entries and 16 to 20 for the 6-series entries.
     */
    private final int serial;
    private final short deviceCode;

    /**
     * Codes are given as int for readability and narrowed to short. Every code here is at most
     * 0x4462, so it fits without changing sign or value.
     */
    BxDeviceType(String name, int serial, int deviceCode) {
        this.name = name;
        this.serial = serial;
        this.deviceCode = (short) deviceCode;
    }

    public String getName() {
        return name;
    }

    public int getSerial() {
        return serial;
    }

    public short getDeviceCode() {
        return deviceCode;
    }

    /**
     * A linear search in declaration order. For example, code 0x0162 returns BX6M1, and a code
     * found in no entry, such as 0x7777, returns NONE instead of null.
     */
    public static BxDeviceType fromDeviceCode(short code) {
        for (BxDeviceType type : values()) {
            if (type.deviceCode == code) {
                return type;
            }
        }
        return NONE;
    }
}
