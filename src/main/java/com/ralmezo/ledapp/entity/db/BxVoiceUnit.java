/*
 * Holds one unit of display text as a flat bean: the text with its font styling, its show and
 * clear timing, speech settings, move and stretch state, and background choices. There are three
 * ways to fill it. The no-arg constructor keeps every field initializer. The RichEditConfig
 * constructor copies the editor's styling onto those defaults. The full-argument constructor sets
 * every field except textWidth and textHeight. setConfig later re-copies the styling from a
 * config, and clone produces a field-by-field copy. Several fields have two or three accessor
 * names that all read or write the same field.
 */
package com.ralmezo.ledapp.entity.db;

import com.ralmezo.ledapp.view.richeditor.RichEditConfig;

/**
 * 语音文本内容
 */
public class BxVoiceUnit implements Cloneable{
    /**
     * Leaves every field at its declared initializer: contentText is "HELLO,LED!", fontName is
     * "宋体", displayEffects is 4, displaySpeed is 9, speed and volume are 5, time is 1, and scale
     * and heightScale are 1, while id stays null.
     */
    public BxVoiceUnit() {
    }

    /**
     * Copies thirteen fields from config: the text, the font name, the four style flags, both
     * alignment ints, fontColor, fontSize, backColor, rowSpacing and singleLine. Everything else
     * keeps its initializer, so a unit built from a config still has displayEffects 4, speed 5,
     * the background type 0 and a null id.
     */
    public BxVoiceUnit(RichEditConfig config) {
        fontName = config.getFontName();
        contentText = config.getContentText();
        isBold = config.isBold();
        isItalic = config.isItalic();
        isUnderline = config.isUnderline();
        isStrikethrough = config.isStrikethrough();
        alignment = config.getAlignment();
        alignments = config.getAlignments();
        fontColor = config.getFontColor();
        fontSize = config.getFontSize();
        backColor = config.getBackColor();
        rowSpacing = config.getRowSpacing();
        singleLine = config.isSingleLine();
    }

    /**
     * Assigns every argument to the field of the same name. textWidth and textHeight are not
     * parameters, so they stay 0. Many neighbouring parameters share the type int or boolean, so
     * arguments are matched only by position, and a caller must follow this exact order. For
     * example, moveY comes before moveX, and backColor sits between isBgColorOpen and stayTime.
     */
    public BxVoiceUnit(Long id, long textId, int order, String fontName, String contentText, boolean isBold, boolean isItalic, boolean isUnderline, boolean isStrikethrough, int alignment, int alignments, int fontColor, int fontColorNum, int bgColorNum, boolean isBgColorOpen,int backColor, int stayTime, int displayEffects, int displaySpeed, int clearEffects, int clearSpeed, int pixelSpeed, int fontSize, boolean singleLine, int fileType, float rowSpacing, int letterspacing, int linespacing, int rotate, int voice, int speed, int volume, int time, int interval, int numberRead, int language, int letterRead, int playMode, String customContent, float moveY, float moveX, boolean isUp, boolean isDown, boolean isStretch, boolean isCompress, boolean isMoveFlag, boolean isStretchFlag, float scale, float heightScale,int mSelectBgColorPos,int mBackgroundType,int mBackgroundZoomMode,
                        String mCoolBgPaths,int mSimpleBgColor,boolean mIsDazzleOpen,int mDazzleType,int mSimpleLineSpacing,int mSimpleColumnSpacing,String mSelectSimplePaths) {
        // id is a boxed Long and may be passed as null, while textId is a primitive long and
        // cannot be null.
        this.id = id;
        this.textId = textId;
        this.order=order;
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
        this.isBgColorOpen = isBgColorOpen;
        this.backColor=backColor;
        this.stayTime = stayTime;
        this.displayEffects = displayEffects;
        this.displaySpeed = displaySpeed;
        this.clearEffects = clearEffects;
        this.clearSpeed = clearSpeed;
         this.pixelSpeed = pixelSpeed;
        this.fontSize = fontSize;
        this.singleLine = singleLine;
         this.fileType = fileType;
        // rowSpacing is a float, whereas letterspacing and linespacing on the next lines are ints,
        // so the three spacing values are not interchangeable.
        this.rowSpacing = rowSpacing;
        this.letterspacing = letterspacing;
        this.linespacing = linespacing;
        this.rotate = rotate;
        this.voice = voice;
        this.speed = speed;
        this.volume = volume;
        this.time = time;
        this.interval = interval;
        this.numberRead = numberRead;
        this.language = language;
        this.letterRead = letterRead;
        this.playMode = playMode;
        this.customContent = customContent;

        // The transform state follows: the two offsets, the four direction and size flags, the two
        // move and stretch flags, and the two scale factors.
        this.moveY = moveY;
        this.moveX = moveX;
        this.isUp = isUp;
        this.isDown = isDown;
        this.isStretch = isStretch;
        this.isCompress = isCompress;
        this.isMoveFlag = isMoveFlag;
        this.isStretchFlag = isStretchFlag;
        this.scale = scale;
        this.heightScale = heightScale;
        // The background group keeps the m-prefixed parameter names, and each one is copied into
        // the field of the same name.
        this.mSelectBgColorPos=mSelectBgColorPos;
        this.mBackgroundType=mBackgroundType;
        this.mBackgroundZoomMode=mBackgroundZoomMode;
        this.mCoolBgPaths=mCoolBgPaths;
        this.mSimpleBgColor=mSimpleBgColor;
        this.mIsDazzleOpen=mIsDazzleOpen;
        this.mDazzleType=mDazzleType;
        this.mSimpleLineSpacing= mSimpleLineSpacing;
        this.mSimpleColumnSpacing = mSimpleColumnSpacing;
        this.mSelectSimplePaths = mSelectSimplePaths;
        }

