/*
 * Wraps an AreaPage as a set of editable page settings. The constructor copies display mode, clear
 * mode, speed, stay time and repeat time out of the page, and the setters change only those
 * copies. accept() writes every setting back into the page and then adds the page to the area's
 * page list. Edits made through the setters reach the page only when accept() runs.
 */
package milato.bx06.file.nd;

import milato.bx06.Bx6GException;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.area.AbstractTextCaptionArea;
import milato.bx06.message.area.AreaPage;
import milato.bx06.utils.DisplayStyleFactory;
import milato.bx06.utils.DisplayStyleFactory.DisplayStyle;

public class BxPageND {

	/**
	 * frameRate, bgValidFlag and soundFlag are not copied from the page, so they start at 0.
	 * accept() writes 0 into the page for these unless they were set beforehand.
	 */
	private int frameRate;
	private byte bgValidFlag;
	private byte soundFlag;
	
	private AreaPage page;
	private DisplayStyle displayStyle;
	private int clearMode;
	private int speed;
	private int stayTime;
	private int repeatTime;

	public BxPageND(AreaPage page) {
		super();
		this.page = page;
		
		// The page's numeric display mode is turned into a DisplayStyle through
		// DisplayStyleFactory, and accept() converts it back through the style's value field.
		this.displayStyle=DisplayStyleFactory.getStyle(page.getDisplayMode());
		this.clearMode=this.page.getClearMode();
		this.speed=this.page.getSpeed();
		this.stayTime=this.page.getStayTime();
		this.repeatTime=this.page.getRepeatTime();
	}

	public DisplayStyle getDisplayStyle() {
		return displayStyle;
	}

	public void setDisplayStyle(DisplayStyle displayStyle) {
		this.displayStyle = displayStyle;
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

	public byte getSoundFlag() {
		return soundFlag;
	}

	public void setSoundFlag(byte soundFlag) {
		this.soundFlag = soundFlag;
	}

	public int getFrameRate() {
		return frameRate;
	}

	public void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
	}

	public byte getBgValidFlag() {
		return bgValidFlag;
	}

	public void setBgValidFlag(byte bgValidFlag) {
		this.bgValidFlag = bgValidFlag;
	}

	/**
	 * The settings are written back before the page is added, so the area receives the page
	 * carrying the current values.
	 */
	public void accept(AbstractTextCaptionArea area, Bx6GScreenProfile screenProfile) throws Bx6GException {
		page.setDisplayMode(this.getDisplayStyle().value);
		page.setClearMode(this.getClearMode());
		page.setSpeed(this.getSpeed());
		page.setStayTime(this.getStayTime());
		page.setRepeatTime(this.getRepeatTime());
		page.setSoundFlag(this.getSoundFlag());
		page.setFrameRate(this.getFrameRate());
		page.setBgValidFlag(this.getBgValidFlag());
		
		area.getPages().add(page);
	}
	
}
