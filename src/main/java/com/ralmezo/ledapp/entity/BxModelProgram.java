/*
 * Plain bean for one cloud program as it appears in JSON: name, canvas size, a start and an end
 * moment split into year-to-second fields, frame and play settings, and the list of areas.
 * BxTableProgram.getModel builds it from a record's content with Jackson, which fills each field
 * through its setter and picks each area's subclass from its "areaKind" name. Nothing here checks
 * or normalises a value, so zero, out-of-range or inverted dates are kept exactly as the JSON
 * holds them.
 */
package com.ralmezo.ledapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a cloud program: its name, size, schedule, border and areas.
 */
public class BxModelProgram implements Serializable {
    private String name;
    private int width;
    private int height;
    /**
     * The start and end moments are six separate ints each; nothing in this class checks that a
     * month lies in 1 to 12 or that the end comes after the start.
     */
    private int startYear;
    private int startMonth;
    private int startDayOfMonth;
    private int startHour;
    private int startMinute;
    private int startSecond;
    private int endYear;
    private int endMonth;
    private int endDayOfMonth;
    private int endHour;
    private int endMinute;
    private int endSecond;
    /**
     * The frame fields hold the border settings named in the class comment as plain ints, passed
     * through unchanged.
     */
    private int frameAnimation;
    private int frameSpeed;
    private int frameStyle;
    private int playDuration;
    private int playMode;
    private int playWeek;
    /**
     * An int, not a boolean, so any number found in the JSON is accepted.
     */
    private int scheduled;
    /**
     * Typed as the abstract BxModelArea; Jackson can fill it only because that class names its
     * subclasses, so an area whose kind is not text, time or clock makes the whole read fail.
     * Stays null when the JSON has no areas, so callers cannot count on an empty list.
     */
    private List<BxModelArea> areas;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public int getStartDayOfMonth() {
        return startDayOfMonth;
    }

    public void setStartDayOfMonth(int startDayOfMonth) {
        this.startDayOfMonth = startDayOfMonth;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public void setStartSecond(int startSecond) {
        this.startSecond = startSecond;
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

    public int getEndDayOfMonth() {
        return endDayOfMonth;
    }

    public void setEndDayOfMonth(int endDayOfMonth) {
        this.endDayOfMonth = endDayOfMonth;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }

    public int getFrameAnimation() {
        return frameAnimation;
    }

    public void setFrameAnimation(int frameAnimation) {
        this.frameAnimation = frameAnimation;
    }

    public int getFrameSpeed() {
        return frameSpeed;
    }

    public void setFrameSpeed(int frameSpeed) {
        this.frameSpeed = frameSpeed;
    }

    public int getFrameStyle() {
        return frameStyle;
    }

    public void setFrameStyle(int frameStyle) {
        this.frameStyle = frameStyle;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public int getPlayWeek() {
        return playWeek;
    }

    public void setPlayWeek(int playWeek) {
        this.playWeek = playWeek;
    }

    public int getScheduled() {
        return scheduled;
    }

    public void setScheduled(int scheduled) {
        this.scheduled = scheduled;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes areas changes this program
     * directly.
     */
    public List<BxModelArea> getAreas() {
        return areas;
    }

    public void setAreas(List<BxModelArea> areas) {
        this.areas = areas;
    }
}
