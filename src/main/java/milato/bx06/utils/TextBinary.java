/*
 * Turns plain text into frames of width by height pixels, drawn in the foreground colour on the
 * background colour with the current font. read loads a text file and merges its lines according
 * to BreakType, split wraps text into lines by measured pixel width, and paging, linePaging,
 * horizontalMoving and verticalMoving lay those lines out into frames. Each frame is a fresh
 * BufferedImage primed by initialGraphics2D, and each rendering method also creates one such image
 * just to obtain FontMetrics. A change to the font, size or colours therefore only affects frames
 * rendered afterwards.
 */
package milato.bx06.utils;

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
	
	/**
	 * NEAR puts text at the left or top (offset 0), CENTER centres it and FAR puts it at the right
	 * or bottom; any value other than CENTER or FAR behaves like NEAR.
	 */
	public enum Alignment{
		NEAR, CENTER, FAR
	}
	
	/**
	 * How read merges file lines: APPEND joins them with no separator, NEW_LINE joins them with
	 * line feeds and NEW_PAGE keeps one entry per line.
	 */
	public enum BreakType{
		APPEND, NEW_LINE, NEW_PAGE
	}
	
	/**
	 * Frame size in pixels, used for every image the rendering methods create.
	 */
	private int width;
	private int height;
	private Font font;
	private Color background;
	private Color foreground;
	
	public TextBinary(int width, int height) {
		this.width = width;
		this.height = height;
		font = new Font("宋体", Font.PLAIN, 16);
		background = Color.BLACK;
		foreground = Color.RED;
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
	 * Returns the file's lines with trailing blank lines removed; for APPEND or NEW_LINE the list
	 * holds one merged string, otherwise there is one entry per line. Example: lines "ab", "cd",
	 * "" with NEW_LINE give the single entry "ab\ncd".
	 */
	public List<String> read(String path, String charset, BreakType newline) throws Exception {
		ArrayList<String> lines = new ArrayList<>();
		FileInputStream in = new FileInputStream(path);
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, charset));
			while(true) {
				String line = reader.readLine();
				if(line == null) break;
				lines.add(line);
			}
			reader.close();
		} finally {
			in.close();
		}
		
		// Drop trailing blank lines
		for(int i = lines.size(); i>0; i--) {
			if(lines.get(i-1).trim().length() == 0) {
				lines.remove(i-1);
				continue;
			}
			break;
		}
		// An empty list returns here, so NEW_LINE never calls substring with an end index of -1 on
		// an empty join.
		if(lines.size() == 0) return lines;	
		
		String text = "";
		if(newline == BreakType.APPEND) {
			for(String line : lines) {
				text = text+line;
			}
			lines.clear();
			lines.add(text);
			return lines;
		}
		
		if(newline == BreakType.NEW_LINE) {
			for(String line : lines) {
				text = text+line+"\n";
			}
			lines.clear();
			// Cuts off the line feed added after the last line.
			lines.add(text.substring(0,text.length()-1));
			return lines;
		}
		
		return lines;
	}
	
	public BufferedImage blank() {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		initialGraphics2D(g, width, height);
		return img;
	}
	
	public List<BufferedImage> linePaging(List<String> texts, Alignment alignment){
		ArrayList<BufferedImage> images = new ArrayList<>();
		for(String text : texts) {
			images.addAll(linePaging(text, alignment));
		}
		return images;
	}
	
	/**
	 * Each line produced by split becomes its own frame drawn at x 0, and alignment only sets the
	 * vertical position of that single row. Line breaks are deleted first (carriage returns become
	 * line feeds, which are then removed), so wrapping depends only on width. Example: a height of
	 * 32 and a font height of 16 give y = 8 for CENTER and 16 for FAR.
	 */
	public List<BufferedImage> linePaging(String text, Alignment alignment){
		String s = text.replace("\r", "\n").replace("\n", "");
		// This first image only supplies FontMetrics for the current font; the frames themselves
		// are created in the loop.
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = img.createGraphics();
		initialGraphics2D(g2d, width, height);		
		FontMetrics fm = g2d.getFontMetrics();
		
		int y = 0;
		if(alignment == Alignment.CENTER) {
			y = (height-fm.getHeight())/2;
		}else if(alignment == Alignment.FAR) {
			y = height-fm.getHeight();
		}
		
		List<String> lines;
		lines = split(s);
		
		ArrayList<BufferedImage> images = new ArrayList<>();
		for(String line : lines) {
			img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			g2d = img.createGraphics();
			initialGraphics2D(g2d, width, height);
			g2d.drawString(line, 0, fm.getAscent()+y);
			images.add(img);
		}
		
		return images;
	}
	
	public List<BufferedImage> paging(String text, Alignment alignAlignment, Alignment pagingAlignment, int lineSpacing){
		// Convert to lines first
		return paging(split(text), alignAlignment, pagingAlignment, lineSpacing);
	}
	
	/**
	 * Stacks lines into pages, each line in a band of lineSpacing pixels; alignAlignment sets x
	 * for each line and pagingAlignment sets the vertical position of the block of lines on each
	 * page.
	 */
	public List<BufferedImage> paging(List<String> lines, Alignment alignAlignment, Alignment pagingAlignment, int lineSpacing){
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = img.createGraphics();
		initialGraphics2D(g2d, width, height);		
		FontMetrics fm = g2d.getFontMetrics();
		
		// Spacing is clamped between the font height and the frame height, so the text of a line
		// fits in its band and at least one line fits on each page.
		lineSpacing = lineSpacing < fm.getHeight()?fm.getHeight():lineSpacing;
		lineSpacing = lineSpacing > height?height:lineSpacing;
		
		// Half of the extra spacing goes above the text, which centres the glyphs within the band.
		int padding = (lineSpacing - fm.getHeight())/2;
		// Example: a height of 32, a font height of 16 and a lineSpacing of 10 (raised to 16) give
		// padding 0 and two lines per page, so five lines make pages of 2, 2 and 1.
		int lines_per_page = Math.max(1, height/lineSpacing);
		ArrayList<BufferedImage> images = new ArrayList<>();
		int size = lines.size();
		int y = 0;
		img = null;
		for(int i = 0; i<size; i++) {
			String s = lines.get(i);
			// A page is closed when the next band would pass the bottom edge; a null img means no
			// page is open yet.
			if((y+lineSpacing) > height && img != null) {
				images.add(img);
				img = null;
			}
			
			if(img == null) {
				img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				g2d = img.createGraphics();
				initialGraphics2D(g2d, width, height);	
				fm = g2d.getFontMetrics();
				
				// Current page has this many lines
				int cnt = lines_per_page;
				// The last page may hold fewer lines, and that count drives vertical alignment: in
				// the example above the third page has one line, so CENTER starts it at y =
				// (32-16)/2 = 8.
				if((i+lines_per_page) > lines.size()) {
					cnt = lines.size()-i;
				}
				
				y = 0;
				if(pagingAlignment == Alignment.CENTER) {
					y = (height-cnt*lineSpacing)/2;
				}else if(pagingAlignment == Alignment.FAR) {
					y = height-cnt*lineSpacing;
				}
			}
			
			int x = 0;
			if(alignAlignment == Alignment.CENTER) {
				// A line wider than the frame gets a negative x under CENTER or FAR.
				x = (width-fm.stringWidth(s))/2;
			}else if(alignAlignment == Alignment.FAR) {
				x = width-fm.stringWidth(s);
			}
			g2d.drawString(s, x, y+padding+fm.getAscent());
			
			y+=lineSpacing;
		}
		if(img != null) {
			images.add(img);
		}
		return images;
	}
	
	/**
	 * Draws the whole text as one row on a strip as wide as the frames it needs, then cuts the
	 * strip into frame-wide slices from left to right for horizontal scrolling. Example: a width
	 * of 64 and a 150-pixel text give ceil(150/64) = 3 frames on a 192-pixel strip, and empty text
	 * gives no frames.
	 */
	public List<BufferedImage> horizontalMoving(String text, Alignment alignment){
		
		String s = text.replace("\n", "").replace("\r", "");
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = img.createGraphics();
		initialGraphics2D(g2d, width, height);		
		FontMetrics fm = g2d.getFontMetrics();
		
		int length = (int) Math.ceil(fm.stringWidth(s)/(double)width);
		if(length == 0) return new ArrayList<BufferedImage>();
		img = new BufferedImage(width*length, height, BufferedImage.TYPE_INT_ARGB);
		g2d = img.createGraphics();
		initialGraphics2D(g2d, width*length, height);	
		int y = 0;
		if(alignment == Alignment.CENTER) {
			y = (height-fm.getHeight())/2;
		}else if(alignment == Alignment.FAR) {
			y = height-fm.getHeight();
		}
		g2d.drawString(s, 0, y+fm.getAscent());
		
		ArrayList<BufferedImage> snapshots = new ArrayList<BufferedImage>();
		for(int i = 0; i<length; i++) {
			snapshots.add(img.getSubimage(width*i, 0, width, height));
		}
		
		// getSubimage shares its pixel data with the strip, so each slice is drawn into its own
		// image to make independent frames.
		ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
		for(BufferedImage snapshot : snapshots) {
			img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			g2d = img.createGraphics();
			g2d.drawImage(snapshot, 0, 0, null);
			images.add(img);
		}
		
		return images;
	}
	
	public List<BufferedImage> verticalMoving(String text, Alignment alignment, int lineSpacing){
		// Convert to lines first
		return verticalMoving(split(text), alignment, lineSpacing);
	}
	
	/**
	 * Draws all lines down one tall strip and slices it into frame-high pieces for vertical
	 * scrolling. Unlike paging, spacing is not capped at the frame height, and a line may be split
	 * across two frames. Example: a spacing of 16, five lines and a height of 32 give ceil(80/32)
	 * = 3 frames, the last one half empty.
	 */
	public List<BufferedImage> verticalMoving(List<String> lines, Alignment alignment, int lineSpacing){
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = img.createGraphics();
		initialGraphics2D(g2d, width, height);		
		FontMetrics fm = g2d.getFontMetrics();
		
		lineSpacing = fm.getHeight()>=lineSpacing?fm.getHeight():lineSpacing;
		int padding = (lineSpacing - fm.getHeight())/2;
		int page = (int) Math.ceil((double)lineSpacing*lines.size()/height);
		if(page == 0) return new ArrayList<BufferedImage>();
		img = new BufferedImage(width, height*page, BufferedImage.TYPE_INT_ARGB);
		g2d = img.createGraphics();
		initialGraphics2D(g2d, width, height*page);	
		
		int y = 0;
		for(String line : lines) {
			int x = 0;
			if(alignment == Alignment.CENTER) {
				x = (width-fm.stringWidth(line))/2;
			}else if(alignment == Alignment.FAR) {
				x = width-fm.stringWidth(line);
			}
			g2d.drawString(line, x, y+padding+fm.getAscent());
			y+=lineSpacing;
		}
		
		ArrayList<BufferedImage> snapshots = new ArrayList<BufferedImage>();
		for(int i = 0; i<page; i++) {
			snapshots.add(img.getSubimage(0, height*i, width, height));
		}
		
		ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
		for(BufferedImage snapshot : snapshots) {
			img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			g2d = img.createGraphics();
			g2d.drawImage(snapshot, 0, 0, null);
			images.add(img);
		}
		return images;
	}
	
	/**
	 * Splits text at line breaks without width wrapping. Replacing "\n\n" with "\n" turns a "\r\n"
	 * pair into one break, but it also removes one blank line between paragraphs, and String.split
	 * drops trailing empty strings.
	 */
	public static String[] splitBreak(String line) {
		String s = line.replace("\r", "\n");
		s = s.replace("\n\n", "\n");
		return s.split("\n");
	}
	
	/**
	 * Wraps text into lines that fit the frame width under the current font, after the same break
	 * normalisation as splitBreak.
	 */
	public List<String> split(String text){
		String s = text.replace("\r", "\n");
		s = s.replace("\n\n", "\n");
		ArrayList<String> lines = new ArrayList<>();
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = img.createGraphics();
		initialGraphics2D(g2d, width, height);		
		FontMetrics fm = g2d.getFontMetrics();
		
		// Break on line feeds and wherever the next character would overflow the width
		int begin = 0;
		// The scan starts at index 1 unless the text begins with a line feed, so every line keeps
		// at least one character even if that character alone exceeds the width. Empty text yields
		// one empty line, which the trailing-blank removal then drops.
		int end = s.startsWith("\n") ? 0 : 1;
		while(end < s.length()){
			String next_word = s.substring(begin,end+1);
			String  ch = s.substring(end,end+1);
			// next_word is the current line plus the candidate character. A line feed closes the
			// line and is skipped, while an overflow closes the line before the candidate, which
			// then starts the next line. Example: a width of 40 and 16-pixel characters turn
			// "ABCD" into "AB" and "CD".
			if("\n".equals(ch)) {
				lines.add(s.substring(begin,end));
				begin = end+1;
			}else if(fm.stringWidth(next_word) > width) {
				lines.add(s.substring(begin,end));
				begin = end;
			}
			end++;
		}
		// The text after the last break is added, then trailing blank lines are removed from the
		// end.
		lines.add(s.substring(begin,s.length()));
		
		// Drop trailing blank lines
		for(int i = lines.size(); i>0; i--) {
			if(lines.get(i-1).trim().length() == 0) {
				lines.remove(i-1);
				continue;
			}
			break;
		}
		return lines;
	}

	/**
	 * Fills the area with the background before switching to the foreground colour and font, so
	 * text drawn afterwards uses them.
	 */
	private void initialGraphics2D(Graphics2D g2d, int width, int height) {
		g2d.setColor(background);
		g2d.fillRect(0, 0, width, height);
		g2d.setColor(foreground);
		g2d.setFont(font);
	}
}
