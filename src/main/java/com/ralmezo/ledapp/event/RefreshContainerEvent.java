package com.ralmezo.ledapp.event;

/**
 * Asks the canvas of a program to refresh: type 1 = z-order changed (z), 2 = module edited,
 * 3 = screen set to the same size, 4 = screen resized (width, height).
 */
public class RefreshContainerEvent {
    private final long programId;
    private final int type;
    private int z;
    private int width;
    private int height;

    public RefreshContainerEvent(long programId, int type) {
        this.programId = programId;
        this.type = type;
    }

    public RefreshContainerEvent(long programId, int type, int z) {
        this(programId, type);
        this.z = z;
    }

    public RefreshContainerEvent(long programId, int type, int width, int height) {
        this(programId, type);
        this.width = width;
        this.height = height;
    }

    public long getProgramId() {
        return programId;
    }

    public int getType() {
        return type;
    }

    public int getZ() {
        return z;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
