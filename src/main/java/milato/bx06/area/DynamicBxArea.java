/*
 * Serializes a dynamic area. Position, size and frame go into a DynamicArea; each page then adds
 * its entries and data in insertion order, and the result is serialized with the profile's message
 * context.
 */
package milato.bx06.area;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.DynamicArea;

import uia.message.DataExFactory;

/**
 * Area updated while the programs play (UpdateDynamicAreaCmd); its pages' bitmaps go to the given
 * data file.
 */
public class DynamicBxArea extends AbstractTextCaptionBxArea {

	public DynamicBxArea(int x, int y, int width, int height, Bx6GScreenProfile profile) {
		super(x, y, width, height, profile);
	}

	@Override
	public byte[] generate(ProgramDataBxFile file) throws Bx6GException {
		try {
			DynamicArea area = new DynamicArea();
			area.setX(getX());
			area.setY(getY());
			area.setWidth(getWidth());
			area.setHeight(getHeight());
			area.setFrameSetting(getFrameSetting());
			// Pages run in the order addPage received them. When the call comes from
			// UpdateDynamicAreaCmd.encode, file is null and is passed on to each page as is.
			for (int i = 0; i < pages.size(); i++) {
				pages.get(i).accept(area, getScreenProfile(), file);
			}
			return DataExFactory.serialize("BXG6FAU", "area.DynamicArea", area,
					getScreenProfile().createMessageContext());
		} catch (Exception e) {
			// Failures from pages or from serialization reach callers only as Bx6GException.
			throw new Bx6GException("DynamicArea serialize failed", e);
		}
	}
}
