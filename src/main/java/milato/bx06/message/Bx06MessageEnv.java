package milato.bx06.message;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants and helpers of the 6-series message layouts.
 */
public final class Bx06MessageEnv {

	/** Command group of the global ACK and NACK replies. */
	public static final byte GLOBAL_GROUP = (byte) 0xA0;

	public static final byte ACK_CMD = 0x00;

	public static final byte NACK_CMD = 0x01;

	private Bx06MessageEnv() {
	}

	/**
	 * True when a reply body is a global NACK (group and command at body bytes 1 and 2).
	 */
	public static boolean isNACK(byte[] body) {
		return body != null && body.length > 2 && body[1] == GLOBAL_GROUP && body[2] == NACK_CMD;
	}

	/**
	 * The context the area, unit and file layouts of BXG6FAU read: COLOR_BYTES (bytes per colour
	 * value) and UNIT_DATA_FACTOR (of the screen's colour and matrix type).
	 */
	public static Map<String, Object> createMessageContext(int colorBytes, int unitDataFactor) {
		Map<String, Object> values = new HashMap<>();
		values.put("COLOR_BYTES", colorBytes);
		values.put("UNIT_DATA_FACTOR", unitDataFactor);
		return values;
	}

	/**
	 * Bits of one pixel row of the given width that starts at pixel left: rows are padded to
	 * whole 32-bit words counted from left % 32 (as ImageBinary packs them), unless continues is
	 * set, when the pixels follow each other unpadded.
	 */
	public static int calculateWidth(int left, int width, boolean continues) {
		if (continues) {
			return width;
		}
		return (width + left % 32 + 31) / 32 * 32;
	}
}
