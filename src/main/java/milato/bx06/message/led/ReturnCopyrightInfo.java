package milato.bx06.message.led;

import java.nio.charset.StandardCharsets;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x91, reply to 0x11. Data: the copyright text(data length, UTF-8).
 */
public class ReturnCopyrightInfo extends AbstractLedResp {

	public static final String ID = "led.ReturnCopyrightInfo";

	private String copyright = "";

	public ReturnCopyrightInfo() {
		super(CmdCodes.LED_RETURN_COPYRIGHT_INFO);
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	@Override
	public int getDataLen() {
		// Counts UTF-8 bytes, not chars. For example, "© X" is 3 chars but 4 bytes. The default
		// empty string gives 0.
		return copyright.getBytes(StandardCharsets.UTF_8).length;
	}
}
