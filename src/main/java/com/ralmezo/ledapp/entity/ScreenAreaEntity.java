/*
 * Immutable record of one program's editor canvas bounds, keyed by programId, with every field set
 * once in the constructor. The four edges are stored as given, with no check that right lies past
 * left or bottom past top.
 */
package com.ralmezo.ledapp.entity;

import java.io.Serializable;

/**
 * Saved bounds of a program's canvas in the editor.
 */
public class ScreenAreaEntity implements Serializable {
    private final long programId;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public ScreenAreaEntity(long programId, int left, int top, int right, int bottom) {
        this.programId = programId;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public long getProgramId() {
        return programId;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
