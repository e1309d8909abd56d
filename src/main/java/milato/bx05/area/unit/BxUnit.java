/*
 * Base type for every display unit. It holds a position, font, colour and the screen profile the
 * unit is encoded for. Subclasses must supply preview and generate. The width and drawing hooks
 * default to 0 and to doing nothing.
 */
package milato.bx05.area.unit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import milato.bx05.Bx5GScreenProfile;

public abstract class BxUnit  {

	private int unitX;
	private int unitY;
	private Font font;
	private Color unitColor;
	/**
	 * Set once in the constructor. Subclasses use it to encode colours, to choose font-data
	 * orientation and to get serialization constants.
	 */
	private final Bx5GScreenProfile screenProfile;

	public BxUnit(int unitX, int unitY,
			Bx5GScreenProfile screenProfile) {
		this.unitX = unitX;
		this.unitY = unitY;
		// Every unit starts with a plain 16-point font of this family and white colour until a
		// setter or CompositeBxUnit replaces them.
		this.font = new Font("宋体", Font.PLAIN, 16);
		this.unitColor = Color.white;
		this.screenProfile = screenProfile;
	}

	public Bx5GScreenProfile getScreenProfile() {
		return screenProfile;
	}

	public int getUnitX() {
		return unitX;
	}

	public void setUnitX(int unitX) {
		this.unitX = unitX;
	}

	public int getUnitY() {
		return unitY;
	}

	public void setUnitY(int unitY) {
		this.unitY = unitY;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Color getUnitColor() {
		return unitColor;
	}

	public void setUnitColor(Color unitColor) {
		this.unitColor = unitColor;
	}
	
	/**
	 * Units that do not override this take up only the 1-pixel gap in CompositeBxUnit.arrange.
	 */
	public int calculateUnitWidth(Graphics2D g){return 0;}
	
	/**
	 * Called by CompositeBxUnit.draw; the default does nothing.
	 */
	public void  darw(Graphics2D g){}
	
	public abstract void preview(Graphics2D g, int offsetX, int offsetY);

	public abstract byte[] generate();

}
