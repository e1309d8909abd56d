/*
 * Request for driver chip settings: three one-byte modes, four two-byte timings, three two-byte
 * colour corrections and three one-byte gammas. They are held as plain fields that start at zero
 * and are passed through unchanged. Only the public constructor sets the scan group and command.
 */
package milato.bx05.message.scan;

import milato.bx05.message.CmdCodes;
import milato.bx05.message.Request;

/**
 * 0xB0/0x01: driver chip settings. Data: config mode(1), fc mode(1), rc mode (scan type)(1),
 * frequency(2), OE length(2), OO length(2), STB length(2), red, green and blue correction (2
 * each), red, green and blue gamma (1 each).
 */
public class SetDisplayParam extends Request {

	public static final String ID = "scan.SetDisplayParam";

	/**
	 * The config, fc and rc mode bytes each fill one data byte.
	 */
	private byte configMode;
	private byte fcMode;
	private byte rcMode;
	/**
	 * The frequency and the OE, OO and STB lengths each take two data bytes, so only 0-65535 fits.
	 */
	private int freq;
	private int oeLen;
	private int ooLen;
	private int stbLen;
	/**
	 * Per-colour correction values, two data bytes each.
	 */
	private int redCorrect;
	private int greenCorrect;
	private int blueCorrect;
	/**
	 * Per-colour gamma values, held as int but given one data byte each, so only 0-255 fits.
	 */
	private int redGamma;
	private int greenGamma;
	private int blueGamma;

	public SetDisplayParam() {
		setCmdGroup(CmdCodes.SCAN);
		setCmd(CmdCodes.SCAN_SET_DISPLAY_PARAM);
	}

	public byte getConfigMode() {
		return configMode;
	}

	public void setConfigMode(byte configMode) {
		this.configMode = configMode;
	}

	public byte getFcMode() {
		return fcMode;
	}

	public void setFcMode(byte fcMode) {
		this.fcMode = fcMode;
	}

	public byte getRcMode() {
		return rcMode;
	}

	public void setRcMode(byte rcMode) {
		this.rcMode = rcMode;
	}

	public int getFreq() {
		return freq;
	}

	public void setFreq(int freq) {
		this.freq = freq;
	}

	public int getOeLen() {
		return oeLen;
	}

	public void setOeLen(int oeLen) {
		this.oeLen = oeLen;
	}

	public int getOoLen() {
		return ooLen;
	}

	public void setOoLen(int ooLen) {
		this.ooLen = ooLen;
	}

	public int getStbLen() {
		return stbLen;
	}

	public void setStbLen(int stbLen) {
		this.stbLen = stbLen;
	}

	public int getRedCorrect() {
		return redCorrect;
	}

	public void setRedCorrect(int redCorrect) {
		this.redCorrect = redCorrect;
	}

	public int getGreenCorrect() {
		return greenCorrect;
	}

	public void setGreenCorrect(int greenCorrect) {
		this.greenCorrect = greenCorrect;
	}

	public int getBlueCorrect() {
		return blueCorrect;
	}

	public void setBlueCorrect(int blueCorrect) {
		this.blueCorrect = blueCorrect;
	}

	public int getRedGamma() {
		return redGamma;
	}

	public void setRedGamma(int redGamma) {
		this.redGamma = redGamma;
	}

	public int getGreenGamma() {
		return greenGamma;
	}

	public void setGreenGamma(int greenGamma) {
		this.greenGamma = greenGamma;
	}

	public int getBlueGamma() {
		return blueGamma;
	}

	public void setBlueGamma(int blueGamma) {
		this.blueGamma = blueGamma;
	}

	@Override
	public int getDataLen() {
		// 3 mode bytes + 4 two-byte timings + 3 two-byte corrections + 3 gamma bytes = 3 + 8 + 6 +
		// 3 = 20.
		return 3 + 2 * 4 + 2 * 3 + 3;
	}
}
