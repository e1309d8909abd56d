/*
 * Builds an analog clock area from a background picture and three hands. apply draws either a
 * scaled background image or a plain dial into the picture from createBackgroundPic. It then adds
 * an AnalogClockBxUnit carrying the hand settings and area centre, and appends the encoded picture
 * to the program file. preview draws the same face and then the hands for the current local time.
 */
package milato.bx06.area;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Calendar;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.AnalogClockBxUnit;
import milato.bx06.area.unit.AnalogClockBxUnit.TimeHandInfo;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.TimeClockArea;
import milato.bx06.res.Resources;
import milato.bx06.utils.ImageBinary;

public class ClockBxArea extends AbstractTimeClockBxArea {
	/**
	 * Each hand's width, length and colour are used both for preview drawing and for the generated
	 * AnalogClockBxUnit.
	 */
	private TimeHandInfo hourHand;
	private TimeHandInfo minuteHand;
	private TimeHandInfo secondHand;
	private Color foreground;
	private BufferedImage background;

	public ClockBxArea(int x, int y, int width, int height, Bx6GScreenProfile profile) {
		super(x, y, width, height, profile);
		
		this.foreground=Color.red;

		// The radius is half the smaller side: a 64x48 area gives r=24, so the hour hand is 12
		// long and the minute and second hands are 16.
		int r = Math.min(width, height) / 2;

		hourHand = new TimeHandInfo(2, r / 2, Color.red);
		minuteHand = new TimeHandInfo(2, r - 8, Color.green);
		secondHand = new TimeHandInfo(1, r - 8, Color.yellow);
		
		// If the resource cannot be loaded, background stays null and apply and preview draw the
		// plain dial instead.
		try {
			background=Resources.clockImage(1);
		} catch (Exception e) {
		}
	}

	public TimeHandInfo getHourHand() {
		return hourHand;
	}

	public TimeHandInfo getMinuteHand() {
		return minuteHand;
	}

	public TimeHandInfo getSecondHand() {
		return secondHand;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public BufferedImage getBackground() {
		return background;
	}

	public void setBackground(BufferedImage background) {
		this.background = background;
	}
	
	public void loadBackground(int index) throws IOException {
		this.background=Resources.clockImage(index);
	}

	protected void apply(TimeClockArea area, ProgramDataBxFile file) {
		byte[] data;

		// The picture size comes from createBackgroundPic, and the face is centred in it.
		BufferedImage picture = createBackgroundPic();

		int cx = picture.getWidth() / 2;
		int cy = picture.getHeight() / 2;

		Graphics2D g2d = picture.createGraphics();

		if (background != null) {
			drawBackground(g2d, background, picture.getWidth(), picture.getHeight());

		} else {
			int r = Math.min(picture.getWidth(), picture.getHeight()) / 2;

			int size = r * 2;
			int x = cx - r;
			int y = cy - r;

			drawClock(g2d, cx, cy, size, r, x, y);
		}
		g2d.dispose();

		// The hands go into a separate unit whose centre is the middle of the area, while the
		// picture carries only the face.
		AnalogClockBxUnit unit = new AnalogClockBxUnit(
				0,
				0,
				getScreenProfile());
		unit.setHourHand(hourHand);
		unit.setMinuteHand(minuteHand);
		unit.setSecondHand(secondHand);
		unit.setCenter(area.getWidth() / 2, area.getHeight() / 2);

		area.getUnits().add(unit.generate(file));

		// The encoding x position is the area x plus the frame unit width.
		data = ImageBinary.encode(
				picture,
				area.getX() + area.getFrameSetting().getUnitWidth(),
				this.getScreenProfile().getColorType(),
				this.getScreenProfile().getMatrixType(),
				this.getScreenProfile().getGamma());

		// The offset is read before the bytes are appended, so it marks where this picture's data
		// begins.
		area.setDataOffset(file.getCurrentOffset());
		area.setDataLen(data.length);

		file.add(data);
	}

	@Override
	public void preview(Graphics2D graphics) {
		// In the drawn dial, the frame width is removed from both sides before halving, so the
		// dial stays inside the border.
		int frameWidth = this.getFrameSetting().getUnitWidth();
		
		int cx = getWidth() / 2;
		int cy = getHeight() / 2;

		Graphics2D g2d = graphics;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	            RenderingHints.VALUE_ANTIALIAS_ON);

		if (background != null) {
			drawBackground(g2d, background, getWidth(), getHeight());

		} else {
			int r = Math.min(getWidth() - frameWidth*2, getHeight() - frameWidth*2) / 2;

			int size = r * 2;
			int x = cx - r;
			int y = cy - r;

			drawClock(g2d, cx, cy, size, r, x, y);
		}

		// Calendar.HOUR (0 to 11) times 5 maps hours onto the same 60-step dial as minutes, and
		// m/12 moves the hour hand one step every 12 minutes; 3:30 gives 15+2=17.
		Calendar date=Calendar.getInstance();
		int s = date.get(Calendar.SECOND);
		int m = date.get(Calendar.MINUTE);
		int h = date.get(Calendar.HOUR) * 5;

		h = h + (m / 12);

		// When seconds equal minutes, the second hand is turned by 30 steps, half a turn, so it is
		// not drawn on top of the minute hand.
		if (s == m) {
			s = s + 30;
		}

		g2d.setColor(secondHand.getColor());
		g2d.setStroke(new BasicStroke(secondHand.getWidth()));
		g2d.drawLine(
				cx,
				cy,
				lengthX(s, secondHand.getLength()) + cx,
				lengthY(s, secondHand.getLength()) + cy);

		g2d.setColor(minuteHand.getColor());
		g2d.setStroke(new BasicStroke(minuteHand.getWidth()));
		g2d.drawLine(
				cx,
				cy,
				lengthX(m, minuteHand.getLength()) + cx,
				lengthY(m, minuteHand.getLength()) + cy);

		g2d.setColor(hourHand.getColor());
		g2d.setStroke(new BasicStroke(hourHand.getWidth()));
		g2d.drawLine(
				cx,
				cy,
				lengthX(h, hourHand.getLength()) + cx,
				lengthY(h, hourHand.getLength()) + cy);
		
		super.preview(graphics);
	}

