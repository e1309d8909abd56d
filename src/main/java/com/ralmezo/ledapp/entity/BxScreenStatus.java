/*
 * Holds an in-memory status snapshot for one screen. The field defaults mean a new instance
 * already reads as brightness 16, onff 1 and locked 0. The brightness and volume setters clamp
 * their input, while every other setter stores its value as given. The setters for brightness,
 * volume, onff, locked and firmVer return this so calls can be chained; the rest return void.
 */
package com.ralmezo.ledapp.entity;

public class BxScreenStatus {
    private int programNum;
    // 亮度：1~16
    private int brightness = 16;
    // 屏幕开关状态
    private int onff = 1;
    // 屏幕上锁状态
    private int locked = 0;
    // 屏幕固件版本号
    private String firmVer = "V18081800";
    // 上次下发时间
    private String lastSyncTime = "2018-11-08 08:08:00";
    //实时音量条  0-10
    private int volume;

    //节目是否有效
    private int programLocked;

    //当前播放的节目ID
    private int currentId;

    //音量开关
    private boolean volumeOnOff;

    public int getBrightness() {
        return brightness;
    }

    public int getVolume() {
        return volume;
    }

    public boolean getVolumeOnOff() {
        return volumeOnOff;
    }

    public void setVolumeOnOff(boolean volumeOnOff) {
        this.volumeOnOff = volumeOnOff;
    }

    /**
     * Clamps to 1..16 before storing, so 20 is saved as 16 and 0 or -5 as 1; getBrightness
     * therefore never returns a value outside that range.
     */
    public BxScreenStatus setBrightness(int brightness) {
        if (brightness > 16) {
            brightness = 16;
        }
        if (brightness < 1) {
            brightness = 1;
        }
        this.brightness = brightness;
        return this;
    }

    /**
     * Clamps to 0..10, so 12 is stored as 10 and -3 as 0; the field starts at 0 when never set.
     */
    public BxScreenStatus setVolume(int volume) {
        if (volume > 10) {
            volume = 10;
        }
        if (volume < 0) {
            volume = 0;
        }
        this.volume = volume;
        return this;
    }

    public int getOnff() {
        return onff;
    }

    /**
     * Stored as given with no range check, unlike brightness and volume.
     */
    public BxScreenStatus setOnff(int onff) {
        this.onff = onff;
        return this;
    }

    public int getLocked() {
        return locked;
    }

    public BxScreenStatus setLocked(int locked) {
        this.locked = locked;
        return this;
    }

    public String getFirmVer() {
        return firmVer;
    }

    public BxScreenStatus setFirmVer(String firmVer) {
        this.firmVer = firmVer;
        return this;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public int getProgramLocked() {
        return programLocked;
    }

    public void setProgramLocked(int programLocked) {
        this.programLocked = programLocked;
    }

    public int getCurrentId() {
        return currentId;
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public int getProgramNum() {
        return programNum;
    }

    public void setProgramNum(int programNum) {
        this.programNum = programNum;
    }
}
