/*
 * Holds the settings of one piece of LED text as a mutable record: content, font and style flags,
 * alignment codes, colours, display and clear effect codes with their speeds, spacing, move
 * offsets, scale, and background and dazzle options. A unit can be built with every field at its
 * declared default, from a RichEditConfig (which copies only the text and style subset, plus
 * singleLine), or from the long all-fields constructor. After that, plain setters change it.
 * Several fields have two accessor pairs under different names, and both pairs read and write the
 * same field, so a change made through one name is seen through the other.
 */
package com.ralmezo.ledapp.entity.db;

import android.graphics.Color;

import com.ralmezo.ledapp.view.richeditor.RichEditConfig;

/**
 * Implements Cloneable so the inherited Object.clone called in clone() copies the object instead
 * of throwing. Every field is a primitive, a Long or a String, so the copy shares no state that
 * can be changed through either instance.
 */
public class BxTextUnit implements Cloneable {
    /**
     * Boxed, so unlike the other numeric fields it can hold null. The no-arg and RichEditConfig
     * constructors leave it null, and only the full constructor or setId assigns it.
     */
    private Long id;
    /**
     * Plain long, so it defaults to 0 rather than null when no constructor or setter assigns it.
     */
    private long textId;
    private int order;
    /**
     * Default font name for units built with the no-arg constructor. The RichEditConfig
     * constructor replaces it with the config's font name, and the full constructor stores
     * whatever it is given, null included.
     */
    private String fontName = "宋体";
    /**
     * Default text shown by a unit built with the no-arg constructor. Both other constructors
     * overwrite it.
     */
    private String contentText = "HELLO,LED!";
    private boolean isBold;
    private boolean isItalic;
    private boolean isUnderline;
    private boolean isStrikethrough;
    /**
     * Left = 0, Top = 0, Center = 1, ReverseLeft or Bottom = 2
     */
    private int alignment;
    /**
     * 0:左/上 -- 1:中 -- 2:右/下
     */
    private int alignments;
    /**
     * An ARGB int from android.graphics.Color, defaulting to red. setConfig overwrites it from the
     * config.
     */
    private int fontColor = Color.RED;
    /**
     * fontColorNum and bgColorNum both start at 1. setConfig never touches them, so only the full
     * constructor and their setters change them.
     */
    private int fontColorNum = 1;
    private int bgColorNum = 1;
    /**
     * Defaults to 0, which as an ARGB int is fully transparent black. setConfig copies it from the
     * config.
     */
    private int backColor;
    /**
     * 默认计算，否则进行设置
     */
    private int textWidth;
    /**
     * textWidth and textHeight start at 0 and are assigned by neither constructor nor setConfig.
     * Only their setters change them, and clone carries over whatever was set.
     */
    private int textHeight;

    /**
     * Starts at 1 and is kept apart from scale. Only the full constructor and setHeightScale
     * change it.
     */
    private float heightScale = 1;
    /**
     * 设置停留时间
     */
    private int stayTime = 0;
    /**
     * The non-zero defaults here (4 and 9) survive the RichEditConfig constructor, because
     * setConfig copies no effect, speed or timing fields.
     */
    private int displayEffects = 4;
    private int displaySpeed = 9;
    private int clearEffects = 0;
    private int clearSpeed = 0;

    /**
     * Starts at 1. It is assigned only through the full constructor or setPixelSpeed.
     */
    private int pixelSpeed = 1;
    /**
     * 字体大小
     */
    private int fontSize = 0;

    /**
     * 是否为固定高度单行
     */
    private boolean singleLine = false;

    /**
     * 文件类型
     */
    private int fileType = 0;

    /**
     * 行间距
     */
    private float rowSpacing = 1;

    /**
     * 字间距
     */
    private int letterspacing = 0;

    /**
     * 上下间距
     */
    private int linespacing = 0;
    /**
     * 旋转角度
     */
    private int rotate = 0;

    /**
     * 待移动Y轴
     */
    private float moveY;
    /**
     * 待移动X轴
     */
    private float moveX;

    /**
     * These three flags start false. isUp and isDown can each be written through two setters
     * (setUp/setIsUp and setDown/setIsDown) that store into the same field.
     */
    private boolean isUp = false;
    private boolean isDown = false;
    private boolean isMoveFlag = false;

