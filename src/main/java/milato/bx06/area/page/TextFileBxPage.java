/*
 * Turns a text file into display pages for an area, either drawing a preview onto a Graphics2D or
 * encoding every page into the program data file. Both paths size a TextBinary to the area minus a
 * frame margin, read the file as lines, and pick one rendering mode from the display style:
 * horizontal moving, vertical moving, single-line paging or multi-line paging. The preview draws
 * only the first image of the first line. accept encodes every image of every line as its own
 * AreaPage whose data offset and length point into the file. The headTailInterval setting decides
 * how the last page of each line is trimmed or padded.
 */
package milato.bx06.area.page;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.area.AbstractTextCaptionBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.AbstractTextCaptionArea;
import milato.bx06.message.area.AreaPage;
import milato.bx06.utils.ImageBinary;
import milato.bx06.utils.TextBinary;
import milato.bx06.utils.TextBinary.Alignment;
import milato.bx06.utils.TextBinary.BreakType;

/**
 * 文本文件显示页对象.
 */
public class TextFileBxPage extends BxPage
{
    private Font font;
    private Color background;
    private Color foreground;
    
    /**
     * Neither constructor sets lineHeight, so it stays 0 until setLineHeight is called; it is
     * passed only to the verticalMoving and paging modes.
     */
    private int lineHeight;
    private Alignment horizontalAlignment;
    private Alignment verticalAlignment;
    private BreakType breakType;
    private String filePath;
    private String encoding;
    
    //头尾间隔
    private int headTailInterval;
    
    
    /**
     * 构造器.
     * 
     * @param filePath 文本文件路径
     * 
     * @see TextFileBxPage#TextFileBxPage(String, Font, Color, Color)
     */
    public TextFileBxPage(String filePath)
    {
        // Defaults to a plain 16-point 宋体 font with white text on a black background, since the
        // delegated constructor takes foreground before background.
        this(filePath, new Font("宋体", Font.PLAIN,16), Color.white, Color.BLACK);
    }
    
    /**
     * 构造器.
     * 
     * @param filePath 文本文件路径
     * @param font 字体
     * 
     * @see TextFileBxPage#TextFileBxPage(String, Font, Color, Color)
     */
    public TextFileBxPage(String filePath, Font font)
    {
        this(filePath, font, Color.white, Color.BLACK);
    }
    
    /**
     * 构造器.
     * 
     * <p>
     * 默认的头尾间隔为-2，即通过分析头尾实际像点数决定. 如果要等同于单行显示后页长度，请设置为-1.
     *  
     * @param filePath 文本文件路径
     * @param font 字体
     * @param foreground 文字色
     * @param background 背景色
     */
    public TextFileBxPage(String filePath, Font font, 
            Color foreground, Color background)
    {
        this.filePath = filePath;
        this.font = font;
        this.background = background;
        this.foreground = foreground;

        // Text is centred across and placed at the near edge vertically unless the setters change
        // this.
        this.horizontalAlignment = Alignment.CENTER;
        this.verticalAlignment = Alignment.NEAR;
        
        this.breakType = BreakType.NEW_LINE;
        this.encoding = "UTF8";
        // With -2, accept adds a blank page after each line in horizontal moving mode. A value of
        // 0 or more trims each line's last page, and -1 leaves page lengths as created.
        this.headTailInterval = -2;
    }
    
    public int getLineHeight()
    {
        return lineHeight;
    }
    
    public void setLineHeight(int lineHeight)
    {
        this.lineHeight = lineHeight;
    }
    
