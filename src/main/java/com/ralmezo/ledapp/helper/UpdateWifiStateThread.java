/*
 * Polls the connected Wi-Fi SSID every two seconds and posts MSG_UPDATE_WIFI_STATE to the given
 * Handler. The message's arg1 is 1 with the SSID in obj when on Wi-Fi, 2 on mobile data and 3
 * otherwise. start clears the quit flag and pauseThread sets it; the loop also ends once the
 * cached "wifi_permission_request" flag reads false. The static isGetResult flag, shared by all
 * instances, suppresses messages while false without stopping the loop.
 */
package com.ralmezo.ledapp.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.wwah.common.cache.SpCache;

import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.util.ActivityUtils;

public class UpdateWifiStateThread extends Thread {
    private final Context mContext;
    private final Handler mHandler;
    /**
     * Starts true so the loop stays idle until start. Once run returns, a Thread cannot be started
     * again, so resuming after pauseThread needs a new instance.
     */
    private volatile boolean quit = true;
    public static volatile boolean isGetResult = true;
    SpCache mSpCache;

    public UpdateWifiStateThread(Context context, Handler handler, SpCache spCache) {
        mContext = context;
        mHandler = handler;
        mSpCache = spCache;
    }

    @Override
    public synchronized void start() {
        if (quit) {
            quit = false;
        }
        super.start();
    }

    public synchronized void pauseThread() {
        if (!quit)
            quit = true;
    }

    @Override
    public void run() {
        while (!quit && mSpCache.get("wifi_permission_request", true)) {
            try {
                // An interrupt is swallowed and polling goes on. quit is checked only at the top
                // of the loop, so a pause during this sleep can still let one more message
                // through.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (isGetResult && mSpCache.get("wifi_permission_request", true)) {
                String wifiSsid = ActivityUtils.getConnectWifiSsid1(mContext);

                Message msg = mHandler.obtainMessage();
                msg.what = Constant.MSG_UPDATE_WIFI_STATE;

                // arg1: 1 - 已连接wifi；2 - 移动网络；3 - 其他
                if (wifiSsid.equals("") || wifiSsid.equals("<unknown ssid>")) {
                    if(ActivityUtils.isMobile(mContext)) {
                        msg.arg1 = 2;
                    }else {
                        msg.arg1 = 3;
                    }
                } else {
                    msg.arg1 = 1;
                    msg.obj = wifiSsid;
                }

                mHandler.sendMessage(msg);

            }
        }
    }

}
