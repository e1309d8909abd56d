/*
 * Collects a program's schedule (play times, time span, week byte, start and end dates, play
 * periods), its frame and its encoded areas. The counts of periods and areas are read from the
 * list sizes, so they follow every change made through the lists the getters return. getFileType
 * always reports FileType.PROGRAM.
 */
package milato.bx05.message.file;

import java.util.ArrayList;

import milato.bx05.message.area.AreaFrame;
import milato.bx05.message.common.FileType;

/**
 * Program file: when and how often the program plays, its frame and its areas. A play period is
 * six bytes: start hour, minute, second, end hour, minute, second.
 */
public class ProgramFile {

	/**
	 * Null until setProgramName is called, because no default is assigned.
	 */
	private String programName;

	private int programPlayTimes;

	private int programTimeSpan;

	private byte programWeek;

	/**
	 * The start and end dates are six separate ints. Nothing checks that they are valid dates or
	 * that the start comes before the end.
	 */
	private int startYear;

	private int startMonth;

	private int startDay;

	private int endYear;

	private int endMonth;

	private int endDay;

	/**
	 * Each entry is meant to be one six-byte period as described above. The list accepts arrays of
	 * any length, and nothing compares a period's start with its end.
	 */
	private ArrayList<byte[]> playPeriods = new ArrayList<byte[]>();

	private AreaFrame frameSetting = new AreaFrame();

	/**
	 * Areas stay as encoded AreaInfo blobs, and each one's type comes from its first data byte.
	 */
	private ArrayList<AreaInfo> areas = new ArrayList<AreaInfo>();

	public FileType getFileType() {
		return FileType.PROGRAM;
	}

	/**
	 * The count comes from the list size, so two added periods give 2. It throws
	 * NullPointerException if setPlayPeriods was given null, and getAreaNum behaves the same way.
	 */
	public int getPlayPeriodNum() {
		return playPeriods.size();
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

	public ArrayList<byte[]> getPlayPeriods() {
		return playPeriods;
	}

	public void setPlayPeriods(ArrayList<byte[]> playPeriods) {
		this.playPeriods = playPeriods;
	}

	public AreaFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	public ArrayList<AreaInfo> getAreas() {
		return areas;
	}

	public void setAreas(ArrayList<AreaInfo> areas) {
		this.areas = areas;
	}
}
