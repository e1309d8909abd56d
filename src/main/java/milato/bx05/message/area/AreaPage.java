/*
 * Holds the settings and bitmap bytes of one caption page as plain fields, for the serializer to
 * read when writing and to fill when reading.
 */
package milato.bx05.message.area;

/**
 * One page of a caption area: how it enters, stays and leaves, and its bitmap.
 */
public class AreaPage {

	private byte pageStyle;

	private int displayMode;

	private int clearMode;

	private int speed;

	private int stayTime;

	private int repeatTime;

	private int validLen;

	/**
	 * Starts empty, not null, so getPageDataLen gives 0 for a page whose bitmap was never set.
	 */
	private byte[] pageData = new byte[0];

	public byte getPageStyle() {
		return pageStyle;
	}

	public void setPageStyle(byte pageStyle) {
		this.pageStyle = pageStyle;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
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

	/**
	 * The length is taken from pageData itself, so it always matches whatever setPageData last
	 * stored; there is no separate count to keep in step.
	 */
	public int getPageDataLen() {
		return pageData.length;
	}

	public byte[] getPageData() {
		return pageData;
	}

	public void setPageData(byte[] pageData) {
		this.pageData = pageData;
	}
}
