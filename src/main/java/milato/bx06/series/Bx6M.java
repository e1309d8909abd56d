/*
 * Card profile that sets the header to RS232 and protocol type 0 and reports reversed font data.
 * It behaves like the BX6E and BX6X profiles apart from toString.
 */
package milato.bx06.series;

import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.common.PhyType;

public class Bx6M implements Bx6Card{

	@Override
	public void apply(Bx06MessageHeader header) {
		header.setPhyType(PhyType.RS232);
		header.setProtocolType(0);
	}
	
	@Override
	public boolean isReverseFontData() {
		return true;
	}
	
	@Override
	public String toString() {
		return "BX6M Series";
	}
}
