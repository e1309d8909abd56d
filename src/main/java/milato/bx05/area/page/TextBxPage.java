/*
 * Renders a text string to images with TextBinary, choosing scrolling, line paging or full paging
 * from the display style, and turns each image into an area page. With newLineNewPage set, both
 * outputImages and accept split the text at line breaks and recurse once per piece with the flag
 * cleared, temporarily replacing the text and the flag. headTailInterval controls the tail: zero
 * or more trims the last page's valid length, and the default -2 adds a blank trailing page for
 * horizontally moving text.
 */
package milato.bx05.area.page;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.utils.ImageBinary;
import milato.bx05.utils.TextBinary;

public class TextBxPage extends BxPage{
	
	private String text;
	private Font font;
	private Color background;
	private Color foreground;
	private boolean newLineNewPage;
	private TextBinary.Alignment horizontalAlignment;
	private TextBinary.Alignment verticalAlignment;
	/**
	 * Defaults to -2. Values of 0 or above trim the last page, -2 adds a blank page after
	 * horizontal scrolling, and any other negative value does neither.
	 */
	private int headTailInterval;
	
	/**
	 * Each shorter constructor delegates to the five-argument one with a 16-point plain font, a
	 * white foreground, a black background and the flag off.
	 */
	public TextBxPage()
	{
		this("",new Font("宋体",Font.PLAIN,16),Color.WHITE, Color.BLACK,false);
	}
	
	public TextBxPage(String text)
	{
		this(text,new Font("宋体",Font.PLAIN,16),Color.WHITE, Color.BLACK,false);
	}
	
	public TextBxPage(Font font)
	{
		this("",font,Color.WHITE, Color.BLACK,false);
	}
	
	public TextBxPage(Font font,Color foreground,Color background)
	{
		this("",font,foreground,background,false);
	}
	
	public TextBxPage(String text,Font font)
	{
		this(text,font,Color.WHITE, Color.BLACK,false);
	}
	
	public TextBxPage(String text,Font font,Color foreground,Color background)
	{
		this(text,font,foreground,background,false);
	}
	
	public TextBxPage(String text,Font font,Color foreground,Color background,boolean newLineNewPage)
	{
		this.text=text;
		this.font=font;
		this.background=background;
		this.foreground=foreground;
		this.newLineNewPage=newLineNewPage;
		this.horizontalAlignment=TextBinary.Alignment.CENTER;
		this.verticalAlignment=TextBinary.Alignment.NEAR;
		this.headTailInterval=-2;
	}
	
