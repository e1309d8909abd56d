/*
 * Models a screen area that shows any mix of date, week and time text, built from three composite
 * units whose styles can be set or cleared independently. The validate, apply and preview methods
 * run the same layout: each shown unit is arranged in turn into a growing rectangle, either
 * stacked or side by side. The block is then centred inside the suggested size, and the area takes
 * the content size when no size was suggested. After layout, apply renders everything onto a
 * background image and collects each sub-unit's generated bytes into a TimeClockArea, while
 * preview paints onto a caller's graphics.
 */
package milato.bx05.area;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.unit.BxUnit;
import milato.bx05.area.unit.CompositeBxUnit;
import milato.bx05.area.unit.StringBxUnit;
import milato.bx05.area.unit.WeekBxUnit;
import milato.bx05.message.area.TimeClockArea;
import milato.bx05.utils.ImageBinary;

public class DateTimeBxArea extends AbstractTimeClockBxArea {
	/**
	 * Corner placement used by apply, clamped to 0..4; 0 has no switch case there, so the area
	 * keeps its own x and y.
	 */
	private int position;
	
	/**
	 * Null until setWeekStyle is called, so the week part is not laid out or drawn by default even
	 * though the constructor builds a week unit.
	 */
	private WeekStyle weekStyle;
	private DateStyle dateStyle;
	private CompositeBxUnit dateUnit;
	private CompositeBxUnit weekUnit;

	private TimeStyle timeStyle;
	private CompositeBxUnit timeUnit;

	private boolean multiline;

	
	private Color color;
	
	/**
	 * Values of zero or less mean "size to content": the layout methods then set width and height
	 * from the arranged rectangle plus the frame border on both sides.
	 */
	private int suggestWidth;
	private int suggestHeight;
	
	public DateTimeBxArea(int x, int y, Bx5GScreenProfile profile) {
		this(x,y,0,0,profile);
	}
	
