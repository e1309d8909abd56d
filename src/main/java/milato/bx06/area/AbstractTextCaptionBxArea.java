package milato.bx06.area;

import java.awt.Graphics2D;
import java.util.ArrayList;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.page.BxPage;

/**
 * Area made of pages shown one after the other.
 */
public abstract class AbstractTextCaptionBxArea extends BxArea {

	protected final ArrayList<BxPage> pages = new ArrayList<BxPage>();

	public AbstractTextCaptionBxArea(int x, int y, int width, int height, Bx6GScreenProfile profile) {
		super(x, y, width, height, profile);
	}

	public void addPage(BxPage page) {
		pages.add(page);
	}

	/**
	 * Draws the first page, so at least one is needed.
	 */
	@Override
	public void preview(Graphics2D g) {
		pages.get(0).preview(this, g);
		super.preview(g);
	}
}
