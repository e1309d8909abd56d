/*
 * Holds the speech settings of an area or voice file as plain fields, and keeps the text as one
 * byte array whose length getDataLen reports. The setters store each value as given and check no
 * range, so callers must keep every field within what the layout allows.
 */
package milato.bx06.message.area;

/**
 * Speech of an area or voice file: voice, volume, speed, repeats, the reading style (when
 * reservedParaLen is 3) and the text in the charset dataMode names.
 */
public class SoundInfo {

    private int person;

    private int volume;

    private int speed;

    private int dataMode;

    private int replayTimes;

    private int replayDelay;

    private int reservedParaLen;

    private int numDeal;

    private int symbolStyle;

    private int wordStyle;

    /**
     * Starts as an empty array, so a new SoundInfo reports a data length of 0 instead of throwing.
     */
    private byte[] data = new byte[0];

    /**
     * The length comes from the array and is not stored separately, so it always matches the bytes
     * last set. After setData(null), this call throws a NullPointerException.
     */
    public int getDataLen() {
        return data.length;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getDataMode() {
        return dataMode;
    }

    public void setDataMode(int dataMode) {
        this.dataMode = dataMode;
    }

    public int getReplayTimes() {
        return replayTimes;
    }

    public void setReplayTimes(int replayTimes) {
        this.replayTimes = replayTimes;
    }

    public int getReplayDelay() {
        return replayDelay;
    }

    public void setReplayDelay(int replayDelay) {
        this.replayDelay = replayDelay;
    }

    public int getReservedParaLen() {
        return reservedParaLen;
    }

    public void setReservedParaLen(int reservedParaLen) {
        this.reservedParaLen = reservedParaLen;
    }

    public int getNumDeal() {
        return numDeal;
    }

    public void setNumDeal(int numDeal) {
        this.numDeal = numDeal;
    }

    public int getSymbolStyle() {
        return symbolStyle;
    }

    public void setSymbolStyle(int symbolStyle) {
        this.symbolStyle = symbolStyle;
    }

    public int getWordStyle() {
        return wordStyle;
    }

    public void setWordStyle(int wordStyle) {
        this.wordStyle = wordStyle;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Keeps the caller's array itself, so later writes to that array show up in getData and
     * getDataLen.
     */
    public void setData(byte[] data) {
        this.data = data;
    }
}
