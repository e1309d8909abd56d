/*
 * Lays out and renders an area that shows a date, an optional weekday and a time, each held as a
 * composite unit built by a style factory. Style setters swap in a fresh unit. validate, apply and
 * preview each copy the area's font and foreground into the current units first, then run the same
 * layout: parts are placed one after another, either stacked or on one row with a gap of 8, and
 * then centred inside the suggested size minus a frame edge on each side. apply also draws the
 * units onto a black background image, collects each sub-unit's generated bytes into the
 * TimeClockArea, and appends the encoded image to the program data file. A null style hides its
 * part, and the weekday stays hidden until setWeekStyle is given a non-null style.
 */
package milato.bx06.area;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.unit.BxUnit;
import milato.bx06.area.unit.CompositeBxUnit;
import milato.bx06.area.unit.StringBxUnit;
import milato.bx06.area.unit.WeekBxUnit;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.TimeClockArea;
import milato.bx06.utils.ImageBinary;

/**
 * 日期時間區域.
 * 
 */
public class DateTimeBxArea extends AbstractTimeClockBxArea {
	/**
	 * Each style decides whether its part is laid out and drawn: the layout code tests the style,
	 * not the unit, so a null style hides the part even while its unit still exists.
	 */
	private WeekStyle weekStyle;
	private DateStyle dateStyle;
	private CompositeBxUnit dateUnit;
	private CompositeBxUnit weekUnit;

	private TimeStyle timeStyle;
	private CompositeBxUnit timeUnit;

	/**
	 * When true each part starts on a new row below the parts before it; when false the parts
	 * share one row.
	 */
	private boolean multiline;
	/**
	 * Written into the TimeClockArea as 1 or 0 by apply.
	 */
	private boolean backgroundFlag;
	
	private Color foreground;
	
	/**
	 * Suggested size as given to the constructor. Zero or less means the area's width or height is
	 * computed from the laid-out content plus a frame edge on each side; a positive value makes
	 * the layout centre the content inside it.
	 */
	private int suggestWidth;
	private int suggestHeight;

	/**
	 * 構建器.
	 * 
	 * @param x        區域開始x座標
	 * @param y        區域開始y座標
	 * @param profile 螢幕配置檔案
	 */
	public DateTimeBxArea(int x, int y, Bx6GScreenProfile profile) {
		// Passes 0 for both suggested sizes, so the area's size is derived from its content at
		// layout time.
		this(x, y, 0, 0, profile);
	}

	/**
	 * 構建器.
	 * 
	 * @param x        區域開始x座標
	 * @param y        區域開始y座標
	 * @param width   建議區域寬度
	 * @param height  建議區域高度     
	 * @param profile 螢幕配置檔案
	 */
	public DateTimeBxArea(int x, int y, int width, int height, Bx6GScreenProfile profile) {
		super(x, y, width, height, profile);
		
		//defaultValues
		this.dateStyle = DateStyle.YYYY_MM_DD_1;
		this.dateUnit = DateStyleFactory.getBxUnit(this.dateStyle, profile);
		// The week unit is built here, but weekStyle stays null, so it is not shown until
		// setWeekStyle is called, which also replaces this unit.
		this.weekUnit = new CompositeBxUnit("WEEK", new WeekBxUnit(0, 0, profile));
		this.timeStyle = TimeStyle.HH_MM_1;
		this.timeUnit = TimeStyleFactory.getBxUnit(this.timeStyle, profile);
		this.multiline = true; //多行
		this.foreground = Color.WHITE;
		// Kept apart from the area's own width and height, which validate, apply and preview
		// overwrite when these suggestions are zero or less.
		this.suggestWidth = width;
		this.suggestHeight = height;
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		
		// Null units are skipped. Units created later by a style setter get the font only when
		// applyFontAndColor runs at the start of layout.
		if(dateUnit != null) dateUnit.setFont(font);
		if(weekUnit != null) weekUnit.setFont(font);
		if(timeUnit != null) timeUnit.setFont(font);
	}
	

	public void setBackgroundFlag(boolean backgroundFlag) {
		this.backgroundFlag = backgroundFlag;
	}

	public boolean isMultiline() {
		return multiline;
	}

