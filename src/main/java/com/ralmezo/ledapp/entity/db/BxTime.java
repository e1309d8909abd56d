/*
 * Holds one clock area row of a program as a plain mutable bean. The id, geometry, transparency
 * and z-order accessors marked @Override come from BxBasePartition. The other fields store the
 * clock's display settings: background picture path, font, the date, time and week switches with
 * their format codes, colours, background, alignment and lock. No value is checked or derived, so
 * format, colour and alignment codes stay exactly the ints given. The four flags dateEnable,
 * timeEnable, weekEnable and singleLine each have both a getX and an isX reader over the same
 * field.
 */
package com.ralmezo.ledapp.entity.db;

/**
 * Clock (date, time, week) area of a program; columns as in BxTimeDao.
 */
public class BxTime implements BxBasePartition {
    /**
     * Boxed, unlike the other fields, so it is null after the no-argument constructor until setId
     * or the full constructor sets it.
     */
    private Long id;
    private String name;
    private int x;
    private int y;
    private int height;
    private int width;
    private int transparency;
    private int zOrder;
    private long programId;
    private String bgPic;
    private String matrixPath;
    private int fontSize;
    private boolean singleLine;
    private String fontType;
    private boolean dateEnable;
    /**
     * This code, and timeFormat and weekFormat, are stored as given; this class defines neither
     * their meaning nor their range.
     */
    private int dateFormat;
    private boolean timeEnable;
    private int timeFormat;
    private boolean weekEnable;
    /**
     * textColor and textColorNum are separate ints, each set only by its own setter or the
     * constructor; neither is derived from the other.
     */
    private int textColor;
    private int textColorNum;
    private int weekFormat;
    /**
     * background is the on/off flag and backgroundColor the value; setting one leaves the other
     * unchanged.
     */
    private boolean background;
    private int backgroundColor;
    private int alignment;
    private boolean isLock;

    /**
     * Leaves id, name, bgPic, matrixPath and fontType null, every int at 0 and every flag false.
     */
    public BxTime() {
    }

    /**
     * Takes 26 arguments in field order, with height before width. Neighbouring parameters of the
     * same type, such as height/width or textColor/textColorNum/weekFormat, would swap silently.
     */
    public BxTime(Long id, String name, int x, int y, int height, int width,
            int transparency, int zOrder, long programId, String bgPic, String matrixPath,
            int fontSize, boolean singleLine, String fontType, boolean dateEnable, int dateFormat,
            boolean timeEnable, int timeFormat, boolean weekEnable, int textColor, int textColorNum,
            int weekFormat, boolean background, int backgroundColor, int alignment, boolean isLock) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.bgPic = bgPic;
        this.matrixPath = matrixPath;
        this.fontSize = fontSize;
        this.singleLine = singleLine;
        this.fontType = fontType;
        this.dateEnable = dateEnable;
        this.dateFormat = dateFormat;
        this.timeEnable = timeEnable;
        this.timeFormat = timeFormat;
        this.weekEnable = weekEnable;
        this.textColor = textColor;
        this.textColorNum = textColorNum;
        this.weekFormat = weekFormat;
        this.background = background;
        this.backgroundColor = backgroundColor;
        this.alignment = alignment;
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

    /**
     * bgPic, matrixPath and fontType have no null or empty check, so readers must handle null
     * after the no-argument constructor.
     */
    public String getBgPic() {
        return bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public String getMatrixPath() {
        return matrixPath;
    }

    public void setMatrixPath(String matrixPath) {
        this.matrixPath = matrixPath;
    }

    /**
     * fontSize is a plain int; no lower bound, such as above 0, is enforced.
     */
    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * getSingleLine and isSingleLine below read the same field, so both always agree.
     */
    public boolean getSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public String getFontType() {
        return fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public boolean getDateEnable() {
        return dateEnable;
    }

    public void setDateEnable(boolean dateEnable) {
        this.dateEnable = dateEnable;
    }

    public int getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean getTimeEnable() {
        return timeEnable;
    }

    public void setTimeEnable(boolean timeEnable) {
        this.timeEnable = timeEnable;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public boolean getWeekEnable() {
        return weekEnable;
    }

    public void setWeekEnable(boolean weekEnable) {
        this.weekEnable = weekEnable;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColorNum() {
        return textColorNum;
    }

    public void setTextColorNum(int textColorNum) {
        this.textColorNum = textColorNum;
    }

    public int getWeekFormat() {
        return weekFormat;
    }

    public void setWeekFormat(int weekFormat) {
        this.weekFormat = weekFormat;
    }

    public boolean getBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Named getIsLock rather than in isX style; background and isLock have no isX reader.
     */
    public boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    /**
     * Each isX reader below duplicates its matching getX reader, so a change to one field's
     * storage affects both readers.
     */
    public boolean isDateEnable() {
        return dateEnable;
    }

    public boolean isTimeEnable() {
        return timeEnable;
    }

    public boolean isWeekEnable() {
        return weekEnable;
    }

    public boolean isSingleLine() {
        return singleLine;
    }
}