	/**
	 * Scales by the larger ratio so the image fits and keeps its shape: a 200x100 image in a 50x50
	 * area gives ratios 4 and 2, so it becomes 50x25 drawn at (0,12), and 50 is returned.
	 */
	private int drawBackground(Graphics2D g2d, BufferedImage img, int uw, int uh) {
		int w = img.getWidth();
		int h = img.getHeight();

		int bw;
		int bh;
		int edge;

		double rw = w / (double) uw;
		double rh = h / (double) uh;

		// scale to fit inside the target area, keeping the aspect ratio
		if (rw > rh) {
			bw = (int) (w / rw);
			bh = (int) (h / rw);
			edge = bw;
		} else {
			bw = (int) (w / rh);
			bh = (int) (h / rh);
			edge = bh;
		}

		BufferedImage tmp = ImageBinary.scale(background, bw, bh);
		g2d.drawImage(tmp, (uw - bw) / 2, (uh - bh) / 2, null);

		return edge;
	}

	/**
	 * Draws a black square, a circular outline in the foreground colour, and 4-pixel ticks at the
	 * 12, 6, 3 and 9 positions.
	 */
	private void drawClock(Graphics2D g2d, int cx, int cy, int size, int r, int x, int y) {
		g2d.setColor(Color.black);
		g2d.fillRect(x, y, size, size);

		g2d.setColor(foreground);
		g2d.setStroke(new BasicStroke(2));

		g2d.drawOval(x, y, size - 1, size - 1);

		g2d.drawLine(cx, y, cx, y + 3);
		g2d.drawLine(cx, cy + r - 4, cx, cy + r - 1);

		g2d.drawLine(cx + r - 4, cy, cx + r - 1, cy);
		g2d.drawLine(x, cy, x + 3, cy);
	}
	
	/**
	 * Converts a 60-step dial position to an x offset at 6 degrees per step; position 0 gives
	 * (0,-r), straight up, and 15 gives (r,0), clockwise to the right.
	 */
	private int lengthX(int n, int r) {
		return (int) (r * Math.sin(Math.toRadians(-6 * n - 180)));
	}

	private int lengthY(int n, int r) {
		return (int) (r * Math.cos(Math.toRadians(-6 * n - 180)));
	}
}
