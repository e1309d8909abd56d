/*
 * Holds the stored settings of one dial area as plain mutable fields: its placement rectangle,
 * transparency and stacking order, the id of the program it belongs to, a length, width and two
 * colour values for each of the hour, minute and second hands, and the dial style, dial colours,
 * background colour and a lock flag. An object is either built empty and filled through setters,
 * or filled in one step by the all-argument constructor. No method validates, converts or links
 * fields, so each getter returns exactly the value last stored.
 */
package com.ralmezo.ledapp.entity.db;

/**
 * Dial (analogue clock) area of a program; columns as in BxDialDao.
 */
public class BxDial implements BxBasePartition {
    /**
     * Boxed so it can be null: an object from the no-arg constructor, or one built with a null
     * first argument, reports a null id until setId is called.
     */
    private Long id;
    private String name;
    private int x;
    private int y;
    private int height;
    private int width;
    private int transparency;
    private int zOrder;
    /**
     * Primitive, unlike id, so it can never be null and reads 0 on an object made with the no-arg
     * constructor.
     */
    private long programId;
    /**
     * Each hand has a float length and an int width, and the hour, minute and second hands use the
     * same layout. A type change to one hand therefore has to be repeated for the other two and in
     * the constructor's parameter list.
     */
    private float hourHandLength;
    private int hourHandWidth;
    /**
     * Each colour field has a matching ColorNum field. The two are stored and set independently,
     * and nothing here keeps them consistent with each other.
     */
    private int hourHandColor;
    private int hourHandColorNum;
    private float minHandLength;
    private int minHandWidth;
    private int minHandColor;
    private int minHandColorNum;
    private float secondHandLength;
    private int secondHandWidth;
    private int secondHandColor;
    private int secondHandColorNum;
    private int dialStyle;
    private int dialColor;
    private int dialColorNum;
    private int backgroundColor;
    /**
     * Read through getIsLock. Both setIsLock and setLock write to it.
     */
    private boolean isLock;

    /**
     * Leaves every field at its Java default: id and name null, the numbers 0 or 0.0f, and isLock
     * false.
     */
    public BxDial() {
    }

    /**
     * Assigns each argument to the field of the same name and does nothing else. Many neighbouring
     * parameters are ints, so swapping two of them at a call site still compiles. Height comes
     * before width: new BxDial(null, "d", 0, 0, 64, 128, ...) gives height 64 and width 128.
     */
    public BxDial(Long id, String name, int x, int y, int height, int width,
            int transparency, int zOrder, long programId, float hourHandLength, int hourHandWidth,
            int hourHandColor, int hourHandColorNum, float minHandLength, int minHandWidth,
            int minHandColor, int minHandColorNum, float secondHandLength, int secondHandWidth,
            int secondHandColor, int secondHandColorNum, int dialStyle, int dialColor,
            int dialColorNum, int backgroundColor, boolean isLock) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.hourHandLength = hourHandLength;
        this.hourHandWidth = hourHandWidth;
        this.hourHandColor = hourHandColor;
        this.hourHandColorNum = hourHandColorNum;
        this.minHandLength = minHandLength;
        this.minHandWidth = minHandWidth;
        this.minHandColor = minHandColor;
        this.minHandColorNum = minHandColorNum;
        this.secondHandLength = secondHandLength;
        this.secondHandWidth = secondHandWidth;
        this.secondHandColor = secondHandColor;
        this.secondHandColorNum = secondHandColorNum;
        this.dialStyle = dialStyle;
        this.dialColor = dialColor;
        this.dialColorNum = dialColorNum;
        this.backgroundColor = backgroundColor;
        this.isLock = isLock;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public void setX(int x) {
        this.x = x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void setY(int y) {
        this.y = y;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getTransparency() {
        return transparency;
    }

    @Override
    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    /**
     * The stacking order is stored as given. Nothing here compares it with the values of other
     * partitions or keeps it unique.
     */
    @Override
    public int getZOrder() {
        return zOrder;
    }

    @Override
    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public float getHourHandLength() {
        return hourHandLength;
    }

    public void setHourHandLength(float hourHandLength) {
        this.hourHandLength = hourHandLength;
    }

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

    public int getHourHandColorNum() {
        return hourHandColorNum;
    }

    public void setHourHandColorNum(int hourHandColorNum) {
        this.hourHandColorNum = hourHandColorNum;
    }

    public float getMinHandLength() {
        return minHandLength;
    }

    public void setMinHandLength(float minHandLength) {
        this.minHandLength = minHandLength;
    }

    public int getMinHandWidth() {
        return minHandWidth;
    }

    public void setMinHandWidth(int minHandWidth) {
        this.minHandWidth = minHandWidth;
    }

    public int getMinHandColor() {
        return minHandColor;
    }

    public void setMinHandColor(int minHandColor) {
        this.minHandColor = minHandColor;
    }

    public int getMinHandColorNum() {
        return minHandColorNum;
    }

    public void setMinHandColorNum(int minHandColorNum) {
        this.minHandColorNum = minHandColorNum;
    }

    public float getSecondHandLength() {
        return secondHandLength;
    }

    public void setSecondHandLength(float secondHandLength) {
        this.secondHandLength = secondHandLength;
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

    public int getSecondHandColorNum() {
        return secondHandColorNum;
    }

    public void setSecondHandColorNum(int secondHandColorNum) {
        this.secondHandColorNum = secondHandColorNum;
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

    public int getDialColorNum() {
        return dialColorNum;
    }

    public void setDialColorNum(int dialColorNum) {
        this.dialColorNum = dialColorNum;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * The boolean uses the get prefix rather than is, which gives the getIsLock/setIsLock pair.
     */
    public boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    /**
     * A second setter for the same field as setIsLock, so whichever of the two is called last
     * decides the stored value.
     */
    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }
}