	public void setMultiline(boolean multiline) {
		this.multiline = multiline;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		// A null colour falls back to red, not to the white set by the constructor.
		if(foreground == null) foreground = Color.RED;
		this.foreground = foreground;
		
		if(dateUnit != null) dateUnit.setForeground(foreground);
		if(weekUnit != null) weekUnit.setForeground(this.foreground);
		if(timeUnit != null) timeUnit.setForeground(this.foreground);
	}

	/**
	 * 返回日期時間樣式
	 * 
	 * @return 日期時間樣式.
	 */
	public DateStyle getDateStyle() {
		return dateStyle;
	}

	/**
	 * 設定日期時間樣式.
	 * 
	 * @param dateStyle 日期時間樣式.
	 */
	public void setDateStyle(DateStyle dateStyle) {
		this.dateStyle = dateStyle;
		// The new unit comes straight from the factory without the area's font or colour;
		// applyFontAndColor copies these onto it at the next validate, apply or preview.
		this.dateUnit = DateStyleFactory.getBxUnit(this.dateStyle, getScreenProfile());
	}
	
	
	/**
	 * 設定日期樣式並加上前置文字.
	 * 
	 * @param dateStyle 日期樣式.
	 * @param prefix 前置文字.
	 */
	public void setDateStyle(DateStyle dateStyle, String prefix) {
		this.dateStyle = dateStyle;
		this.dateUnit = DateStyleFactory.getBxUnit(this.dateStyle, getScreenProfile());
		// The prefix goes in front of the date parts as a text unit, but only when it is non-empty
		// and the factory produced a unit. The one-argument setter builds a fresh unit, so calling
		// it afterwards drops the prefix.
		if(this.dateUnit!=null) {
			if(prefix != null && prefix.length()>0)
				this.dateUnit.addHead(new StringBxUnit(0, 0, getScreenProfile(), prefix));
		}
	}

	/**
	 * 返回星期樣式.
	 * 
	 * @return 星期樣式.
	 */
	public WeekStyle getWeekStyle() {
		return weekStyle;
	}

	/**
	 * 設定星期樣式.
	 * 
	 * @param weekStyle 星期時間樣式.
	 */
	public void setWeekStyle(WeekStyle weekStyle) {
		this.weekStyle = weekStyle;
		this.weekUnit = WeekStyleFactory.getBxUnit(this.weekStyle, getScreenProfile());
	}

	/**
	 * 返回時間樣式.
	 * 
	 * @return 時間樣式.
	 */
	public TimeStyle getTimeStyle() {
		return timeStyle;
	}

	/**
	 * 設定時間樣式.
	 * 
	 * @param timeStyle 時間樣式.
	 */
	public void setTimeStyle(TimeStyle timeStyle) {
		this.timeStyle = timeStyle;
		this.timeUnit = TimeStyleFactory.getBxUnit(this.timeStyle, getScreenProfile());
	}

	/**
	 * 設定時間樣式並加上前置文字.
	 * 
	 * @param timeStyle 時間樣式.
	 * @param prefix 前置文字.
	 */
	public void setTimeStyle(TimeStyle timeStyle, String prefix) {
		this.timeStyle = timeStyle;
		this.timeUnit = TimeStyleFactory.getBxUnit(this.timeStyle, getScreenProfile());
		// Same prefix rule as the date setter: skipped when null or empty or when the factory gave
		// no unit.
		if(this.timeUnit!=null) {
			if(prefix != null && prefix.length()>0)
				this.timeUnit.addHead(new StringBxUnit(0, 0, getScreenProfile(), prefix));
		}
	}
	
	/**
	 * 設定日期樣式 為 null
	 */
	public void clearDateStyle() {
		// With a null style every layout and drawing step skips the date, so whatever unit the
		// factory returns for null is not laid out or drawn.
		this.setDateStyle(null);
	}
	
	/**
	 * 設定時間樣式 為 null
	 */
	public void clearTimeStyle() {
		this.setTimeStyle(null);
	}
	
	/**
	 * 設定星期樣式 為 null
	 */
	public void clearWeekStyle() {
		this.setWeekStyle(null);
	}