    /**
     * Starts at 1 and is independent of heightScale. Neither setConfig nor the RichEditConfig
     * constructor changes it.
     */
    private float scale = 1;
    /**
     * 选择背景图片初始1，2，3
     */
    private int mSelectBgColorPos;
    /**
     * 背景 1：纯色 2：酷屏背景 3:简单背景
     */
    private int mBackgroundType = 0;
    /**
     * 增加一个缩放方式的值 1：铺满 2：拉伸  默认铺满
     * 3:固定，4：适中
     */
    private int mBackgroundZoomMode = 1;
    /**
     * 增加一个酷屏背景key标记
     */
    private String mCoolBgPaths = "";
    /**
     * 简单背景颜色
     */
    private int mSimpleBgColor = Color.RED;
    /**
     * 魔法字多功能视图 默认0-酷屏1 1-雪花(现在暂时没有),2-气泡,3-闪光 4-烟花
     */
    private int mDazzleType;
    /**
     * 魔法字多功能开关,默认关闭
     */
    private boolean mIsDazzleOpen;
    /**
     * 行间距默认是0
     */
    private int mSimpleLineSpacing;

    /**
     * 字间距默认是0
     */
    private int mSimpleColumnSpacing = 0;
    /**
     * 简单背景Key
     */
    private String mSelectSimplePaths="";

    /**
     * Leaves id null and every other field at its declared initial value.
     */
    public BxTextUnit() {

    }

    /**
     * Assigns every field except textWidth and textHeight, which stay 0. The arguments are
     * positional and many share a type (int, boolean, float), so swapping two of them still
     * compiles but stores values in the wrong fields. isBgColorOpen sits between bgColorNum and
     * backColor, and the m-prefixed fields take the unprefixed parameter names. No value is
     * checked or defaulted: a null String replaces the field's initial value.
     */
    public BxTextUnit(Long id, long textId, int order, String fontName,
                      String contentText, boolean isBold, boolean isItalic,
                      boolean isUnderline, boolean isStrikethrough, int alignment,
                      int alignments, int fontColor, int fontColorNum, int bgColorNum, boolean isBgColorOpen,
                      int backColor, float heightScale, int stayTime, int displayEffects, int displaySpeed,
                      int clearEffects, int clearSpeed, int pixelSpeed, int fontSize, boolean singleLine,
                      int fileType, float rowSpacing, int letterspacing, int linespacing, int rotate,
                      float moveY, float moveX, boolean isUp, boolean isDown, boolean isMoveFlag, float scale,
                      int selectBgColorPos, int backgroundType, int backgroundZoomMode, String coolBgPaths,
                      int simpleBgColor, int dazzleType, boolean isDazzleOpen, int simpleLineSpacing,
                      int simpleColumnSpacing, String selectSimplePaths) {
        this.id = id;
        this.textId = textId;
        this.order = order;
        this.fontName = fontName;
        this.contentText = contentText;
        this.isBold = isBold;
        this.isItalic = isItalic;
        this.isUnderline = isUnderline;
        this.isStrikethrough = isStrikethrough;
        this.alignment = alignment;
        this.alignments = alignments;
        this.fontColor = fontColor;
        this.fontColorNum = fontColorNum;
        this.bgColorNum = bgColorNum;
        // The field is declared near the end of the class, after its accessors. Java allows this,
        // and the assignment works the same as for the others.
        this.isBgColorOpen = isBgColorOpen;
        this.backColor = backColor;
        this.heightScale = heightScale;
        this.stayTime = stayTime;
        this.displayEffects = displayEffects;
        this.displaySpeed = displaySpeed;
        this.clearEffects = clearEffects;
        this.clearSpeed = clearSpeed;
        this.pixelSpeed = pixelSpeed;
        this.fontSize = fontSize;
        this.singleLine = singleLine;
        this.fileType = fileType;
        this.rowSpacing = rowSpacing;
        this.letterspacing = letterspacing;
        this.linespacing = linespacing;
        this.rotate = rotate;
        this.moveY = moveY;
        this.moveX = moveX;
        this.isUp = isUp;
        this.isDown = isDown;
        this.isMoveFlag = isMoveFlag;
        this.scale = scale;
        this.mSelectBgColorPos = selectBgColorPos;
        this.mBackgroundType = backgroundType;
        this.mBackgroundZoomMode = backgroundZoomMode;
        this.mCoolBgPaths = coolBgPaths;
        this.mSimpleBgColor = simpleBgColor;
        this.mDazzleType = dazzleType;
        this.mIsDazzleOpen = isDazzleOpen;
        this.mSimpleLineSpacing = simpleLineSpacing;
        this.mSimpleColumnSpacing = simpleColumnSpacing;
        this.mSelectSimplePaths = selectSimplePaths;
    }

