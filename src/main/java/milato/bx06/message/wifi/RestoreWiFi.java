package milato.bx06.message.wifi;

/**
 * 0xF3/0x04
 *
 */
public class RestoreWiFi extends AbstractWiFiReq{
	public static final String ID="wifi.RestoreWiFi";

	public RestoreWiFi() {
		// Takes no payload; only group 0xF3 and command 0x04 are sent.
		super((byte)0x04);
	}

	@Override
	public int getDataLen() {
		return 0;
	}
}
