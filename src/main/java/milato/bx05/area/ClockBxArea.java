/*
 * Analog clock area. The dial is painted into a background picture, either a scaled image or a
 * drawn circle with four ticks, and the moving hands are sent as an AnalogClockBxUnit configured
 * with the hour, minute and second hand styles. preview draws the same dial plus the hands at the
 * current local time, converting a 0-59 position to a screen offset through lengthX and lengthY.
 */
package milato.bx05.area;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Calendar;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.unit.AnalogClockBxUnit;
import milato.bx05.area.unit.AnalogClockBxUnit.TimeHandInfo;
import milato.bx05.message.area.TimeClockArea;
import milato.bx05.res.Resources;
import milato.bx05.utils.ImageBinary;

public class ClockBxArea extends AbstractTimeClockBxArea {
	/**
	 * 表盘和刻度的颜色.
	 */
	private Color foreground = Color.red;

	/**
	 * 时针样式.
	 */
	private TimeHandInfo hourHand;
	
	/**
	 * 分针样式.
	 */
	private TimeHandInfo minuteHand;
	
	/**
	 * 秒针样式.
	 */
	private TimeHandInfo secondHand;
	
	/**
	 * 背景图片.
	 */
	private BufferedImage background;
	
	public ClockBxArea(int x, int y, int width, int height, Bx5GScreenProfile screenProfile) {
		super(x, y, width, height, screenProfile);
		
		// Hand lengths scale with the smaller side: a 64x48 area gives r 24, an hour hand of 12,
		// and minute and second hands of 16.
		int r = Math.min(width, height) / 2;
		
		//时针样式.
		hourHand = new TimeHandInfo(2, r / 2, Color.red);
		
		//分针样式.
		minuteHand = new TimeHandInfo(2, r - 8, Color.green);
		
		//秒针样式.
		secondHand = new TimeHandInfo(1, r - 8, Color.yellow);
		
		// Clock image 1 is the default dial. If it cannot be loaded, the background stays null and
		// apply and preview draw the circle instead.
		try {
			this.background = Resources.clockImage(1);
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
	
	/**
	 * 设置表盘和刻度的颜色.
	 * @param foreground 表盘和刻度的颜色.
	 */
	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	/**
	 * 获取表盘和刻度的颜色.
	 * @return 表盘和刻度的颜色.
	 */
	public Color getForeground() {
		return foreground;
	}
	
	public BufferedImage getBackground() {
		return background;
	}
	
	public void setBackground(BufferedImage background) {
		this.background = background;
	}
	
	public void loadBackground(int backgroundImageId) throws IOException {
		background = Resources.clockImage(backgroundImageId);
	}
	
	@Override
	protected void apply(TimeClockArea area) {
		BufferedImage bi = createBackgroundPic();
		int fw = area.getFrameSetting().getFlag() == 0
					? 0 : area.getFrameSetting().getUnitWidth();
		
		int w = bi.getWidth();
		int h = bi.getHeight();
		// The radius comes from the inner picture, so the drawn dial fits inside the frame.
		int radius = Math.min(w, h) / 2;
		
		int xn = w / 2;
		int yn = h / 2;
		
		int xs = xn - radius;
		int ys = yn - radius;
		
		Graphics2D g2d = bi.createGraphics();
		
		if (background != null) {
			drawBackground(g2d, background, bi.getWidth(), bi.getHeight());
		} else {
			drawClock(g2d, xn, yn, radius << 1, radius, xs, ys);
		}
		g2d.dispose();
		
		AnalogClockBxUnit atu = new AnalogClockBxUnit(0, 0, getScreenProfile());
		atu.setHourHand(hourHand);
		atu.setMinuteHand(minuteHand);
		atu.setSecondHand(secondHand);
		// The hands are centred on the whole area, while the dial is drawn on the picture that
		// excludes the frame.
		atu.setCenter(area.getWidth() / 2, area.getHeight() / 2);
		
		area.getUnits().add(atu.generate());
		
		area.setBackgroundPic(
				ImageBinary.encode(
						bi, 
						fw + area.getX(), 
						getScreenProfile().getColorType(), 
						getScreenProfile().getMatrixType(), 
						getScreenProfile().getGamma())
		);
	}
	
	@Override
	public void preview(Graphics2D g2d) {
		int fw = this.getFrameSetting().getFlag() == 0 
					? 0 : this.getFrameSetting().getUnitWidth();
		
		int w = this.getWidth();
		int h = this.getHeight();
		// Unlike apply, the preview canvas covers the whole area, so the radius subtracts the
		// frame but the centre stays at half the full size.
		int radius = Math.min(w - fw * 2, h - fw * 2) / 2;
		
		int xn = w / 2;
		int yn = h / 2;
		
		int xs = xn - radius;
		int ys = yn - radius;
		
		g2d.setRenderingHint(
				RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);
		
		if (background != null) {
			drawBackground(g2d, background, getWidth(), getHeight());
		} else {
			drawClock(g2d, xn, yn, radius << 1, radius, xs, ys);
		}
		
		Calendar calendar = Calendar.getInstance();
		
		// All hands share one 0-59 scale. The hour is HOUR times 5 plus one step per 12 minutes,
		// so 3:30 gives 15 + 2 = 17.
		int hour = calendar.get(Calendar.HOUR) * 5;
		int minute = calendar.get(Calendar.MINUTE);
		hour += minute / 12;
		
		int second = calendar.get(Calendar.SECOND);
		// When seconds equal minutes, the second hand is moved 30 steps, that is 180 degrees, so
		// it is not drawn under the minute hand.
		if (second == minute) {
			second += 30;
		}
		
		g2d.setColor(secondHand.getColor());
		g2d.setStroke(new BasicStroke(secondHand.getWidth()));
		g2d.drawLine(xn, yn, 
				xn + this.lengthX(second, secondHand.getLength()), 
				yn + this.lengthY(second, secondHand.getLength()));
		
		g2d.setColor(minuteHand.getColor());
		g2d.setStroke(new BasicStroke(minuteHand.getWidth()));
		g2d.drawLine(xn, yn, 
				xn + this.lengthX(minute, minuteHand.getLength()), 
				yn + this.lengthY(minute, minuteHand.getLength()));

		g2d.setColor(hourHand.getColor());
		g2d.setStroke(new BasicStroke(hourHand.getWidth()));
		g2d.drawLine(xn, yn, 
				xn + this.lengthX(hour, hourHand.getLength()), 
				yn + this.lengthY(hour, hourHand.getLength()));
		
		super.preview(g2d);
	}
	
	private int drawBackground(Graphics2D g2d, BufferedImage bg, int w, int h) {
		int width = bg.getWidth();
		int height = bg.getHeight();
		
		// Scales the image by the larger ratio so it fits w by h with its aspect kept, then
		// centres it. For example, a 200x100 image in a 100x100 space gives ww 100 and hh 50,
		// drawn at y 25.
		double sw = width / (double)w;
		double sh = height / (double)h;
		
		int ww = 0;
		int hh = 0;
		int size = 0;
		if (sw > sh) {
			ww = (int) (width / sw); 
			hh = (int) (height / sw); 
			size = ww;
		} else {
			ww = (int) (width / sh); 
			hh = (int) (height / sh);
			size = hh;
		}
		
		g2d.drawImage(ImageBinary.scale(
				background, ww, hh), 
				(w - ww) / 2, (h - hh) / 2, null);
		
		return size;
	}
	
	private void drawClock(Graphics2D g2d, int xn, int yn, int d, int radius, int xs, int ys) {
		// tm and s set the tick lengths, so each of the four marks at 12, 3, 6 and 9 o'clock is 3
		// pixels long.
		int tm = 3;
		int s = 4;
		
		g2d.setColor(Color.black);
		g2d.fillRect(xs, ys, d, d);
		
		g2d.setColor(foreground);
		
		g2d.setStroke(new BasicStroke(2.0f));
		g2d.drawOval(xs, ys, d - 1, d - 1);
		g2d.drawLine(xn, ys, xn, ys + tm);
		g2d.drawLine(xn, yn + radius - s, xn, yn + radius - 1);
		
		g2d.drawLine(xn + radius - s, yn, xn + radius - 1, yn);
		g2d.drawLine(xs, yn, xs + tm, yn);
	}
	
	private int lengthX(int angle, int length) {
		// Each step is 6 degrees, and subtracting 180 makes step 0 point up on screen. Step 0
		// gives x 0 and y -length; step 15 gives x +length and y 0.
		return (int) (length * Math.sin(Math.toRadians(-angle * 6 -180))); 
	}
	
	private int lengthY(int angle, int length) {
		return (int) (length * Math.cos(Math.toRadians(-angle * 6 -180)));
	}
}