	/**
	 * Defaults show the date and time but not the week, stacked on separate lines in white.
	 */
	public DateTimeBxArea(int x, int y,int suggestWidth,int suggestHeight,Bx5GScreenProfile profile) {
		super(x,y,suggestWidth,suggestHeight,profile);
		
		this.dateStyle = DateStyle.YYYY_MM_DD_1;
		this.dateUnit = DateStyleFactory.getBxUnit(dateStyle, profile);
		
		this.weekUnit = new CompositeBxUnit("WEEK",new WeekBxUnit(0,0,getScreenProfile()));
		
		this.timeStyle = TimeStyle.HH_MM_1;
		this.timeUnit = TimeStyleFactory.getBxUnit(timeStyle, profile);
		
		this.multiline = true;
		
		this.color = Color.white;
		
		this.suggestWidth = suggestWidth;
		this.suggestHeight = suggestHeight;
	}
	
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		if (this.dateUnit != null) this.dateUnit.setFont(font);
		if (this.weekUnit != null) this.weekUnit.setFont(font);
		if (this.timeUnit != null) this.timeUnit.setFont(font);
	}
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		// For example, 7 becomes 4 and -2 becomes 0.
		this.position = Math.max(0, Math.min(4,position));
	}

	public boolean isMultiline() {
		return multiline;
	}

	public void setMultiline(boolean multiline) {
		this.multiline = multiline;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		// A null colour falls back to white so applyFontAndColor never hands null to the units.
		if (color == null) color = Color.white;
		
		this.color = color;
		if (this.dateUnit != null) this.dateUnit.setForeground(this.color);
		if (this.weekUnit != null) this.weekUnit.setForeground(this.color);
		if (this.timeUnit != null) this.timeUnit.setForeground(this.color);
	}

	public DateStyle getDateStyle() {
		return dateStyle;
	}

	public void setDateStyle(DateStyle dateStyle) {
		// Builds a fresh unit from the factory, discarding any head text added by the two-argument
		// form.
		this.dateStyle = dateStyle;
		this.dateUnit = DateStyleFactory.getBxUnit(this.dateStyle,getScreenProfile());
	}

	public void setDateStyle(DateStyle dateStyle,String head) {
		this.dateStyle = dateStyle;
		this.dateUnit = DateStyleFactory.getBxUnit(this.dateStyle,getScreenProfile());
		// The head text is added only when the factory returned a unit and the text is non-empty.
		if (this.dateUnit != null && head != null && head.length() > 0) 
			this.dateUnit.addHead(new StringBxUnit(0,0,getScreenProfile(),head));
	}
	
	public WeekStyle getWeekStyle() {
		return weekStyle;
	}

	public void setWeekStyle(WeekStyle weekStyle) {
		this.weekStyle = weekStyle;
		this.weekUnit = WeekStyleFactory.getBxUnit(this.weekStyle,getScreenProfile());
	}
	
	public TimeStyle getTimeStyle() {
		return timeStyle;
	}

	public void setTimeStyle(TimeStyle timeStyle) {
		this.timeStyle = timeStyle;
		this.timeUnit = TimeStyleFactory.getBxUnit(this.timeStyle,getScreenProfile());
	}
	
	public void setTimeStyle(TimeStyle timeStyle,String head) {
		this.timeStyle = timeStyle;
		this.timeUnit = TimeStyleFactory.getBxUnit(this.timeStyle,getScreenProfile());
		if (this.timeUnit != null && head != null && head.length() > 0) 
			this.timeUnit.addHead(new StringBxUnit(0,0,getScreenProfile(),head));
	}

	/**
	 * Passing null makes the layout methods skip the date, since they test the style field rather
	 * than the unit.
	 */
	public void clearDateStyle() {
		this.setDateStyle(null);
	}
	
	public void clearTimeStyle() {
		this.setTimeStyle(null);
	}
	
	public void clearWeekStyle() {
		this.setWeekStyle(null);
	}
	
	@Override
	public String toString() {
		// Each present style adds a leading space, so the result ends with an empty suffix when
		// all three are cleared.
		String s = "";
		if (this.dateStyle != null) {
			s += " " + this.dateStyle;
		}
		if (this.weekStyle != null) {
			s += (" " + this.weekStyle);
		}
		if (this.timeStyle != null) {
			s += (" " + this.timeStyle);
		}
		
		return String.format("时间 (%s, %s, %s, %s)%s",
				getX(),
				getY(),
				getWidth(),
				getHeight(),
				s);
		
	}
	
	@Override
	public boolean validate(int areaW, int areaH, int unitW){
		
		// Style setters replace units, so font and colour are reapplied before measuring.
		this.applyFontAndColor();

		Rectangle r = new Rectangle(0,0,0,0);
		
		boolean draw = false;
		if (this.dateStyle != null) {
			// First pass with last argument false: each unit is arranged at its own position and
			// the returned rectangle grows to cover everything placed so far.
			r = this.dateUnit.arrange(r, 0, 0, false);
			draw = true;
		}
		
		if (this.weekStyle != null) {
			int x,y;
			// Stacked mode starts the next unit below the content so far. Single-line mode places
			// it to the right, with an 8-pixel gap only when something was already placed.
			if (this.multiline) {
				x = 0;
				y = r.height;
			}
			else {
				x = draw ? r.width + 8 : r.width;
				y = 0;
			}
			
			r = this.weekUnit.arrange(r, x, y, false);
			draw = true;
		}
		
		if (this.timeStyle != null) {
			int x,y;
			if (this.multiline) {
				x = 0;
				y = r.height;
			}
			else {
				x = draw ? r.width + 8 : r.width;
				y = 0;
			}
			r = this.timeUnit.arrange(r, x, y, false);
		}
		
		int borderWidth = this.getFrameSetting().getUnitWidth();
		
		
		// Half the spare room inside the border, clamped at zero, becomes the centring shift. For
		// example, suggestWidth 100, content 60 and border 2 give (100-60-4)/2 = 18.
		int aw = this.suggestWidth - r.width;
		aw -= 2 * borderWidth;
		aw = Math.max(0, aw / 2);
		
		int ah = this.suggestHeight - r.height - 2 * borderWidth;
		ah = Math.max(0,ah / 2);
		
		// The rectangle is widened to the inner suggested size, 96 in that example, so the second
		// arrange pass has the full width to work in.
		r.width = Math.max(r.width, this.suggestWidth - (2 * borderWidth));
		r.height = Math.max(r.height, this.suggestHeight - (2 * borderWidth));
		
		// Stacked units are re-arranged against the widened rectangle with last argument true and
		// get no horizontal shift. Single-line units keep their positions and are shifted right by
		// aw.
		if (this.multiline) {
			if ( this.dateStyle != null)
				this.dateUnit.arrange(r, dateUnit.getX(), dateUnit.getY(), true);
			if ( this.weekStyle != null)
				this.weekUnit.arrange(r, weekUnit.getX(), weekUnit.getY(), true);
			if ( this.timeStyle != null) 
				this.timeUnit.arrange(r, timeUnit.getX(), timeUnit.getY(), true);
		}
		else {
			if ( this.dateStyle != null)
				this.dateUnit.offsetX(aw);
			if ( this.weekStyle != null)
				this.weekUnit.offsetX(aw);
			if ( this.timeStyle != null) 
				this.timeUnit.offsetX(aw);
		}
		
		// The vertical centring shift applies in both modes.
		if ( this.dateStyle != null)
			this.dateUnit.offsetY(ah);
		if ( this.weekStyle != null)
			this.weekUnit.offsetY(ah);
		if ( this.timeStyle != null) 
			this.timeUnit.offsetY(ah);
		
		
		
		if (this.suggestWidth <= 0) this.setWidth(r.width + 2 * borderWidth);
		if (this.suggestHeight <= 0) this.setHeight(r.height + 2 * borderWidth);
		
		
		// Only after the size is settled does the base class check it against the given area and
		// unit width.
		return super.validate(areaW, areaH, unitW);
	}
	
	/**
	 * 应用参数到日期时间显示区域，用于生成控制器信息
	 */
	@Override
	protected void apply(TimeClockArea area) {
		
		// Repeats the validate layout exactly, so both produce the same unit positions and sizes.
		this.applyFontAndColor();

		Rectangle r = new Rectangle(0,0,0,0);
		
		boolean draw = false;
		if (this.dateStyle != null) {
			r = this.dateUnit.arrange(r, 0, 0, false);
			draw = true;
		}
		
		if (this.weekStyle != null) {
			int x,y;
			if (this.multiline) {
				x = 0;
				y = r.height;
			}
			else {
				x = draw ? r.width + 8 : r.width;
				y = 0;
			}
			
			r = this.weekUnit.arrange(r, x, y, false);
			draw = true;
		}
		
		if (this.timeStyle != null) {
			int x,y;
			if (this.multiline) {
				x = 0;
				y = r.height;
			}
			else {
				x = draw ? r.width + 8 : r.width;
				y = 0;
			}
			r = this.timeUnit.arrange(r, x, y, false);
		}
		
		int borderWidth = this.getFrameSetting().getUnitWidth();
		
		
		int aw = this.suggestWidth - r.width;
		aw -= 2 * borderWidth;
		aw = Math.max(0, aw / 2);
		
		int ah = this.suggestHeight - r.height - 2 * borderWidth;
		ah = Math.max(0,ah / 2);
		
		r.width = Math.max(r.width, this.suggestWidth - (2 * borderWidth));
		r.height = Math.max(r.height, this.suggestHeight - (2 * borderWidth));
		
		if (this.multiline) {
			if ( this.dateStyle != null)
				this.dateUnit.arrange(r, dateUnit.getX(), dateUnit.getY(), true);
			if ( this.weekStyle != null)
				this.weekUnit.arrange(r, weekUnit.getX(), weekUnit.getY(), true);
			if ( this.timeStyle != null) 
				this.timeUnit.arrange(r, timeUnit.getX(), timeUnit.getY(), true);
		}
		else {
			if ( this.dateStyle != null)
				this.dateUnit.offsetX(aw);
			if ( this.weekStyle != null)
				this.weekUnit.offsetX(aw);
			if ( this.timeStyle != null) 
				this.timeUnit.offsetX(aw);
		}
		
		if ( this.dateStyle != null)
			this.dateUnit.offsetY(ah);
		if ( this.weekStyle != null)
			this.weekUnit.offsetY(ah);
		if ( this.timeStyle != null) 
			this.timeUnit.offsetY(ah);
		
		// The computed size is written both to this object and to the outgoing area message, which
		// otherwise keeps the size it already had.
		if (this.suggestWidth <= 0) {
			this.setWidth(r.width + 2 * borderWidth);
			area.setWidth(r.width + 2 * borderWidth);
		}
		if (this.suggestHeight <= 0) {
			this.setHeight(r.height + 2 * borderWidth);
			area.setHeight(r.height + 2 * borderWidth);
		}
		
		
		//根据位置参数调整显示区域的坐标
		switch(this.position) {
		case 1: {/*左上*/
			// Corners leave a 1-pixel margin from the screen edge. For example, on a 128-wide
			// screen an area 40 wide at the right gets x = 128 - 40 - 1 = 87.
			this.setX(1);
			this.setY(1);
			
			area.setX(this.getX());
			area.setY(this.getY());
		}break;
		case 2: {/*右上*/
			this.setX(this.getScreenProfile().getWidth() - this.getWidth() - 1);
			this.setY(1);
			
			area.setX(this.getX());
			area.setY(this.getY());
		}break;
		case 3: {/*左下*/
			this.setX(1);
			this.setY(this.getScreenProfile().getHeight() - this.getHeight() - 1);
			
			area.setX(this.getX());
			area.setY(this.getY());
		} break;
		case 4: {/*右下*/
			this.setX(this.getScreenProfile().getWidth() - this.getWidth() - 1);
			this.setY(this.getScreenProfile().getHeight() - this.getHeight() - 1);
			
			area.setX(this.getX());
			area.setY(this.getY());
		}break;
		}
		
		// The background is created after sizing and positioning, so it uses the final dimensions.
		BufferedImage bi = this.createBackgroundPic();
		
		//在背景图上绘制元素
		Graphics2D g = bi.createGraphics();
		
		// The background starts filled with black before the units draw on it.
		g.setColor(Color.black);
		g.fillRect(0, 0,bi.getWidth(),bi.getHeight());
		
		BxUnit[] units;
		byte[] data;
		if (this.dateStyle != null) { 
			dateUnit.draw(g);
			
			units = dateUnit.getUnits();
			// Each sub-unit's generated bytes become one entry in the area's unit list; null or
			// empty results are skipped.
			for(BxUnit unit : units) {
				data = unit.generate();
				if (data != null && data.length > 0) {
					area.getUnits().add(data);
				}
			}
		}
		
		if (this.weekStyle != null) {
			weekUnit.draw(g);
			
			units = weekUnit.getUnits();
			for(BxUnit unit : units) {
				data = unit.generate();
				if (data != null && data.length > 0) {
					area.getUnits().add(data);
				}
			}
		}
		
		if (this.timeStyle != null) {
			timeUnit.draw(g);
			units = timeUnit.getUnits();
			for(BxUnit unit : units) {
				data = unit.generate();
				if (data != null && data.length > 0) {
					area.getUnits().add(data);
				}
			}
		}
		
		// Releases the graphics context before the image is encoded.
		g.dispose();
		
		//生成背景图
		data = ImageBinary.encode(bi,area.getX() + borderWidth, 
				this.getScreenProfile().getColorType(),
				this.getScreenProfile().getMatrixType(),
				this.getScreenProfile().getGamma());
		// The encoded image is passed the area's x plus the border width together with the
		// screen's colour, matrix and gamma settings.
		area.setBackgroundPic(data);
	}
	
	
	@Override
	public void preview(Graphics2D g) {
		// Same layout as validate, except the border offset comes from the frame flag below.
		this.applyFontAndColor();
		Rectangle r = new Rectangle(0,0,0,0);
		if ( this.dateStyle != null)
			r = this.dateUnit.arrange(r, 0, 0, false);
		
		boolean draw = this.dateStyle != null;
		if ( this.weekStyle != null) {
			int x,y;
			if (this.multiline) {
				x = 0;
				y = r.height;
			}
			else {
				// Tests the date style directly rather than the draw flag; before the week step
				// both hold the same value.
				x = this.dateStyle != null ? r.width + 8 : r.width;
				y = 0;
			}
			r = this.weekUnit.arrange(r, x, y, false);
			draw = true;
		}
		
		
		if ( this.timeStyle != null) {
			int x,y;
			if (this.multiline) {
				x = 0;
				y = r.height;
			}
			else {
				x = draw ? r.width + 8 : r.width;
				y = 0;
			}
			
			r = this.timeUnit.arrange(r, x, y, false);
		}
		

		
		// With frame flag 0 the preview reserves no border, while validate and apply always
		// subtract the unit width.
		int offset = this.getFrameSetting().getFlag() == 0 ? 0 : this.getFrameSetting().getUnitWidth();
		
		int aw = this.suggestWidth - r.width;
		aw -= 2 * offset;
		aw = Math.max(0, aw / 2);
		
		int ah = this.suggestHeight - r.height - 2 * offset;
		ah = Math.max(0,ah / 2);
		
		r.width = Math.max(r.width, this.suggestWidth - (2 * offset));
		r.height = Math.max(r.height, this.suggestHeight - (2 * offset));

		
		if (this.multiline) {
			if ( this.dateStyle != null)
				this.dateUnit.arrange(r, dateUnit.getX(), dateUnit.getY(), true);
			if ( this.weekStyle != null)
				this.weekUnit.arrange(r, weekUnit.getX(), weekUnit.getY(), true);
			if ( this.timeStyle != null) 
				this.timeUnit.arrange(r, timeUnit.getX(), timeUnit.getY(), true);
		}
		else {
			if ( this.dateStyle != null)
				this.dateUnit.offsetX(aw);
			if ( this.weekStyle != null)
				this.weekUnit.offsetX(aw);
			if ( this.timeStyle != null) 
				this.timeUnit.offsetX(aw);
		}
		
		if ( this.dateStyle != null)
			this.dateUnit.offsetY(ah);
		if ( this.weekStyle != null)
			this.weekUnit.offsetY(ah);
		if ( this.timeStyle != null) 
			this.timeUnit.offsetY(ah);
		
		if (this.suggestWidth <= 0) this.setWidth(r.width + 2 * offset);
		if (this.suggestHeight <= 0) this.setHeight(r.height + 2 * offset);
		
		
		
		BufferedImage bi = this.createBackgroundPic();
		
		g.setColor(Color.black);
		// Clears the area's inner region on the caller's canvas, offset past the border, before
		// the units paint.
		g.fillRect(this.getX() + offset,this.getY() + offset, bi.getWidth(),bi.getHeight());
		
		if ( this.dateStyle != null)
			this.dateUnit.preview(g, this.getX(), this.getY());
		if ( this.weekStyle != null)
			this.weekUnit.preview(g, this.getX(), this.getY());
		if ( this.timeStyle != null) 
			this.timeUnit.preview(g, this.getX(), this.getY());
		
		super.preview(g);
	}
	
	/**
	 * Copies the area's font and colour into every existing unit. This is needed because a unit
	 * replaced by a style setter does not inherit the settings made earlier.
	 */
	private void applyFontAndColor() {
		if (this.dateUnit != null) {
			dateUnit.setFont(this.getFont());
			dateUnit.setForeground(this.getColor());
		}
		
		if (this.weekUnit != null) {
			weekUnit.setFont(this.getFont());
			weekUnit.setForeground(this.getColor());
		}
		
		if (this.timeUnit != null) {
			timeUnit.setFont(this.getFont());
			timeUnit.setForeground(this.getColor());
		}
	}
}
