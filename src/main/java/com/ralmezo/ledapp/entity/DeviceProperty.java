/*
 * Plain data holder for a device's name, controllerType and width, height and area limits as
 * named. These are a main max set, three numbered max sets, and default and minimum sizes, plus
 * colorMode, a fullColor flag and a disDesc text. No method checks the values or how they relate,
 * so minWidth may exceed maxWidth. The ten-argument constructor fills only the main set; the
 * numbered sets, fullColor and disDesc are reached only through setters. toString prints every
 * field.
 */
package com.ralmezo.ledapp.entity;

public class DeviceProperty {
    private String name;
    private int controllerType;
    private int maxWidth;
    private int maxHeight;
    /**
     * The three numbered width/height/area sets start at 0 and are not set by either constructor.
     */
    private int maxWidth1;
    private int maxHeight1;
    private int maxWidth2;
    private int maxHeight2;
    private int maxWidth3;
    private int maxHeight3;
    private int defaultWidth;
    private int defaultHeight;
    private int minWidth;
    private int minHeight;
    private int maxArea;
    private int maxArea1;
    private int maxArea2;
    private int maxArea3;
    private int colorMode;
    /**
     * Starts false in both constructors; only setFullColor changes it.
     */
    private boolean fullColor;

    /**
     * The initializer and the no-argument constructor both give "", so disDesc is never null
     * unless setDisDesc(null) is called.
     */
    private String disDesc = "";

    /**
     * Sets name and disDesc to empty strings and leaves every int field at 0 and fullColor at
     * false.
     */
    public DeviceProperty() {
        name = "";
        disDesc = "";
    }

    /**
     * Copies the ten arguments as given, so name may be null. The numbered max sets stay 0,
     * fullColor stays false, and disDesc keeps the empty string from its initializer.
     */
    public DeviceProperty(String name, int controllerType, int maxWidth, int maxHeight, int defaultWidth,
                          int defaultHeight, int minWidth, int minHeight, int maxArea, int colorMode) {
        this.name = name;
        this.controllerType = controllerType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxArea = maxArea;
        this.colorMode = colorMode;
    }

    @Override
    public String toString() {
        // Includes all 21 fields in declaration order, quoting only the two strings; a null name
        // prints as null.
        return "DeviceProperty{" +
                "name='" + name + '\'' +
                ", controllerType=" + controllerType +
                ", maxWidth=" + maxWidth +
                ", maxHeight=" + maxHeight +
                ", maxWidth1=" + maxWidth1 +
                ", maxHeight1=" + maxHeight1 +
                ", maxWidth2=" + maxWidth2 +
                ", maxHeight2=" + maxHeight2 +
                ", maxWidth3=" + maxWidth3 +
                ", maxHeight3=" + maxHeight3 +
                ", defaultWidth=" + defaultWidth +
                ", defaultHeight=" + defaultHeight +
                ", minWidth=" + minWidth +
                ", minHeight=" + minHeight +
                ", maxArea=" + maxArea +
                ", maxArea1=" + maxArea1 +
                ", maxArea2=" + maxArea2 +
                ", maxArea3=" + maxArea3 +
                ", colorMode=" + colorMode +
                ", fullColor=" + fullColor +
                ", disDesc='" + disDesc + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getControllerType() {
        return controllerType;
    }

    public void setControllerType(int controllerType) {
        this.controllerType = controllerType;
    }

    /**
     * Returns the main limit only; the numbered limits are read separately through getMaxWidth1, 2
     * or 3.
     */
    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Stored independently of maxWidth and maxHeight: nothing here computes it or checks it
     * against their product, so 64 by 32 with maxArea 1000 is kept as is.
     */
    public int getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(int maxArea) {
        this.maxArea = maxArea;
    }

    public int getColorMode() {
        return colorMode;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * The numbered accessors mirror the main ones field for field and do not fall back to maxWidth
     * when left at 0.
     */
    public int getMaxWidth1() {
        return maxWidth1;
    }

    public void setMaxWidth1(int maxWidth1) {
        this.maxWidth1 = maxWidth1;
    }

    public int getMaxHeight1() {
        return maxHeight1;
    }

    public void setMaxHeight1(int maxHeight1) {
        this.maxHeight1 = maxHeight1;
    }

    public int getMaxWidth2() {
        return maxWidth2;
    }

    public void setMaxWidth2(int maxWidth2) {
        this.maxWidth2 = maxWidth2;
    }

    public int getMaxHeight2() {
        return maxHeight2;
    }

    public void setMaxHeight2(int maxHeight2) {
        this.maxHeight2 = maxHeight2;
    }

    public int getMaxWidth3() {
        return maxWidth3;
    }

    public void setMaxWidth3(int maxWidth3) {
        this.maxWidth3 = maxWidth3;
    }

    public int getMaxHeight3() {
        return maxHeight3;
    }

    public void setMaxHeight3(int maxHeight3) {
        this.maxHeight3 = maxHeight3;
    }

    public int getMaxArea1() {
        return maxArea1;
    }

    public void setMaxArea1(int maxArea1) {
        this.maxArea1 = maxArea1;
    }

    public int getMaxArea2() {
        return maxArea2;
    }

    public void setMaxArea2(int maxArea2) {
        this.maxArea2 = maxArea2;
    }

    public int getMaxArea3() {
        return maxArea3;
    }

    public void setMaxArea3(int maxArea3) {
        this.maxArea3 = maxArea3;
    }

    public boolean isFullColor() {
        return fullColor;
    }

    public void setFullColor(boolean fullColor) {
        this.fullColor = fullColor;
    }

    public String getDisDesc() {
        return disDesc;
    }

    public void setDisDesc(String disDesc) {
        this.disDesc = disDesc;
    }
}
