/*
 * Collects a program's schedule, frame and areas as properties. Both counts are read from the list
 * sizes, getPlayPeriodNum from playPeriodSettings and getAreaNum from areas, so they always match
 * the lists. The start and end dates are each stored as separate year, month and day ints. The
 * list and frame fields start as new objects, so they are not null unless a setter passes null.
 */
package milato.bx06.message.file;

import java.util.ArrayList;

/**
 * Program file PXXX: when and how often the program plays, its frame and its areas; it ends in a
 * CRC32 of the bytes before it.
 */
public class ProgramFile {

    private String programName;

    private byte programStyle;

    private int programPriority;

    private int programPlayTimes;

    private int programTimeSpan;

    private byte programWeek;

    private int startYear;

    private int startMonth;

    private int startDay;

    private int endYear;

    private int endMonth;

    private int endDay;

    /**
     * Starts empty, so getPlayPeriodNum returns 0 until a period is added. Replacing the list
     * through the setter switches the count to the new list's size.
     */
    private ArrayList<PlayPeriodSetting> playPeriodSettings = new ArrayList<PlayPeriodSetting>();

    private int proTFlag;

    /**
     * Begins as a fresh ScreenFrame whose defaults give a frame size of 7 bytes.
     */
    private ScreenFrame screenFrame = new ScreenFrame();

    /**
     * Each AreaInfo reports its type from data[0], so an area must hold at least one byte before
     * its type is read. The default empty array throws ArrayIndexOutOfBoundsException there.
     */
    private ArrayList<AreaInfo> areas = new ArrayList<AreaInfo>();

    /**
     * Derived from the list and never stored. For example, adding two PlayPeriodSetting objects to
     * the list returned by getPlayPeriodSettings makes this return 2.
     */
    public int getPlayPeriodNum() {
        return playPeriodSettings.size();
    }

    public int getAreaNum() {
        return areas.size();
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public byte getProgramStyle() {
        return programStyle;
    }

    public void setProgramStyle(byte programStyle) {
        this.programStyle = programStyle;
    }

    public int getProgramPriority() {
        return programPriority;
    }

    public void setProgramPriority(int programPriority) {
        this.programPriority = programPriority;
    }

    public int getProgramPlayTimes() {
        return programPlayTimes;
    }

    public void setProgramPlayTimes(int programPlayTimes) {
        this.programPlayTimes = programPlayTimes;
    }

    public int getProgramTimeSpan() {
        return programTimeSpan;
    }

    public void setProgramTimeSpan(int programTimeSpan) {
        this.programTimeSpan = programTimeSpan;
    }

    public byte getProgramWeek() {
        return programWeek;
    }

    public void setProgramWeek(byte programWeek) {
        this.programWeek = programWeek;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    /**
     * Returns the live list. Adding to it or removing from it changes getPlayPeriodNum at once.
     */
    public ArrayList<PlayPeriodSetting> getPlayPeriodSettings() {
        return playPeriodSettings;
    }

    public void setPlayPeriodSettings(ArrayList<PlayPeriodSetting> playPeriodSettings) {
        this.playPeriodSettings = playPeriodSettings;
    }

    public int getProTFlag() {
        return proTFlag;
    }

    public void setProTFlag(int proTFlag) {
        this.proTFlag = proTFlag;
    }

    public ScreenFrame getScreenFrame() {
        return screenFrame;
    }

    public void setScreenFrame(ScreenFrame screenFrame) {
        this.screenFrame = screenFrame;
    }

    /**
     * Returns the live list, so a change to it shows at once in getAreaNum.
     */
    public ArrayList<AreaInfo> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<AreaInfo> areas) {
        this.areas = areas;
    }
}
