package milato.bx06.cmd.led;

import milato.bx06.cmd.Bx6GCmd;
import milato.bx06.message.led.ReturnScreenCapture;
import milato.bx06.message.led.ScreenCapture;

/**
 * Asks for a picture of a part of what the screen shows.
 */
public class ScreenCaptureCmd extends Bx6GCmd<ScreenCapture, ReturnScreenCapture> {

	public ScreenCaptureCmd(boolean withBackground, int x, int y, int width, int height) {
		super(new ScreenCapture(withBackground, x, y, width, height), ScreenCapture.ID, ReturnScreenCapture.ID);
	}
}
