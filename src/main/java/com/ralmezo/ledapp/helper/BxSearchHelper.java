package com.ralmezo.ledapp.helper;

import android.content.Context;
import android.util.Log;

import cn.wwah.common.cache.SpCache;

import com.ralmezo.ledapp.entity.BxPingResult;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.util.ActivityUtils;
import com.ralmezo.ledapp.util.FileUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class BxSearchHelper {

    private static final String DEFAULT_IP = "192.168.100.1";
    /**
     * Set to 1, so each retry loop below makes a single attempt.
     */
    private static final int RETRY_TIME = 1;

    public static byte[] getReadBackData(Context context, String IP) {

        BxScreen screen = new BxScreen();
        BxDeviceType type = BxDeviceType.NONE;

        String ip2 = DEFAULT_IP;
        boolean read = false;
        for (int i = 0; i < RETRY_TIME; i++) {
            ip2 = BxWifiHelper.query();
            // Any other string returned by query replaces the IP argument as the ping target.
            if (ip2.compareTo("1.2.3.4") != 0) {
                read = true;
                break;
            }
        }

        if (read) {
            IP = ip2;
        }
        BxPingHelper pingHelper = new BxPingHelper(IP, 5005);
        BxPingResult result = new BxPingResult();

        for (int i = 0; i < RETRY_TIME; i++) {
            boolean connect = pingHelper.connect(); //ping tcp port
            if (connect) {
                result = pingHelper.ping();
                pingHelper.disconnect();
                if (result.result == 0) {
                    break;
                }
            }
        }

        // The broadcast fallback runs only when result equals 1. If connect() failed, the result
        // still holds the value from its constructor, so that default decides whether the
        // broadcast runs.
        if (result.result == 1) {
            for (int i = 0; i < RETRY_TIME; i++) { //广播一次
                result = BxPingHelper.pingBroadcast();
                if (result.result == 0) {
                    break;
                }
            }
        }


        // A reply whose device type maps to NONE is treated as not found, even when the result
        // code is 0.
        if (result.result != 0 || result.type == BxDeviceType.NONE) {
            return null;
        }

        screen = new BxScreen();
        screen.setIpAddr(result.ip);
        screen.setDeviceType(result.type);

        BxScreenHelperFactory factory = new BxScreenHelperFactory(context);
        BxScreenHelper helper = factory.create(screen);
        //readReadBack
        byte[] readBackData = null;

        // Up to three attempts are made. On success, the bytes are also saved as a string to a
        // fixed file path before returning.
        for (int i = 0; i < 3; i++) {
            readBackData = helper.readReadBack();
            if (readBackData != null) {
                FileUtils.saveString("/sdcard/Android/data/com.ralmezo.ledshowtw/test.json", new String(readBackData));

                break;
            }
        }
        return readBackData;
    }

    /**
     * ret is 0 when no device is found and 2 when parameters are read. When reading fails and
     * setPara then succeeds, the screen is returned without ret being set. When setPara also
     * fails, ret is 1 if a second broadcast returns an address, otherwise 2.
     */
    public static BxScreen searchScreen(Context context, String IP, SpCache spCache) {
        BxScreen screen = new BxScreen();
        BxDeviceType type = BxDeviceType.NONE;

        String ip2 = DEFAULT_IP;
        boolean read = false;
        for (int i = 0; i < RETRY_TIME; i++) {
            ip2 = BxWifiHelper.query();
            if (ip2.compareTo("1.2.3.4") != 0) {
                read = true;
                break;
            }
        }

        if (read) {
            IP = ip2;
        }
        BxPingHelper pingHelper = new BxPingHelper(IP, 5005);
        BxPingResult result = new BxPingResult();
        for (int i = 0; i < RETRY_TIME; i++) {
            boolean connect = pingHelper.connect(); //ping tcp port
            if (connect) {
                result = pingHelper.ping();
                pingHelper.disconnect();
                if (result.result == 0) {
                    break;
                }
            }
        }
        //ping一次没有，广播一次
        if (result.result == 1) {
            for (int i = 0; i < RETRY_TIME; i++) {
                result = BxPingHelper.pingBroadcast();
                if (result.result == 0) {
                    break;
                }
            }
        }

        // device not found
        if (result.result != 0 || result.type == BxDeviceType.NONE) {
            screen.setRet(0);
            return screen;
        }
        //搜到对应IP与SSID ID设备号
        screen = new BxScreen();
        screen.setIpAddr(result.ip);
        screen.setDeviceType(result.type);

        // The SSID is recorded only when the cached flag is true, and a missing flag counts as
        // true. Double quotes are removed from the returned name.
        if (spCache.get("wifi_permission_request", true)) {
            screen.setWifiAp(ActivityUtils.getConnectWifiSsid1(context).replace("\"", ""));
        }
        BxScreenHelperFactory factory = new BxScreenHelperFactory(context);
        //通过factory获取控制指令
        BxScreenHelper helper = factory.create(screen);
        //readPara
        boolean read2 = false;
        for (int i = 0; i < 3; i++) {
            read2 = helper.readPara();
            if (read2) {
                break;
            }
        }

        // When all three readPara attempts fail, fixed defaults are set on the screen, a 64x32
        // panel among them. setPara(null) is then tried up to three times.
        if (!read2) {
            screen.setScreenWidth(64);
            screen.setScreenHeight(32);
            screen.setScan(0);
            screen.setDa(1);
            screen.setOe(0);
            screen.setColorMode(1);
            screen.setWifiAp("BX-WIFI");
            Log.i("huangx", "searchScreen: " + screen.getBackup());

            boolean setPara = false;
            for (int i = 0; i < 3; i++) {
                //屏幕搜索到之后，读取参数失败，通过初始化参数来初始化，并发送给屏幕
                setPara = helper.setPara(null);
                if (setPara) {
                    break;
                }
            }
            if (!setPara) {
                //发送屏幕参数再次查找
                result = BxPingHelper.pingBroadcast();
                if (result.ip != null) {
                    screen.setRet(1);
                    return screen;
                } else {
                    screen.setRet(2);
                }
            }
            return screen;
        }
        screen.setRet(2);
        return screen;
    }


    public static String getIpAddressString() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "0.0.0.0";
    }
}
