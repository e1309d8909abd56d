/*
 * Describes a prayer-time display area: it holds play settings, two colors, alignment, the
 * selected prayer times and an optional clock area, and turns them into a serialized PrayerArea
 * message. generate builds a font library from the fixed eight-name set _times, the digits 0 to 9
 * and a colon, while the selected times only say which entries to show, by uiIndex. When a clock
 * area is attached, preview draws that area instead, and generate embeds it with a page flag of 1.
 */
package milato.bx05.area;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Set;
import java.util.TreeSet;

import milato.bx05.Bx5GException;
import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.PrayerArea;
import milato.bx05.message.area.PrayerArea.PrayerFont;
import milato.bx05.utils.TextBinary.Alignment;
import milato.bx05.utils.WordBinary;
import milato.bx05.utils.WordBinary.WordInfo;

import uia.message.DataExFactory;

/**
 * 礼拜设置区域.
 */
public class PrayerBxArea extends BxArea {
	/**
	 * Each constant pairs a label, used as glyph text and as the preview caption, with a uiIndex
	 * from 1 to 8 that is written into the prayer time list; a TreeSet of this enum iterates in
	 * declaration order.
	 */
	public enum TimeType {
		SUBUH("Subuh", 0x01),SUNRISE("Sunrise", 0x02),
		DHUHA("Dhuha", 0x03),DZUHUR("Dzuhur", 0x04),
		ASHAR("Ashar", 0x05),
		MAGHRIB("Maghrib", 0x06),ISYA("Isya", 0x07),
		MIDNIGHT("Midnight", 0x08);

		public final String value;
		public final int uiIndex;

		private TimeType(String v, int ui) {
			value = v;
			uiIndex = ui;
		}

		public String toString() {
			return value;
		}
	}

	private int displayMode;

	private int playMode;

	private int speed;

	private int stayTime;
	
	private AbstractTimeClockBxArea timeClockArea;

	/**
	 * Times chosen by the caller; it starts empty, is filled by addTime or addAllTimes, and only
	 * these uiIndex values reach the message.
	 */
	private TreeSet<TimeType> times=new TreeSet<PrayerBxArea.TimeType>();
	
	private Color fontTimeColor=Color.red, fontPrayerTimeColor=Color.red;	
	
	private Alignment horizontalAlignment=Alignment.NEAR;
	private Alignment verticalAlignment=Alignment.NEAR;
	
	
	/**
	 * Fixed set holding all eight constants from the constructor; it drives the font library and
	 * the preview caption, whatever times holds.
	 */
	private Set<TimeType> _times=new TreeSet<PrayerBxArea.TimeType>();

