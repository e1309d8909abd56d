/*
 * A text-caption area of the dynamic type that adds a background flag and optional sound settings
 * to the inherited frame, transparency and page list.
 */
package milato.bx06.message.area;

import milato.bx06.message.common.AreaType;

public class DynamicArea extends AbstractTextCaptionArea {
    public static String ID="area.DynamicArea";
    private byte backgroundFlag;
    private int soundFlag;
    private SoundInfo soundInfo;
    
    public DynamicArea() {    }

    @Override
    public AreaType getAreaType() {
        return AreaType.DYNAMIC;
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

    /**
     * A nonzero flag creates a SoundInfo when none is set yet. Setting the flag back to 0 keeps
     * any existing SoundInfo rather than clearing it.
     */
    public void setSoundFlag(int soundFlag) {
        this.soundFlag = soundFlag;
        if (soundFlag!=0) {
            if (this.soundInfo==null) {
                this.soundInfo=new SoundInfo();
            }
        }
    }

    public SoundInfo getSoundInfo() {
        return soundInfo;
    }

    public void setSoundInfo(SoundInfo soundInfo) {
        this.soundInfo = soundInfo;
    }

    @Override
    public byte[] getReserved0() {
        // Five zero bytes, built fresh on each call.
        return new byte[5];
    }
    
    public byte[] getReserved1() {
        // Nine zero bytes, built fresh on each call.
        return new byte[9];
    }

}
