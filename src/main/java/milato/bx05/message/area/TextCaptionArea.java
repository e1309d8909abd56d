/*
 * Keeps a frame and an ordered list of pages for a text-caption area.
 */
package milato.bx05.message.area;

import java.util.ArrayList;

import milato.bx05.message.common.AreaType;

/**
 * Area showing pages of bitmaps one after the other.
 */
public class TextCaptionArea extends AbstractArea {

	private AreaFrame frameSetting = new AreaFrame();

	private ArrayList<AreaPage> pages = new ArrayList<AreaPage>();

	@Override
	public AreaType getAreaType() {
		return AreaType.TEXT_CAPTION;
	}

	public AreaFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	/**
	 * The count is not stored but read from the list, so it follows every add or remove on the
	 * list getPages returns. It throws NullPointerException after setPages(null).
	 */
	public int getPageNum() {
		return pages.size();
	}

	public ArrayList<AreaPage> getPages() {
		return pages;
	}

	public void setPages(ArrayList<AreaPage> pages) {
		this.pages = pages;
	}
}
