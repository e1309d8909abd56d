/*
 * Keeps the controller configuration as plain properties with getters and setters and no other
 * logic. No method here computes a length or encodes bytes, and no setter checks a range, so any
 * value can be stored. The two byte-array fields start as zero-filled arrays of fixed size, and
 * the other fields all start at 0.
 */
package milato.bx06.message.file;

/**
 * Controller configuration (file C000): address, baud rate, screen size and mode, colour,
 * language and brightness.
 */
public class ControllerConfigFile {

    /**
     * Defaults to two zero bytes. setAddress takes an array of any length and keeps the caller's
     * reference, so later writes to that array show through here.
     */
    private byte[] address = new byte[2];

    private int baudrate;

    private int screenMode;

    private int screenWidth;

    private int screenHeight;

    private int color;

    private int tipLanguage;

    private int loggingMode;

    private int defaultBrightness;

    /**
     * Five zero bytes by default. The setter keeps the reference it is given and does not check
     * the array's length.
     */
    private byte[] backup = new byte[5];

    public byte[] getAddress() {
        return address;
    }

    public void setAddress(byte[] address) {
        this.address = address;
    }

    public int getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(int baudrate) {
        this.baudrate = baudrate;
    }

    public int getScreenMode() {
        return screenMode;
    }

    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTipLanguage() {
        return tipLanguage;
    }

    public void setTipLanguage(int tipLanguage) {
        this.tipLanguage = tipLanguage;
    }

    public int getLoggingMode() {
        return loggingMode;
    }

    public void setLoggingMode(int loggingMode) {
        this.loggingMode = loggingMode;
    }

    public int getDefaultBrightness() {
        return defaultBrightness;
    }

    public void setDefaultBrightness(int defaultBrightness) {
        this.defaultBrightness = defaultBrightness;
    }

    public byte[] getBackup() {
        return backup;
    }

    public void setBackup(byte[] backup) {
        this.backup = backup;
    }
}
