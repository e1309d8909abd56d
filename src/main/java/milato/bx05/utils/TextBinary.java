/*
 * Renders text into fixed-size RGB page images for a display of width by height pixels, using a
 * settable font, foreground and background colour. Text can be read from a file with read, then
 * wrapped into rows by split, which measures pixel widths with the current font. The rows are laid
 * out in one of four ways: one row per page (linePaging), several rows per page (paging), one wide
 * strip cut into width-wide frames (horizontalMoving), or one tall strip cut into height-tall
 * frames (verticalMoving). Every image is first filled and given its font by initialGraphics2D, so
 * setter changes apply to all later rendering calls.
 */
package milato.bx05.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextBinary {
	public static enum Alignment {
		NEAR, CENTER, FAR
	}

	public static enum BreakType {
		APPEND, NEW_LINE, NEW_PAGE
	}

	/**
	 * Pixel size of every page image; width is also the wrap limit split uses.
	 */
	private int width;
	private int height;
	private Font font;
	private Color background;
	private Color foreground;

	public TextBinary(int width, int height) {
		this.width = width;
		this.height = height;
		// Defaults to a plain 16-point font, drawn white on black.
		font = new Font("宋体", Font.PLAIN, 16);
		background = Color.black;
		foreground = Color.white;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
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

	/**
	 * Reads every line of the file in the given charset, drops trailing blank lines, then joins
	 * the lines by breakType. APPEND concatenates them into one string, NEW_LINE joins them with
	 * "\n" into one string, and NEW_PAGE keeps one element per line. For example, lines "ab",
	 * "cd", " " with NEW_LINE give ["ab\ncd"].
	 */
	public List<String> read(String filepath, String charsetName, 
			BreakType breakType) throws Exception {
        List<String> lines = new ArrayList<String>();
        FileInputStream in = new FileInputStream(filepath);
        String line = null;
        try {
        BufferedReader reader = new BufferedReader(
        		new InputStreamReader(
        				in,charsetName));
        while(true) {
        	if ((line = reader.readLine()) == null) {
        		break;
        	}
        	lines.add(line);
        }
        } finally {
        	// Closing the underlying stream in finally releases the file even when reading or
        	// decoding throws.
        	in.close();
        }

        // Removes whitespace-only lines from the end only, stopping at the first non-blank line,
        // so blank lines inside the text are kept.
        for (int i=lines.size();i>0;i--) {
        	int idx = i-1;
        	if (lines.get(idx).trim().length() == 0 ) {
        		lines.remove(idx);
        	} else {
        		break;
        	}
        }
        
        // Returning early here keeps the NEW_LINE branch from calling substring on an empty
        // string.
        if (lines.size() == 0)  {
        	return lines;
        }

        String txt = "";
        if (breakType == BreakType.APPEND) {
        	for(String l : lines) {
        		txt += l;
        	}
        	lines.clear();
        	lines.add(txt);
        } else if (breakType == BreakType.NEW_LINE) {
        	for(String l : lines) {
        		txt += l + "\n";
        	}
        	lines.clear();
        	// Drops the single "\n" left after the last line.
        	lines.add(txt.substring(0,txt.length()-1));
        }
        
        return lines;
	}
	
	public BufferedImage blank() {
		BufferedImage image = new BufferedImage(width, height, 
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = image.createGraphics();
		initialGraphics2D(g2,width,height);
		return image;
	}

	public List<BufferedImage> linePaging(List<String> lines, 
			Alignment xalignment) {
		List<BufferedImage> images = new ArrayList<BufferedImage>();
		for(String line : lines) {
			images.addAll(linePaging(line, xalignment));
		}
		return images;
	}
	
	/**
	 * Removes all line breaks, wraps the result with split, and draws each wrapped segment at x =
	 * 0 on its own page. Here xalignment sets the vertical position of that one row: CENTER
	 * centres it, FAR puts it at the bottom, NEAR at the top. For example, height 32 and font
	 * height 19 give y = 6 for CENTER.
	 */
	public List<BufferedImage> linePaging(String line, 
			Alignment xalignment) {
		line = line.replace("\r", "\n").replace("\n", "");

		// This scratch image exists only to obtain font metrics for the current font.
		BufferedImage tImage = new BufferedImage(width, height, 
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = tImage.createGraphics();
		initialGraphics2D(g2,width,height);
		FontMetrics metircs = g2.getFontMetrics();
		int y = xalignment == Alignment.CENTER ? 
				(height - metircs.getHeight()) / 2
						: xalignment == Alignment.FAR ?
								height - metircs.getHeight() 
						: 0;

		List<BufferedImage> images = new ArrayList<BufferedImage>();
		List<String> paras = split(line);
		for(String para : paras) {
			BufferedImage image = new BufferedImage(width, height, 
					BufferedImage.TYPE_INT_RGB);
			g2 = image.createGraphics();
			initialGraphics2D(g2,width,height);
			// Adding the ascent to y puts the top of the text row at y, not its baseline.
			g2.drawString(para, 0, metircs.getAscent() + y);
			images.add(image);
		}
		
		return images;
	}
	
	public List<BufferedImage> paging(String txt, 
			Alignment ylalignment, Alignment yralignment) {
		return paging(split(txt), ylalignment, yralignment);
	}
	
	/**
	 * Draws the lines top to bottom and starts a new page whenever the next row would pass the
	 * bottom edge. On each page, yralignment offsets the whole block vertically by the number of
	 * rows that page will hold, and ylalignment aligns each line horizontally.
	 */
	public List<BufferedImage> paging(List<String> lines,
			Alignment ylalignment, Alignment yralignment) {
		BufferedImage tImage = new BufferedImage(width, height, 
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = tImage.createGraphics();
		initialGraphics2D(g2,width,height);
		FontMetrics metircs = g2.getFontMetrics();
		int x=0;
		int y=0;
		int h = metircs.getHeight();
		// Forced to at least 1, so a font taller than the page still puts one line on each page.
		// For example, height 32 and h 19 give 1.
		int linesPerPage=height/h;
		
		//根据计算好的每页显示行数目linesPerPage分页
		linesPerPage = linesPerPage>0?linesPerPage:1;
		List<BufferedImage> images = new ArrayList<BufferedImage>();
		BufferedImage image=null;
		for (int i=0;i<lines.size();i++) {
			String line = lines.get(i);
        	// The image != null check keeps the first iteration from adding an empty entry.
        	if (metircs.getHeight() + y > height && image != null) {
        		images.add(image);
        		image=null;
        	}
        	if (image == null) {
    			image = new BufferedImage(width, height, 
    					BufferedImage.TYPE_INT_RGB);
    			g2 = image.createGraphics();
    			initialGraphics2D(g2,width,height);
    			metircs = g2.getFontMetrics();
        		// ll is the number of rows this page holds; the last page gets the remainder. For
        		// example, 5 lines with linesPerPage 2 give ll = 1 at i = 4.
        		int ll = i + linesPerPage > lines.size() ?
        			lines.size() - i : linesPerPage;
        		y = (yralignment == Alignment.CENTER) ? 
        				(height - metircs.getHeight() * ll) / 2
        				: (yralignment == Alignment.FAR) ? 
        		        height - metircs.getHeight() * ll :
        	            0;
        	}
        	x = ylalignment == Alignment.CENTER ? 
    				(width - metircs.stringWidth(line)) / 2
    					: ylalignment == Alignment.FAR ? 
    				width- metircs.stringWidth(line)  : 0;
        	g2.drawString(line, x, y + metircs.getAscent());
        	y += metircs.getHeight();
        }
		
		// Adds the last, possibly partly filled page.
		if (image != null) {
			images.add(image);
		}
		
		return images;
	}
	
	/**
	 * Draws the text as one row on a strip n pages wide and cuts it into width-wide frames from
	 * left to right. n is ceil(textWidth / width); for example, 300 px of text at width 128 gives
	 * n = 3 and a 384-px strip. Empty text gives n = 0 and an empty list.
	 */
	public List<BufferedImage> horizontalMoving(String txt, 
			Alignment alignment) {
		txt = txt.replace("\n","");
		txt = txt.replace("\r","");
		BufferedImage tImage = new BufferedImage(width, height, 
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = tImage.createGraphics();
		initialGraphics2D(g2,width,height);
		FontMetrics metircs = g2.getFontMetrics();
		int x = 0;
		int y = alignment == Alignment.CENTER ? 
				(height - metircs.getHeight()) / 2
				: alignment == Alignment.FAR ?
				height - metircs.getHeight() 
				: 0;

		int textWidth = metircs.stringWidth(txt);
		int n = (int)Math.ceil((double)textWidth / (double)width);
		if (n == 0) {
			return new ArrayList<BufferedImage>();
		}
		
		BufferedImage imageText=new BufferedImage(width*n, height, 
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g2Text = imageText.createGraphics();
		initialGraphics2D(g2Text,width*n,height);
		g2Text.drawString(txt,x,y + metircs.getAscent());
		
		ArrayList<BufferedImage> dstImages = new ArrayList<BufferedImage>();
		ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
		for(int i=0;i<n;i++) {
			// getSubimage shares the strip's pixels, so each cut is copied into its own image in
			// the next loop to give independent frames.
			BufferedImage imageCut=imageText.getSubimage(i*width, 0, width, height);
			dstImages.add(imageCut);
		}
		for (BufferedImage image : dstImages) {
			BufferedImage oneImage = new BufferedImage(width,height,
					BufferedImage.TYPE_INT_RGB);
			Graphics2D oneG2=oneImage.createGraphics();
			oneG2.drawImage(image, 0, 0, null);
			images.add(oneImage);
		}
		
		return images;
	}
	
	public List<BufferedImage> verticalMoving(String text, 
			Alignment xalignment) {
		return verticalMoving(split(text), xalignment);
	}
	
	/**
	 * Stacks the lines h pixels apart on a strip n pages tall, with n = ceil(h * lines / height),
	 * then cuts it into height-tall frames from top to bottom. For example, 5 lines, h 19 and
	 * height 32 give ceil(95 / 32) = 3 frames.
	 */
	public List<BufferedImage> verticalMoving(List<String> lines,
			Alignment xalignment) {
		BufferedImage tImage = new BufferedImage(width, height, 
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = tImage.createGraphics();
		initialGraphics2D(g2,width,height);
		FontMetrics metircs = g2.getFontMetrics();
		int x=0;
		int y=0;
		int h = metircs.getHeight();
		int n = (int)Math.ceil((double)h* lines.size()/ (double)height);
		if (n == 0) {
			return new ArrayList<BufferedImage>();
		}
		BufferedImage imageText=new BufferedImage(width, height*n, 
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g2Text = imageText.createGraphics();
		initialGraphics2D(g2Text,width,height*n);
		for (String line : lines) {
			x = xalignment == Alignment.CENTER ? 
    				(width - metircs.stringWidth(line)) / 2
    					: xalignment == Alignment.FAR ? width - metircs.stringWidth(line) : 0;
			g2Text.drawString(line,x,y + metircs.getAscent());
			y+=h;	
		}
		ArrayList<BufferedImage> dstImages = new ArrayList<BufferedImage>();
		ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
		for(int i=0; i<n; i++) {
			BufferedImage imageCut = imageText.getSubimage(0, 
					i * height, width, height);
			dstImages.add(imageCut);
		}
		for (BufferedImage image : dstImages) {
			BufferedImage oneImage=
					new BufferedImage(width,height,
							BufferedImage.TYPE_INT_RGB);
			Graphics2D oneG2 = oneImage.createGraphics();
			oneG2.drawImage(image, 0, 0, null);
			images.add(oneImage);
		}

		return images;
	}
	
	/**
	 * Splits at line breaks only, with no width wrapping. Each "\r" becomes "\n", and each
	 * non-overlapping pair "\n\n" becomes one, so "\r\n" counts as one break and three breaks
	 * become two.
	 */
	public static String[] splitBreak(String txt) {
		txt = txt.replace("\r", "\n");
		txt = txt.replace("\n\n", "\n");
		return txt.split("\n");
	}

	/**
	 * 对文本进行分段
	 * @param txt string 要匹配的文本
	 * @return List 返回分段后的字符串列表
	 */
	public List<String> split(String txt) {
		txt = txt.replace("\r", "\n");
		txt = txt.replace("\n\n", "\n");

		List<String> paras=new ArrayList<String>();
		String tmp="";
		Graphics2D g2;
		g2 = new BufferedImage(width, height, 
				BufferedImage.TYPE_INT_RGB).createGraphics();
		initialGraphics2D(g2,width,height);
		FontMetrics metircs = g2.getFontMetrics();
		int p0=0;
		int p1=0;
		int txtLen = txt.length();
		// tmp spans from p0 to i inclusive. At a "\n", the segment before it is emitted and p0
		// skips past the break. If tmp becomes wider than width, the segment before i is emitted
		// and character i starts the next one. For example, at width 32 with 12-px characters,
		// "abc" emits "ab" and sets p0 = 2.
		for (int i=0;i<txtLen;i++) {
			p1=i;
			tmp=txt.substring(p0,p1+1);
			if ("\n".equals(txt.substring(p1,p1+1))) {
				paras.add(txt.substring(p0,p1));
				p0=p1+1;// 换行去掉符号
			} else if (i > 0 && metircs.stringWidth(tmp) > width){
				paras.add(txt.substring(p0,p1));
				p0=p1;
			}
		}
		// The text after the last break is always added, even if empty; trailing blank segments
		// are then removed.
		paras.add(txt.substring(p0,txt.length()));

        for (int i = paras.size(); i > 0; i--) {
        	int idx = i-1;
        	if (paras.get(idx).trim().length() == 0 ) {
        		paras.remove(idx);
        	} else {
        		break;
        	}
        }
        
		return paras;
	}
	
	/**
	 * Fills the whole w by h area with the background before setting the foreground and font. That
	 * order is what lets each caller draw text on a freshly cleared image.
	 */
	private void initialGraphics2D(Graphics2D g2, int w, int h) {
		g2.setColor(background);
		g2.fillRect(0,0,w,h);
		
		g2.setColor(foreground);
		g2.setFont(font);
	}
}
