/*
 * Base for areas that carry a time or clock. It copies the area's position, size, frame settings
 * and time difference into a TimeClockArea message, then lets the subclass add its background and
 * units through apply. The result is either serialized with DataExFactory or returned as the
 * message object itself.
 */
package milato.bx05.area;

import java.awt.image.BufferedImage;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.TimeClockArea;

import uia.message.DataExFactory;

public abstract class AbstractTimeClockBxArea extends BxArea {
	private int timeDifferent;
	
	public AbstractTimeClockBxArea(int x, int y, int width, int height,
			Bx5GScreenProfile screenProfile) {
		super(x, y, width, height, screenProfile);
	}
	
	public int getTimeDifferent() {
		return timeDifferent;
	}

	public void setTimeDifferent(int timeDifferent) {
		this.timeDifferent = timeDifferent;
	}
	
	protected abstract void apply(TimeClockArea area);
	
	@Override
	public byte[] generate() throws Bx5GException {
		try {
			TimeClockArea area = new TimeClockArea();
			area.setX(getX());
			area.setY(getY());
			area.setWidth(getWidth());
			area.setHeight(getHeight());
			area.setFrameSetting(getFrameSetting());
			
			area.setTimeDifferent(timeDifferent);
			
			// apply runs last because subclasses read the frame and size already set on the
			// message.
			apply(area);
			
			return DataExFactory.serialize(
					"BXG5FAU", 
					"area.TimeClockArea", 
					area, 
					getScreenProfile().createMessageConst());
		} catch (Exception e) {
			// Any failure, including one thrown from apply, surfaces as Bx5GException.
			throw new Bx5GException("TimeClockArea serialize failed", e);
		}
	}
	
	TimeClockArea generateArea() {
		TimeClockArea area = new TimeClockArea();
		area.setX(getX());
		area.setY(getY());
		area.setWidth(getWidth());
		area.setHeight(getHeight());
		area.setFrameSetting(getFrameSetting());
		
		area.setTimeDifferent(timeDifferent);
		
		apply(area);
		
		return area;
	}
	
	protected BufferedImage createBackgroundPic() {
		// The picture excludes the frame on both sides: a 64x32 area with a frame of unit width 4
		// gives a 56x24 picture, and a frame that is switched off counts as 0.
		int fw = getFrameSetting().getFlag() == 0 ? 0 : getFrameSetting().getUnitWidth();
		int w = getWidth();
		int h = getHeight();
		w = w - fw * 2;
		h = h - fw * 2;
		
		return new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
	}
}
