package com.ralmezo.ledapp.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small device helpers: dp conversion, the current Wi-Fi, and saving a bitmap.
 */
public class ActivityUtils {
    private static final String TAG = "ActivityUtils";

    /**
     * Converts dp to pixels with the system display density, e.g. 15 dp at density 2 gives 30.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The SSID of the connected Wi-Fi as the system reports it (usually in quotes), or "" when
     * Wi-Fi is not available. Without location access the system reports "<unknown ssid>".
     */
    public static String getConnectWifiSsid1(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        return info.getSSID();
    }

    /**
     * True when the active network is a mobile (cellular) one.
     */
    public static boolean isMobile(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Writes the bitmap as PNG to path. A path that cannot be written is logged and skipped.
     */
    public static void saveBitmapAsPng(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w(TAG, "saveBitmapAsPng: " + path + ": " + e.getMessage());
        }
    }
}
