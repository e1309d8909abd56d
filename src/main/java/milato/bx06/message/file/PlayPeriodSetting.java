/*
 * Holds one play window as six separate ints with no range or order checks. A new instance spans
 * 00:00:00 to 00:00:00 until set. ProgramFile keeps a list of these and reports its size as the
 * period count.
 */
package milato.bx06.message.file;

/**
 * A time of day window in which the program plays.
 */
public class PlayPeriodSetting {

    /**
     * Start and end are independent fields. Nothing here rejects an end that comes before the
     * start or an hour above 23.
     */
    private int startHour;

    private int startMinute;

    private int startSecond;

    private int endHour;

    private int endMinute;

    private int endSecond;

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public void setStartSecond(int startSecond) {
        this.startSecond = startSecond;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }
}
