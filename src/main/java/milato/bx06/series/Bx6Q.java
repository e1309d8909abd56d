/*
 * Card profile that sets only protocol type 1, leaving the header's physical type as it was. It
 * reports that font data is not reversed.
 */
package milato.bx06.series;

import milato.bx06.message.Bx06MessageHeader;

public class Bx6Q implements Bx6Card{

	@Override
	public void apply(Bx06MessageHeader header) {
		header.setProtocolType(1);
	}

	@Override
	public boolean isReverseFontData() {
		return false;
	}
	
	@Override
	public String toString() {
		return "BX6Q Series";
	}

}
