/*
 * Abstract base for the pages of a caption area. It keeps the playback settings every page shares
 * (display style, clear mode, speed, stay time, repeat count and valid length), and createAreaPage
 * copies them into a new AreaPage. Subclasses supply the page style and an accept method that
 * fills such pages with encoded data and appends them to the area's page list. preview draws
 * nothing unless it is overridden.
 */
package milato.bx05.area.page;

import java.awt.Graphics2D;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.area.AbstractArea;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.utils.DisplayStyleFactory;

public abstract class BxPage 
{
	
	private DisplayStyleFactory.DisplayStyle displayStyle;
	private int clearMode;
	private int speed;
	private int stayTime;
	private int repeatTime;
	/**
	 * This is never set in the constructor, so it starts at 0 and createAreaPage then uses the
	 * area width; for example, a 128-wide area gets 128.
	 */
	private int validLen;
	
	protected BxPage()
	{
		displayStyle=DisplayStyleFactory.getStyle(2);
		clearMode=0x00;
		speed=10;
		stayTime=750;
		repeatTime=1;
	}

	/**
	 * Falls back to factory style 2 when the field is null.
	 */
	public DisplayStyleFactory.DisplayStyle getDisplayStyle() {
		if(displayStyle==null)
		{
			return DisplayStyleFactory.getStyle(2);
		}
		return displayStyle;
	}

	/**
	 * Order matters here: a stay time set before a moving style is replaced by 0, while one set
	 * after it is kept.
	 */
	public void setDisplayStyle(DisplayStyleFactory.DisplayStyle displayStyle) {
		if(displayStyle==null)
		{
			displayStyle=DisplayStyleFactory.getStyle(2);
		}
		this.displayStyle = displayStyle;
		// moving styles never pause
		if(this.displayStyle.horizontalMoving || this.displayStyle.verticalMoving)
		{
			this.stayTime=0;
		}
	}
	
	public int getClearMode() {
		return clearMode;
	}

	public void setClearMode(int clearMode) {
		this.clearMode = clearMode;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getStayTime() {
		return stayTime;
	}

	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}

	public int getRepeatTime() {
		return repeatTime;
	}

	public void setRepeatTime(int repeatTime) {
		this.repeatTime = repeatTime;
	}
	
	protected abstract byte getPageStyle();
	
	public int getValidLen() {
		return validLen;
	}

	public void setValidLen(int validLen) {
		this.validLen = validLen;
	}


	/**
	 * Package-private. Each call builds a fresh AreaPage from the current getters, so later setter
	 * calls do not change pages already built.
	 */
	AreaPage createAreaPage(AbstractArea area)
	{	
		int vl =this.getValidLen();
		
		AreaPage ap=new AreaPage();
		ap.setPageStyle(getPageStyle());
		ap.setDisplayMode(getDisplayStyle().value);
		ap.setClearMode(getClearMode());
		ap.setSpeed(getSpeed());
		ap.setStayTime(getStayTime());
		ap.setRepeatTime(getRepeatTime());
		// a non-positive valid length falls back to the full area width
		ap.setValidLen(vl<=0?(area.getWidth()):vl);
		return ap;
	}
	
	public void preview(TextCaptionBxArea area,Graphics2D g){}
	
	public abstract void accept(TextCaptionArea captionArea,Bx5GScreenProfile profile)
			throws Bx5GException;
}
