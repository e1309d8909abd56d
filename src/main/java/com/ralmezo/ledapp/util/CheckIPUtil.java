package com.ralmezo.ledapp.util;

import java.util.regex.Pattern;

/**
 * Checks the IPv4 address typed for a screen.
 */
public class CheckIPUtil {
    private static final String OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
    private static final Pattern IP = Pattern.compile(OCTET + "(\\." + OCTET + "){3}");

    /**
     * True for four dot-separated numbers 0..255 without leading zeros or spaces, e.g.
     * "10.0.0.15"; false for null, "10.0.0", "10.0.0.256" or "10.0.0.015".
     */
    public static boolean isIP(String ip) {
        return ip != null && IP.matcher(ip).matches();
    }
}
