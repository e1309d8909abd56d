/*
 * Plain data holder for one picture entry: its own id, a pictureId and order, three path strings,
 * fileType, and the timing and effect values stayTime, displayEffects, displaySpeed, clearEffects,
 * clearSpeed and pixelSpeed. No method validates or links these values; every setter stores its
 * argument unchanged. The no-argument constructor keeps the field defaults, while the full
 * constructor replaces every field, defaults included.
 */
package com.ralmezo.ledapp.entity.db;

public class BxPicUnit {
    /**
     * Starts null, which the boxed Long allows, while pictureId is a primitive that starts at 0.
     */
    private Long id = null;
    private long pictureId;
    private int order =0;

    /**
     * The three paths are independent fields; none is derived from another or from fileType.
     */
    private String localPath;
    private String sendPath;
    private String filePath;
    private int fileType = 0;

    /**
     * Defaults are stayTime 10, displaySpeed 9 and pixelSpeed 1, with all other effect values at
     * 0. They hold only when the no-argument constructor is used.
     */
    private int stayTime = 10;
    private int displayEffects = 0;
    private int displaySpeed = 9;
    private int clearEffects = 0;
    private int clearSpeed = 0;
    private int pixelSpeed = 1;

    public BxPicUnit() {
    }

    /**
     * Takes the arguments in field declaration order. Passing 0 overrides the non-zero defaults,
     * so stayTime 0 is stored as 0, not 10.
     */
    public BxPicUnit(Long id, long pictureId, int order, String localPath,
            String sendPath, String filePath, int fileType, int stayTime,
            int displayEffects, int displaySpeed, int clearEffects, int clearSpeed,
            int pixelSpeed) {
        this.id = id;
        this.pictureId = pictureId;
        this.order = order;
        this.localPath = localPath;
        this.sendPath = sendPath;
        this.filePath = filePath;
        this.fileType = fileType;
        this.stayTime = stayTime;
        this.displayEffects = displayEffects;
        this.displaySpeed = displaySpeed;
        this.clearEffects = clearEffects;
        this.clearSpeed = clearSpeed;
        this.pixelSpeed = pixelSpeed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getPictureId() {
        return pictureId;
    }

    public void setPictureId(long pictureId) {
        this.pictureId = pictureId;
    }

    public int getDisplayEffects() {
        return displayEffects;
    }

    public void setDisplayEffects(int displayEffects) {
        this.displayEffects = displayEffects;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Not checked against other units, so two units may share the same order value.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public int getDisplaySpeed() {
        return displaySpeed;
    }

    public void setDisplaySpeed(int displaySpeed) {
        this.displaySpeed = displaySpeed;
    }

    public int getClearEffects() {
        return clearEffects;
    }

    public void setClearEffects(int clearEffects) {
        this.clearEffects = clearEffects;
    }

    public int getClearSpeed() {
        return clearSpeed;
    }

    public void setClearSpeed(int clearSpeed) {
        this.clearSpeed = clearSpeed;
    }

    public int getPixelSpeed() {
        return pixelSpeed;
    }

    public void setPixelSpeed(int pixelSpeed) {
        this.pixelSpeed = pixelSpeed;
    }

    public String getSendPath() {
        return sendPath;
    }

    public void setSendPath(String sendPath) {
        this.sendPath = sendPath;
    }
}
