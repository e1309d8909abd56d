/*
 * Festival field: apply encodes all eight festival names as glyph data in the program data file
 * and records their offset and length in the unit. calculateUnitWidth sizes the field by a
 * three-character name, and preview draws the first name.
 */
package milato.bx06.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.CommonUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.utils.WordBinary;

/**
 * Festival field: the controller shows the name of the day's festival, drawn with these glyphs.
 */
public class FestivalBxUnit extends CommonBxUnit {

	private static final String[] NAMES = { "元旦", "春节", "元宵节", "清明节", "劳动节", "端午节", "中秋节", "国庆节" };

	public FestivalBxUnit(int x, int y, Bx6GScreenProfile profile) {
		super(x, y, profile);
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.FESTIVAL;
	}

	@Override
	protected void apply(CommonUnit unit, ProgramDataBxFile file) {
		// The offset is read before file.add, so it points at the first byte of these glyphs.
		byte[] data = WordBinary.encode(NAMES, getFont(), getScreenProfile().isReverseFontData()).getFull();
		unit.setDataOffset(file.getCurrentOffset());
		unit.setDataLen(data.length);
		file.add(data);
	}

	@Override
	public int calculateUnitWidth(Graphics2D g) {
		// Measured with g's current font, not getFont(). Three characters is the longest name
		// length in NAMES.
		return g.getFontMetrics().stringWidth("中秋节");
	}

	@Override
	public void preview(Graphics2D g, int xOffset, int yOffset) {
		FontMetrics fm = g.getFontMetrics(getFont());
		g.setFont(getFont());
		g.setColor(getUnitColor());
		// The baseline is the unit's top plus the font ascent, so the top of the text lines up
		// with the unit's y.
		g.drawString(NAMES[0], xOffset + getUnitX(), yOffset + getUnitY() + fm.getAscent());
	}
}
