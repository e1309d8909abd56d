/*
 * Builds a serialized time/clock area: generate copies position, size and frame into a
 * TimeClockArea, lets the subclass's apply fill in the rest and append its data to the program
 * data file, then serializes the result with the screen profile's message context.
 * createBackgroundPic gives subclasses an image the size of the area's interior.
 */
package milato.bx06.area;

import java.awt.image.BufferedImage;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.TimeClockArea;

import uia.message.DataExFactory;

/**
 * Base of the areas written as "area.TimeClockArea": subclasses add their background (to the
 * program data file) and units in apply.
 */
public abstract class AbstractTimeClockBxArea extends BxArea {

	public AbstractTimeClockBxArea(int x, int y, int width, int height, Bx6GScreenProfile profile) {
		super(x, y, width, height, profile);
	}

	/**
	 * apply runs after geometry and frame are set, so it can read or override them; bytes it adds
	 * to file begin at the file's current offset.
	 */
	protected abstract void apply(TimeClockArea area, ProgramDataBxFile file);

	@Override
	public byte[] generate(ProgramDataBxFile file) throws Bx6GException {
		try {
			TimeClockArea area = new TimeClockArea();
			area.setX(getX());
			area.setY(getY());
			area.setWidth(getWidth());
			area.setHeight(getHeight());
			area.setFrameSetting(getFrameSetting());
			apply(area, file);
			return DataExFactory.serialize("BXG6FAU", "area.TimeClockArea", area,
					getScreenProfile().createMessageContext());
		} catch (Exception e) {
			// Any failure, whether in apply or in serialization, reaches callers only as
			// Bx6GException.
			throw new Bx6GException("TimeClockArea serialize failed", e);
		}
	}

	/**
	 * The area inside its frame.
	 */
	protected BufferedImage createBackgroundPic() {
		// The frame counts only when it is displayed. For example, unit width 2 on a 64 by 32 area
		// gives a 60 by 28 image; with display flag 0 the image is the full 64 by 32. A frame that
		// leaves no width or height makes the BufferedImage constructor throw.
		int fw = getFrameSetting().getDisplayFlag() == 0 ? 0 : getFrameSetting().getUnitWidth();
		return new BufferedImage(getWidth() - fw * 2, getHeight() - fw * 2, BufferedImage.TYPE_INT_RGB);
	}
}
