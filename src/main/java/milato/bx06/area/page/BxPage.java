package milato.bx06.area.page;

import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.AbstractTextCaptionBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.AbstractTextCaptionArea;
import milato.bx06.message.area.AreaPage;
import milato.bx06.utils.DisplayStyleFactory;

/**
 * Shared page settings (as the 5-series BxPage). Subclasses supply the page style and turn their
 * content into AreaPage entries of a caption area, their bitmaps into the program data file.
 */
public abstract class BxPage {

	private DisplayStyleFactory.DisplayStyle displayStyle = DisplayStyleFactory.getStyle(2);

	private int clearMode;

	private int speed = 10;

	private int stayTime = 750;

	private int repeatTime = 1;

	private int validLen;

	public DisplayStyleFactory.DisplayStyle getDisplayStyle() {
		return displayStyle == null ? DisplayStyleFactory.getStyle(2) : displayStyle;
	}

	/**
	 * A null style falls back to style 2; moving styles never pause, so they set stayTime to 0.
	 */
	public void setDisplayStyle(DisplayStyleFactory.DisplayStyle displayStyle) {
		this.displayStyle = displayStyle == null ? DisplayStyleFactory.getStyle(2) : displayStyle;
		if (this.displayStyle.horizontalMoving || this.displayStyle.verticalMoving) {
			this.stayTime = 0;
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

	public int getValidLen() {
		return validLen;
	}

	public void setValidLen(int validLen) {
		this.validLen = validLen;
	}

	protected abstract byte getPageStyle();

	/**
	 * A page header from the current settings; a valid length of 0 or less stands for the area's
	 * width.
	 */
	AreaPage createAreaPage(AbstractTextCaptionArea area) {
		AreaPage ap = new AreaPage();
		ap.setPageStyle(getPageStyle());
		ap.setDisplayMode(getDisplayStyle().value);
		ap.setClearMode(clearMode);
		ap.setSpeed(speed);
		ap.setStayTime(stayTime);
		ap.setRepeatTime(repeatTime);
		ap.setValidLen(validLen <= 0 ? area.getWidth() : validLen);
		return ap;
	}

	public void preview(AbstractTextCaptionBxArea area, Graphics2D g) {
	}

	public abstract void accept(AbstractTextCaptionArea area, Bx6GScreenProfile profile, ProgramDataBxFile file);
}
