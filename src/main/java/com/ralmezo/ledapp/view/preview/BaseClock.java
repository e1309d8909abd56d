/*
 * Keeps the rectangle of each piece of clock text (the year, month, day, week, hour, minute and
 * second numbers, their unit labels, and one fixed text) so that a subclass can record where it
 * drew each piece and callers can read it back. Every constructor calls init, which gives each
 * slot its own Location. As a result, the getters return an object rather than null unless a
 * subclass reassigns a field. The getters hand out the live objects, so a caller holding one sees
 * later updates.
 */
package com.ralmezo.ledapp.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时钟视图的基类，提供各显示文字的位置信息。
 */
public class BaseClock extends View {


    /**
     * All three constructors pass their arguments to View and then run init, so the Location slots
     * exist before any subclass constructor body runs.
     */
    public BaseClock(Context context) {
        super(context);
        init();
    }

    public BaseClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    public Location getYearLocation() {
        return yearLocation;
    }

    public Location getMonthLocation() {
        return monthLocation;
    }

    public Location getDayLocation() {
        return dayLocation;
    }

    public Location getWeekLocation() {
        return weekLocation;
    }

    public Location getHourLocation() {
        return hourLocation;
    }

    public Location getMinuteLocation() {
        return minuteLocation;
    }

    public Location getSecondLocation() {
        return secondLocation;
    }

    public Location getYearStrLocation() {
        return yearStrLocation;
    }

    public Location getMonthStrLocation() {
        return monthStrLocation;
    }

    public Location getDayStrLocation() {
        return dayStrLocation;
    }

    public Location getHourStrLocation() {
        return hourStrLocation;
    }

    public Location getMinuteStrLocation() {
        return minuteStrLocation;
    }

    public Location getSecondStrLocation() {
        return secondStrLocation;
    }

    public Location getFixedTextLocation() {
        return fixedTextLocation;
    }

    /**
     * A mutable integer box of x, y, width and height. As an inner class, each instance belongs to
     * the BaseClock that created it in init.
     */
    public class Location {
        private int x;
        private int y;
        private int width;
        private int height;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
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
    }

    /************************************保存数据******************************/
    protected Location yearLocation; //年数字坐标及宽高
    protected Location monthLocation; //月数字坐标及宽高
    protected Location dayLocation;  //日数字坐标及宽高
    protected Location weekLocation; //星期坐标及宽高
    protected Location hourLocation; //时数字坐标及宽高
    protected Location minuteLocation; //分数字坐标及宽高
    protected Location secondLocation; //秒数字坐标及宽高

    protected Location yearStrLocation; //年固定文字坐标及宽高
    protected Location monthStrLocation; //月字固定文字坐标及宽高
    protected Location dayStrLocation; //日字固定文字坐标及宽高
    protected Location hourStrLocation; //时字固定文字坐标及宽高
    protected Location minuteStrLocation; //分字固定文字坐标及宽高
    protected Location secondStrLocation; //秒字固定文字坐标及宽高

    protected Location fixedTextLocation; //固定文本的坐标和宽高

    /**
     * Runs from every constructor and is the only place here that creates the Location objects.
     * Drawing code updates these same instances in place through their setters.
     */
    private void init() {
        yearLocation = new Location();
        monthLocation = new Location();
        dayLocation = new Location();
        hourLocation = new Location();
        minuteLocation = new Location();
        secondLocation = new Location();
        weekLocation = new Location();
        yearStrLocation = new Location();
        monthStrLocation = new Location();
        dayStrLocation = new Location();
        hourStrLocation = new Location();
        minuteStrLocation = new Location();
        secondStrLocation = new Location();
        fixedTextLocation = new Location();
    }

}
