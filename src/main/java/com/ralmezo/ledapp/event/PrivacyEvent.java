package com.ralmezo.ledapp.event;

/**
 * Answer of the privacy popup: whether the box is ticked, and whether the user declined.
 */
public class PrivacyEvent {
    private final boolean enable;
    private final boolean finish;

    public PrivacyEvent(boolean enable, boolean finish) {
        this.enable = enable;
        this.finish = finish;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isFinish() {
        return finish;
    }
}
