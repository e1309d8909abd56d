/*
 * Builds the screen capture request. The public constructor sets the background flag and the
 * capture rectangle, and the data length is fixed.
 */
package milato.bx06.message.led;

import milato.bx06.message.CmdCodes;

/**
 * 0xA2/0x2D: ask for a picture of what the screen shows (the reply is led.ReturnScreenCapture,
 * 0x2E). Data: with background(1), x(2), y(2), width(2), height(2).
 */
public class ScreenCapture extends AbstractLedReq {

	public static final String ID = "led.ScreenCapture";

	private boolean withBackground;

	private int x;

	private int y;

	private int width;

	private int height;

	/**
	 * Package-private, so callers outside the package must pass all five values.
	 */
	ScreenCapture() {
		super(CmdCodes.LED_SCREEN_CAPTURE);
	}

	public ScreenCapture(boolean withBackground, int x, int y, int width, int height) {
		this();
		this.withBackground = withBackground;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean isWithBackground() {
		return withBackground;
	}

	public void setWithBackground(boolean withBackground) {
		this.withBackground = withBackground;
	}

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

	@Override
	public int getDataLen() {
		// 1 + 2 * 4 = 9: the flag byte plus four two-byte values, x, y, width and height.
		return 1 + 2 * 4;
	}
}
