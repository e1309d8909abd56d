/*
 * Turns text into one or more rendered page images for a caption area and writes them to the
 * program file. Both outputImages (used by preview) and accept size a TextBinary to the area minus
 * its frame, copy this page's colours and font, and pick a rendering method from the display
 * style. With newLineNewPage set, each piece returned by TextBinary.splitBreak is rendered as if
 * it were its own page by temporarily rewriting text and the flag. accept also caps the last
 * page's valid length according to headTailInterval and may append a trailing blank page.
 */
package milato.bx06.area.page;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.AbstractTextCaptionBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.AbstractTextCaptionArea;
import milato.bx06.message.area.AreaPage;
import milato.bx06.utils.ImageBinary;
import milato.bx06.utils.TextBinary;

public class TextBxPage  extends BxPage {
	private int lineHeight;
	private String text;
	private Font font;
	private Color background;
	private Color foreground;
	private boolean newLineNewPage;
	private TextBinary.Alignment horizontalAlignment;
	private TextBinary.Alignment verticalAlignment;
	private int headTailInterval;
	public TextBxPage() {
		// Constructors without explicit colours use white text on black; the no-argument and
		// font-only forms start with empty text, and the default font is size 16 here but size 18
		// for a text-only page.
		this("",new Font("宋体", Font.PLAIN, 16),Color.white,Color.black,false);
	}
	public  TextBxPage(Font font) {
		this("",font,Color.white,Color.black,false);
	}
	
	public TextBxPage(String text) {
		this(text, new Font("宋体", Font.PLAIN, 18),Color.white,Color.black,false);
	}

	public TextBxPage(String text, Font font) {
		this(text, font,Color.white,Color.black,false);
	}
	
	public TextBxPage(String text, Font font,Color foreground,Color background) {
		this(text, font, foreground,background, false);
	}
	
	public TextBxPage(String text, Font font,Color foreground,Color background,boolean newLineNewPage) {
		this.text = text;
		this.font = font;
		this.background = background;
		this.foreground = foreground;
		this.newLineNewPage = newLineNewPage;
		
		// Every constructor ends here, so all pages start centred horizontally, near-aligned
		// vertically and with headTailInterval -2. That interval also makes accept append a blank
		// page for horizontally moving styles.
		this.horizontalAlignment=TextBinary.Alignment.CENTER;
		this.verticalAlignment=TextBinary.Alignment.NEAR;
		
		this.headTailInterval=-2;
	}

	/**
	 * @return the lineHeight
	 */
	public int getLineHeight() {
		return lineHeight;
	}

	/**
	 * @param lineHeight the lineHeight to set
	 */
	public void setLineHeight(int lineHeight) {
		this.lineHeight = lineHeight;
	}

	public TextBxPage newLine(String line) {
		// The first line is stored without a leading separator; text must not be null here because
		// length() is called on it.
		if (this.text.length() == 0) {
			this.text = line;
		} else {
			this.text = this.text + "\n" + line;
		}
		return this;
	}

	/**
	 * @return the horizontalAlignment
	 */
	public TextBinary.Alignment getHorizontalAlignment() {
		return horizontalAlignment;
	}

