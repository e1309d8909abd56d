/*
 * Holds fixed text at a position, measures and draws it with java.awt, and produces no encoded
 * bytes.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import milato.bx05.Bx5GScreenProfile;

public class StringBxUnit extends BxUnit {

	private String text;
	
	public StringBxUnit(int x, int y, Bx5GScreenProfile screenProfile,
			String text) {
		super(x, y, screenProfile);
		this.text = text;
	}
	
	public String getText() { 
		return this.text; 
	}

	@Override
	public int calculateUnitWidth(Graphics2D g) {
		// A null text counts as zero width; the width uses g's current font.
		return this.text == null ? 0 : g.getFontMetrics().stringWidth(this.text);
	}
	
	@Override
	public void darw(Graphics2D g) { 
		// Unlike preview, darw sets neither font nor color and applies no offset, so it draws with
		// whatever g already holds.
		FontMetrics fm = g.getFontMetrics();
		g.drawString(this.text, this.getUnitX(), this.getUnitY() + fm.getAscent());
	}
	
	@Override
	public void preview(Graphics2D g, int x, int y) {
		FontMetrics fm = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		g.drawString(this.text, x + this.getUnitX(), y + this.getUnitY() + fm.getAscent());
	}

	@Override
	public byte[] generate() {
		return null;
	}
}