    /**
     * Copies the same styling fields as the config constructor except singleLine, which keeps its
     * current value. Timing, speech, transform and background fields are left untouched, so
     * calling this on an existing unit changes only its text and styling.
     */
    public void setConfig(RichEditConfig config) {
        fontName = config.getFontName();
        contentText = config.getContentText();
        isBold = config.isBold();
        isItalic = config.isItalic();
        isUnderline = config.isUnderline();
        isStrikethrough = config.isStrikethrough();
        alignment = config.getAlignment();
        alignments = config.getAlignments();
        fontColor = config.getFontColor();
        fontSize = config.getFontSize();
        backColor = config.getBackColor();
        rowSpacing = config.getRowSpacing();
    }

    /**
     * Boxed so that it can be null. Neither the no-arg nor the config constructor sets it, so it
     * stays null until setId or the full constructor gives it a value.
     */
    private Long id;
    /**
     * Defaults to 0 when built through either of the shorter constructors.
     */
    private long textId;
    private int order;
    private String fontName="宋体";
    private String contentText="HELLO,LED!";
    private boolean isBold;
    private boolean isItalic;
    private boolean isUnderline;
    private boolean isStrikethrough;
    private int alignment;
    private int alignments;
    /**
     * Starts with the same literal value as mSimpleBgColor further down.
     */
    private int fontColor=0xFFFF0000;

    /**
     * Both colour counts start at 1 rather than 0.
     */
    private int fontColorNum=1;
    private int bgColorNum=1;
    private boolean isBgColorOpen;
    private int backColor;
    /**
     * No constructor and not setConfig assign textWidth or textHeight, so only their setters
     * change them from 0.
     */
    private int textWidth;
    private int textHeight;

    /**
     * These are the display defaults used by the two shorter constructors: no stay time, display
     * effect 4 at speed 9, clear effect 0, and pixelSpeed 1.
     */
    private int stayTime=0;
    private int displayEffects=4;
    private int displaySpeed=9;
    private int clearEffects=0;
    private int clearSpeed=0;
    private int pixelSpeed=1;
    private int fontSize=0;
    private boolean singleLine=false;
    private int fileType=0;
    /**
     * Starts at 1, while the int spacings below start at 0.
     */
    private float rowSpacing=1;

    private int letterspacing=0;
    private int linespacing=0;
    private int rotate=0;


