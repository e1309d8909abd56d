/*
 * Configures the BX5Q series: it sets protocol type 1 on headers and asks for reversed font data.
 */
package milato.bx05.series;

import milato.bx05.message.Bx05MessageHeader;

/**
 * BX5系列配置
 * 
 * 
 */
public class Bx5Q extends Bx5G {

	@Override
	public void apply(Bx05MessageHeader header) {
		header.setProtocolType(1);

	}

	@Override
	public boolean isReverseFontData() {
		return true;

	}
	
	@Override
	public String toString() {
		return "BX5Q Series";
	}

}
