/*
 * Holds the stored settings of one humidity-sensor area as plain mutable fields. These cover an
 * overall rectangle plus separate fixed-text and value rectangles, transparency and stacking
 * order, and the owning program id. They also cover display options such as window type, font,
 * colours and duration, sensor address, function-number and sync-period values, value scale,
 * multiple, offset and threshold, and the fixed-text and single-line flags. An object comes from
 * the no-arg constructor followed by setters, or from the all-argument constructor. Nothing here
 * validates, converts or cross-checks fields, and each getter returns the value last stored.
 */
package com.ralmezo.ledapp.entity.db;

/**
 * Humidity sensor area of a program; columns as in BxHumidityDao.
 */
public class BxHumidity implements BxBasePartition {
    /**
     * A nullable Long that stays null after the no-arg constructor until setId or the constructor
     * supplies a value.
     */
    private Long id;
    private String name;
    private int x;
    private int y;
    private int height;
    private int width;
    /**
     * Three rectangles are kept: x/y/width/height for the whole area, the fixed* fields and the
     * humidity* fields. They are stored independently, and nothing checks that the inner two lie
     * inside the outer one or that they do not overlap.
     */
    private int fixedX;
    private int fixedY;
    private int fixedWidth;
    private int fixedHeight;
    private int humidityX;
    private int humidityY;
    private int humidityWidth;
    private int humidityHeight;
    private int transparency;
    private int zOrder;
    /**
     * A primitive long, so it defaults to 0 instead of null when the no-arg constructor is used.
     */
    private long programId;
    private int windowType;
    private int valueUnitType;
    private int backgroundColor;
    private String contentText;
    private int duration;
    private String fontName;
    private int fontSize;
    /**
     * Unlike BxTemp, this class has no oocColorNum or valueColorNum field. Code that copies
     * settings between the two sensor classes has no value here to carry over for those.
     */
    private int oocColor;
    private int oocType;
    private String sensorAddress;
    private int sensorAddressType;
    private int sensorFuncNo;
    private int sensorFuncNoType;
    private int syncPeriod;
    /**
     * The threshold, multiple and offset are held as Strings rather than numbers, so no parsing
     * happens in this class. An empty, null or non-numeric value is stored and returned unchanged,
     * and turning it into a number is left to the caller.
     */
    private String thresholdValue;
    private int valueColor;
    private String valueMultiple;
    private String valueOffset;
    private int valueScale;
    private String fixedText;
    private String fixedDisplayText;
    /**
     * Read through both getFixedTextEnable and isFixedTextEnable, which return this same field.
     * setFixedTextEnable is its only writer.
     */
    private boolean fixedTextEnable;
    /**
     * Reachable through two accessor pairs, getIsSingleLine/setIsSingleLine and
     * isSingleLine/setSingleLine, and all four read or write this one field.
     */
    private boolean isSingleLine;
    private int model;
    private int unitRadio;

    /**
     * Leaves the fields at Java defaults: the Strings and id null, the ints and programId 0, and
     * both booleans false.
     */
    public BxHumidity() {
    }

