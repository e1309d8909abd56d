/*
 * Builds a timer area for the program file. apply paints a black background image, encodes it into
 * the file and records where those bytes lie. It then configures a TimerBxUnit from this area's
 * font, mode, format, colour and counter, and adds the unit's generated output to the area's
 * units. preview draws the same black background and unit onto a Graphics2D before calling the
 * inherited preview.
 */
package milato.bx06.area;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.TimerBxUnit;
import milato.bx06.area.unit.TimerBxUnit.TimerBxUnitFormat;
import milato.bx06.area.unit.TimerBxUnit.TimerBxUnitMode;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.TimeClockArea;
import milato.bx06.utils.ImageBinary;

public class TimerBxArea extends AbstractTimeClockBxArea {

	private Color unitColor = Color.red;
	private int counter;
	private TimerBxUnitMode mode;
	private TimerBxUnitFormat format;
	
	public TimerBxArea(int x,int y,int width,int height,int counter,Bx6GScreenProfile screenProfile) {
		super(x, y, width, height,screenProfile);
		this.counter=counter;
		// A new area starts in mode D with a fresh default format and a red unit colour, and the
		// setters can change these before apply or preview reads them.
		this.mode=TimerBxUnitMode.D;
		this.format=new TimerBxUnitFormat();
	}
	
	public Color getUnitColor() {
		return unitColor;
	}

	public void setUnitColor(Color unitColor) {
		this.unitColor = unitColor;
	}

	public TimerBxUnitMode getMode() {
		return mode;
	}

	public void setMode(TimerBxUnitMode mode) {
		this.mode = mode;
	}

	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public TimerBxUnitFormat getFormat() {
		return format;
	}

	public void setFormat(TimerBxUnitFormat format) {
		this.format = format;
	}

	@Override
	protected void apply(TimeClockArea area, ProgramDataBxFile file) {
		BufferedImage image=createBackgroundPic();
		Graphics2D g=image.createGraphics();
		g.setColor(Color.black);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
		// When the frame is shown (display flag not zero), the encoded x position is shifted right
		// by the frame's unit width so the background sits inside the border.
		int offset=area.getFrameSetting().getDisplayFlag()==0? 0:area.getFrameSetting().getUnitWidth();
		byte[] bytes=ImageBinary.encode(image, area.getX()+offset,
				getScreenProfile().getColorType(),
				getScreenProfile().getMatrixType(),
				getScreenProfile().getGamma());
		// The offset is read before file.add so it points at the start of these bytes; swapping
		// the two would record the end instead.
		area.setDataOffset(file.getCurrentOffset());
		area.setDataLen(bytes.length);
		
		file.add(bytes);
		TimerBxUnit unit=new TimerBxUnit(0, 0, getScreenProfile());
		unit.setFont(getFont());
		unit.setMode(mode);
		unit.setFormat(format);
		unit.setUnitColor(unitColor);
		unit.setCounter(counter);
		// The unit is placed at 0,0 and writes its own data through generate, so its bytes follow
		// the background bytes in the file.
		area.getUnits().add(unit.generate(file));
	}
	
	@Override
	public void preview(Graphics2D g) {
		int offset=getFrameSetting().getDisplayFlag()==0? 0:getFrameSetting().getUnitWidth();
		BufferedImage image=createBackgroundPic();
		
		g.setColor(Color.black);
		g.fillRect(this.getX()+offset, this.getY()+offset, image.getWidth(), image.getHeight());
		
		TimerBxUnit unit=new TimerBxUnit(0, 0, getScreenProfile());
		unit.setFont(getFont());
		unit.setMode(mode);
		unit.setFormat(format);
		unit.setUnitColor(unitColor);
		unit.setCounter(counter);
		unit.preview(g, getX(), getY());
		
		super.preview(g);
	}
	
	
}