    /**
     * Field initialisers run before this body, so setConfig overwrites only the fields it copies.
     * Every other field keeps its declared default; for example, displaySpeed stays 9 and id stays
     * null.
     */
    public BxTextUnit(RichEditConfig config) {
        setConfig(config);
        // Set here rather than in setConfig, so calling setConfig later on an existing unit keeps
        // its singleLine value.
        this.singleLine = config.isSingleLine();
    }

    /**
     * Copies only the content, font name, the four style flags, both alignment codes, font colour,
     * font size, back colour and row spacing from the config. Effects, timing, position, scale and
     * background fields are left as they are, so this can refresh text styling without resetting
     * them. Values are stored unchecked.
     */
    public void setConfig(RichEditConfig config) {
        this.fontName = config.getFontName();
        this.contentText = config.getContentText();
        this.isBold = config.isBold();
        this.isItalic = config.isItalic();
        this.isUnderline = config.isUnderline();
        this.isStrikethrough = config.isStrikethrough();
        /**
         * Left = 0, Top = 0, Center = 1, ReverseLeft or Bottom = 2
         */
        this.alignment = config.getAlignment();
        /**
         * 0:左/上 -- 1:中 -- 2:右/下
         */
        this.alignments = config.getAlignments();
        this.fontColor = config.getFontColor();

        this.fontSize = config.getFontSize();

        // Only backColor comes from the config. bgColorNum, isBgColorOpen and the simple or cool
        // background fields keep their current values.
        this.backColor = config.getBackColor();

        // rowSpacing is the float spacing field. letterspacing, linespacing, mSimpleLineSpacing
        // and mSimpleColumnSpacing are not touched by this copy.
        this.rowSpacing = config.getRowSpacing();

    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTextId() {
        return this.textId;
    }

    public void setTextId(long textId) {
        this.textId = textId;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getContentText() {
        return this.contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * isBold() and getIsBold() return the same field, as do the italic, underline and
     * strikethrough pairs. The setters use the setIs prefix, except for strikethrough, which has
     * both a setStrikethrough and a setIsStrikethrough.
     */
    public boolean isBold() {
        return this.isBold;
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public boolean isItalic() {
        return this.isItalic;
    }

    public void setIsItalic(boolean isItalic) {
        this.isItalic = isItalic;
    }

    public boolean isUnderline() {
        return this.isUnderline;
    }

    public void setIsUnderline(boolean isUnderline) {

        this.isUnderline = isUnderline;
    }

    public boolean isStrikethrough() {
        return this.isStrikethrough;
    }

    /**
     * Writes the same field as setIsStrikethrough. Either can be used, and a change to one must be
     * mirrored in the other.
     */
    public void setStrikethrough(boolean isStrikethrough) {
        this.isStrikethrough = isStrikethrough;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignments() {
        return this.alignments;
    }

    public void setAlignments(int alignments) {
        this.alignments = alignments;
    }

    public int getFontColor() {
        return this.fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getBackColor() {
        return this.backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    /**
     * Returns 0 until setTextWidth is called, because no constructor computes or assigns this
     * value.
     */
    public int getTextWidth() {
        return this.textWidth;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public int getTextHeight() {
        return this.textHeight;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    public int getStayTime() {
        return this.stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public int getDisplayEffects() {
        return this.displayEffects;
    }

    public void setDisplayEffects(int displayEffects) {
        this.displayEffects = displayEffects;
    }

    public int getDisplaySpeed() {
        return this.displaySpeed;
    }

    public void setDisplaySpeed(int displaySpeed) {
        this.displaySpeed = displaySpeed;
    }

    public int getClearEffects() {
        return this.clearEffects;
    }

    public void setClearEffects(int clearEffects) {
        this.clearEffects = clearEffects;
    }

    public int getClearSpeed() {
        return this.clearSpeed;
    }

    public void setClearSpeed(int clearSpeed) {
        this.clearSpeed = clearSpeed;
    }

    public int getPixelSpeed() {
        return this.pixelSpeed;
    }

    public void setPixelSpeed(int pixelSpeed) {
        this.pixelSpeed = pixelSpeed;
    }

    public int getFileType() {
        return this.fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Second getter for isBold, alongside isBold(). Both names read one field, so they can never
     * disagree.
     */
    public boolean getIsBold() {
        return this.isBold;
    }

    public boolean getIsItalic() {
        return this.isItalic;
    }

    public boolean getIsUnderline() {
        return this.isUnderline;
    }

    public boolean getIsStrikethrough() {
        return this.isStrikethrough;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isSingleLine() {
        return this.singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /**
     * Returns the same field as isSingleLine(). Only the RichEditConfig constructor, the full
     * constructor and setSingleLine assign it.
     */
    public boolean getSingleLine() {
        return this.singleLine;
    }

    public void setIsStrikethrough(boolean isStrikethrough) {
        this.isStrikethrough = isStrikethrough;
    }

    public float getRowSpacing() {
        return this.rowSpacing;
    }

    public void setRowSpacing(float rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    public int getFontColorNum() {
        return this.fontColorNum;
    }

    public void setFontColorNum(int fontColorNum) {
        this.fontColorNum = fontColorNum;
    }

    public int getBgColorNum() {
        return this.bgColorNum;
    }

    public void setBgColorNum(int bgColorNum) {
        this.bgColorNum = bgColorNum;
    }

    public int getRotate() {
        return this.rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public int getLetterspacing() {
        return this.letterspacing;
    }

    public void setLetterspacing(int letterspacing) {
        this.letterspacing = letterspacing;
    }

    public int getLinespacing() {
        return this.linespacing;
    }

    public void setLinespacing(int linespacing) {
        this.linespacing = linespacing;
    }

    public float getMoveY() {
        return this.moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    /**
     * isUp()/setUp() and getIsUp()/setIsUp() both operate on isUp. The down pair is built the same
     * way.
     */
    public boolean isUp() {
        return this.isUp;
    }

    public void setUp(boolean isUp) {
        this.isUp = isUp;
    }

    public boolean isDown() {
        return this.isDown;
    }

    public void setDown(boolean isDown) {
        this.isDown = isDown;
    }

    public boolean getIsUp() {
        return this.isUp;
    }

    public void setIsUp(boolean isUp) {
        this.isUp = isUp;
    }

    public boolean getIsDown() {
        return this.isDown;
    }

    public void setIsDown(boolean isDown) {
        this.isDown = isDown;
    }

    public float getMoveX() {
        return this.moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public boolean getIsMoveFlag() {
        return this.isMoveFlag;
    }

    public void setIsMoveFlag(boolean isMoveFlag) {
        this.isMoveFlag = isMoveFlag;
    }

    public float getScale() {
        return this.scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getHeightScale() {
        return this.heightScale;
    }

    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    /**
     * Reads the same field as getMSelectBgColorPos, and setSelectBgColorPos writes the same field
     * as setMSelectBgColorPos.
     */
    public int getSelectBgColorPos() {
        return mSelectBgColorPos;
    }

    public void setSelectBgColorPos(int pos) {
        this.mSelectBgColorPos = pos;
    }

    /**
     * Shares its field with getIsBgColorOpen and setIsBgColorOpen. The value is false unless the
     * full constructor or one of the setters sets it.
     */
    public boolean isBgColorOpen() {
        return isBgColorOpen;
    }

    public void setBgColorOpen(boolean isBgColorOpen) {
        this.isBgColorOpen = isBgColorOpen;
    }

    /**
     * Declared after its accessors but initialised like any other field, to false by default. It
     * is included in the full constructor and in clone, but not in toString.
     */
    private boolean isBgColorOpen;

    /**
     * Prints fields from id through scale, each followed by a newline, with an extra blank line
     * after isUnderline. bgColorNum, isBgColorOpen, heightScale and all of the background and
     * dazzle fields are left out, so those must be logged separately when needed.
     */
    @Override
    public String toString() {
        return "BxTextUnit{" +
                "id=" + id +
                ", textId=" + textId + "\n" +
                ", order=" + order + "\n" +
                ", fontName='" + fontName + '\'' + "\n" +
                ", contentText='" + contentText + '\'' + "\n" +
                ", isBold=" + isBold + "\n" +
                ", isItalic=" + isItalic + "\n" +
                ", isUnderline=" + isUnderline + "\n\n" +
                ", isStrikethrough=" + isStrikethrough + "\n" +
                ", alignment=" + alignment + "\n" +
                ", alignments=" + alignments + "\n" +
                ", fontColor=" + fontColor + "\n" +
                ", fontColorNum=" + fontColorNum + "\n" +
                ", backColor=" + backColor + "\n" +
                ", textWidth=" + textWidth + "\n" +
                ", textHeight=" + textHeight + "\n" +
                ", stayTime=" + stayTime + "\n" +
                ", displayEffects=" + displayEffects + "\n" +
                ", displaySpeed=" + displaySpeed + "\n" +
                ", clearEffects=" + clearEffects + "\n" +
                ", clearSpeed=" + clearSpeed + "\n" +
                ", pixelSpeed=" + pixelSpeed + "\n" +
                ", fontSize=" + fontSize + "\n" +
                ", singleLine=" + singleLine + "\n" +
                ", fileType=" + fileType + "\n" +
                ", rowSpacing=" + rowSpacing + "\n" +
                ", letterspacing=" + letterspacing + "\n" +
                ", linespacing=" + linespacing + "\n" +
                ", rotate=" + rotate + "\n" +
                ", moveY=" + moveY + "\n" +
                ", moveX=" + moveX + "\n" +
                ", isUp=" + isUp + "\n" +
                ", isDown=" + isDown + "\n" +
                ", isMoveFlag=" + isMoveFlag + "\n" +
                ", sclae=" + scale + "\n" +
                '}';
    }

    /**
     * Returns Object, so callers must cast to BxTextUnit. The checked exception is still declared
     * and must be caught, even though Object.clone does not throw it for a class that implements
     * Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getMSelectBgColorPos() {
        return mSelectBgColorPos;
    }

    public void setMSelectBgColorPos(int mSelectBgColorPos) {
        this.mSelectBgColorPos = mSelectBgColorPos;
    }

    public boolean getIsBgColorOpen() {
        return isBgColorOpen;
    }

    public void setIsBgColorOpen(boolean isBgColorOpen) {
        this.isBgColorOpen = isBgColorOpen;
    }

    /**
     * Stores any int without a range check. The default of 0 applies to units built without the
     * full constructor.
     */
    public int getMBackgroundType() {
        return mBackgroundType;
    }

    public void setMBackgroundType(int mBackgroundType) {
        this.mBackgroundType = mBackgroundType;
    }

    /**
     * Starts at 1 and is stored unchecked. Neither setConfig nor the RichEditConfig constructor
     * changes it.
     */
    public int getMBackgroundZoomMode() {
        return mBackgroundZoomMode;
    }

    public void setMBackgroundZoomMode(int mBackgroundZoomMode) {
        this.mBackgroundZoomMode = mBackgroundZoomMode;
    }

    /**
     * Defaults to an empty String, not null. The full constructor and the setter can replace it
     * with null.
     */
    public String getMCoolBgPaths() {
        return mCoolBgPaths;
    }

    public void setMCoolBgPaths(String mCoolBgPaths) {
        this.mCoolBgPaths = mCoolBgPaths;
    }

    public int getMSimpleBgColor() {
        return mSimpleBgColor;
    }

    public void setMSimpleBgColor(int mSimpleBgColor) {
        this.mSimpleBgColor = mSimpleBgColor;
    }

    public int getMDazzleType() {
        return mDazzleType;
    }

    public void setMDazzleType(int mDazzleType) {
        this.mDazzleType = mDazzleType;
    }

    /**
     * Starts false and, like mDazzleType, is changed only through the full constructor or its
     * setters.
     */
    public boolean getMIsDazzleOpen() {
        return mIsDazzleOpen;
    }

    public void setMIsDazzleOpen(boolean mIsDazzleOpen) {
        this.mIsDazzleOpen = mIsDazzleOpen;
    }

    public int getMSimpleLineSpacing() {
        return mSimpleLineSpacing;
    }

    public void setMSimpleLineSpacing(int mSimpleLineSpacing) {
        this.mSimpleLineSpacing = mSimpleLineSpacing;
    }

    public int getMSimpleColumnSpacing() {
        return mSimpleColumnSpacing;
    }

    public void setMSimpleColumnSpacing(int mSimpleColumnSpacing) {
        this.mSimpleColumnSpacing = mSimpleColumnSpacing;
    }

    /**
     * getMSelectSimple1 and getMSelectSimplePaths read the same field, so either name returns the
     * current background key.
     */
    public String getMSelectSimple1() {
        return mSelectSimplePaths;
    }

    /**
     * Writes the same field as setMSelectSimplePaths. A value set through one name is returned by
     * both getters.
     */
    public void setMSelectSimple1(String mSelectSimplePaths) {
        this.mSelectSimplePaths = mSelectSimplePaths;
    }

    public String getMSelectSimplePaths() {
        return mSelectSimplePaths;
    }

    public void setMSelectSimplePaths(String mSelectSimplePaths) {
        this.mSelectSimplePaths = mSelectSimplePaths;
    }
}
