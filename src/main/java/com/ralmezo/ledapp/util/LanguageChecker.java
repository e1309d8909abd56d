package com.ralmezo.ledapp.util;

import java.util.Locale;

/**
 * Tells which app store link to offer.
 */
public class LanguageChecker {

    /**
     * True when the default locale's country is mainland China (CN).
     */
    public static boolean isFromChina() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
