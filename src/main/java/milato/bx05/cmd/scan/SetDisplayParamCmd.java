/*
 * Collects driver chip parameters into a SetDisplayParam request through setters that each write
 * one field straight through. Nothing is sent until the command is executed. Fields that are never
 * set keep the request's initial values.
 */
package milato.bx05.cmd.scan;

import milato.bx05.cmd.Bx5GCmd;
import milato.bx05.message.global.ACK;
import milato.bx05.message.scan.SetDisplayParam;

/**
 * Sets the driver chip parameters.
 */
public class SetDisplayParamCmd extends Bx5GCmd<SetDisplayParam, ACK> {

	/**
	 * The reply is a plain ACK. The values reach the controller only through encode, so set them
	 * all before executing.
	 */
	public SetDisplayParamCmd() {
		super(new SetDisplayParam(), SetDisplayParam.ID, ACK.ID);
	}

	public void setConfigMode(byte configMode) {
		request.setConfigMode(configMode);
	}

	public void setFcMode(byte fcMode) {
		request.setFcMode(fcMode);
	}

	public void setRcMode(byte rcMode) {
		request.setRcMode(rcMode);
	}

	public void setFreq(int freq) {
		request.setFreq(freq);
	}

	public void setOeLen(int oeLen) {
		request.setOeLen(oeLen);
	}

	public void setOoLen(int ooLen) {
		request.setOoLen(ooLen);
	}

	public void setStbLen(int stbLen) {
		request.setStbLen(stbLen);
	}

	public void setRedCorrect(int redCorrect) {
		request.setRedCorrect(redCorrect);
	}

	public void setGreenCorrect(int greenCorrect) {
		request.setGreenCorrect(greenCorrect);
	}

	public void setBlueCorrect(int blueCorrect) {
		request.setBlueCorrect(blueCorrect);
	}

	public void setRedGamma(int redGamma) {
		request.setRedGamma(redGamma);
	}

	public void setGreenGamma(int greenGamma) {
		request.setGreenGamma(greenGamma);
	}

	public void setBlueGamma(int blueGamma) {
		request.setBlueGamma(blueGamma);
	}
}
