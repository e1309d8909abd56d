/*
 * Holds the fields of a prayer time area for the serializer: a frame, display and play settings,
 * two font colours, the list of prayer times, a flag with an optional clock area, and a glyph
 * table. Counts are not stored but taken from the lists, getPrayerTimeNum from prayerTimes and
 * getFontNum from fonts, so filling a list is enough to change them. The nested PrayerFont holds
 * one glyph, and its DataFx gives the codec the byte length of that glyph's rows.
 */
package milato.bx05.message.area;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import milato.bx05.message.common.AreaType;

import uia.message.fx.ValueFx;

/**
 * Prayer time area: which prayer times it shows, how, an optional clock page and the glyph table
 * (a count, one offset per glyph, the glyphs) it draws them with.
 */
public class PrayerArea extends AbstractArea {

	/**
	 * Defaults to a fresh AreaFrame, with flag 0 and empty unit data.
	 */
	private AreaFrame frameSetting = new AreaFrame();

	private int displayMode;

	private int playMode;

	private int speed;

	private int stayTime;

	private int alignX;

	private int alignY;

	private int fontTimeColor;

	private int fontPrayerTimeColor;

	/**
	 * The lists are final and returned live, so callers add prayer times, offsets and glyphs
	 * through the getters; there are no setters for them.
	 */
	private final List<Integer> prayerTimes = new ArrayList<Integer>();

	private int timePageFlag;

	/**
	 * Null until setTimeClockArea is called; nothing here ties it to timePageFlag.
	 */
	private TimeClockArea timeClockArea;

	private int fontLibSize;

	/**
	 * Filled apart from fonts: getFontNum counts fonts only, and nothing in this class keeps the
	 * two lists the same length.
	 */
	private final List<Integer> fontOffsets = new ArrayList<Integer>();

	private final List<PrayerFont> fonts = new ArrayList<PrayerFont>();

	@Override
	public AreaType getAreaType() {
		return AreaType.PRAYER;
	}

	public AreaFrame getFrameSetting() {
		return frameSetting;
	}

	public void setFrameSetting(AreaFrame frameSetting) {
		this.frameSetting = frameSetting;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getPlayMode() {
		return playMode;
	}

	public void setPlayMode(int playMode) {
		this.playMode = playMode;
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

	public int getAlignX() {
		return alignX;
	}

	public void setAlignX(int alignX) {
		this.alignX = alignX;
	}

	public int getAlignY() {
		return alignY;
	}

	public void setAlignY(int alignY) {
		this.alignY = alignY;
	}

	public int getFontTimeColor() {
		return fontTimeColor;
	}

	public void setFontTimeColor(int fontTimeColor) {
		this.fontTimeColor = fontTimeColor;
	}

	public int getFontPrayerTimeColor() {
		return fontPrayerTimeColor;
	}

	public void setFontPrayerTimeColor(int fontPrayerTimeColor) {
		this.fontPrayerTimeColor = fontPrayerTimeColor;
	}

	public int getPrayerTimeNum() {
		return prayerTimes.size();
	}

	public List<Integer> getPrayerTimes() {
		return prayerTimes;
	}

	public int getTimePageFlag() {
		return timePageFlag;
	}

	public void setTimePageFlag(int timePageFlag) {
		this.timePageFlag = timePageFlag;
	}

	public TimeClockArea getTimeClockArea() {
		return timeClockArea;
	}

	public void setTimeClockArea(TimeClockArea timeClockArea) {
		this.timeClockArea = timeClockArea;
	}

	public int getFontLibSize() {
		return fontLibSize;
	}

	public void setFontLibSize(int fontLibSize) {
		this.fontLibSize = fontLibSize;
	}

	public int getFontNum() {
		return fonts.size();
	}

	public List<Integer> getFontOffsets() {
		return fontOffsets;
	}

	public List<PrayerFont> getFonts() {
		return fonts;
	}

	/**
	 * One glyph: bytes per row, pixel width, pixel height and the rows.
	 */
	public static class PrayerFont {

		private final int width;

		private final int pixelWidth;

		private final int pixelHeight;

		private final byte[] data;

		public PrayerFont(int width, int pixelWidth, int pixelHeight, byte[] data) {
			this.width = width;
			this.pixelWidth = pixelWidth;
			this.pixelHeight = pixelHeight;
			this.data = data;
		}

		/**
		 * A zero-sized glyph with empty data.
		 */
		private PrayerFont() {
			this(0, 0, 0, new byte[0]);
		}

		public int getWidth() {
			return width;
		}

		public int getPixelWidth() {
			return pixelWidth;
		}

		public int getPixelHeight() {
			return pixelHeight;
		}

		public byte[] getData() {
			return data;
		}

		/**
		 * Sizes a glyph's data as width, the bytes per row, times pixelHeight, both read from the
		 * params map; a glyph 2 bytes wide and 16 rows high gives 32 bytes.
		 */
		public static class DataFx implements ValueFx {

			@Override
			public int encode(String name, Object value, Map<String, Object> params) {
				return (Integer) params.get("width") * (Integer) params.get("pixelHeight");
			}

			@Override
			public int decode(String name, byte[] bytes, Map<String, Object> params, int offset, int totalLen) {
				// Decoding uses the same rule as encoding, so width and pixelHeight must already
				// be in params when the data is read.
				return encode(name, null, params);
			}
		}
	}
}
