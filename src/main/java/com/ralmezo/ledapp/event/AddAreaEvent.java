package com.ralmezo.ledapp.event;

/**
 * Posted (sticky) when an area kind was picked; viewId is the id of the clicked entry.
 */
public class AddAreaEvent {
    private final int viewId;

    public AddAreaEvent(int viewId) {
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }
}
