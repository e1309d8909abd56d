package milato.bx06;

/**
 * Brightness by the time of day: one value for each of the 48 half hours from 00:00 (slot 0)
 * to 23:30 (slot 47). Slots never set stay 0.
 */
public class Bx6GBrightnessClockEnv {

	private final byte[] table = new byte[48];

	/**
	 * @param slot       half hour, 0-47
	 * @param brightness its brightness
	 */
	public void setup(int slot, Integer brightness) {
		table[slot] = brightness.byteValue();
	}

	public byte[] getTable() {
		return table.clone();
	}
}
