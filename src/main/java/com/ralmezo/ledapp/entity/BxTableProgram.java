/*
 * Cloud record of one program: name, size, position, preview, scale, screen, selection, type and a
 * date tag kept beside the content inherited from BxTable, which holds the program as JSON text.
 * getModel parses that text anew with a fresh ObjectMapper on every call, so the returned
 * BxModelProgram is never cached and changes made to it do not reach the stored content.
 */
package com.ralmezo.ledapp.entity;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;

/**
 * Cloud record of one program: name, size and place next to its content, the program as JSON.
 */
public class BxTableProgram extends BxTable<BxModelProgram> implements Serializable {
    public enum ProgramType {
        DEFAULT
    }

    private UUID uid;
    private String name;
    private int width;
    private int height;
    private int position;
    private int preview;
    private int scale;
    private BxTableScreen screen;
    private boolean selected;
    private ProgramType type;
    private String lastDateTag;

    public void setUid(UUID uid) {
        this.uid = uid;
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

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setScreen(BxTableScreen screen) {
        this.screen = screen;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(ProgramType type) {
        this.type = type;
    }

    public void setLastDateTag(String lastDateTag) {
        this.lastDateTag = lastDateTag;
    }

    @Override
    public BxModelProgram getModel() {
        ObjectMapper mapper = new ObjectMapper();
        // Unknown JSON fields are skipped instead of failing the read, so content carrying fields
        // BxModelProgram does not declare still loads.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        try {
            return mapper.readValue(getContent(), BxModelProgram.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
