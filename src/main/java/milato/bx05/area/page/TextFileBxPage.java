/*
 * Reads a text file with TextBinary into blocks split by breakType and encoding, renders each
 * block to images according to the display style, and appends one encoded page per image to the
 * caption area. preview renders only the first block and draws its first image, while accept
 * handles every block. In accept, a headTailInterval of zero or more trims each block's last page,
 * and -2 adds a blank page after every block whatever the style.
 */
package milato.bx05.area.page;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.utils.ImageBinary;
import milato.bx05.utils.TextBinary;

public class TextFileBxPage extends BxPage{
	
	private String filePath;
	private Font font;
	private Color background;
	private Color foreground;
	private TextBinary.Alignment horizontalAlignment;
	private TextBinary.Alignment verticalAlignment;
	private TextBinary.BreakType breakType;
	private String encoding;
	private int headTailInterval;
	
	/**
	 * The shorter constructors use a 16-point plain font, white on black. Every constructor sets
	 * NEW_LINE breaks, the encoding name "UTF8" and an interval of -2.
	 */
	public TextFileBxPage(String filePath)
	{
		this(filePath,new Font("宋体",Font.PLAIN,16),Color.WHITE, Color.BLACK);
	}
	
	public TextFileBxPage(String filePath,Font font)
	{
		this(filePath,font,Color.WHITE, Color.BLACK);
	}
	
	public TextFileBxPage(String filePath,Font font,Color foreground,Color background)
	{
		this.filePath=filePath;
		this.font=font;
		this.background=background;
		this.foreground=foreground;
		this.horizontalAlignment=TextBinary.Alignment.CENTER;
		this.verticalAlignment=TextBinary.Alignment.NEAR;
		this.breakType=TextBinary.BreakType.NEW_LINE;
		this.encoding="UTF8";
		this.headTailInterval=-2;
	}


	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public TextBinary.BreakType getBreakType() {
		return breakType;
	}

	public void setBreakType(TextBinary.BreakType breakType) {
		this.breakType = breakType;
	}
	
	public TextBinary.Alignment getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(TextBinary.Alignment horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public TextBinary.Alignment getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(TextBinary.Alignment verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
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
	
	@Override
	public void preview(TextCaptionBxArea captionArea,Graphics2D g)
	{		
		// Preview renders at the full area size and draws at the area origin, without the frame
		// inset that accept applies.
		TextBinary tb = new TextBinary(
				captionArea.getWidth(),
				captionArea.getHeight());
		tb.setFont(this.font);
		tb.setBackground(this.background);
		tb.setForeground(this.foreground);
		// Any failure, including reading the file, is swallowed, so preview then simply draws
		// nothing.
		try{
			List<String> lines=tb.read(this.filePath,this.encoding,this.breakType);
			// A file with no blocks ends the preview before any rendering.
			if(lines.size()==0)
			{
				return;
			}
			
			List<BufferedImage> images;
			if(getDisplayStyle().horizontalMoving)
			{
				images=tb.horizontalMoving(lines.get(0), this.verticalAlignment);
			}
			else if(getDisplayStyle().verticalMoving)
			{
				images=tb.verticalMoving(lines.get(0), this.horizontalAlignment);
			}
			else if(getDisplayStyle().horizontal)
			{
				images=tb.linePaging(lines.get(0), this.verticalAlignment);
			}
			else
			{
				images=tb.paging(lines.get(0),this.horizontalAlignment,this.verticalAlignment);
			}
			
			if(images.size()>0)
			{
				g.drawImage(images.get(0), 
						captionArea.getX(), 
						captionArea.getY(), null);
			}
		}catch(Exception e){}
	}
	
	@Override
	public void accept(TextCaptionArea captionArea,Bx5GScreenProfile profile)
	{
		TextBinary tb = new TextBinary(
				captionArea.getWidth()-captionArea.getFrameSetting().getUnitWidth()*2,
				captionArea.getHeight()-captionArea.getFrameSetting().getUnitWidth()*2);
		tb.setFont(this.font);
		tb.setBackground(this.background);
		tb.setForeground(this.foreground);
		// A read or render failure is printed and ends accept; pages already added for earlier
		// blocks stay in the area's list.
		try{
			List<String> lines=tb.read(this.filePath,this.encoding,this.breakType);
			// Blocks are processed in file order and each appends its pages directly, so page
			// order follows the file.
			for(String line: lines)
			{
				List<BufferedImage> images;
				if(getDisplayStyle().horizontalMoving)
				{
					images=tb.horizontalMoving(line, this.verticalAlignment);
				}
				else if(getDisplayStyle().verticalMoving)
				{
					images=tb.verticalMoving(line, this.horizontalAlignment);
				}
				else if(getDisplayStyle().horizontal)
				{
					images=tb.linePaging(line, this.verticalAlignment);
				}
				else
				{
					images=tb.paging(line,this.horizontalAlignment,this.verticalAlignment);
				}
				
				// An empty render is skipped, and later blocks still add their pages.
				if(images.size()==0)
				{
					continue;
				}
				
				// When the interval is 0 or more, the last image of each block gets valid length
				// min(page length, content length + interval); for example, min(128, 40 + 8) = 48.
				for(int i=0;i<images.size();i++)
				{
					BufferedImage bi=images.get(i);
					byte[] data=ImageBinary.encode(bi, captionArea.getX()+captionArea.getFrameSetting().getUnitWidth(),
							profile.getColorType(), 
							profile.getMatrixType(),
							profile.getGamma());
					AreaPage page=this.createAreaPage(captionArea);
					page.setPageData(data);
					if(i==images.size()-1 && this.headTailInterval>=0)
					{
						int validLen=ImageBinary.validLen(bi, this.background)+this.headTailInterval;
						page.setValidLen(Math.min(page.getValidLen(), validLen));
					}
					captionArea.getPages().add(page);
				}
				
				// append a blank page after each block of text
				if(this.headTailInterval==-2)
				{
					// Empty blocks were skipped above, so the last image exists; its content width
					// sets the blank page's valid length.
					BufferedImage last=images.get(images.size()-1);
					int len=ImageBinary.validLen(last, this.background);
					byte[] data=ImageBinary.encode(tb.blank(), 
							captionArea.getX()+captionArea.getFrameSetting().getUnitWidth(),
							profile.getColorType(), 
							profile.getMatrixType(),
							profile.getGamma());
					AreaPage page=this.createAreaPage(captionArea);
					page.setPageData(data);
					page.setValidLen(len);
					captionArea.getPages().add(page);
				}
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