    /**
     * Arguments follow the field declaration order exactly. The long runs of int and String
     * parameters mean that two transposed arguments still compile. For example, new
     * BxHumidity(null, "h", 10, 20, 32, 96, ...) sets x 10, y 20, height 32 and width 96, because
     * height comes before width.
     */
    public BxHumidity(Long id, String name, int x, int y, int height, int width,
            int fixedX, int fixedY, int fixedWidth, int fixedHeight, int humidityX, int humidityY,
            int humidityWidth, int humidityHeight, int transparency, int zOrder, long programId,
            int windowType, int valueUnitType, int backgroundColor, String contentText,
            int duration, String fontName, int fontSize, int oocColor, int oocType,
            String sensorAddress, int sensorAddressType, int sensorFuncNo, int sensorFuncNoType,
            int syncPeriod, String thresholdValue, int valueColor, String valueMultiple,
            String valueOffset, int valueScale, String fixedText, String fixedDisplayText,
            boolean fixedTextEnable, boolean isSingleLine, int model, int unitRadio) {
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
        this.humidityX = humidityX;
        this.humidityY = humidityY;
        this.humidityWidth = humidityWidth;
        this.humidityHeight = humidityHeight;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.windowType = windowType;
        this.valueUnitType = valueUnitType;
        this.backgroundColor = backgroundColor;
        this.contentText = contentText;
        this.duration = duration;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.oocColor = oocColor;
        this.oocType = oocType;
        this.sensorAddress = sensorAddress;
        this.sensorAddressType = sensorAddressType;
        this.sensorFuncNo = sensorFuncNo;
        this.sensorFuncNoType = sensorFuncNoType;
        this.syncPeriod = syncPeriod;
        this.thresholdValue = thresholdValue;
        this.valueColor = valueColor;
        this.valueMultiple = valueMultiple;
        this.valueOffset = valueOffset;
        this.valueScale = valueScale;
        this.fixedText = fixedText;
        this.fixedDisplayText = fixedDisplayText;
        this.fixedTextEnable = fixedTextEnable;
        this.isSingleLine = isSingleLine;
        this.model = model;
        this.unitRadio = unitRadio;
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
        // Changes only the outer rectangle's x. fixedX and humidityX are separate fields and keep
        // their old values, so moving the area does not move its parts.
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

    /**
     * The value-rectangle accessors only store and return their fields. No offset from x/y is
     * applied in either direction.
     */
    public int getHumidityX() {
        return humidityX;
    }

    public void setHumidityX(int humidityX) {
        this.humidityX = humidityX;
    }

    public int getHumidityY() {
        return humidityY;
    }

    public void setHumidityY(int humidityY) {
        this.humidityY = humidityY;
    }

    public int getHumidityWidth() {
        return humidityWidth;
    }

    public void setHumidityWidth(int humidityWidth) {
        this.humidityWidth = humidityWidth;
    }

    public int getHumidityHeight() {
        return humidityHeight;
    }

    public void setHumidityHeight(int humidityHeight) {
        this.humidityHeight = humidityHeight;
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

    public int getWindowType() {
        return windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public int getValueUnitType() {
        return valueUnitType;
    }

    public void setValueUnitType(int valueUnitType) {
        this.valueUnitType = valueUnitType;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * Stored as a bare int with no range check, so zero or negative values are kept as given.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public int getOocColor() {
        return oocColor;
    }

    public void setOocColor(int oocColor) {
        this.oocColor = oocColor;
    }

    public int getOocType() {
        return oocType;
    }

    public void setOocType(int oocType) {
        this.oocType = oocType;
    }

    public String getSensorAddress() {
        return sensorAddress;
    }

    public void setSensorAddress(String sensorAddress) {
        this.sensorAddress = sensorAddress;
    }

    public int getSensorAddressType() {
        return sensorAddressType;
    }

    public void setSensorAddressType(int sensorAddressType) {
        this.sensorAddressType = sensorAddressType;
    }

    public int getSensorFuncNo() {
        return sensorFuncNo;
    }

    public void setSensorFuncNo(int sensorFuncNo) {
        this.sensorFuncNo = sensorFuncNo;
    }

    public int getSensorFuncNoType() {
        return sensorFuncNoType;
    }

    public void setSensorFuncNoType(int sensorFuncNoType) {
        this.sensorFuncNoType = sensorFuncNoType;
    }

    public int getSyncPeriod() {
        return syncPeriod;
    }

    public void setSyncPeriod(int syncPeriod) {
        this.syncPeriod = syncPeriod;
    }

    public String getThresholdValue() {
        return thresholdValue;
    }

    public void setThresholdValue(String thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public int getValueColor() {
        return valueColor;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }

    /**
     * Returns the stored String as is, possibly null or empty. A caller that needs a number must
     * parse it and handle any failure itself.
     */
    public String getValueMultiple() {
        return valueMultiple;
    }

    public void setValueMultiple(String valueMultiple) {
        this.valueMultiple = valueMultiple;
    }

    public String getValueOffset() {
        return valueOffset;
    }

    public void setValueOffset(String valueOffset) {
        this.valueOffset = valueOffset;
    }

    public int getValueScale() {
        return valueScale;
    }

    public void setValueScale(int valueScale) {
        this.valueScale = valueScale;
    }

    public String getFixedText() {
        return fixedText;
    }

    public void setFixedText(String fixedText) {
        this.fixedText = fixedText;
    }

    public String getFixedDisplayText() {
        return fixedDisplayText;
    }

    public void setFixedDisplayText(String fixedDisplayText) {
        this.fixedDisplayText = fixedDisplayText;
    }

    public boolean getFixedTextEnable() {
        return fixedTextEnable;
    }

    public void setFixedTextEnable(boolean fixedTextEnable) {
        this.fixedTextEnable = fixedTextEnable;
    }

    public boolean getIsSingleLine() {
        return isSingleLine;
    }

    public void setIsSingleLine(boolean isSingleLine) {
        this.isSingleLine = isSingleLine;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    /**
     * Kept separately from valueUnitType, and setting one never changes the other.
     */
    public int getUnitRadio() {
        return unitRadio;
    }

    public void setUnitRadio(int unitRadio) {
        this.unitRadio = unitRadio;
    }

    /**
     * Returns the same field as getIsSingleLine, so is-style and get-style callers always see one
     * value.
     */
    public boolean isSingleLine() {
        return isSingleLine;
    }

    /**
     * Writes the same field as setIsSingleLine, so whichever of the two is called last wins.
     */
    public void setSingleLine(boolean singleLine) {
        this.isSingleLine = singleLine;
    }

    /**
     * Returns the same field as getFixedTextEnable.
     */
    public boolean isFixedTextEnable() {
        return fixedTextEnable;
    }
}