	/**
	 * Appends a line, separated by a newline unless the text is empty, and returns this for
	 * chaining.
	 */
	public TextBxPage newLine(String line)
	{
		if(this.text.length()==0)
		{
			this.text=line;
		}
		else
		{
			this.text=this.text+"\n"+line;
		}
		return this;
	}

	
	public TextBinary.Alignment getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(TextBinary.Alignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public void setVerticalAlignment(TextBinary.Alignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	public TextBinary.Alignment getVerticalAlignment() {
		return verticalAlignment;
	}

	public boolean isNewLineNewPage() {
		return newLineNewPage;
	}

	public void setNewLineNewPage(boolean newLineNewPage) {
		this.newLineNewPage = newLineNewPage;
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

	public Color getForeground() {
		return foreground;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}
	
	public int getHeadTailInterval() {
		return headTailInterval;
	}

	public void setHeadTailInterval(int headTailInterval) {
		this.headTailInterval = headTailInterval;
	}

	@Override
	protected byte getPageStyle() {
		return 0;
	}
	
	public List<BufferedImage> outputImages(TextCaptionBxArea captionArea)
	{		
		if(this.newLineNewPage)
		{
			// render each line on its own, then restore the original text
			List<BufferedImage> imgs=new ArrayList<BufferedImage>();
			String oldText=this.text;
			String[] arr=TextBinary.splitBreak(oldText);
			// The flag must be cleared before recursing; otherwise each call would split again and
			// never reach the rendering branch.
			this.newLineNewPage=false;
			for(int i=0;i<arr.length;i++)
			{
				this.text=arr[i];
				imgs.addAll(this.outputImages(captionArea));
			}
			this.text=oldText;
			this.newLineNewPage=true;
			return imgs;
		}
		else
		{
			// Preview sizes use the area's frame width, while accept uses the frame setting's unit
			// width.
			TextBinary tb = new TextBinary(
					captionArea.getWidth()-captionArea.getFrameWidth()*2,
					captionArea.getHeight()-captionArea.getFrameWidth()*2);
			tb.setBackground(this.background);
			tb.setForeground(this.foreground);
			tb.setFont(this.font);
			List<BufferedImage> images;
			
			// The first matching flag wins: horizontalMoving, then verticalMoving, then
			// horizontal, and otherwise full paging with both alignments.
			if(getDisplayStyle().horizontalMoving)
			{
				images=tb.horizontalMoving(this.text, this.verticalAlignment);
			}
			else if(getDisplayStyle().verticalMoving)
			{
				images=tb.verticalMoving(this.text, this.horizontalAlignment);
			}
			else if(getDisplayStyle().horizontal)
			{
				images=tb.linePaging(this.text, this.verticalAlignment);
			}
			else
			{
				images=tb.paging(this.text, this.horizontalAlignment,this.verticalAlignment);
			}
			return images;
		}
		
	}

	@Override
	public void preview(TextCaptionBxArea captionArea,Graphics2D g)
	{
		// Only the first rendered image is drawn, inset by the frame width; an empty result draws
		// nothing.
		List<BufferedImage> imgs=this.outputImages(captionArea);
		if(imgs.size()>0)
		{
			g.drawImage(imgs.get(0), captionArea.getX()+captionArea.getFrameWidth(),
					captionArea.getY()+captionArea.getFrameWidth(), null);	
		}
	}

	@Override
	public void accept(TextCaptionArea captionArea,Bx5GScreenProfile profile)
	{
		if(this.newLineNewPage)
		{
			String oldText=this.text;
			String[] arr=TextBinary.splitBreak(oldText);
			// Each piece appends its own pages to captionArea, so the pieces appear in text order.
			this.newLineNewPage=false;
			for(int i=0;i<arr.length;i++)
			{
				this.text=arr[i];
				this.accept(captionArea, profile);
			}
			this.text=oldText;
			this.newLineNewPage=true;
		}
		else
		{
			TextBinary tb = new TextBinary(
					captionArea.getWidth()-captionArea.getFrameSetting().getUnitWidth()*2,
					captionArea.getHeight()-captionArea.getFrameSetting().getUnitWidth()*2);
			tb.setBackground(this.background);
			tb.setForeground(this.foreground);
			tb.setFont(this.font);
			List<BufferedImage> images;
			
			if(getDisplayStyle().horizontalMoving)
			{
				images=tb.horizontalMoving(this.text, this.verticalAlignment);
			}
			else if(getDisplayStyle().verticalMoving)
			{
				images=tb.verticalMoving(this.text, this.horizontalAlignment);
			}
			else if(getDisplayStyle().horizontal)
			{
				images=tb.linePaging(this.text, this.verticalAlignment);
			}
			else
			{
				images=tb.paging(this.text, this.horizontalAlignment,this.verticalAlignment);
			}
			
			// Returning here also keeps the blank-page step below from reading the last element of
			// an empty list.
			if(images.size()==0)
			{
				return;
			}
			
			// For this display style value, the pages are added in reverse rendering order.
			if(this.getDisplayStyle().value==(byte)0x26)
			{
				Collections.reverse(images);
			}
			
			for(int i=0;i<images.size();i++)
			{
				BufferedImage bi=images.get(i);
				byte[] data=ImageBinary.encode(bi, captionArea.getX()+captionArea.getFrameSetting().getUnitWidth(),
						profile.getColorType(), 
						profile.getMatrixType(),
						profile.getGamma());
				AreaPage page=this.createAreaPage(captionArea);
				page.setPageData(data);
				// For example, area width 128, content valid length 40 and interval 8 give
				// min(128, 48) = 48 for the last page.
				if(i==images.size()-1 && this.headTailInterval>=0)
				{
					int validLen=ImageBinary.validLen(bi, this.background)+this.headTailInterval;
					page.setValidLen(Math.min(page.getValidLen(), validLen));
				}
				captionArea.getPages().add(page);
			}
			
			// append a blank page after horizontally moving text
			if(this.headTailInterval==-2 && getDisplayStyle().horizontalMoving)
			{
				// This is the last page added; its content width, measured against the background
				// color, becomes the blank page's valid length.
				BufferedImage last=images.get(images.size()-1);
				int len=ImageBinary.validLen(last, this.background);
				BufferedImage bi=tb.blank();
				byte[] data=ImageBinary.encode(bi, captionArea.getX()+captionArea.getFrameSetting().getUnitWidth(),
						profile.getColorType(), 
						profile.getMatrixType(),
						profile.getGamma());
				AreaPage page=this.createAreaPage(captionArea);
				page.setPageData(data);
				page.setValidLen(len);
				captionArea.getPages().add(page);
			}
		}
	}
}
