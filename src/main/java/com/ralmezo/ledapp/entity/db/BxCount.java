/*
 * Holds one count-down or count-up area of a program as a database row: its outer bounds, separate
 * boxes for the fixed text and the count, stacking and transparency, font and colour settings,
 * which units are shown with their labels and widths, and the target date and time. Through
 * BxBasePartition it shares the id, bounds, transparency and z-order accessors with other area
 * kinds; everything else is reached only through this class. The empty constructor leaves every
 * field at its Java default for setters to fill, while the long one sets every column in a single
 * call.
 */
package com.ralmezo.ledapp.entity.db;

/**
 * Count-down/up area of a program; columns as in BxCountDao.
 */
public class BxCount implements BxBasePartition {
    /**
     * A boxed Long, so it can be null, unlike the primitive columns, which default to 0 or false.
     */
    private Long id;
    private String name;
    /**
     * Outer bounds of the whole area; these four, with transparency and zOrder, are the fields the
     * BxBasePartition accessors reach.
     */
    private int x;
    private int y;
    private int height;
    private int width;
    /**
     * Box of the fixed text, kept apart from the count's box below so each can be placed and sized
     * on its own.
     */
    private int fixedX;
    private int fixedY;
    private int fixedWidth;
    private int fixedHeight;
    /**
     * Box of the counting digits; nothing here keeps it or the fixed text box inside the outer
     * bounds.
     */
    private int countX;
    private int countY;
    private int countWidth;
    private int countHeight;
    private int transparency;
    private int zOrder;
    /**
     * A primitive long, so it holds 0 until set; an area built with the empty constructor belongs
     * to no real program until setProgramId is called.
     */
    private long programId;
    private boolean singleLine;
    private String fontName;
    private int fontSize;
    /**
     * Eight switches in all, these seven plus singleLine above, each readable through both a get…
     * and an is… method that return the same field.
     */
    private boolean fixedTextEnable;
    private boolean dayEnable;
    private boolean hourEnable;
    private boolean minuteEnable;
    private boolean secondEnable;
    private boolean timeEnable;
    private boolean unitEnable;
    /**
     * Text pieces shown with the count; dayStr to secondStr go with the four unit switches above
     * and are stored whether or not their switch is on.
     */
    private String fixedText;
    private String dayStr;
    private String hourStr;
    private String minuteStr;
    private String secondStr;
    /**
     * Each colour is a pair of an int value and a separate int number; the two are stored and
     * returned independently, with no link kept between them.
     */
    private int fixedTextColor;
    private int fixedTextColorNum;
    private int countColor;
    private int countColorNum;
    /**
     * The flag and the colour are independent columns, so a colour stays recorded while background
     * is false.
     */
    private boolean background;
    private int backgroundColor;
    /**
     * The target moment is held as two strings, time and date, with no parsing or format check in
     * this class.
     */
    private String targetTime;
    private String targetDate;
    private boolean timeFlag;
    /**
     * Per-unit widths are kept apart from countWidth; nothing here keeps their sum within the
     * count's box.
     */
    private int dayWidth;
    private int hourWidth;
    private int minWidth;
    private int secWidth;
    /**
     * Placements stored as strings rather than coordinates, unlike the boxes above.
     */
    private String dayLocation;
    private String fixedTextLocation;
    /**
     * A second string next to fixedText; the two are set and read separately, so changing one
     * never changes the other.
     */
    private String fixedDisplayText;

    /**
     * Leaves id and every string null, every number 0 and every flag false, programId included.
     */
    public BxCount() {
    }

