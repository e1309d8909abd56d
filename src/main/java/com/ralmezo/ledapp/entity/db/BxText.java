/*
 * Holds one text area row of a program as a plain mutable bean. The id, position, size,
 * transparency and z-order accessors marked @Override come from BxBasePartition, while name,
 * programId, windowType and isLock belong to this class. No setter checks or derives anything;
 * each stores its argument as given.
 */
package com.ralmezo.ledapp.entity.db;

/**
 * Text area of a program; its texts are BxTextUnit rows. Columns as in BxTextDao.
 */
public class BxText implements BxBasePartition {
    /**
     * Boxed, unlike the other fields, so it stays null after the no-argument constructor until
     * setId is called.
     */
    private Long id;
    private String name;
    private int x;
    private int y;
    private int height;
    private int width;
    private int transparency;
    private int zOrder;
    private long programId;
    private int windowType;
    private boolean isLock;

    /**
     * Leaves id and name null, every int at 0 and isLock false.
     */
    public BxText() {
    }

    /**
     * Height comes before width here, and both are int, so swapped arguments compile silently: (…,
     * 64, 128, …) gives height 64 and width 128.
     */
    public BxText(Long id, String name, int x, int y, int height, int width,
            int transparency, int zOrder, long programId, int windowType, boolean isLock) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.windowType = windowType;
        this.isLock = isLock;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public void setX(int x) {
        this.x = x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void setY(int y) {
        this.y = y;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getTransparency() {
        return transparency;
    }

    @Override
    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    @Override
    public int getZOrder() {
        return zOrder;
    }

    @Override
    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public int getWindowType() {
        return windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    /**
     * Named getIsLock rather than in isX style; it returns the same flag setIsLock stores.
     */
    public boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }
}
