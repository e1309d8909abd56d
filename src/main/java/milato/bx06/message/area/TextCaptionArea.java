/*
 * Adds a background flag and optional speech settings to what this caption area inherits.
 */
package milato.bx06.message.area;

import milato.bx06.message.common.AreaType;

/**
 * Area showing pages one after the other (their bitmaps in the program data file), with an optional
 * background and speech.
 */
public class TextCaptionArea extends AbstractTextCaptionArea {

    private byte backgroundFlag;

    private int soundFlag;

    private SoundInfo soundInfo;

    @Override
    public AreaType getAreaType() {
        return AreaType.TEXT_CAPTION;
    }

    /**
     * Builds a new 6-byte zero array on each call, so anything written into the result is lost.
     */
    @Override
    public byte[] getReserved0() {
        return new byte[6];
    }

    public byte getBackgroundFlag() {
        return backgroundFlag;
    }

    public void setBackgroundFlag(byte backgroundFlag) {
        this.backgroundFlag = backgroundFlag;
    }

    public int getSoundFlag() {
        return soundFlag;
    }

    public void setSoundFlag(int soundFlag) {
        this.soundFlag = soundFlag;
        // Creates speech settings only when the flag becomes non-zero and none exist yet. Setting
        // the flag back to 0 keeps the old SoundInfo, and a later setSoundInfo call replaces it.
        if (soundFlag != 0 && soundInfo == null) {
            soundInfo = new SoundInfo();
        }
    }

    public SoundInfo getSoundInfo() {
        return soundInfo;
    }

    public void setSoundInfo(SoundInfo soundInfo) {
        this.soundInfo = soundInfo;
    }
}