    /**
     * These are the speech defaults: speed and volume 5, time 1, all other ints 0, and
     * customContent the empty string rather than null.
     */
    private int voice=0;
    private int speed=5;
    private int volume=5;
    private int time=1;
    private int interval=0;
    private int numberRead=0;
    private int language=0;
    private int letterRead=0;
    private int playMode=0;
    private String customContent="";


    /**
     * Every transform flag starts false, both scale factors start at 1, and moveX and moveY start
     * at 0, so a new unit is neither moved nor scaled.
     */
    private boolean isUp=false;
    private boolean isDown=false;
    private boolean isStretch=false;
    private boolean isCompress=false;
    private boolean isMoveFlag=false;
    private boolean isStretchFlag=false;
    private float scale=1;
    private float heightScale=1;
    private float moveY;
    private float moveX;

    private int mSelectBgColorPos;//动态背景 /动动背景 选中的哪个
    private int mBackgroundType=0;//0动态背景，1动动背景 ,2无 、3简单背景
    private int mBackgroundZoomMode=0;//动态背景缩放模式 0 不变，1 水平缩放 2 垂直缩放
    private String mCoolBgPaths="";//动动背景/个性化背景，图片路径
    /**
     * Has no explanatory comment, and starts with the same value as fontColor.
     */
    private int mSimpleBgColor = 0xFFFF0000;
    private boolean mIsDazzleOpen; //闪烁是否打开
    private int mDazzleType;//闪烁动画下标


    /**
     * Has no initializer, so unlike mCoolBgPaths, which starts as "", it is null unless the full
     * constructor or a setter supplies it.
     */
    private String mSelectSimplePaths;//简单背景/自定义背景路径
    private int mSimpleLineSpacing; //简单背景行间距
    private int mSimpleColumnSpacing; //简单背景列间距


    /**
     * From here down, each accessor reads or writes one field directly, with no validation,
     * copying or range check. Null, negative or out-of-range values are stored exactly as given.
     */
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

    public boolean isBold() {
        return this.isBold;
    }

    /**
     * Writes the same field that isBold() and getIsBold() both read.
     */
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
     * Writes the same field as setIsStrikethrough further down, so either name can be used.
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
     * The getIs* getters return the same fields as the is* getters above, so the two names always
     * agree.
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
     * Returns the same field as isSingleLine().
     */
    public boolean getSingleLine() {
        return this.singleLine;
    }

    /**
     * Duplicates setStrikethrough and writes the same field.
     */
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




