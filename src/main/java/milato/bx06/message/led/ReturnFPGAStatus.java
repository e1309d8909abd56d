/*
 * Holds the FPGA status as an int and the FPGA version as a String. The data length is fixed at 9.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x8E, reply to 0x0E. Data: FPGA status(1, 0 working), FPGA version(8).
 */
public class ReturnFPGAStatus extends AbstractLedResp {

	public static final String ID = "led.ReturnFPGAStatus";

	private int status;

	private String fpgaVersion;

	public ReturnFPGAStatus() {
		super(CmdCodes.LED_RETURN_FPGA_STATUS);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getFpgaVersion() {
		return fpgaVersion;
	}

	public void setFpgaVersion(String fpgaVersion) {
		this.fpgaVersion = fpgaVersion;
	}

	@Override
	public int getDataLen() {
		// 1 status byte + 8 version bytes = 9.
		return 1 + 8;
	}
}
