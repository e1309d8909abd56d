/*
 * Record for one screen that stores its BxModelScreen as JSON through BxTable. It also copies
 * name, width, height and netIp out of that model into plain fields. setModel must run before
 * getModel returns anything useful, because getModel parses the saved content on each call and
 * caches the result in model. Brightness, onff, locked and selected live only here and are not
 * taken from the model.
 */
package com.ralmezo.ledapp.entity;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;

public class BxTableScreen extends BxTable<BxModelScreen> implements Serializable {
    private UUID uid;

    private String name;

    private int width;

    private int height;

    private int brightness;

    private int onff;

    private int locked;

    private boolean selected;

    private String netIp;

    private BxModelScreen model;

    public BxTableScreen() {
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public UUID getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getNetIp() {
        return netIp;
    }

    public void setNetIp(String netIp) {
        this.netIp = netIp;
    }

    public int getBrightness() {
        return brightness;
    }

    /**
     * Values of 16 or more are stored as 15; anything below 16, negatives included, is kept
     * unchanged, so 20 becomes 15 and 7 stays 7.
     */
    public void setBrightness(int brightness) {
        if (brightness < 16) {
            this.brightness = brightness;
        } else {
            this.brightness = 15;
        }
    }

    public int getOnff() {
        return onff;
    }

    public BxTableScreen setOnff(int onff) {
        this.onff = onff;
        return this;
    }

    public int getLocked() {
        return locked;
    }

    public BxTableScreen setLocked(int locked) {
        this.locked = locked;
        return this;
    }

    @Override
    public boolean setModel(BxModelScreen model) {
        super.setModel(model);
        name = model.getName();
        width = model.getWidth();
        height = model.getHeight();
        netIp = model.getNetIp();
        return true;
    }

    @Override
    public BxModelScreen getModel() {
        // Builds a fresh object from content on each call; on an IOException it returns null and
        // the cached model field keeps its earlier value.
        ObjectMapper mapper = new ObjectMapper();
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        try {
            model = mapper.readValue(getContent(), BxModelScreen.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return model;
    }

}