	public PrayerBxArea(int x, int y, int w, int h, Bx5GScreenProfile sp) {
		super(x, y, w, h, sp);
		_times.add(TimeType.SUBUH);
		_times.add(TimeType.SUNRISE);
		_times.add(TimeType.DHUHA);
		_times.add(TimeType.DZUHUR);
		_times.add(TimeType.ASHAR);
		_times.add(TimeType.MAGHRIB);
		_times.add(TimeType.ISYA);
		_times.add(TimeType.MIDNIGHT);
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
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

	public int getPlayMode() {
		return playMode;
	}

	public void setPlayMode(int playMode) {
		this.playMode = playMode;
	}

	public Color getFontTimeColor() {
		return fontTimeColor;
	}

	public void setFontTimeColor(Color fontTimeColor) {
		this.fontTimeColor = fontTimeColor;
	}

	public Color getFontPrayerTimeColor() {
		return fontPrayerTimeColor;
	}

	public void setFontPrayerTimeColor(Color fontPrayerTimeColor) {
		this.fontPrayerTimeColor = fontPrayerTimeColor;
	}
	
	public void addAllTimes() {
		times.add(TimeType.SUBUH);
		times.add(TimeType.SUNRISE);
		times.add(TimeType.DHUHA);
		times.add(TimeType.DZUHUR);
		times.add(TimeType.ASHAR);
		times.add(TimeType.MAGHRIB);
		times.add(TimeType.ISYA);
		times.add(TimeType.MIDNIGHT);
	}

	public Set<TimeType> getTimes() {
		return times;
	}
	
	public void addTime(TimeType t) {
		times.add(t);
	}
	
	public void clearTimes() {
		times.clear();
	}

	public Alignment getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(Alignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public Alignment getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(Alignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public AbstractTimeClockBxArea getTimeClockArea() {
		return timeClockArea;
	}

	public void setTimeClockArea(AbstractTimeClockBxArea timeClockArea) {
		this.timeClockArea = timeClockArea;
	}

	@Override
	public void preview(Graphics2D g2d) {
		// An attached clock area replaces the whole prayer preview.
		if(timeClockArea!=null) {
			timeClockArea.preview(g2d);
			return;
		}
		
		// The caption is the first entry of _times in enum order, which is SUBUH; the default
		// covers an empty set.
		String s=TimeType.SUBUH.value;
		if(_times.size()>0) {
			TimeType tts[]=_times.toArray(new TimeType[0]);
			s=tts[0].value;
		}
		
		// A temporary date-time area with the same bounds draws only an HH_MM time after the
		// caption, such as "Subuh: " and then the time, in the prayer-time color.
		DateTimeBxArea dt=new DateTimeBxArea(getX(), getY(), getWidth(), getHeight(), getScreenProfile());
		dt.setColor(getFontPrayerTimeColor());
		dt.setFont(getFont());
		dt.setDateStyle(null);
		dt.setWeekStyle(null);
		dt.setTimeStyle(TimeStyle.HH_MM_1, s+": ");
		dt.preview(g2d);
	}

	@Override
	public byte[] generate() throws Bx5GException {
		try {
			PrayerArea a = new PrayerArea();

			a.setX(this.getX());
			a.setY(this.getY());
			a.setWidth(this.getWidth());
			a.setHeight(this.getHeight());

			a.setFrameSetting(this.getFrameSetting());

			a.setDisplayMode(displayMode);
			a.setSpeed(speed);
			a.setStayTime(stayTime);
			a.setPlayMode(playMode);
			
			a.setFontTimeColor(getScreenProfile().encodeColor(fontTimeColor));
			a.setFontPrayerTimeColor(getScreenProfile().encodeColor(fontPrayerTimeColor));
			
			// offset records where each glyph starts and grows by that glyph's data length plus 3,
			// so a first glyph with 20 data bytes puts the second at 23.
			int offset=0;
			// Name glyphs come first in enum order, then the digits 0 to 9, then the colon, giving
			// 19 entries in that order.
			for(TimeType tt:_times) {
				WordInfo wi=WordBinary.create(tt.value, 
						       this.getFont(), 
							   false);
				
				PrayerFont pf=new PrayerArea.PrayerFont(wi.width, wi.pixelWidth, wi.pixelHeight, wi.data);
				a.getFontOffsets().add(offset);
				a.getFonts().add(pf);
				
				offset+=wi.data.length+3;
			}
			
			for(int i=0; i<10; i++) {
				WordInfo wi=WordBinary.create(i+"", 
						       this.getFont(), 
							   false);
				
				PrayerFont pf=new PrayerArea.PrayerFont(wi.width, wi.pixelWidth, wi.pixelHeight, wi.data);
				a.getFontOffsets().add(offset);
				a.getFonts().add(pf);
				
				offset+=wi.data.length+3;
			}	
			
			WordInfo wi=WordBinary.create(":", 
				       this.getFont(), 
					   false);
			PrayerFont pf=new PrayerArea.PrayerFont(wi.width, wi.pixelWidth, wi.pixelHeight, wi.data);
			a.getFontOffsets().add(offset);
			a.getFonts().add(pf);
			
			offset+=wi.data.length+3;
			
			// With eight names, (8+11)*4+2 adds 78 to the summed glyph offsets; the 11 counts the
			// ten digits and the colon.
			a.setFontLibSize((_times.size()+11)*4+2+offset);
			
			// Only the selected times are listed, so an empty selection writes an empty list.
			for(TimeType t:times) {
				a.getPrayerTimes().add(t.uiIndex);
			}
			
			if(timeClockArea!=null) {
				a.setTimePageFlag(1);
				a.setTimeClockArea(timeClockArea.generateArea());
			}else {
				a.setTimePageFlag(0);
			}

			// CENTER maps to 0x2 and FAR to 0x1, so the codes do not follow the enum order; any
			// other value falls back to 0x0.
			switch (this.horizontalAlignment) {
			case NEAR:
				a.setAlignX(0x0);
				break;
			case CENTER:
				a.setAlignX(0x2);
				break;
			case FAR:
				a.setAlignX(0x1);
				break;
			default:
				a.setAlignX(0x0);
				break;
			}
			
			switch (this.verticalAlignment) {
			case NEAR:
				a.setAlignY(0x0);
				break;
			case CENTER:
				a.setAlignY(0x2);
				break;
			case FAR:
				a.setAlignY(0x1);
				break;
			default:
				a.setAlignY(0x0);
				break;
			}
			return DataExFactory.serialize("BXG5FAU", "area.PrayerArea",
					a, getScreenProfile().createMessageConst());
		} catch (Exception ex) {
			throw new Bx5GException("PrayerArea serialize failed", ex);
		}
	}
}
