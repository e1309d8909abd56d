/*
 * Groups several units into one line that shares a font and colour. setFont and setForeground push
 * their value into every member. arrange places the members left to right with 1-pixel gaps,
 * measuring them on an off-screen image, optionally centres them and returns the bounding box.
 * draw and preview pass on to each unit.
 */
package milato.bx05.area.unit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class CompositeBxUnit {

	private Font font;
	private Color foreground;
	private String  name;
	/**
	 * Replaced by a new array on each addHead or addTail. getUnits returns this live array.
	 */
	private BxUnit [] units;

	/**
	 * The setters loop over units, so a null array throws here; calling with no units gives an
	 * empty array, which works.
	 */
	public CompositeBxUnit(String name,BxUnit...units) {
		this.name = name;
		this.units = units;
		setFont(new Font("宋体", Font.PLAIN, 16));
		setForeground(Color.WHITE);
	}

	
	/**
	 * Copies into an array one longer with the new unit at index 0, which shifts the rest up by
	 * one.
	 */
	public void addHead(BxUnit unit) {
		BxUnit[] _units = new BxUnit[this.units.length + 1];
		_units[0] = unit;
		for (int i = 0; i < this.units.length; i++) {
			_units[i + 1] = this.units[i];
		}
		this.units = _units;
	}

	public void addTail(BxUnit unit) {
		BxUnit[] _units = new BxUnit[this.units.length + 1];
		for (int i = 0; i < this.units.length; i++) {
			_units[i] = this.units[i];
		}
		_units[_units.length - 1] = unit;
		this.units = _units;
	}

	/**
	 * The group's position is its first unit's position, or 0 when there are no units.
	 */
	public int getX() {
		if (this.units == null || this.units.length == 0) {
			return 0;
		}
		return this.units[0].getUnitX();
	}

	public int getY() {
		if (this.units == null || this.units.length == 0) {
			return 0;
		}
		return this.units[0].getUnitY();
	}

	/**
	 * Shifts every member by the same amount; a null array is ignored here but not in setFont or
	 * setForeground.
	 */
	public void offsetX(int offset) {
		if (this.units == null) {
			return;
		}
		for (BxUnit unit : this.units) {
			unit.setUnitX(unit.getUnitX() + offset);
		}
	}
	
	public void offsetY(int offset) {
		if (this.units == null) {
			return;
		}
		for (BxUnit unit : this.units) {
			unit.setUnitY(unit.getUnitY() + offset);
		}
	}

	public BxUnit[] getUnits() {
		return units;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
		for (BxUnit unit : this.units) {
			unit.setFont(font);
		}
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
		for (BxUnit unit : this.units) {
			unit.setUnitColor(foreground);
		}
	}

	/**
	 * Returns the union of constraint and the laid-out line. For example, widths 16, 8 and 16 with
	 * x 10 place the units at 10, 27 and 36, giving a width of 42.
	 */
	public Rectangle arrange(Rectangle constraint, int x, int y,
			boolean centered) {
		//进行位置排列，结果为一个左对齐的排列位置
		BufferedImage virtualScreen = new BufferedImage(300, 64,BufferedImage.TYPE_INT_RGB);
		// The image exists only to get a Graphics2D carrying this group's font for measuring.
		Graphics2D graphics = virtualScreen.createGraphics();
		graphics.setColor(this.foreground);
		graphics.setFont(getFont());
		
		int width = 0, height = 0;
		for (BxUnit unit : this.units) {
			// Each unit starts where the previous width plus gap ended; its y is always the given
			// y.
			unit.setUnitX(x + width);
			unit.setUnitY(y);
			int w = unit.calculateUnitWidth(graphics);
			width += w + 1; // 单元之间间隙1个像素
		}
		// With no units this leaves width at -1.
		width -= 1;// 去除末尾的间隙

		int left = Math.min(x, constraint.x);
		int top = Math.min(y, constraint.y);

		int right = Math.max(x + width, constraint.x + constraint.width);
		// Height is one line of the group font.
		height = graphics.getFontMetrics().getHeight();
		int bottom = Math.max(y + height, constraint.y + constraint.height);

		if (centered) {
			// 居中排列
				int offsetX = left + (right-left - width) / 2 - x;
				for (BxUnit unit : this.units) {
					unit.setUnitX(unit.getUnitX() + offsetX);
				}
		}

		return new Rectangle(left, top, right - left, bottom- top);
	}

	public void draw(Graphics2D graphics) {
		graphics.setFont(this.font);
		graphics.setColor(this.foreground);
		for (BxUnit unit : this.units) {
			unit.darw(graphics);
		}
	}
	/**
	 * Every unit receives the same offset and adds its own position to it; each unit's preview
	 * sets its own font and colour afterwards.
	 */
	public void preview(Graphics2D g,int x,int y){
		g.setFont(this.font);
		g.setColor(this.foreground);
		for (BxUnit unit : this.units) {
			unit.preview(g,x,y);
		}
	}
	
	
	@Override
	public String toString() {
		return name;
	}

}
