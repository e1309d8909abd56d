/*
 * Holds a stopwatch unit: colour and mode, a counter value, and a format byte with the widths of
 * the hour, minute, second and millisecond fields. It also keeps a start mode and where its glyphs
 * lie in the program data file.
 */
package milato.bx06.message.area.unit;

/**
 * Stopwatch unit: counter in milliseconds, which fields show; glyphs at dataOffset in the program
 * data file.
 */
public class TimerUnit extends AbstractUnit {

    private int unitColor;

    private byte unitMode;

    /**
     * A plain int in milliseconds, e.g. 90000 for one and a half minutes; nothing here converts it
     * into hours or minutes.
     */
    private int destCounter;

    private byte timerFormat;

    private int hourLen;

    private int minuteLen;

    private int secondLen;

    private int milliSecondLen;

    /**
     * Raw start-mode byte; this class does not interpret its values.
     */
    private byte startMode;

    /**
     * Offset and length are set independently and are not checked against each other.
     */
    private int dataOffset;

    private int dataLen;

    public int getUnitColor() {
        return unitColor;
    }

    public void setUnitColor(int unitColor) {
        this.unitColor = unitColor;
    }

    public byte getUnitMode() {
        return unitMode;
    }

    public void setUnitMode(byte unitMode) {
        this.unitMode = unitMode;
    }

    public int getDestCounter() {
        return destCounter;
    }

    public void setDestCounter(int destCounter) {
        this.destCounter = destCounter;
    }

    public byte getTimerFormat() {
        return timerFormat;
    }

    public void setTimerFormat(byte timerFormat) {
        this.timerFormat = timerFormat;
    }

    public int getHourLen() {
        return hourLen;
    }

    public void setHourLen(int hourLen) {
        this.hourLen = hourLen;
    }

    public int getMinuteLen() {
        return minuteLen;
    }

    public void setMinuteLen(int minuteLen) {
        this.minuteLen = minuteLen;
    }

    public int getSecondLen() {
        return secondLen;
    }

    public void setSecondLen(int secondLen) {
        this.secondLen = secondLen;
    }

    public int getMilliSecondLen() {
        return milliSecondLen;
    }

    public void setMilliSecondLen(int milliSecondLen) {
        this.milliSecondLen = milliSecondLen;
    }

    public byte getStartMode() {
        return startMode;
    }

    public void setStartMode(byte startMode) {
        this.startMode = startMode;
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
     * Returns a new 16-byte zero array on each call, so the reserved block is always zeros and
     * writes to the result are lost.
     */
    public byte[] getReserved1() {
        return new byte[16];
    }
}
