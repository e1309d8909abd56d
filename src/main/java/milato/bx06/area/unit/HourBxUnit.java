/*
 * Describes an hour display unit in 24- or 12-hour mode. apply appends digit glyph bitmaps to the
 * program file and records the mode, offset and length in the CommonUnit message. preview draws
 * the current hour.
 */
package milato.bx06.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.CommonUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.utils.WordBinary;

public class HourBxUnit extends CommonBxUnit {
	
	private HourBxUnitMode mode;
	
	public HourBxUnit(int x, int y, Bx6GScreenProfile screenProfile) {
		super(x, y, screenProfile);
		mode = HourBxUnitMode.HR24;
	}
	
	public HourBxUnit(int x, int y, Bx6GScreenProfile screenProfile, HourBxUnitMode mode) {
		super(x, y, screenProfile);
		this.mode = mode;
	}

	public HourBxUnitMode getMode() {
		return mode;
	}

	public void setMode(HourBxUnitMode mode) {
		this.mode = mode;
	}
	
	@Override
	public int calculateUnitWidth(Graphics2D g) {
		// Uses the font currently set on g and always reserves two digits, whatever the mode.
		FontMetrics fontMetrics = g.getFontMetrics();
		return fontMetrics.stringWidth("00");
	}

	@Override
	protected UnitType getUnitType() {
		return UnitType.HOUR;
	}
	
	@Override
	protected void apply(CommonUnit u, ProgramDataBxFile file) {

		// Both modes use the same ten digit glyphs; only the mode byte written below tells them
		// apart.
		byte[] data = WordBinary.encode(this.mode0(), this.getFont(), getScreenProfile().isReverseFontData()).getFull();

		u.setUnitMode(this.mode.value);
		u.setDataOffset(file.getCurrentOffset());
		u.setDataLen(data.length);
		file.add(data);
	}

	@Override
	public void preview(Graphics2D g,int posx, int posy) {
		Calendar cal = Calendar.getInstance();
		String h = null;
		// Calendar.HOUR runs from 0 to 11 while HOUR_OF_DAY runs from 0 to 23. At 15:00, HR12
		// shows "03" and HR24 shows "15"; at noon, HR12 shows "00".
		if(this.mode == HourBxUnitMode.HR12) {
			h = String.format("%02d", cal.get(Calendar.HOUR));
		}else {
			h = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY));
		}
		FontMetrics fontMetrics = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(this.getUnitColor());
		g.drawString(h, posx+this.getUnitX(), posy+this.getUnitY()+fontMetrics.getAscent());
	}
	
	private String[] mode0() {
		String[] text = new String[] { "0", "1", "2", "3", "4", "5", "6",
				"7", "8", "9" };

		return text;
	}
	
	public enum HourBxUnitMode {
		HR24((byte)0x00,"24 小时"), HR12((byte)0x01,"12 小时");
		
		private final String desc;
		
		final byte value;
		HourBxUnitMode(byte value, String desc) {
			this.value = value;
			this.desc = desc;
		}
		
		@Override
		public String toString() {
			return desc;
		}
		
		/**
		 * Byte 1 maps to HR12; any other value falls back to HR24.
		 */
		public static HourBxUnitMode typeof(byte mode) {
			switch (mode) {
			case 1:
				return HourBxUnitMode.HR12;
			default:
				return HourBxUnitMode.HR24;
			}
		}
		
	}

}
