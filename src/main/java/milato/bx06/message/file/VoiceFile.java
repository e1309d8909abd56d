/*
 * Pairs a voice file's name and store flag with a SoundInfo. The SoundInfo starts as a new
 * instance, and storeFlag starts at 0.
 */
package milato.bx06.message.file;

import milato.bx06.message.area.SoundInfo;

/**
 * Voice file VXXX: speech kept in memory or, with storeFlag 1, in flash.
 */
public class VoiceFile {

    private String fileName;

    private int storeFlag;

    private SoundInfo soundInfo = new SoundInfo();

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getStoreFlag() {
        return storeFlag;
    }

    public void setStoreFlag(int storeFlag) {
        this.storeFlag = storeFlag;
    }

    public SoundInfo getSoundInfo() {
        return soundInfo;
    }

    public void setSoundInfo(SoundInfo soundInfo) {
        this.soundInfo = soundInfo;
    }
}
