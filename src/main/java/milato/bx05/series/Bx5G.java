package milato.bx05.series;

import milato.bx05.message.Bx05MessageHeader;

/**
 * BX5系列配置
 * 
 * 
 */
public class Bx5G {

	/**
	 * The base series leaves the header unchanged.
	 */
	public void apply(Bx05MessageHeader header) {

	}

	/**
	 * The base series does not reverse font data.
	 */
	public boolean isReverseFontData() {
		return false;

	}
	
	/**
	 * The controller type shown for this series, e.g. "BX5G" or "BX5Q".
	 */
	public String getName() {
		return getClass().getSimpleName().toUpperCase();
	}

	@Override
	public String toString() {
		return "BX5 Series";
	}

}
