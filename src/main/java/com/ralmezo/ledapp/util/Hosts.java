package com.ralmezo.ledapp.util;

/**
 * The one setting that points the fixed addresses the code names (the broadcast address of the
 * controller search, the Wi-Fi module's AT commands and the SDK's UDP factories) at another host:
 * the system property "ledshow.host". Unset, every address stays the one the code gives; runs and
 * tests set it to 127.0.0.1, where the stand-in controller listens.
 */
public final class Hosts {

    private Hosts() {
    }

    /**
     * @param address the address the code names
     * @return the setting when it is set, else address
     */
    public static String of(String address) {
        return System.getProperty("ledshow.host", address);
    }
}
