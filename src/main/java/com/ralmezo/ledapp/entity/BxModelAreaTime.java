/*
 * Holds the display settings of a time area in a cloud program: date, time and weekday styles,
 * font, font size, colour and a multi-line switch, on top of the position and size kept by
 * BxModelArea. Jackson reads and writes it through its getters and setters.
 */
package com.ralmezo.ledapp.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Time area of a cloud program; type is 2 for time areas.
 */
public class BxModelAreaTime extends BxModelArea {
    private int dateStyle;
    private int timeStyle;
    private int weekStyle;
    private int font;
    private int fontSize;
    private int foreColor;
    private boolean multiline;
    /**
     * Left out of the JSON in both directions, so the cloud never holds it; every instance,
     * including one read back from the cloud, gets 2 from the constructor.
     */
    @JsonIgnore
    private int type;

    public BxModelAreaTime() {
        type = 2;
    }

    public int getDateStyle() {
        return dateStyle;
    }

    public void setDateStyle(int dateStyle) {
        this.dateStyle = dateStyle;
    }

    public int getTimeStyle() {
        return timeStyle;
    }

    public void setTimeStyle(int timeStyle) {
        this.timeStyle = timeStyle;
    }

    public int getWeekStyle() {
        return weekStyle;
    }

    public void setWeekStyle(int weekStyle) {
        this.weekStyle = weekStyle;
    }

    public int getFont() {
        return font;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getForeColor() {
        return foreColor;
    }

    public void setForeColor(int foreColor) {
        this.foreColor = foreColor;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setMultiline(boolean multiline) {
        this.multiline = multiline;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
