/*
 * Holds a fixed string. It previews the string in its own font and color and measures it for
 * layout. For the program file it encodes the string with WordBinary into glyph data, appends that
 * data and records in the unit where the data starts and how long it is.
 */
package milato.bx06.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.CommonUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.utils.WordBinary;

public class StringBxUnit extends CommonBxUnit {

	private String text;

	public StringBxUnit(int x, int y, Bx6GScreenProfile screenProfile, String text) {
		super(x, y, screenProfile);
		this.text = text;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.TEXT;
	}

	public String getText() {
		return text;
	}

	@Override
	public int calculateUnitWidth(Graphics2D graphics2d) {
		// Measures with whatever font the graphics currently holds, not getFont(). A null text
		// counts as zero width.
		return text == null ? 0 : graphics2d.getFontMetrics().stringWidth(text);
	}

	@Override
	public void preview(Graphics2D graphics2d, int offsetX, int offsetY) {
		FontMetrics fm = graphics2d.getFontMetrics(getFont());
		graphics2d.setFont(getFont());
		graphics2d.setColor(getUnitColor());
		graphics2d.drawString(text, offsetX + getUnitX(), offsetY + getUnitY() + fm.getAscent());
	}

	@Override
	public void darw(Graphics2D graphics2d) {
		// Draws with the font and color already set on graphics2d. Adding the ascent turns the
		// unit's top y into the baseline that drawString expects.
		FontMetrics fm = graphics2d.getFontMetrics();
		graphics2d.drawString(text, getUnitX(), getUnitY() + fm.getAscent());
	}

	@Override
	protected void apply(CommonUnit unit, ProgramDataBxFile programFile) {
		byte[] bytes = WordBinary
				.encode(new String[] { text }, getFont(), getScreenProfile().isReverseFontData())
				.getFull();
		unit.setUnitMode((byte) 1);
		unit.setDataOffset(programFile.getCurrentOffset());
		unit.setDataLen(bytes.length);
		programFile.add(bytes);
	}

}
