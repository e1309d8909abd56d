/*
 * Model for a text area. It holds the string to show, how it is drawn (font, size, color, style,
 * spacing, alignment, rotation, lines) and how it is played (animation, hold time, speed), each
 * behind a plain getter and setter. The constructor sets the render engine and type, then fills
 * default text settings. Only setAnimation ties two fields together. The class is Serializable,
 * and type is left out of Jackson output.
 */
package com.ralmezo.ledapp.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

// 文字区域
public class BxModelAreaText extends BxModelArea implements Serializable {
    //for render engine
    public static final int RENDER_ENGINE_SDK = 0;
    /**
     * Values for renderEngine; the constructor picks RENDER_ENGINE_TXT_BMP_TOOL.
     */
    public static final int RENDER_ENGINE_TXT_BMP_TOOL = 1;

    //for rotation
    public static final int ROTATE_NONE = 0;
    /**
     * Values for rotation. The field has no initializer, so it starts at 0, which is ROTATE_NONE.
     */
    public static final int ROTATE_LEFT = 1;
    public static final int ROTATE_RIGHT = 2;

    private int animation; // 动画
    private int holdTime;  // 停留时间
    private int speed;     // 播放速度
    private int foreColor; // 字体颜色
    private String text;   // 显示内容
    private int fontSize;  // 字体大小
    private int font; // 字体
    // 加粗
    private boolean bold;
    // 斜体
    private boolean italic;
    // 下划线
    private boolean underline;
    private int renderEngine ; //绘制文字时使用的引擎
    /**
     * lines and autosize have field initializers, which run before the constructor body. Fields
     * that neither an initializer nor init sets keep Java defaults of 0 or false, for example
     * font, lineSpacing, rotation, both alignments and multiline.
     */
    private int lines = 1; // 行数
    private int rotation;  // 旋转方向
    private int letterSpacing;  // 字符间距
    private int lineSpacing; //行间距
    private int horizontalAlign;  // 水平对齐方式
    private int verticalAlign;  // 竖直对齐方式
    private boolean autosize = true;
    private boolean multiline;
    @JsonIgnore // 告知 Jackson 在序列化该类时忽略该字段。
    private int type;

    /**
     * Sets type and engine first, then calls init, which touches only display settings.
     */
    public BxModelAreaText() {
        type = 0;
        renderEngine = RENDER_ENGINE_TXT_BMP_TOOL;
        init();
    }

    /**
     * Private and called only from the constructor. Changing a default here affects every new text
     * area but never resets an existing one.
     */
    private void init() {
        text = "Hello, Acme!";
        fontSize = 16;
        animation = 0;
        holdTime = 10;
        speed = 1;
        foreColor = 0xFFFF0000;
        bold = false;
        italic = false;
        underline = false;
        letterSpacing = 4;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getAnimation() {
        return animation;
    }

    /**
     * Animation 4 forces holdTime to 0 as a side effect, so call order matters. setHoldTime(10)
     * after setAnimation(4) leaves 10, while the reverse order ends with 0. Switching away from 4
     * later does not bring back the earlier hold time.
     */
    public void setAnimation(int animation) {
        this.animation = animation;
        if (animation == 4) { // 动画 4 时停留时间设为0
            this.holdTime = 0;
        }
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getForeColor() {
        return foreColor;
    }

    public void setForeColor(int foreColor) {
        this.foreColor = foreColor;
    }

    public int getFont() {
        return font;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public int getRenderEngine() {
        return renderEngine;
    }

    public void setRenderEngine(int renderEngine) {
        this.renderEngine = renderEngine;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(int letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setMultiline(boolean multiline) {
        this.multiline = multiline;
    }

    public boolean isAutosize() {
        return autosize;
    }

    public void setAutosize(boolean autosize) {
        this.autosize = autosize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
