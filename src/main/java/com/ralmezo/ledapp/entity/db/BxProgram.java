/*
 * Holds one program record as a plain serializable bean: size, snapshot and file locations, play
 * scheduling, background, ordering, sharing and selection flags, and border settings. Values
 * arrive in one of two ways: the no-argument constructor followed by setters, or the full
 * constructor. No method here validates, converts or links fields; each getter returns exactly
 * what was last stored. The two play-mode constants are the only shared, class-level state.
 */
package com.ralmezo.ledapp.entity.db;

import java.io.Serializable;

/**
 * Java serialization can write an instance as a whole because every field is a primitive, a String
 * or a Long.
 */
public class BxProgram implements Serializable{
    /**
     * Starts a blank program with non-null defaults so callers can read most getters without null
     * checks. programType stays null, and id stays null until a key is assigned. programHeight,
     * programWidth, screenIndex, bgColor and screenId keep Java's default of 0.
     */
    public BxProgram() {
        this.id = null;
        programSnap = "";
        programDate = "";
        name = "";
        filePath = "";
        // Defaults to time-based play (TIME_PLAY = 1) rather than LENGTH_PLAY = 0.
        this.playMode = TIME_PLAY;
        // Reuses the constant's number, so playTime starts at 1, and index below also starts at 1.
        // Changing TIME_PLAY would silently change both defaults.
        this.playTime = TIME_PLAY;
        agingStartDate = "";
        agingStopDate = "";
        periodOnTime = "";
        periodOffTime = "";
        // 0x7f is 127, so the seven low bits of playWeek are all set by default.
        playWeek = 0x7f;
        bgImage = "";
        fileName = "";
        this.index = TIME_PLAY;
        this.priority = 0;
        this.shared = false;
        this.isChecked = false;
        // 0x7 is 7, so the three low bits of colorMode are set by default.
        colorMode = 0x7;
        isFixedPlay = false;
        // Borders start disabled, with type 0 and every size and speed value at 1.
        bordersEnable = false;
        bordersType = 0;
        bordersSpeed = 1;
        bordersStunt = 1;
        bordersHeight = 1;
        bordersWidth = 1;
    }

    @Override
    public String toString() {
        // Builds a readable dump of the fields from id through programType in declaration order,
        // with string values wrapped in single quotes. isFixedPlay, the border fields and screenId
        // are not part of the output.
        return "BxProgram{" +
                "id=" + id +
                ", programSnap='" + programSnap + '\'' +
                ", programHeight=" + programHeight +
                ", programWidth=" + programWidth +
                ", programDate='" + programDate + '\'' +
                ", screenIndex=" + screenIndex +
                ", name='" + name + '\'' +
                ", filePath='" + filePath + '\'' +
                ", playMode=" + playMode +
                ", playTime=" + playTime +
                ", agingStartDate='" + agingStartDate + '\'' +
                ", agingStopDate='" + agingStopDate + '\'' +
                ", periodOnTime='" + periodOnTime + '\'' +
                ", periodOffTime='" + periodOffTime + '\'' +
                ", playWeek=" + playWeek +
                ", bgColor=" + bgColor +
                ", bgImage='" + bgImage + '\'' +
                ", fileName='" + fileName + '\'' +
                ", index=" + index +
                ", priority=" + priority +
                ", shared=" + shared +
                ", isChecked=" + isChecked +
                ", colorMode=" + colorMode +
                ", programType='" + programType + '\'' +
                '}';
    }

    /**
     * Copies all 32 arguments straight into the fields, with no checks or defaults. Many
     * neighbouring parameters share a type (int, String, boolean), so swapping two of them still
     * compiles and stores values in the wrong fields. Callers must keep exactly this order.
     */
    public BxProgram(Long id, String programSnap, int programHeight, int programWidth,
                     String programDate, long screenIndex, String name, String filePath,
                     int playMode, int playTime, String agingStartDate, String agingStopDate,
                     String periodOnTime, String periodOffTime, int playWeek, long bgColor,
                     String bgImage, String fileName, int index, int priority, boolean shared,
                     boolean isChecked, int colorMode, String programType, boolean isFixedPlay,
                     boolean bordersEnable, int bordersType, int bordersSpeed, int bordersStunt,
                     int bordersHeight, int bordersWidth, long screenId) {
        this.id = id;
        this.programSnap = programSnap;
        this.programHeight = programHeight;
        this.programWidth = programWidth;
        this.programDate = programDate;
        this.screenIndex = screenIndex;
        this.name = name;
        this.filePath = filePath;
        this.playMode = playMode;
        this.playTime = playTime;
        this.agingStartDate = agingStartDate;
        this.agingStopDate = agingStopDate;
        this.periodOnTime = periodOnTime;
        this.periodOffTime = periodOffTime;
        this.playWeek = playWeek;
        this.bgColor = bgColor;
        this.bgImage = bgImage;
        this.fileName = fileName;
        this.index = index;
        this.priority = priority;
        this.shared = shared;
        this.isChecked = isChecked;
        this.colorMode = colorMode;
        this.programType = programType;
        this.isFixedPlay = isFixedPlay;
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersSpeed = bordersSpeed;
        this.bordersStunt = bordersStunt;
        this.bordersHeight = bordersHeight;
        this.bordersWidth = bordersWidth;
        // screenId is the last parameter, even though screenIndex is the sixth, so the two long
        // values are far apart in the argument list.
        this.screenId = screenId;
    }

    //节目ID
    private Long id;

    //节目截屏
    private String programSnap;

    //节目高度
    private int programHeight;

    //节目宽度
    private int programWidth;

    //节目日期
    private String programDate;

