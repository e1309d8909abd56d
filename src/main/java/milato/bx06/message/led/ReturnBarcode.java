/*
 * Holds the decoded barcode as a String, empty by default. toString returns it unchanged.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x8F, reply to 0x0F: the controller's barcode. Data: barcode(16, zero-padded text).
 */
public class ReturnBarcode extends AbstractLedResp {

	public static final String ID = "led.ReturnBarcode";

	private String barcode = "";

	public ReturnBarcode() {
		super(CmdCodes.LED_RETURN_BARCODE);
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	@Override
	public String toString() {
		return barcode;
	}

	@Override
	public int getDataLen() {
		// Fixed at 16 whatever length barcode has.
		return 16;
	}
}
