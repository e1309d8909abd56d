/*
 * Renders a two-digit second field for preview and encodes the digits 0–9 in the unit font into a
 * CommonUnit; with no mode of its own, a stored CommonUnit contributes only its position.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

public class SecondBxUnit extends CommonBxUnit {

	public SecondBxUnit(int x, int y, Bx5GScreenProfile screenProfile) {
		super(x, y, screenProfile);
	}
	
	public SecondBxUnit(CommonUnit commonUnit, Bx5GScreenProfile screenProfile) {
		super(commonUnit.getUnitX(), commonUnit.getUnitY(), screenProfile);
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.SECOND;
	}

	@Override
	protected void applyModeData(CommonUnit unit) {
		unit.setFontData(WordBinary
				.encode(mode0(), this.getFont(), this.getScreenProfile().isReverseFontData()));
	}
	
	@Override
	public int calculateUnitWidth(Graphics2D g) {
		FontMetrics fm = g.getFontMetrics();

		// Measured with the font currently on g rather than the unit font, so the caller sets it
		// beforehand.
		return fm.stringWidth("00");
	}

	@Override
	public void preview(Graphics2D g, int x, int y) {
		Calendar ins = Calendar.getInstance();
		// The time is read on each call, so repeated previews follow the clock; 5 renders as 05.
		String txt = String.format("%02d", ins.get(Calendar.SECOND)); 
		
		FontMetrics fm = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		g.drawString(txt, x + this.getUnitX(), y + this.getUnitY() + fm.getAscent());
	}
	
	private String[] mode0() { 
		return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
	}

}