	@Override
	public String toString() {
		// Styles that are null are left out of the trailing list; each present style follows a
		// single space.
		String text = "", style="";
		if(this.dateStyle != null) style += " " + this.dateStyle;
		if(this.weekStyle != null) style += " " + this.weekStyle;
		if(this.timeStyle != null) style += " " + this.timeStyle;
		text = String.format("时间 (%s, %s, %s, %s)%s", getX(), getY(), getWidth(), getHeight(), style);
		return text;
	}

	@Override
	public boolean validate(int resourceX, int resourceY, int offsetX) {
			// Runs before arranging because a unit just created by a style setter has not yet been
			// given the area's font and colour.
			applyFontAndColor();

			// First pass: each present part is arranged in turn, and the rectangle returned by
			// each arrange call is passed on and supplies the offsets for the next part.
			Rectangle dateWeekTimeRectangle = new Rectangle(0, 0, 0, 0);
			// Set once a part has been placed, so a single-row layout puts the gap of 8 only
			// between parts, never before the first one.
			boolean leaveGap = false;
			if (this.dateStyle != null) {
				dateWeekTimeRectangle = this.dateUnit.arrange(dateWeekTimeRectangle, 0, 0, false);
				
				leaveGap = true;
			}

			if (this.weekStyle != null) {
				int left = 0;
				int top = 0;
				// Stacked: start at the left edge, at the height reached so far.
				if (this.multiline) {
					// new line
					top = dateWeekTimeRectangle.height;
					left = 0;
				} else {
					// same in line
					left = leaveGap ? dateWeekTimeRectangle.width + 8 : dateWeekTimeRectangle.width;
					top = 0;
				}
				dateWeekTimeRectangle = this.weekUnit.arrange(dateWeekTimeRectangle, left, top, false);
				leaveGap = true;
			}

			if (this.timeStyle != null) {
				int left = 0;
				int top = 0;
 				if (this.multiline) {
					// new line
					top = dateWeekTimeRectangle.height;
					left = 0;
				} else {
					// same in line
					left = leaveGap ? dateWeekTimeRectangle.width + 8 : dateWeekTimeRectangle.width;
					top = 0;
				}
				 dateWeekTimeRectangle = this.timeUnit.arrange(dateWeekTimeRectangle, left, top, false);
			}

			// dw is the frame width on each side. It is always subtracted here, while preview uses
			// it only when the frame is displayed.
			int dw = this.getFrameSetting().getUnitWidth();
			// Free space outside the content and both frame edges, halved for centring and clamped
			// at 0. For example, suggested width 128, content 100 and dw 2 give l = (128 - 100 -
			// 4) / 2 = 12. With no suggested width l is negative and becomes 0.
			int l = this.suggestWidth - dateWeekTimeRectangle.width, t = this.suggestHeight - dateWeekTimeRectangle.height;
			l -= dw + dw; t -= dw + dw;
			l /= 2; t /= 2;
			l = Math.max(0, l); t = Math.max(0, t);
			  
			// The content box is widened to at least the inner area inside the frame; with the
			// numbers above, 100 becomes 124. This larger box is what the second pass and the
			// derived size use.
			dateWeekTimeRectangle.width = Math.max(dateWeekTimeRectangle.width, this.suggestWidth - dw - dw);
			dateWeekTimeRectangle.height = Math.max(dateWeekTimeRectangle.height, this.suggestHeight - dw - dw);

			// Stacked layouts get a second arrange pass against the final box, each unit keeping
			// its current position and passing true. Single-row layouts are instead shifted right
			// by l.
			if (this.multiline) {
				if (this.dateStyle != null) {
					this.dateUnit.arrange(dateWeekTimeRectangle, this.dateUnit.getX(), this.dateUnit.getY(), true);
				}
				if (this.weekStyle != null) {
					this.weekUnit.arrange(dateWeekTimeRectangle, this.weekUnit.getX(), this.weekUnit.getY(), true);
				}
				if (this.timeStyle != null) {
					this.timeUnit.arrange(dateWeekTimeRectangle, this.timeUnit.getX(), this.timeUnit.getY(), true);
				}
			} else {
				if (this.dateStyle != null) {
					this.dateUnit.offsetX(l);
				}
				if (this.weekStyle != null) {
					this.weekUnit.offsetX(l);
				}
				if (this.timeStyle != null) {
					this.timeUnit.offsetX(l);
				}
			}
			// Vertical centring by t applies in both modes.
			if (this.dateStyle != null) {
				this.dateUnit.offsetY(t);
			}
			if (this.weekStyle != null) {
				this.weekUnit.offsetY(t);
			}
			if (this.timeStyle != null) {
				this.timeUnit.offsetY(t);
			}
			
			//set date/week/time width and height if suggested not set
	    if (this.suggestWidth <= 0) {
	    	// Without a suggested width the area takes the widened content width plus a frame edge
	    	// on each side; for example, content 100 with dw 2 gives width 104.
	    	this.setWidth(dateWeekTimeRectangle.width + dw + dw);
			} 
			if (this.suggestHeight <= 0) {
				this.setHeight(dateWeekTimeRectangle.height + dw + dw);
			}
			
		// The superclass check runs only after the size has been derived, so it sees the final
		// width and height.
		return super.validate(resourceX, resourceY, offsetX);
	}

