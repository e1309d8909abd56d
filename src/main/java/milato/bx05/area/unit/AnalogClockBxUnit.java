/*
 * Describes an analog clock as a center point and three hands, each with its own length, width and
 * colour. generate copies the position, center and hand settings into an AnalogClockUnit, encodes
 * each colour through the screen profile and serializes the result. preview draws nothing.
 */
package milato.bx05.area.unit;

import java.awt.Color;
import java.awt.Graphics2D;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.area.unit.AnalogClockUnit;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

public class AnalogClockBxUnit extends BxUnit{ 
	
	/**
	 * Both stay 0 until setCenter is called.
	 */
	private int centerX;
	private int centerY;

	 
	/**
	 * A mutable holder for one hand. The no-argument form gives length 10, width 2 and red. Note
	 * that the three-argument constructor takes width before length.
	 */
	public static class TimeHandInfo{
		private int length;
		private int width;
		private Color color;	
		public TimeHandInfo() {
			this.length = 10;
			this.width = 2;
			this.color = Color.red;
		}
		public TimeHandInfo(int width, int length, Color color) {
			super();
			this.width = width;
			this.length = length;
			this.color = color;
		}
		public int getWidth() {
			return width;
		}
		public void setWidth(int width) {
			this.width = width;
		}
		public int getLength() {
			return length;
		}
		public void setLength(int length) {
			this.length = length;
		}
		public Color getColor() {
			return color;
		}
		public void setColor(Color color) {
			this.color = color;
		}
	}

	/**
	 * Each hand starts with its own default instance. The getters return that live object, so
	 * editing it changes what generate sends. A null passed to a setter makes generate throw a
	 * NullPointerException.
	 */
	private TimeHandInfo hourHand = new TimeHandInfo();
	private TimeHandInfo minuteHand = new TimeHandInfo();
	private TimeHandInfo secondHand = new TimeHandInfo();
	
	public AnalogClockBxUnit(int unitX, int unitY, Bx5GScreenProfile screenProfile) {
		super(unitX, unitY, screenProfile);
	}

	/**
	 * Only the position is read from origin; the center and all three hands start from their
	 * defaults.
	 */
	public AnalogClockBxUnit(AnalogClockUnit origin, Bx5GScreenProfile screenProfile) {
		super(origin.getUnitX(), origin.getUnitY(), screenProfile);
	}

 
	public TimeHandInfo getHourHand() {
		return hourHand;
	}
 
	public void setHourHand(TimeHandInfo hourHand) {
		this.hourHand = hourHand;
	}
 
	public TimeHandInfo getMinuteHand() {
		return minuteHand;
	}
 
	public void setMinuteHand(TimeHandInfo minuteHand) {
		this.minuteHand = minuteHand;
	}
	public TimeHandInfo getSecondHand() {
		return secondHand;
	}
	public void setSecondHand(TimeHandInfo sHand) {
		this.secondHand = sHand;
	}

	public void setCenter(int x,int y){
		this.centerX = x;
		this.centerY = y;
	}
	@Override
	public int calculateUnitWidth(Graphics2D g) {
		return centerX * 2;
	}

	
	@Override
	public void preview(Graphics2D g, int offsetX, int offsetY) {
	}
	
	@Override
	public byte[] generate(){
		try {
			AnalogClockUnit unit = new AnalogClockUnit();
			unit.setUnitX(getUnitX());
			unit.setUnitY(getUnitY());
			
			unit.setCentralX(this.centerX);
			unit.setCentralY(this.centerY);
					
			unit.setHourHandColor(
					getScreenProfile().encodeColor(hourHand.getColor()));
			unit.setHourHandLen(hourHand.getLength());
			unit.setHourHandWidth(hourHand.getWidth());
			
			
			unit.setMinHandColor(getScreenProfile().encodeColor(minuteHand.getColor()));
			unit.setMinHandLen(minuteHand.getLength());
			unit.setMinHandWidth(minuteHand.getWidth());
			
			unit.setSecHandColor(getScreenProfile().encodeColor(secondHand.getColor()));
			unit.setSecHandLen(secondHand.getLength());
			unit.setSecHandWidth(secondHand.getWidth());
			
			// Serializes with the "BXG5FAU" schema and the message constants of the screen
			// profile. A BlockCodecException ends in null rather than a thrown error, so callers
			// must check for null.
			return DataExFactory.serialize("BXG5FAU", "unit.AnalogClockUnit", 
					unit,
					getScreenProfile().createMessageConst());
		} catch (BlockCodecException e) {
			return null;
		}
	}
}
