/*
 * Counter area that sends an all-black background picture sized inside the frame, plus a
 * CounterBxUnit carrying the area's font, display mode, time format, colour and target time. Both
 * are built in apply, which AbstractTimeClockBxArea runs after copying position, size and frame
 * into the message.
 */
package milato.bx05.area;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Date;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.unit.CounterBxUnit;
import milato.bx05.area.unit.CounterBxUnit.CounterBxUnitFormat;
import milato.bx05.area.unit.CounterBxUnit.CounterBxUnitMode;
import milato.bx05.message.area.TimeClockArea;
import milato.bx05.utils.ImageBinary;

public class CounterBxArea extends AbstractTimeClockBxArea {
	/**
	 * 字符显示的颜色.
	 */
	private Color unitColor = Color.WHITE;
	
	/**
	 * 显示模式.
	 */
	private CounterBxUnitMode mode = CounterBxUnitMode.D;
	
	/**
	 * 时间的格式.
	 */
	private CounterBxUnitFormat format;
	
	/**
	 * Handed to the counter unit as given, with no check in this class.
	 */
	private Date destTime;
	
	public CounterBxArea(int x, int y, int width, int height, Date destTime,
			Bx5GScreenProfile screenProfile) {
		super(x, y, width, height, screenProfile);
		
		this.destTime = destTime;
		this.format = new CounterBxUnitFormat(true, true, true, false);
	}
	
	/**
	 * 获取字符显示的颜色.
	 * @return 字符显示的颜色.
	 */
	public Color getUnitColor() {
		return unitColor;
	}

	/**
	 * 设置字符显示的颜色.
	 * @param unitColor 字符显示的颜色.
	 */
	public void setUnitColor(Color unitColor) {
		this.unitColor = unitColor;
	}
	
	/**
	 * 获取显示模式.
	 * @return 显示模式.
	 */
	public CounterBxUnitMode getMode() {
		return mode;
	}

	/**
	 * 设置显示模式.
	 * @param mode 显示模式.
	 */
	public void setMode(CounterBxUnitMode mode) {
		this.mode = mode;
	}
	
	/**
	 * 获取目的时间.
	 * @return 目的时间.
	 */
	public Date getDestTime() {
		return destTime;
	}

	/**
	 * 设置目的时间.
	 * @param destTime 目的时间.
	 */
	public void setDestTime(Date destTime) {
		this.destTime = destTime;
	}
	
	/**
	 * 获取时间的格式.
	 * @return 时间的格式.
	 */
	public CounterBxUnitFormat getFormat() {
		return format;
	}

	/**
	 * 设置时间的格式.
	 * @param format 时间的格式.
	 */
	public void setFormat(CounterBxUnitFormat format) {
		this.format = format;
	}
	
	@Override
	protected void apply(TimeClockArea area) {
		BufferedImage bi = createBackgroundPic();
		Graphics2D g2d = bi.createGraphics();
		
		g2d.setColor(Color.black);
		g2d.fillRect(0, 0, bi.getWidth(), bi.getHeight());
		g2d.dispose();
		
		// Frame width is 0 when the frame is off. With a frame of unit width 4 at area x 10 the
		// encoder receives 14; without a frame it receives 10.
		int fw = area.getFrameSetting().getFlag() == 0 
				? 0 : area.getFrameSetting().getUnitWidth();
		
		area.setBackgroundPic(
				ImageBinary.encode(
						bi,
						fw + area.getX(),
						this.getScreenProfile().getColorType(), 
						this.getScreenProfile().getMatrixType(),
						this.getScreenProfile().getGamma()));
		
		// The unit sits at 0,0 inside the area. Each setting is read at apply time, so changes
		// made later affect only the bytes that are generated afterwards.
		CounterBxUnit cbu = new CounterBxUnit(0, 0, getScreenProfile());
		cbu.setFont(this.getFont());
		cbu.setMode(mode);
		System.out.println("apply getMode > " + cbu.getMode());
		cbu.setFormat(format);
		
		cbu.setUnitColor(unitColor);
		cbu.setDestTime(destTime);
		System.out.println("apply getDestTime > " + cbu.getDestTime());
		area.getUnits().add(cbu.generate());
	}
}
