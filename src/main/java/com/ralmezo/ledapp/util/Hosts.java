package com.ralmezo.ledapp.util;

/**
 * The one setting that points the fixed addresses the code names (the broadcast address of the
 * controller search, the Wi-Fi module's AT commands, the SDK's UDP factories and the firmware list
 * URL) at another host: the system property "ledshow.host". Unset, every address stays the one the
 * code gives; runs and tests set it to 127.0.0.1, where the stand-in controller listens (and the
 * stand-in firmware server, on port 8000).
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

    /**
     * @param url a URL the code names
     * @return when the setting is set, http on that host, port 8000 (python3 -m http.server's
     * default, where the stand-in firmware server listens) with the URL's path; else url
     */
    public static String url(String url) {
        String host = of(null);
        return host == null ? url : "http://" + host + ":8000" + java.net.URI.create(url).getRawPath();
    }
}
