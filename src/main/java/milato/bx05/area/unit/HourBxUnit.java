/*
 * Renders an hour field for the display. preview draws the current hour as two digits, and
 * applyModeData writes the 12/24-hour mode byte and the ten digit glyphs into a CommonUnit it is
 * given. The mode comes from a constructor, from setMode, or from a stored unit's mode byte
 * through typeof. It decides whether preview reads Calendar.HOUR or Calendar.HOUR_OF_DAY.
 */
package milato.bx05.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.CommonUnit;
import milato.bx05.message.common.UnitType;
import milato.bx05.utils.WordBinary;

public class HourBxUnit extends CommonBxUnit {
	private HourBxUnitMode mode;
	
	public HourBxUnit(int x, int y, Bx5GScreenProfile screenProfile) {
		super(x, y, screenProfile);
		this.mode = HourBxUnitMode.HR24;
	}
	
	public HourBxUnit(int x, int y, Bx5GScreenProfile screenProfile,
			HourBxUnitMode mode) {
		super(x, y, screenProfile);
		this.mode = mode;
	}
	
	public HourBxUnit(CommonUnit commonUnit, Bx5GScreenProfile screenProfile) {
		super(commonUnit.getUnitX(), commonUnit.getUnitY(), screenProfile);
		this.mode = HourBxUnitMode.typeof(commonUnit.getUnitMode());
	}
	
	public HourBxUnitMode getMode() {
		return this.mode;
	}
	
	public void setMode(HourBxUnitMode mode) {
		this.mode = mode;
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.HOUR;
	}

	protected void applyModeData(CommonUnit unit) {
		unit.setUnitMode(mode.value);
		unit.setFontData(WordBinary
				.encode(mode0(), this.getFont(), this.getScreenProfile().isReverseFontData()));
	}
	
	@Override
	public int calculateUnitWidth(Graphics2D g) {
		FontMetrics fm = g.getFontMetrics();

		// The width is measured with the font already set on g, not the unit font, so the caller
		// must set that font first; two zeros stand for any two-digit hour.
		return fm.stringWidth("00");
	}
	
	@Override
	public void preview(Graphics2D g, int x, int y) {
		Calendar ins = Calendar.getInstance();
		// Calendar.HOUR runs from 0 to 11, so 3 PM shows as 03 in HR12 and as 15 in HR24.
		String txt = mode == HourBxUnitMode.HR12 ? 
				String.format("%02d", ins.get(Calendar.HOUR))
				: String.format("%02d", ins.get(Calendar.HOUR_OF_DAY)); 
		
		FontMetrics fm = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		// drawString takes a baseline, so adding the ascent makes unitY the top edge of the text.
		g.drawString(txt, x + this.getUnitX(), y + this.getUnitY() + fm.getAscent());
	}
	
	private String[] mode0() { 
		return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
	}

	public static enum HourBxUnitMode {
		HR24((byte) 0, "24 小时"), HR12((byte) 1, "12 小时");

		final byte value;
		private final String desc;

		private HourBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}

		public String toString() {
			return this.desc;
		}
		
		/**
		 * Any byte except 1 maps to HR24, so an unknown stored value never throws.
		 */
		public static HourBxUnitMode typeof(byte value) {
			switch(value) {
			case 1: return HR12;
			default: return HR24;
			}
		}
	}
}
