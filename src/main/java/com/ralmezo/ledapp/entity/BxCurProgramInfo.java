/*
 * Shared holder for one BxProgram and its content grouped by kind, together with counters and
 * settings such as card type and color mode. The kinds are pictures, texts, dials, times,
 * temperatures, humidity, counts and voices. Code reaches it through getInstance. All fields are
 * public and start at their defaults, with every list null until assigned.
 */
package com.ralmezo.ledapp.entity;

import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxPicture;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoice;

import java.util.ArrayList;

public class BxCurProgramInfo {
    // 单例
    private static BxCurProgramInfo instance;

    public static BxCurProgramInfo getInstance() {
        if (instance == null) {
            synchronized (BxCurProgramInfo.class) {
                if (instance == null) {
                    instance = new BxCurProgramInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared object. Passing null makes the next getInstance build a new one with
     * default fields, since its null check runs again.
     */
    public static void setInstance(BxCurProgramInfo instance) {
        BxCurProgramInfo.instance = instance;
    }

    public BxProgram curProgram;
    public String cardType;
    /**
     * Starts at -1, while the other numeric fields without an initializer start at 0.
     */
    public long rate1080Id = -1;
    public int totalVideoNum;
    public int totalPicNum;
    public int colorMode = 0xFF;  //0xFF为默认值
    public ArrayList<BxPicture> pictureList;
    public ArrayList<BxText> textList;
    public ArrayList<BxDial> dialList;
    public ArrayList<BxTime> timeList;
    public ArrayList<BxTemp> tempList;
    public ArrayList<BxHumidity> humidityList;
    public ArrayList<BxCount> countList;
    public ArrayList<BxVoice> voiceList;
    public int totalPartitionNum;

    private BxCurProgramInfo(){
    }
}
