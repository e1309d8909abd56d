package com.ralmezo.ledapp.util;

/**
 * Rules for the password of the controller's Wi-Fi module. The password travels inside a
 * comma-separated AT command (AT+AP=ssid,type,password,...), and the input field takes at most
 * 16 characters.
 */
public class PasswordChecker {
    private static final int MIN_LEN = 8;
    private static final int MAX_LEN = 16;

    /**
     * 8 to 16 printable ASCII characters, with no space and no comma.
     */
    public static boolean isLegalWifiPwd(String pwd) {
        if (pwd == null || pwd.length() < MIN_LEN || pwd.length() > MAX_LEN) {
            return false;
        }
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (c <= ' ' || c > '~' || c == ',') {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every character repeats the first ("aaaaaaaa") or each one steps by the same +1 or
     * -1 from the one before ("12345678", "hgfedcba"). An empty or one-character text is simple.
     */
    public static boolean isSimple(String pwd) {
        if (pwd == null || pwd.length() < 2) {
            return true;
        }
        int step = pwd.charAt(1) - pwd.charAt(0);
        if (step < -1 || step > 1) {
            return false;
        }
        for (int i = 2; i < pwd.length(); i++) {
            if (pwd.charAt(i) - pwd.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }
}
