package com.ralmezo.ledapp.entity;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.UUID;

/**
 * An area of a cloud program. The JSON names the kind in "areaKind", so a program read back from
 * the cloud gets its text, time and clock areas again.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "areaKind")
@JsonSubTypes({
        @JsonSubTypes.Type(value = BxModelAreaText.class, name = "text"),
        @JsonSubTypes.Type(value = BxModelAreaTime.class, name = "time"),
        @JsonSubTypes.Type(value = BxModelAreaClock.class, name = "clock")})
public abstract class BxModelArea implements Serializable {
    private UUID uid;
    private int x;
    private int y;
    private int width;
    private int height;
    private boolean locked;

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
