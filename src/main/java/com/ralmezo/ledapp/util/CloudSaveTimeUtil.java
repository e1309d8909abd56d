/*
 * Keeps the last cloud upload and download times as "yyyy/MM/dd HH:mm:ss" strings in the "app"
 * preferences store. Each getter returns a fixed default string until its matching save method has
 * run.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;

import cn.wwah.common.cache.SpCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CloudSaveTimeUtil {
    SpCache spCache;

    public CloudSaveTimeUtil(Context context) {
        spCache = new SpCache(context, "app");
    }

    /**
     * 获取上传节目的时间
     * @return String
     */
    public String getPushAt(){
        return spCache.get("cloudPutAt","2018/01/01 00:00:00");
    }

    /**
     * 获取下载节目的时间
     * @return string
     */
    public String getGetAt(){
        return spCache.get("cloudGetAt","2018/01/01 00:00:00");
    }

    /**
     * 存储上传节目的时间
     */
    public void savePushAt(){
        spCache.put("cloudPutAt",getCurrentTimeString());
    }

    /**
     * Formats the current local time with zero padding, e.g. hour 9 is written "09".
     */
    public static String getCurrentTimeString(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(c.getTime());
    }

    /**
     * 存储下载节目的时间
     */
    public void saveGetAt(){
        spCache.put("cloudGetAt",getCurrentTimeString());
    }
}