    public String getEncoding()
    {
        return encoding;
    }

    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }
    
    public BreakType getBreakType()
    {
        return breakType;
    }

    public void setBreakType(BreakType breakType)
    {
        this.breakType = breakType;
    }

    public Alignment getHorizontalAlignment()
    {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(Alignment horizontalAlignment)
    {
        this.horizontalAlignment = horizontalAlignment;
    }

    public Alignment getVerticalAlignment()
    {
        return verticalAlignment;
    }

    public void setVerticalAlignment(Alignment verticalAlignment)
    {
        this.verticalAlignment = verticalAlignment;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }
    
    public Color getBackground()
    {
        return background;
    }

    public void setBackground(Color background)
    {
        this.background = background;
    }
    
    public Color getForeground()
    {
        return foreground;
    }

    public void setForeground(Color foreground)
    {
        this.foreground = foreground;
    }
    
    public Font getFont()
    {
        return font;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }
    
    public int getHeadTailInterval()
    {
        return headTailInterval;
    }

    public void setHeadTailInterval(int headTailInterval)
    {
        this.headTailInterval = headTailInterval;
    }

    @Override
    protected byte getPageStyle()
    {
        return 0x00;
    }

    @Override
    public void preview(AbstractTextCaptionBxArea area, Graphics2D g)
    {
        int w = area.getWidth();
        int h = area.getHeight();

        final int margin;
        // The frame eats into the drawing space only when its display flag is non-zero; otherwise
        // the text uses the full area.
        if (area.getFrameSetting().getDisplayFlag() != 0x00)
        {
            margin = area.getFrameSetting().getUnitWidth();
        }
        else
        {
            margin = 0;
        }
        
        // For example, a 128x32 area with a 1-pixel frame unit renders text into a 126x30 canvas.
        TextBinary tb = new TextBinary(w - margin*2, h - margin*2);
        tb.setFont(font);
        tb.setBackground(background);
        tb.setForeground(foreground);
        
        try
        {
            List<String> lines = tb.read(this.filePath, encoding, breakType);
            // An empty file leaves the preview untouched.
            if (lines.size() == 0)
            {
                return;
            }

            List<BufferedImage> list = null;
            // horizontalMoving is checked first and wins over verticalMoving; the horizontal flag
            // only chooses between the two static paging modes. In preview, horizontal moving is
            // always aligned NEAR rather than by verticalAlignment.
            if (getDisplayStyle().horizontalMoving)
            {
                list = tb.horizontalMoving(lines.get(0), Alignment.NEAR);
            }
            else if (getDisplayStyle().verticalMoving)
            {
                list = tb.verticalMoving(lines.get(0), horizontalAlignment, lineHeight);
            }
            else
            {
                if (this.getDisplayStyle().horizontal)
                {
                    list = tb.linePaging(lines.get(0), verticalAlignment);
                }
                else
                {
                    list = tb.paging(lines.get(0), horizontalAlignment, 
                            verticalAlignment, lineHeight);
                }
            }

            if (list.size() > 0)
            {
                // Only the first page is drawn, offset inward by the frame margin so it sits
                // inside the frame.
                g.drawImage(list.get(0), area.getX()+margin, area.getY()+margin, null);
            }
            
        } catch(Exception ex)
        {
            // Any read or render failure is printed and the preview stays as drawn so far.
            ex.printStackTrace();
        }
    }

    @Override
    public void accept(AbstractTextCaptionArea area, 
            Bx6GScreenProfile profile, ProgramDataBxFile file)
    {
        int w = area.getWidth();
        int h = area.getHeight();
        // Unlike preview, the frame unit width is subtracted on every side whether or not the
        // frame is displayed.
        int fw = area.getFrameSetting().getUnitWidth();
        
        TextBinary bib = new TextBinary(w - fw*2, h - fw*2);
        bib.setFont(font);
        bib.setBackground(background);
        bib.setForeground(foreground);
        
        try
        {
            List<String> lines = bib.read(this.filePath, encoding, breakType);
            // Each line of the file is rendered on its own, so its pages are added to the area and
            // the file in file order, one line after another.
            for (String line : lines)
            {
                List<BufferedImage> list = null;
                if (getDisplayStyle().horizontalMoving)
                {
                    list = bib.horizontalMoving(line, verticalAlignment);
                }
                else if (getDisplayStyle().verticalMoving)
                {
                    list = bib.verticalMoving(line, horizontalAlignment, lineHeight);
                }
                else
                {
                    if (this.getDisplayStyle().horizontal)
                    {
                        list = bib.linePaging(line, verticalAlignment);
                    }
                    else
                    {
                        list = bib.paging(line, horizontalAlignment, 
                                verticalAlignment, lineHeight);
                    }
                }
                
                // A line that yields no images is skipped, and later lines are still encoded.
                if (list.size() == 0)
                {
                    continue;
                }
                
                for (int i = 0; i < list.size(); i++)
                {
                    BufferedImage image = list.get(i);
                    byte[] data = ImageBinary.encode(image, 
                            area.getX()+area.getFrameSetting().getUnitWidth(), 
                            profile.getColorType(), 
                            profile.getMatrixType(), 
                            profile.getGamma());
                    
                    AreaPage pi = this.createAreaPage(area);
                    //设置有效页长
                    if (i == list.size()-1 && headTailInterval >= 0)
                    {
                        // Only the last page of a line is trimmed. For example, if the page's
                        // current valid length is 128, the image's content length is 50 and the
                        // interval is 4, the page is cut to min(128, 54) = 54.
                        pi.setValidLen(Math.min(pi.getValidLen(), 
                                ImageBinary.validLen(image, background) + headTailInterval));
                    }
                    // The offset is read before file.add(data), so it is the file's offset as it
                    // stood just before this page's bytes are appended.
                    pi.setDataOffset(file.getCurrentOffset());
                    pi.setDataLen(data.length);
                    area.getPages().add(pi);
                    file.add(data);
                }
                
                //单独加一个空白的页对象. 为保证头尾衔接顺畅没问题的
                if (headTailInterval == -2 && this.getDisplayStyle().horizontalMoving)
                {
                    // The list is non-empty here because empty lists were skipped above, so the
                    // last image always exists.
                    BufferedImage el = list.get(list.size()-1);
                    // The blank page's valid length is the content length of the line's last
                    // image, so the gap before the next line matches that content.
                    int s = ImageBinary.validLen(el, background);
                    el = bib.blank();
                    byte[] data = ImageBinary.encode(el, 
                            area.getX()+area.getFrameSetting().getUnitWidth(), 
                            profile.getColorType(), 
                            profile.getMatrixType(), 
                            profile.getGamma());
                    
                    AreaPage pi = this.createAreaPage(area);
                    //设置有效页长
                    pi.setValidLen(s);
                    pi.setDataOffset(file.getCurrentOffset());
                    pi.setDataLen(data.length);
                    area.getPages().add(pi);
                    file.add(data);
                }
            }
            
        } catch(Exception ex)
        {
            // A failure stops encoding, but pages and data already added to the area and file stay
            // there.
            ex.printStackTrace();
        }
    }
}