	@Override
	protected void apply(TimeClockArea timeClockArea, ProgramDataBxFile programDataBxFile) {
			// Same layout as validate, repeated here so unit positions and sizes are current
			// before drawing and generating bytes.
			applyFontAndColor();
			
			Rectangle dateWeekTimeRectangle = new Rectangle(0, 0, 0, 0);
			boolean leaveGap = false;
			if (this.dateStyle != null) {
				dateWeekTimeRectangle = this.dateUnit.arrange(dateWeekTimeRectangle, 0, 0, false);
				leaveGap = true;
			}
			if (this.weekStyle != null) {
				int left = 0;
				int top = 0;
				if (this.multiline) {
					// new line
					top = dateWeekTimeRectangle.height;
					left = 0;
				} else {
					// same in line
					left = leaveGap ? dateWeekTimeRectangle.width + 8 : dateWeekTimeRectangle.width;
					top = 0;
				}
				dateWeekTimeRectangle = this.weekUnit.arrange(dateWeekTimeRectangle, left, top, false);
				leaveGap = true;
			}
			if (this.timeStyle != null) {
				int left = 0;
				int top = 0;
				if (this.multiline) {
					// new line
					top = dateWeekTimeRectangle.height;
					left = 0;
				} else {
					// same in line
					left = leaveGap ? dateWeekTimeRectangle.width + 8 : dateWeekTimeRectangle.width;
					top = 0;
				}
				dateWeekTimeRectangle = this.timeUnit.arrange(dateWeekTimeRectangle, left, top, false);
			}

			// Uses dw whether or not the frame is displayed, as validate does.
			int dw = this.getFrameSetting().getUnitWidth();
			int l = this.suggestWidth - dateWeekTimeRectangle.width, t = this.suggestHeight - dateWeekTimeRectangle.height;
			l -= dw + dw; t -= dw + dw;
			l /= 2; t /= 2;
			l = Math.max(0, l); t = Math.max(0, t);
				 
			dateWeekTimeRectangle.width = Math.max(dateWeekTimeRectangle.width, this.suggestWidth - dw - dw);
			dateWeekTimeRectangle.height = Math.max(dateWeekTimeRectangle.height, this.suggestHeight - dw - dw);

			if (this.multiline) {
				if (this.dateStyle != null) {
					this.dateUnit.arrange(dateWeekTimeRectangle, this.dateUnit.getX(), this.dateUnit.getY(), true);
				}
				if (this.weekStyle != null) {
					this.weekUnit.arrange(dateWeekTimeRectangle, this.weekUnit.getX(), this.weekUnit.getY(), true);
				}
				if (this.timeStyle != null) {
					this.timeUnit.arrange(dateWeekTimeRectangle, this.timeUnit.getX(), this.timeUnit.getY(), true);
				}
			} else {
				if (this.dateStyle != null) {
					this.dateUnit.offsetX(l);
				}
				if (this.weekStyle != null) {
					this.weekUnit.offsetX(l);
				}
				if (this.timeStyle != null) {
					this.timeUnit.offsetX(l);
				}
			}
			if (this.dateStyle != null) {
				this.dateUnit.offsetY(t);
			}
			if (this.weekStyle != null) {
				this.weekUnit.offsetY(t);
			}
			if (this.timeStyle != null) {
				this.timeUnit.offsetY(t);
			}
			
			//fix for suggested size
			if (this.suggestWidth <= 0) {
				// The derived size is written both to this area and to the outgoing TimeClockArea
				// so the two agree.
				this.setWidth(dateWeekTimeRectangle.width + dw + dw);
				timeClockArea.setWidth(dateWeekTimeRectangle.width + dw + dw);
			}
			if (this.suggestHeight <= 0) {
				this.setHeight(dateWeekTimeRectangle.height + dw + dw);
				timeClockArea.setHeight(dateWeekTimeRectangle.height + dw + dw);
			}
			
			timeClockArea.setBackgroundFlag(backgroundFlag ? (byte) 1 : (byte) 0);
			// The background image from the superclass is filled black before the units draw onto
			// it.
			BufferedImage image = createBackgroundPic();
			Graphics2D g = image.createGraphics();
			g.setColor(Color.BLACK);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());

