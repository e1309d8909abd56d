/*
 * Holds the controller configuration values as plain data, one field per setting with a getter and
 * setter and no checks. Two byte arrays start at fixed sizes, two bytes for the address and five
 * for backup. The other fields are ints that default to 0.
 */
package milato.bx05.message.file;

/**
 * Controller configuration (file C000): address, baud rate, screen size, colour and driving signals.
 */
public class ControllerConfigFile {

	/**
	 * Starts as two zero bytes. setAddress stores whatever array it is given, of any length, so
	 * only the caller keeps the two-byte size.
	 */
	private byte[] address = new byte[2];

	/**
	 * This is a plain int that is not checked against any set of allowed rates.
	 */
	private int baudrate;

	private int screenWidth;

	private int screenHeight;

	private int color;

	private int mirrorMode;

	private int oePol;

	private int daPol;

	private int rowOrder;

	private int freqPar;

	private int oeWidth;

	private int oeAngle;

	private int loggingMode;

	/**
	 * Five zero bytes by default. As with the address, the setter does not enforce the length.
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

	public int getMirrorMode() {
		return mirrorMode;
	}

	public void setMirrorMode(int mirrorMode) {
		this.mirrorMode = mirrorMode;
	}

	public int getOePol() {
		return oePol;
	}

	public void setOePol(int oePol) {
		this.oePol = oePol;
	}

	public int getDaPol() {
		return daPol;
	}

	public void setDaPol(int daPol) {
		this.daPol = daPol;
	}

	public int getRowOrder() {
		return rowOrder;
	}

	public void setRowOrder(int rowOrder) {
		this.rowOrder = rowOrder;
	}

	public int getFreqPar() {
		return freqPar;
	}

	public void setFreqPar(int freqPar) {
		this.freqPar = freqPar;
	}

	public int getOeWidth() {
		return oeWidth;
	}

	public void setOeWidth(int oeWidth) {
		this.oeWidth = oeWidth;
	}

	public int getOeAngle() {
		return oeAngle;
	}

	public void setOeAngle(int oeAngle) {
		this.oeAngle = oeAngle;
	}

	public int getLoggingMode() {
		return loggingMode;
	}

	public void setLoggingMode(int loggingMode) {
		this.loggingMode = loggingMode;
	}

	public byte[] getBackup() {
		return backup;
	}

	public void setBackup(byte[] backup) {
		this.backup = backup;
	}
}