    /**
     * Declared long and left at 0 by the no-argument constructor.
     */
    private long screenIndex;

    //节目名称
    private String name;

    //节目路径
    private String filePath;
    /**
     * Expected to hold LENGTH_PLAY or TIME_PLAY, but any int is accepted because the setter does
     * not check it.
     */
    private int playMode;
    /**
     * Value 0. It is never used as a default in this class.
     */
    public static final int LENGTH_PLAY = 0;    //按长度播放
    /**
     * Value 1. The no-argument constructor also uses it as the starting value for playTime and
     * index.
     */
    public static final int TIME_PLAY = 1;      //按时间播放

    //播放时间
    private int playTime;
    //节目有效期
    private String agingStartDate;
    /**
     * Like the other date and period fields, this is a free-form String with no format enforced
     * here; it is "" until set.
     */
    private String agingStopDate;
    //播放时间段
    private String periodOnTime;
    private String periodOffTime;
    //播放周
    private int playWeek;

    //背景颜色
    private long bgColor;
    /**
     * "" after the no-argument constructor, not null.
     */
    private String bgImage;   //背景图片

    private String fileName;
    private int index;       //节目顺序
    private int priority;    //节目优先级

    /**
     * Left at 0 by the no-argument constructor and set only through the full constructor or
     * setScreenId.
     */
    private long screenId;
    /**
     * Reached through isShared, getShared and setShared, which all act on this single field.
     */
    private boolean shared;
    /**
     * Two accessor pairs, isChecked/setChecked and getIsChecked/setIsChecked, both read and write
     * this one field, so they always agree.
     */
    private boolean isChecked;
    private int colorMode;
    /**
     * The only String field the no-argument constructor leaves null, so callers must handle a null
     * programType.
     */
    private String programType;

    /**
     * Read through getIsFixedPlay rather than an is-style getter; it is false after the
     * no-argument constructor.
     */
    private boolean isFixedPlay;
    private boolean bordersEnable;
    private int bordersType;
    private int bordersSpeed;
    private int bordersStunt;
    private int bordersHeight;
    private int bordersWidth;

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public String getProgramSnap() {
        return programSnap;
    }

    public void setProgramSnap(String programSnap) {
        this.programSnap = programSnap;
    }

    public int getProgramHeight() {
        return programHeight;
    }

    public void setProgramHeight(int programHeight) {
        this.programHeight = programHeight;
    }

    public int getProgramWidth() {
        return programWidth;
    }

    public void setProgramWidth(int programWidth) {
        this.programWidth = programWidth;
    }

    public String getProgramDate() {
        return programDate;
    }

    public void setProgramDate(String programDate) {
        this.programDate = programDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getAgingStartDate() {
        return agingStartDate;
    }

    public void setAgingStartDate(String agingStartDate) {
        this.agingStartDate = agingStartDate;
    }

    public String getAgingStopDate() {
        return agingStopDate;
    }

    public void setAgingStopDate(String agingStopDate) {
        this.agingStopDate = agingStopDate;
    }

    public String getPeriodOnTime() {
        return periodOnTime;
    }

    public void setPeriodOnTime(String periodOnTime) {
        this.periodOnTime = periodOnTime;
    }

    public String getPeriodOffTime() {
        return periodOffTime;
    }

    public void setPeriodOffTime(String periodOffTime) {
        this.periodOffTime = periodOffTime;
    }

    public int getPlayWeek() {
        return playWeek;
    }

    public void setPlayWeek(int playWeek) {
        this.playWeek = playWeek;
    }

    public long getBgColor() {
        return bgColor;
    }

    public void setBgColor(long bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getScreenIndex() {
        return screenIndex;
    }

    public void setScreenIndex(long screenIndex) {
        this.screenIndex = screenIndex;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /**
     * Returns the same value as isShared, so either getter name gives the same result.
     */
    public boolean getShared() {
        return this.shared;
    }

    public int getColorMode() {
        return colorMode;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    /**
     * Returns the stored flag unchanged; it is false by default.
     */
    public boolean getIsFixedPlay() {
        return isFixedPlay;
    }

    public void setIsFixedPlay(boolean isFixedPlay) {
        this.isFixedPlay = isFixedPlay;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the same field as setIsChecked, so a call to either setter shows in both getters.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns the same value as isChecked.
     */
    public boolean getIsChecked() {
        return this.isChecked;
    }
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getBordersType() {
        return bordersType;
    }

    public void setBordersType(int bordersType) {
        this.bordersType = bordersType;
    }

    public int getBordersSpeed() {
        return bordersSpeed;
    }

    public void setBordersSpeed(int bordersSpeed) {
        this.bordersSpeed = bordersSpeed;
    }

    public int getBordersStunt() {
        return bordersStunt;
    }

    public void setBordersStunt(int bordersStunt) {
        this.bordersStunt = bordersStunt;
    }

    /**
     * The setter comes before its getter here. Reading uses getBordersEnable, and the value starts
     * false.
     */
    public void setBordersEnable(boolean bordersEnable) {
        this.bordersEnable = bordersEnable;
    }

    public boolean getBordersEnable() {
        return bordersEnable;
    }

    public int getBordersHeight() {
        return bordersHeight;
    }

    public void setBordersHeight(int bordersHeight) {
        this.bordersHeight = bordersHeight;
    }

    public int getBordersWidth() {
        return bordersWidth;
    }

    public void setBordersWidth(int bordersWidth) {
        this.bordersWidth = bordersWidth;
    }

    /**
     * Returns the stored long as is, 0 unless set through the full constructor or setScreenId.
     */
    public long getScreenId() {
        return screenId;
    }

    public void setScreenId(long screenId) {
        this.screenId = screenId;
    }

}