			if (this.dateStyle != null) {
				this.dateUnit.draw(g);
				// 產生各單元資料
				for (BxUnit u : this.dateUnit.getUnits()) {
					// Each sub-unit of the composite contributes its own record; null or empty
					// results are skipped so they never enter the unit list.
					byte[] timeUnitData = u.generate(programDataBxFile);
					if (timeUnitData != null && timeUnitData.length > 0) {
						timeClockArea.getUnits().add(timeUnitData);
					}
				}
			}

			if (this.weekStyle != null) {
				this.weekUnit.draw(g);
				// 產生各單元資料
				for (BxUnit u : this.weekUnit.getUnits()) {
					byte[] timeUnitData = u.generate(programDataBxFile);
					if (timeUnitData != null && timeUnitData.length > 0) {
						timeClockArea.getUnits().add(timeUnitData);
					}
				}
			}

			if (this.timeStyle != null) {
				this.timeUnit.draw(g);
				// 產生各單元資料
				for (BxUnit u : this.timeUnit.getUnits()) {
					byte[] timeUnitData = u.generate(programDataBxFile);
					if (timeUnitData != null && timeUnitData.length > 0) {
						timeClockArea.getUnits().add(timeUnitData);
					}
				}
			}

			// Graphics are released only after every unit has drawn, just before the image is
			// encoded.
			g.dispose();

			// 將背景圖片編碼
			byte[] imageData = ImageBinary.encode(image, timeClockArea.getX() + dw, getScreenProfile().getColorType(), getScreenProfile().getMatrixType(),
					getScreenProfile().getGamma());

