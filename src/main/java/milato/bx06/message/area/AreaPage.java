/*
 * Holds one page of a text area: display, clear, speed, stay and repeat values, sound and
 * background flags, frame rate, and a data offset and length. New pages start with display mode
 * 0x04, speed 1 and repeat 1, and everything else 0. size() and getPageDataLen() return constants
 * and read none of the fields.
 */
package milato.bx06.message.area;

public class AreaPage {
    protected byte pageStyle=0;
    protected int displayMode=0x04;
    protected int clearMode=0;
    protected int speed=1;
    protected int stayTime=0;
    protected int repeatTime=1;
    protected int validLen=0;
    
    protected byte soundFlag;
    protected int frameRate;
    protected byte bgValidFlag;
    
    /**
     * Nothing in this class computes dataOffset or dataLen; callers set them, and they do not
     * affect size().
     */
    protected int dataOffset;
    protected int dataLen;

    public AreaPage() {
        
    }

    public byte getPageStyle() {
        return pageStyle;
    }

    public void setPageStyle(byte pageStyle) {
        this.pageStyle = pageStyle;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getClearMode() {
        return clearMode;
    }

    public void setClearMode(int clearMode) {
        this.clearMode = clearMode;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public int getRepeatTime() {
        return repeatTime;
    }

    public void setRepeatTime(int repeatTime) {
        this.repeatTime = repeatTime;
    }

    public int getValidLen() {
        return validLen;
    }

    public void setValidLen(int validLen) {
        this.validLen = validLen;
    }
    
    public byte getSoundFlag() {
        return soundFlag;
    }

    public void setSoundFlag(byte soundFlag) {
        this.soundFlag = soundFlag;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public byte getBgValidFlag() {
        return bgValidFlag;
    }

    public void setBgValidFlag(byte bgValidFlag) {
        this.bgValidFlag = bgValidFlag;
    }

    public int getDataOffset() {
        return dataOffset;
    }

    public void setDataOffset(int dataOffset) {
        this.dataOffset = dataOffset;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    /**
     * Always 26, whatever dataLen or validLen hold.
     */
    public int getPageDataLen() {
        return 26;
    }
    
    /**
     * Builds a new 6-byte zero array on each call, so changes made to the returned array are not
     * kept.
     */
    public byte[] getReserved() {
        return new byte[6];
    }

    /**
     * Fixed at 30 bytes. AbstractTextCaptionArea.size adds this once per page, so three pages add
     * 90 bytes.
     */
    public int size() {
        return 30;
    }
    
}
