/*
 * Holds a Wi-Fi configuration parsed from a text block. The first line carries four
 * comma-separated fields (SSID, password, channel, maximum connections), and the second line is
 * the MAC. parseFromStr returns null when there are fewer than two lines, when the first line does
 * not split into exactly four fields, or when either number fails to parse. Lines after the second
 * are ignored, and a comma inside the SSID or password changes the field count.
 */
package com.ralmezo.ledapp.helper;

import android.util.Log;

public class BxWifiConf {
    private static final String TAG="BxWifiConf";

    public String ssid;
    public String pwd;
    public int channel;
    public int maxConnection;
    public String mac;

    public static BxWifiConf parseFromStr(String wifiInfo){
        String[] split = wifiInfo.split("\\n");
        for(int i=0;i<split.length;i++){
            Log.d(TAG,"split result:" + split[i]);
        }
        if(split.length < 2){
            return null;
        }
        String wifiConf = split[0];
        String[] split1 = wifiConf.split(",");
        if(split1.length != 4){
            return null;
        }
        BxWifiConf bxWifiConf = new BxWifiConf();
        bxWifiConf.ssid = split1[0];
        bxWifiConf.pwd = split1[1];
        try {
            bxWifiConf.channel = Integer.parseInt(split1[2]);
            bxWifiConf.maxConnection = Integer.parseInt(split1[3]);
        } catch (Exception e) {
            return null;
        }

        bxWifiConf.mac = split[1];
        return bxWifiConf;
    }
}
