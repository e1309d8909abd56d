/*
 * Wraps a decoded TextCaptionArea and its pages for editing. Each page becomes a BxPageND at
 * construction. generate() copies the frame setting back, rebuilds the area's pages from the
 * wrapped ones and serializes the area.
 */
package milato.bx06.file.nd;

import java.util.ArrayList;
import java.util.List;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.area.AreaPage;
import milato.bx06.message.area.TextCaptionArea;

import uia.message.DataExFactory;

public final class TextCaptionBxAreaND extends BxAreaND {
	
	private TextCaptionArea area;

	private final ArrayList<BxPageND> pages;

	public TextCaptionBxAreaND(TextCaptionArea ta, Bx6GScreenProfile ip) {
		super(ta, ip);

		this.area = ta;
		this.pages = new ArrayList<BxPageND>();
		for (AreaPage ap : this.area.getPages()) {
			this.pages.add(new BxPageND(ap));
		}
		this.setAreaFrame(this.area.getFrameSetting());
	}

	/**
	 * Get the transparency of background.
	 * 
	 * @return 0~100:transparency,101:overlay with background
	 *         102:mask by background
	 * @see TextCaptionArea#getTransparency()
	 */
	public int getTransparency() {
		return this.area.getTransparency();
	}

	/**
	 * @see TextCaptionArea#setTransparency(int)
	 */
	public void setTransparency(int transparency) {
		// Input is clamped to 0..100. The values 101 and 102 can therefore be set only through
		// overlayWithBackground and maskByBackground, which also set the background flag.
		this.area.setTransparency(Math.min(100, Math.max(0, transparency)));
	}

	public void overlayWithBackground() {
		this.area.setBackgroundFlag((byte) 1);
		this.area.setTransparency(101);
	}

	public void maskByBackground() {
		this.area.setBackgroundFlag((byte) 1);
		this.area.setTransparency(102);
	}

	public List<BxPageND> getPages() {
		// Returns the live list, so adding or removing BxPageND objects changes what generate()
		// writes.
		return this.pages;
	}
	
	@Override
	public byte[] generate(Bx6GScreenProfile ip) throws Bx6GException {
		try {
			this.area.setFrameSetting(this.getFrameSetting());

			// The area's page list is emptied first, so that after this call it holds only what
			// the wrapped pages add in their accept calls.
			this.area.getPages().clear();
			// move all pages to area
			int sz = this.pages.size();
			for (int i = 0; i < sz; i++) {
				BxPageND p= this.pages.get(i);
				p.accept(this.area, this.getScreenProfile());
			}
			
			return  DataExFactory.serialize("BXG6FAU", "area.TextCaptionArea", this.area, this.getScreenProfile().createMessageContext());
		} catch (Exception e) {
			throw new Bx6GException("TextCaptionArea serialize failed", e);
		}
	}

}
