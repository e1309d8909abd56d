package com.ralmezo.ledapp.event;

/**
 * New position and size of the current area, typed into the area popup.
 */
public class ResetAreaEvent {
    private final int popX;
    private final int popY;
    private final int popWidth;
    private final int popHeight;

    public ResetAreaEvent(int popX, int popY, int popWidth, int popHeight) {
        this.popX = popX;
        this.popY = popY;
        this.popWidth = popWidth;
        this.popHeight = popHeight;
    }

    public int getPopX() {
        return popX;
    }

    public int getPopY() {
        return popY;
    }

    public int getPopWidth() {
        return popWidth;
    }

    public int getPopHeight() {
        return popHeight;
    }
}