			// The image was encoded with the area's x plus the frame width and the screen's colour
			// type, matrix type and gamma. The offset is read before the bytes are added, so it
			// points to where the image starts in the program data file, and the length is
			// recorded with it.
			timeClockArea.setDataOffset(programDataBxFile.getCurrentOffset());
			timeClockArea.setDataLen(imageData.length);
			programDataBxFile.add(imageData);
	}

	@Override
	public void preview(Graphics2D g) {
		// Recomputes the layout from scratch so the preview matches apply, apart from the
		// frame-width rule below.
		applyFontAndColor();
			
			Rectangle dateWeekTimeRectangle = new Rectangle(0, 0, 0, 0);
			boolean leaveGap = false;
			if (this.dateStyle != null) {
				dateWeekTimeRectangle = this.dateUnit.arrange(dateWeekTimeRectangle, 0, 0, false);
				leaveGap = true;
			}
			if (this.weekStyle != null) {
				int left = 0;
				int top = 0;
				if (this.multiline) {
					// new line
					top = dateWeekTimeRectangle.height;
					left = 0;
				} else {
					// same in line
					left = leaveGap ? dateWeekTimeRectangle.width + 8 : dateWeekTimeRectangle.width;
					top = 0;
				}
				dateWeekTimeRectangle = this.weekUnit.arrange(dateWeekTimeRectangle, left, top, false);
				leaveGap = true;
			}
			
			if (this.timeStyle != null) {
				int left = 0;
				int top = 0;
				if (this.multiline) {
					// new line
					top = dateWeekTimeRectangle.height;
					left = 0;
				} else {
					// same in line
					left = leaveGap ? dateWeekTimeRectangle.width + 8 : dateWeekTimeRectangle.width;
					top = 0;
				}
				dateWeekTimeRectangle = this.timeUnit.arrange(dateWeekTimeRectangle, left, top, false);
			}
			
			// Here the frame width counts only when the frame display flag is non-zero, so an area
			// with no displayed frame centres its content over the full suggested size.
			int dw = 0;
			if (this.getFrameSetting().getDisplayFlag() != 0) {
				dw = this.getFrameSetting().getUnitWidth();
			}
			int l = this.suggestWidth - dateWeekTimeRectangle.width, t = this.suggestHeight - dateWeekTimeRectangle.height;
			l -= dw + dw; t -= dw + dw;
			l /= 2; t /= 2;
			l = Math.max(0, l); t = Math.max(0, t);
				 
			dateWeekTimeRectangle.width = Math.max(dateWeekTimeRectangle.width, this.suggestWidth - dw - dw);
			dateWeekTimeRectangle.height = Math.max(dateWeekTimeRectangle.height, this.suggestHeight - dw - dw);

			if (this.multiline) {
				if (this.dateStyle != null) {
					this.dateUnit.arrange(dateWeekTimeRectangle, this.dateUnit.getX(), this.dateUnit.getY(), true);
				}
				if (this.weekStyle != null) {
					this.weekUnit.arrange(dateWeekTimeRectangle, this.weekUnit.getX(), this.weekUnit.getY(), true);
				}
				if (this.timeStyle != null) {
					this.timeUnit.arrange(dateWeekTimeRectangle, this.timeUnit.getX(), this.timeUnit.getY(), true);
				}
			} else {
				if (this.dateStyle != null) {
					this.dateUnit.offsetX(l);
				}
				if (this.weekStyle != null) {
					this.weekUnit.offsetX(l);
				}
				if (this.timeStyle != null) {
					this.timeUnit.offsetX(l);
				}
			}
			if (this.dateStyle != null) {
				this.dateUnit.offsetY(t);
			}
			if (this.weekStyle != null) {
				this.weekUnit.offsetY(t);
			}
			if (this.timeStyle != null) {
				this.timeUnit.offsetY(t);
			}
			
			//fix for suggested size
			if (this.suggestWidth <= 0) {
				this.setWidth(dateWeekTimeRectangle.width + dw + dw);
			}
			if (this.suggestHeight <= 0) {
				this.setHeight(dateWeekTimeRectangle.height + dw + dw);
			}
			
			BufferedImage image = createBackgroundPic();
			// 繪制背景圖片
			g.setColor(Color.BLACK);
			// The black background is painted at the area's position, inset by the frame edge,
			// with the size of the background image.
			g.fillRect(this.getX() + dw, this.getY() + dw, image.getWidth(), image.getHeight());

			if (this.dateStyle != null) {
				// Layout placed the units from 0,0 relative to the area, so the area origin is
				// passed in for drawing.
				this.dateUnit.preview(g, this.getX(), this.getY());
			}
			if (this.weekStyle != null) {
				this.weekUnit.preview(g, this.getX(), this.getY());
			}
			if (this.timeStyle != null) {
				this.timeUnit.preview(g, this.getX(), this.getY());
			}
			
			// The superclass preview runs last, so whatever it draws appears over the content.
			super.preview(g);
	}
	
	
	
	/**
	 * Pushes the area's current font and foreground into every non-null unit. The layout methods
	 * call it first because units replaced by style setters start without them.
	 */
	private void applyFontAndColor() {
		if(dateUnit != null) {
			dateUnit.setFont(this.getFont());
			dateUnit.setForeground(this.getForeground());
		}
		if(weekUnit != null) {
			weekUnit.setFont(this.getFont());
			weekUnit.setForeground(this.getForeground());
		}
		if(timeUnit != null) {
			timeUnit.setFont(this.getFont());
			timeUnit.setForeground(this.getForeground());
		}
		
	}
}
