/*
 * A row model for the firmware list: header rows carry a series and version, and firmware rows
 * carry type, version, url and md5. Only the download state can change after construction.
 */
package com.ralmezo.ledapp.module.firmware.model;

/**
 * One row of the firmware list: a series header (item type 1) or a downloadable firmware (item
 * type 2) whose state is "unloaded", "loading" or "loaded".
 */
public class FirmwareModel {
    private final int itemType;
    private String series;
    private String type;
    private final String version;
    private String url;
    private String md5;
    /**
     * Every row starts as "unloaded"; only setState changes it.
     */
    private String state = "unloaded";

    public FirmwareModel(String type, String version, String url, String md5) {
        // This constructor always makes a firmware row; its series stays null.
        this.itemType = 2;
        this.type = type;
        this.version = version;
        this.url = url;
        this.md5 = md5;
    }

    /**
     * The header constructor takes its item type from the caller. Type, url and md5 stay null.
     */
    public FirmwareModel(int itemType, String series, String version) {
        this.itemType = itemType;
        this.series = series;
        this.version = version;
    }

    public int getItemType() {
        return itemType;
    }

    public String getSeries() {
        return series;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
