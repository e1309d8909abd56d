/*
 * Builds a countdown or count area from a black background picture plus a CounterBxUnit. The unit
 * is configured with this area's font, mode, format, colour and target time. apply stores the
 * encoded background and then the unit; preview fills the same black block and lets the unit draw
 * itself.
 */
package milato.bx06.area;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Date;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.CounterBxUnit;
import milato.bx06.area.unit.CounterBxUnit.CounterBxUnitFormat;
import milato.bx06.area.unit.CounterBxUnit.CounterBxUnitMode;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.TimeClockArea;
import milato.bx06.utils.ImageBinary;

public class CounterBxArea extends AbstractTimeClockBxArea {
	
	private Color unitColor;
	private CounterBxUnitMode mode;
	private Date destTime;
	private CounterBxUnitFormat format;

	/**
	 * Defaults are white digits, mode D and a format of true, true, true, false; the target time
	 * is the caller's date.
	 */
	public CounterBxArea(int x, int y, int width, int height, Date destTime, Bx6GScreenProfile profile) {
		super(x, y, width, height, profile);
		this.unitColor=Color.white;
		this.mode=CounterBxUnitMode.D;
		this.destTime=destTime;
		this.format=new CounterBxUnitFormat(true, true, true, false);
	}

	public Color getUnitColor() {
		return unitColor;
	}

	public void setUnitColor(Color unitColor) {
		this.unitColor = unitColor;
	}

	public CounterBxUnitMode getMode() {
		return mode;
	}

	public void setMode(CounterBxUnitMode mode) {
		this.mode = mode;
	}

	public Date getDestTime() {
		return destTime;
	}

	public void setDestTime(Date destTime) {
		this.destTime = destTime;
	}

	public CounterBxUnitFormat getFormat() {
		return format;
	}

	public void setFormat(CounterBxUnitFormat format) {
		this.format = format;
	}

	@Override
	protected void apply(TimeClockArea information, ProgramDataBxFile programData) {
		byte[] binary;
		CounterBxUnit unit;
		
		BufferedImage backImage = createBackgroundPic();
		
		Graphics2D g2d=backImage.createGraphics();
		g2d.setColor(Color.black);
		g2d.fillRect(0, 0, backImage.getWidth(), backImage.getHeight());
		g2d.dispose();

		// The frame width is added to the area x only when the frame display flag is nonzero, so a
		// hidden frame adds no offset.
		binary = ImageBinary.encode(
				backImage,
				((information.getFrameSetting().getDisplayFlag()==0)?0:information.getFrameSetting().getUnitWidth()) + information.getX(),
				this.getScreenProfile().getColorType(),
				this.getScreenProfile().getMatrixType(),
				this.getScreenProfile().getGamma());

		// The offset is read before the background bytes are appended, so it points at their
		// start.
		information.setDataOffset(programData.getCurrentOffset());
		information.setDataLen(binary.length);
		programData.add(binary);

		unit = new CounterBxUnit(0, 0, getScreenProfile());
		unit.setFont(getFont());
		unit.setMode(mode);
		unit.setFormat(format);
		System.out.println("apply > Format > "+unit.getFormat());
		unit.setUnitColor(unitColor);
		unit.setDestTime(destTime);
		System.out.println("apply > DestTime > "+unit.getDestTime());
		
		information.getUnits().add(unit.generate(programData));
	}

	@Override
	public void preview(Graphics2D g2d) {
		// The black block starts inside the frame border at the area position and has the
		// background picture's size.
		int frameWidth=this.getFrameSetting().getUnitWidth();
		BufferedImage backImage=this.createBackgroundPic();
		g2d.setColor(Color.black);
		g2d.fillRect(this.getX()+frameWidth, this.getY()+frameWidth, backImage.getWidth(), backImage.getHeight());

		CounterBxUnit unit;
		unit = new CounterBxUnit(0, 0, getScreenProfile());
		unit.setFont(getFont());
		unit.setMode(mode);
		unit.setFormat(format);
		System.out.println("preview > Format >"+unit.getFormat());
		unit.setUnitColor(unitColor);
		unit.setDestTime(destTime);
		System.out.println("preview > DestTime > "+unit.getDestTime());
		
		// The unit is drawn at the area position, and then the parent's preview runs on the same
		// graphics.
		unit.preview(g2d, getX(), getY());
		
		super.preview(g2d);
	}

}
