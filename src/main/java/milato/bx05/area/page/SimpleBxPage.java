/*
 * Wraps an already built AreaPage: the constructor copies its data and settings, and accept emits
 * one page carrying that data.
 */
package milato.bx05.area.page;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.utils.DisplayStyleFactory;

public class SimpleBxPage extends BxPage
{
	private byte[] data;
	public SimpleBxPage(AreaPage page)
	{
		this.data=page.getPageData();
		this.setClearMode(page.getClearMode());
		this.setDisplayStyle(DisplayStyleFactory.getStyle(page.getDisplayMode()));
		this.setSpeed(page.getSpeed());
		// This runs after setDisplayStyle, so the copied stay time survives even when the copied
		// style is a moving one.
		this.setStayTime(page.getStayTime());
		this.setValidLen(page.getValidLen());
		this.setRepeatTime(page.getRepeatTime());
	}
	
	
	
	@Override
	protected byte getPageStyle() {
		return 0;
	}

	@Override
	public void accept(TextCaptionArea captionArea,Bx5GScreenProfile profile)
	{
		AreaPage page=this.createAreaPage(captionArea);
		page.setPageData(this.data);
		captionArea.getPages().add(page);
	}
}
