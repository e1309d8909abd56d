package milato.bx05.message.area;

import milato.bx05.message.common.AreaType;

/**
 * Head of every area of a program file: its type and where it sits on the screen.
 */
public abstract class AbstractArea {

	private int x;

	private int y;

	private int width;

	private int height;

	public abstract AreaType getAreaType();

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
