/*
 * Model for a clock area. On top of BxModelArea it keeps the width and color of the hour, minute
 * and second hands plus the dial's style and color, each behind a plain getter and setter. The
 * constructor fills every field with a default, and type is left out of Jackson output.
 */
package com.ralmezo.ledapp.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class BxModelAreaClock extends BxModelArea {
    /**
     * Widths and colors are ints stored exactly as given; no setter clamps or checks them.
     */
    private int hourHandWidth;
    private int hourHandColor;
    private int minuteHandWidth;
    private int minuteHandColor;
    private int secondHandWidth;
    private int secondHandColor;
    private int dialStyle;
    private int dialColor;
    @JsonIgnore // 告知 Jackson 在序列化该类时忽略该字段。
    private int type;

    public int getHourHandWidth() {
        return hourHandWidth;
    }

    public void setHourHandWidth(int hourHandWidth) {
        this.hourHandWidth = hourHandWidth;
    }

    public int getHourHandColor() {
        return hourHandColor;
    }

    public void setHourHandColor(int hourHandColor) {
        this.hourHandColor = hourHandColor;
    }

    public int getMinuteHandWidth() {
        return minuteHandWidth;
    }

    public void setMinuteHandWidth(int minuteHandWidth) {
        this.minuteHandWidth = minuteHandWidth;
    }

    public int getMinuteHandColor() {
        return minuteHandColor;
    }

    public void setMinuteHandColor(int minuteHandColor) {
        this.minuteHandColor = minuteHandColor;
    }

    public int getSecondHandWidth() {
        return secondHandWidth;
    }

    public void setSecondHandWidth(int secondHandWidth) {
        this.secondHandWidth = secondHandWidth;
    }

    public int getSecondHandColor() {
        return secondHandColor;
    }

    public void setSecondHandColor(int secondHandColor) {
        this.secondHandColor = secondHandColor;
    }

    public int getDialStyle() {
        return dialStyle;
    }

    public void setDialStyle(int dialStyle) {
        this.dialStyle = dialStyle;
    }

    public int getDialColor() {
        return dialColor;
    }

    public void setDialColor(int dialColor) {
        this.dialColor = dialColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults: the hour and minute hands are width 2 and the second hand width 1. The dial style
     * is 0, and all four colors share the packed int 0xFFFF0000. type is 3, whereas the text area
     * model uses 0.
     */
    public BxModelAreaClock() {
        hourHandWidth = 2;
        hourHandColor = 0xFFFF0000;
        minuteHandWidth = 2;
        minuteHandColor = 0xFFFF0000;
        secondHandWidth = 1;
        secondHandColor = 0xFFFF0000;
        dialStyle = 0;
        dialColor = 0xFFFF0000;
        type = 3;
    }
}
