package com.ralmezo.ledapp.util;

import java.util.regex.Pattern;

/**
 * Checks the account fields of the cloud screens: mail address, mobile number and SMS code.
 */
public class StringChecker {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    // Mainland mobile numbers: 11 digits, starting with 1 and a second digit from 3 to 9.
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // The SMS verification code is six digits.
    private static final Pattern VCODE = Pattern.compile("^\\d{6}$");

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isVcode(String str) {
        return str != null && VCODE.matcher(str).matches();
    }
}