    /**
     * Parameters follow the field declaration order, so height comes before width; both are int,
     * so swapping them in a call compiles without any warning and silently transposes the area.
     */
    public BxCount(Long id, String name, int x, int y, int height, int width,
            int fixedX, int fixedY, int fixedWidth, int fixedHeight, int countX, int countY,
            int countWidth, int countHeight, int transparency, int zOrder, long programId,
            boolean singleLine, String fontName, int fontSize, boolean fixedTextEnable,
            boolean dayEnable, boolean hourEnable, boolean minuteEnable, boolean secondEnable,
            boolean timeEnable, boolean unitEnable, String fixedText, String dayStr, String hourStr,
            String minuteStr, String secondStr, int fixedTextColor, int fixedTextColorNum,
            int countColor, int countColorNum, boolean background, int backgroundColor,
            String targetTime, String targetDate, boolean timeFlag, int dayWidth, int hourWidth,
            int minWidth, int secWidth, String dayLocation, String fixedTextLocation,
            String fixedDisplayText) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.fixedX = fixedX;
        this.fixedY = fixedY;
        this.fixedWidth = fixedWidth;
        this.fixedHeight = fixedHeight;
        this.countX = countX;
        this.countY = countY;
        this.countWidth = countWidth;
        this.countHeight = countHeight;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.singleLine = singleLine;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.fixedTextEnable = fixedTextEnable;
        this.dayEnable = dayEnable;
        this.hourEnable = hourEnable;
        this.minuteEnable = minuteEnable;
        this.secondEnable = secondEnable;
        this.timeEnable = timeEnable;
        this.unitEnable = unitEnable;
        this.fixedText = fixedText;
        this.dayStr = dayStr;
        this.hourStr = hourStr;
        this.minuteStr = minuteStr;
        this.secondStr = secondStr;
        this.fixedTextColor = fixedTextColor;
        this.fixedTextColorNum = fixedTextColorNum;
        this.countColor = countColor;
        this.countColorNum = countColorNum;
        this.background = background;
        this.backgroundColor = backgroundColor;
        this.targetTime = targetTime;
        this.targetDate = targetDate;
        this.timeFlag = timeFlag;
        this.dayWidth = dayWidth;
        this.hourWidth = hourWidth;
        this.minWidth = minWidth;
        this.secWidth = secWidth;
        this.dayLocation = dayLocation;
        this.fixedTextLocation = fixedTextLocation;
        this.fixedDisplayText = fixedDisplayText;
    }

    /**
     * BxBasePartition accessor, so code that handles any area kind can read and set the row id
     * through the interface.
     */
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

    /**
     * Bounds accessors required by BxBasePartition; they reach only the outer box, not the fixed
     * text or count boxes.
     */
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

    public int getFixedX() {
        return fixedX;
    }

    public void setFixedX(int fixedX) {
        this.fixedX = fixedX;
    }

    public int getFixedY() {
        return fixedY;
    }

    public void setFixedY(int fixedY) {
        this.fixedY = fixedY;
    }

    public int getFixedWidth() {
        return fixedWidth;
    }

    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    public int getFixedHeight() {
        return fixedHeight;
    }

    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    public int getCountX() {
        return countX;
    }

    public void setCountX(int countX) {
        this.countX = countX;
    }

    public int getCountY() {
        return countY;
    }

    public void setCountY(int countY) {
        this.countY = countY;
    }

    public int getCountWidth() {
        return countWidth;
    }

    public void setCountWidth(int countWidth) {
        this.countWidth = countWidth;
    }

    public int getCountHeight() {
        return countHeight;
    }

    public void setCountHeight(int countHeight) {
        this.countHeight = countHeight;
    }

    /**
     * Transparency and zOrder are also part of BxBasePartition, so they can be read and set
     * through the interface like the bounds.
     */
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

    /**
     * Not part of BxBasePartition; the only link from this area to its program.
     */
    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    /**
     * Boolean columns have get… accessors here and is… accessors at the end of the class; both
     * read the same field, so they always agree.
     */
    public boolean getSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean getFixedTextEnable() {
        return fixedTextEnable;
    }

    public void setFixedTextEnable(boolean fixedTextEnable) {
        this.fixedTextEnable = fixedTextEnable;
    }

    public boolean getDayEnable() {
        return dayEnable;
    }

    public void setDayEnable(boolean dayEnable) {
        this.dayEnable = dayEnable;
    }

    public boolean getHourEnable() {
        return hourEnable;
    }

    public void setHourEnable(boolean hourEnable) {
        this.hourEnable = hourEnable;
    }

    public boolean getMinuteEnable() {
        return minuteEnable;
    }

    public void setMinuteEnable(boolean minuteEnable) {
        this.minuteEnable = minuteEnable;
    }

    public boolean getSecondEnable() {
        return secondEnable;
    }

    public void setSecondEnable(boolean secondEnable) {
        this.secondEnable = secondEnable;
    }

    public boolean getTimeEnable() {
        return timeEnable;
    }

    public void setTimeEnable(boolean timeEnable) {
        this.timeEnable = timeEnable;
    }

    public boolean getUnitEnable() {
        return unitEnable;
    }

    public void setUnitEnable(boolean unitEnable) {
        this.unitEnable = unitEnable;
    }

    public String getFixedText() {
        return fixedText;
    }

    public void setFixedText(String fixedText) {
        this.fixedText = fixedText;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public String getHourStr() {
        return hourStr;
    }

    public void setHourStr(String hourStr) {
        this.hourStr = hourStr;
    }

    public String getMinuteStr() {
        return minuteStr;
    }

    public void setMinuteStr(String minuteStr) {
        this.minuteStr = minuteStr;
    }

    public String getSecondStr() {
        return secondStr;
    }

    public void setSecondStr(String secondStr) {
        this.secondStr = secondStr;
    }

    public int getFixedTextColor() {
        return fixedTextColor;
    }

    public void setFixedTextColor(int fixedTextColor) {
        this.fixedTextColor = fixedTextColor;
    }

    public int getFixedTextColorNum() {
        return fixedTextColorNum;
    }

    public void setFixedTextColorNum(int fixedTextColorNum) {
        this.fixedTextColorNum = fixedTextColorNum;
    }

    public int getCountColor() {
        return countColor;
    }

    public void setCountColor(int countColor) {
        this.countColor = countColor;
    }

    public int getCountColorNum() {
        return countColorNum;
    }

    public void setCountColorNum(int countColorNum) {
        this.countColorNum = countColorNum;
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

    public String getTargetTime() {
        return targetTime;
    }

    /**
     * Stored as given, with no check on format or on agreement with targetDate.
     */
    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public boolean getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }

    /**
     * Width setters take any int, negative or zero included, and nothing recomputes countWidth
     * from them.
     */
    public int getDayWidth() {
        return dayWidth;
    }

    public void setDayWidth(int dayWidth) {
        this.dayWidth = dayWidth;
    }

    public int getHourWidth() {
        return hourWidth;
    }

    public void setHourWidth(int hourWidth) {
        this.hourWidth = hourWidth;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getSecWidth() {
        return secWidth;
    }

    public void setSecWidth(int secWidth) {
        this.secWidth = secWidth;
    }

    public String getDayLocation() {
        return dayLocation;
    }

    public void setDayLocation(String dayLocation) {
        this.dayLocation = dayLocation;
    }

    public String getFixedTextLocation() {
        return fixedTextLocation;
    }

    public void setFixedTextLocation(String fixedTextLocation) {
        this.fixedTextLocation = fixedTextLocation;
    }

    public String getFixedDisplayText() {
        return fixedDisplayText;
    }

    public void setFixedDisplayText(String fixedDisplayText) {
        this.fixedDisplayText = fixedDisplayText;
    }

    /**
     * These is… readers repeat the get… ones for the same eight flags; no is… setters exist, so
     * every write goes through the set… methods.
     */
    public boolean isDayEnable() {
        return dayEnable;
    }

    public boolean isHourEnable() {
        return hourEnable;
    }

    public boolean isMinuteEnable() {
        return minuteEnable;
    }

    public boolean isSecondEnable() {
        return secondEnable;
    }

    public boolean isTimeEnable() {
        return timeEnable;
    }

    public boolean isUnitEnable() {
        return unitEnable;
    }

    public boolean isFixedTextEnable() {
        return fixedTextEnable;
    }

    public boolean isSingleLine() {
        return singleLine;
    }
}