	/**
	 * @param horizontalAlignment the horizontalAlignment to set
	 */
	public void setHorizontalAlignment(TextBinary.Alignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}
	/**
	 * @param verticalAlignment the verticalAlignment to set
	 */
	public void setVerticalAlignment(TextBinary.Alignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	/**
	 * @return the verticalAlignment
	 */
	public TextBinary.Alignment getVerticalAlignment() {
		return verticalAlignment;
	}

	/**
	 * @return the newLineNewPage
	 */
	public boolean isNewLineNewPage() {
		return newLineNewPage;
	}

	/**
	 * @param newLineNewPage the newLineNewPage to set
	 */
	public void setNewLineNewPage(boolean newLineNewPage) {
		this.newLineNewPage = newLineNewPage;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @return the background
	 */
	public Color getBackground() {
		return background;
	}

	/**
	 * @param background the background to set
	 */
	public void setBackground(Color background) {
		this.background = background;
	}

	/**
	 * @return the foreground
	 */
	public Color getForeground() {
		return foreground;
	}

	/**
	 * @param foreground the foreground to set
	 */
	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	/**
	 * @return the font
	 */
	public Font getFont() {
		return font;
	}

	/**
	 * @param font the font to set
	 */
	public void setFont(Font font) {
		this.font = font;
	}
	
	/**
	 * -2表示不进行头尾拼接，
	 * -1表示采用默认的头尾拼接，0表示头尾拼接无间距，其余表示头尾间距点
	 * @return the headTailInterval
	 */
	public int getHeadTailInterval() {
		return headTailInterval;
	}
	/**
	 * @param headTailInterval the headTailInterval to set
	 */
	public void setHeadTailInterval(int headTailInterval) {
		this.headTailInterval = headTailInterval;
	}

	public List<BufferedImage> outputImages(AbstractTextCaptionBxArea area){
		if(this.newLineNewPage) {
			List<BufferedImage> re=new ArrayList<BufferedImage>();
			String text=this.text;
			String[] arr=TextBinary.splitBreak(text);
			// The flag is cleared before recursing so each piece takes the rendering branch
			// instead of splitting again; text and the flag are restored only when the loop
			// finishes normally.
			this.newLineNewPage=false;
			for(int i=0;i<arr.length;i++) {
				this.text=arr[i];
				re.addAll(outputImages(area));
			}
			this.text=text;
			this.newLineNewPage=true;
			return re;
		}else {
			int width=area.getWidth();
			int height=area.getHeight();
			int offset=area.getFrameSetting().getDisplayFlag()==0? 0:area.getFrameSetting().getUnitWidth();
			TextBinary binary=new TextBinary(width-offset*2, height-offset*2);
			binary.setBackground(background);
			binary.setForeground(foreground);
			binary.setFont(font);
			List<BufferedImage> imgs =null;
			// The first matching display-style flag wins: horizontalMoving, then verticalMoving,
			// then horizontal, otherwise paging with both alignments and the line height.
			if(getDisplayStyle().horizontalMoving) {
			      imgs =binary.horizontalMoving(text,verticalAlignment);
			} else if(getDisplayStyle().verticalMoving) {
				imgs =binary.verticalMoving(text, horizontalAlignment,lineHeight);
			} else if(getDisplayStyle().horizontal) {
				imgs=binary.linePaging(text, verticalAlignment);
			} else {
				imgs=binary.paging(text, horizontalAlignment,verticalAlignment,lineHeight);
			}
			return imgs;
		}
		
	}
	@Override
	public void preview(AbstractTextCaptionBxArea area, Graphics2D g) {
		
		int offset=area.getFrameSetting().getDisplayFlag()==0? 0:area.getFrameSetting().getUnitWidth();
		List<BufferedImage> imgs=outputImages(area);
		// Only the first page image is previewed, and an empty result draws nothing.
		if(imgs.size()>0) {
			g.drawImage(imgs.get(0), area.getX()+offset,area.getY()+offset,null);
		}
		
	}

	@Override
	protected byte getPageStyle() {
		return 0;
	}

	@Override
	public void accept(AbstractTextCaptionArea areaMsg, Bx6GScreenProfile screenProfile, ProgramDataBxFile file) {
		
		// Uses the same splitting as outputImages, so each piece is written as its own run of
		// pages, in order.
		if(this.newLineNewPage) {
			String text=this.text;
			String[] arr=TextBinary.splitBreak(text);
			this.newLineNewPage=false;
			for(int i=0;i<arr.length;i++) {
				this.text=arr[i];
				accept(areaMsg, screenProfile, file);
			}
			this.text=text;
			this.newLineNewPage=true;
		}else {
			 
			 
			int width=areaMsg.getWidth();
			int height=areaMsg.getHeight();
			// Here the frame width is always subtracted, without the display-flag check used in
			// outputImages.
			int offset=areaMsg.getFrameSetting().getUnitWidth();
			TextBinary binary=new TextBinary(width-offset*2, height-offset*2);
			binary.setBackground(background);
			binary.setForeground(foreground);
			binary.setFont(font);
			List<BufferedImage> imgs=null;
			if(getDisplayStyle().horizontalMoving) {
			      imgs =binary.horizontalMoving(text,verticalAlignment);
			} else if(getDisplayStyle().verticalMoving) {
				imgs =binary.verticalMoving(text, horizontalAlignment,lineHeight);
			} else if(getDisplayStyle().horizontal) {
				imgs=binary.linePaging(text, verticalAlignment);
			} else {
				imgs=binary.paging(text, horizontalAlignment,verticalAlignment,lineHeight);
			}
			// No images means no pages and nothing written to the file.
			if(imgs.size()==0) {
				return;
			}
			// display style 38 plays the pages in reverse order
			if(getDisplayStyle().value==38) {
				Collections.reverse(imgs);
			}
			for(int i=0;i<imgs.size();i++) {
				BufferedImage img=imgs.get(i);
				int xOffset=areaMsg.getX();
				byte[] bytes=ImageBinary.encode(img, areaMsg.getFrameSetting().getUnitWidth()+xOffset, 
						screenProfile.getColorType(),
						screenProfile.getMatrixType(),
						screenProfile.getGamma());
				
				
				AreaPage pageMsg=createAreaPage(areaMsg);
				if(i==imgs.size()-1) {
				
					// For a non-negative interval, the last page's valid length is capped at the
					// image's validLen plus the interval. With a default of 64, a validLen of 40
					// and an interval of 3, it becomes 43.
					if(headTailInterval>=0) {
						int validLen=pageMsg.getValidLen();
						int nowLen=ImageBinary.validLen(img, this.background)+headTailInterval;
						pageMsg.setValidLen(Math.min(validLen, nowLen));
					}
				}
				
				// Style 4 applies the same cap even for negative intervals, clamped at zero: a
				// validLen of 1 with interval -2 gives 0. When both blocks run, the result is
				// unchanged, because min is taken again with the same value.
				if(i==imgs.size()-1&&getDisplayStyle().value==4) {
					int validLen=pageMsg.getValidLen();
					int nowLen=ImageBinary.validLen(img, this.background)+headTailInterval;
					if(nowLen<0) {
						nowLen=0;
					}
					pageMsg.setValidLen(Math.min(validLen, nowLen));
				}
				
				// The offset is read before file.add so it marks where this page's bytes begin.
				pageMsg.setDataOffset(file.getCurrentOffset());
				pageMsg.setDataLen(bytes.length);
				areaMsg.getPages().add(pageMsg);
				file.add(bytes);
			}
			
			// With interval -2 on a horizontally moving style, a blank page is appended whose
			// valid length equals the last text image's validLen. imgs is non-empty here because
			// of the earlier return.
			if(headTailInterval==-2&&getDisplayStyle().horizontalMoving) {
				int len=ImageBinary.validLen(imgs.get(imgs.size()-1), background);
				byte[] bytes=ImageBinary.encode(binary.blank(), areaMsg.getX()+areaMsg.getFrameSetting().getUnitWidth(), 
						screenProfile.getColorType(),
						screenProfile.getMatrixType(),
						screenProfile.getGamma());
				AreaPage pageMsg=createAreaPage(areaMsg);
				pageMsg.setValidLen(len);
				pageMsg.setDataOffset(file.getCurrentOffset());
				pageMsg.setDataLen(bytes.length);
				areaMsg.getPages().add(pageMsg);
				file.add(bytes);
			}
		}
		
		
	}
	
	
	
}