    public int getVoice() {
        return this.voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getSpeed() {
        return this.speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return this.volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getInterval() {
        return this.interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getNumberRead() {
        return this.numberRead;
    }

    public void setNumberRead(int numberRead) {
        this.numberRead = numberRead;
    }

    public int getLanguage() {
        return this.language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getLetterRead() {
        return this.letterRead;
    }

    public void setLetterRead(int letterRead) {
        this.letterRead = letterRead;
    }

    public int getPlayMode() {
        return this.playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public String getCustomContent() {
        return this.customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }




    public float getMoveY() {
        return this.moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    /**
     * isUp and getIsUp read one field, and setUp and setIsUp write it. The same pairing holds for
     * isDown, getIsDown, setDown and setIsDown.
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

    public float getMoveX() {
        return this.moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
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

    public boolean getIsStretch() {
        return this.isStretch;
    }

    public void setIsStretch(boolean isStretch) {
        this.isStretch = isStretch;
    }

    public boolean getIsCompress() {
        return this.isCompress;
    }

    public void setIsCompress(boolean isCompress) {
        this.isCompress = isCompress;
    }

    public boolean getIsMoveFlag() {
        return this.isMoveFlag;
    }

    public void setIsMoveFlag(boolean isMoveFlag) {
        this.isMoveFlag = isMoveFlag;
    }

    public boolean getIsStretchFlag() {
        return this.isStretchFlag;
    }

    public void setIsStretchFlag(boolean isStretchFlag) {
        this.isStretchFlag = isStretchFlag;
    }

    /**
     * scale and heightScale are floats starting at 1, and no method here limits their range.
     */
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




    public int getBgColorNum() {
        return this.bgColorNum;
    }

    public void setBgColorNum(int bgColorNum) {
        this.bgColorNum = bgColorNum;
    }
    /**
     * isBgColorOpen and getIsBgColorOpen read one field, and setBgColorOpen and setIsBgColorOpen
     * write it.
     */
    public boolean isBgColorOpen() {
        return this.isBgColorOpen;
    }

    public void setBgColorOpen(boolean isBgColorOpen) {
        this.isBgColorOpen = isBgColorOpen;
    }

    /**
     * Reads the same field as getMSelectBgColorPos. setSelectBgColorPos and setMSelectBgColorPos
     * likewise write one field.
     */
    public int getSelectBgColorPos() {
        return this.mSelectBgColorPos;
    }

    public void setSelectBgColorPos(int mSelectBgColorPos) {
        this.mSelectBgColorPos = mSelectBgColorPos;
    }

    /**
     * Uses Object.clone, which works because the class implements Cloneable, so the declared
     * exception is not thrown here although callers must still handle it. The copy is shallow.
     * Every field is a primitive, a String or a Long, so changing the copy through its setters
     * leaves the source untouched. The copy keeps the source's id and textId. The result is typed
     * Object and must be cast.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean getIsBgColorOpen() {
        return this.isBgColorOpen;
    }

    public void setIsBgColorOpen(boolean isBgColorOpen) {
        this.isBgColorOpen = isBgColorOpen;
    }

    public int getMSelectBgColorPos() {
        return this.mSelectBgColorPos;
    }

    public void setMSelectBgColorPos(int mSelectBgColorPos) {
        this.mSelectBgColorPos = mSelectBgColorPos;
    }

    /**
     * mBackgroundType uses the codes listed on its field, and any int is stored without checking
     * it against them.
     */
    public int getMBackgroundType() {
        return this.mBackgroundType;
    }

    public void setMBackgroundType(int mBackgroundType) {
        this.mBackgroundType = mBackgroundType;
    }

    public int getMBackgroundZoomMode() {
        return this.mBackgroundZoomMode;
    }

    public void setMBackgroundZoomMode(int mBackgroundZoomMode) {
        this.mBackgroundZoomMode = mBackgroundZoomMode;
    }

    public String getMCoolBgPaths() {
        return this.mCoolBgPaths;
    }

    public void setMCoolBgPaths(String mCoolBgPaths) {
        this.mCoolBgPaths = mCoolBgPaths;
    }

    /**
     * Reads the field directly rather than through this, with the same effect.
     */
    public int getMSimpleBgColor() {
        return mSimpleBgColor;
    }

    public void setMSimpleBgColor(int mSimpleBgColor) {
        this.mSimpleBgColor = mSimpleBgColor;
    }

    /**
     * This setter sits before its getter getMDazzleType, and both touch mDazzleType.
     */
    public void setMDazzleType(int mDazzleType) {
        this.mDazzleType = mDazzleType;
    }

    public boolean getMIsDazzleOpen() {
        return this.mIsDazzleOpen;
    }

    public void setMIsDazzleOpen(boolean mIsDazzleOpen) {
        this.mIsDazzleOpen = mIsDazzleOpen;
    }

    public int getMDazzleType() {
        return this.mDazzleType;
    }

    /**
     * The simple-background spacing getters have no initializers behind them, so they return 0
     * until set.
     */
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
     * getMSelectSimple1 and setMSelectSimple1 read and write mSelectSimplePaths, exactly like
     * getMSelectSimplePaths and setMSelectSimplePaths below.
     */
    public String getMSelectSimple1() {
        return this.mSelectSimplePaths;
    }



    public void setMSelectSimple1(String mSelectSimplePaths) {
        this.mSelectSimplePaths = mSelectSimplePaths;
    }
    /**
     * Returns null for units built without a path, because the field has no initializer.
     */
    public String getMSelectSimplePaths() {
        return this.mSelectSimplePaths;
    }

    public void setMSelectSimplePaths(String mSelectSimplePaths) {
        this.mSelectSimplePaths = mSelectSimplePaths;
    }

}
