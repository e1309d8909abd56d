package milato.bx05.message;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants and helpers of the 5-series message layouts.
 */
public final class Bx05MessageEnv {

	/** Command group of the global ACK and NACK replies. */
	public static final byte GLOBAL_GROUP = (byte) 0xA0;

	public static final byte ACK_CMD = 0x00;

	public static final byte NACK_CMD = 0x01;

	private Bx05MessageEnv() {
	}

	/**
	 * True when a reply body is a global NACK (group and command at body bytes 1 and 2).
	 */
	public static boolean isNACK(byte[] body) {
		return body != null && body.length > 2 && body[1] == GLOBAL_GROUP && body[2] == NACK_CMD;
	}

	/**
	 * The context the area and unit layouts of BXG5FAU read: COLOR_BYTES (bytes per colour value)
	 * and UNIT_DATA_FACTOR (of the screen's colour type).
	 */
	public static Map<String, Object> createInitialValues(int colorBytes, int unitDataFactor) {
		Map<String, Object> values = new HashMap<>();
		values.put("COLOR_BYTES", colorBytes);
		values.put("UNIT_DATA_FACTOR", unitDataFactor);
		return values;
	}
}
