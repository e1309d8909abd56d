/*
 * Holds the rich editor's text style and content as a plain Serializable bean; each setter stores
 * its argument unchanged and each getter returns it, with no range or null checks. Because it is
 * Serializable, all of these fields, Strings included, are written out with the object and come
 * back when it is read from the extra.
 */
package com.ralmezo.ledapp.view.richeditor;

import java.io.Serializable;

/**
 * Text style and content of the rich editor, passed as the "RichEditConfig" Intent extra and
 * copied into new text and voice units.
 */
public class RichEditConfig implements Serializable {
    /**
     * Until a setter runs, both Strings are null, the flags false and the numbers 0, so a fresh
     * config reads as an empty, unstyled text.
     */
    private String fontName;
    private String contentText;
    private boolean isBold;
    private boolean isItalic;
    private boolean isUnderline;
    private boolean isStrikethrough;
    private boolean singleLine;
    private int fontColor;
    private int backColor;
    private int fontSize;
    private int wordSpacing;
    /**
     * rowSpacing is the only fractional value; the spacings are kept as given, and no unit is
     * applied here.
     */
    private float rowSpacing;
    private int alignment;
    private int alignments;

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setIsItalic(boolean isItalic) {
        this.isItalic = isItalic;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setIsUnderline(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    public boolean isStrikethrough() {
        return isStrikethrough;
    }

    public void setStrikethrough(boolean isStrikethrough) {
        this.isStrikethrough = isStrikethrough;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getWordSpacing() {
        return wordSpacing;
    }

    public void setWordSpacing(int wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    public float getRowSpacing() {
        return rowSpacing;
    }

    public void setRowSpacing(float rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    public int getAlignment() {
        return alignment;
    }

    /**
     * getAlignments reads the separate alignments field, not alignment; setting one leaves the
     * other as it was.
     */
    public int getAlignments() {
        return alignments;
    }

    /**
     * Any int is accepted and stored as is.
     */
    public void setAlignments(int alignments) {
        this.alignments = alignments;
    }
}
