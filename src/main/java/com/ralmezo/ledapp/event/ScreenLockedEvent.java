package com.ralmezo.ledapp.event;

/**
 * Posted (sticky) from the menu to lock or unlock the screen; locked is the screen's stored state.
 */
public class ScreenLockedEvent {
    private final int locked;

    public ScreenLockedEvent(int locked) {
        this.locked = locked;
    }

    public int getLocked() {
        return locked;
    }
}
