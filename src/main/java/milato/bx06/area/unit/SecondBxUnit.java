/*
 * Describes a seconds display unit with no mode choice. apply appends the ten digit glyph bitmaps
 * to the program file and records their offset and length in the CommonUnit message. preview draws
 * the current second.
 */
package milato.bx06.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.CommonUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.utils.WordBinary;

public class SecondBxUnit extends CommonBxUnit {
	
	public SecondBxUnit(int x, int y, Bx6GScreenProfile screenProfile) {
		super(x, y, screenProfile);
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.SECOND;
	}
	
	@Override
	protected void apply(CommonUnit u, ProgramDataBxFile file) {

		// Only the glyph data is set; no unit mode is written to the message.
		byte[] data = WordBinary.encode(this.mode0(), this.getFont(), getScreenProfile().isReverseFontData()).getFull();

		u.setDataOffset(file.getCurrentOffset());
		u.setDataLen(data.length);
		file.add(data);
	}

	@Override
	public int calculateUnitWidth(Graphics2D g) {
		FontMetrics fontMetrics = g.getFontMetrics();
		// Measured with g's current font, always two digits wide.
		return fontMetrics.stringWidth("00");
	}
	
	@Override
	public void preview(Graphics2D g,int posx, int posy) {
		Calendar cal = Calendar.getInstance();
		// Zero-padded, so second 4 previews as "04".
		String s = String.format("%02d", cal.get(Calendar.SECOND));
		FontMetrics fontMetrics = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		g.drawString(s, posx+this.getUnitX(), posy+this.getUnitY()+fontMetrics.getAscent());
	}
	
	private String[] mode0() {
		String[] text = new String[] { "0", "1", "2", "3", "4", "5", "6",
				"7", "8", "9" };

		return text;
	}
}
