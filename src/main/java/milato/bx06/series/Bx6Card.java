package milato.bx06.series;

import milato.bx06.message.Bx06MessageHeader;

/**
 * A 6-series controller model: how it marks the frame header and whether its font data is
 * reversed.
 */
public interface Bx6Card {

	void apply(Bx06MessageHeader header);

	boolean isReverseFontData();

	/**
	 * The controller type shown for this model, e.g. "BX6Q".
	 */
	default String getName() {
		return getClass().getSimpleName().toUpperCase();
	}
}
