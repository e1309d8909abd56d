package milato.bx05;

/**
 * Limits for the brightness the light sensor picks.
 */
public class Bx5GBrightnessSensorEnv {

	private byte min = 1;

	private byte max = 16;

	public byte getMin() {
		return min;
	}

	public void setMin(byte min) {
		this.min = min;
	}

	public byte getMax() {
		return max;
	}

	public void setMax(byte max) {
		this.max = max;
	}
}
