/*
 * Groups BxUnits into one horizontal row that shares a font and text colour. Setting either pushes
 * it to every child unit. arrange places the units left to right with one pixel between them,
 * optionally centres them, and returns the union of the row with a given clip rectangle. preview
 * and draw set the shared font and colour and then delegate to each unit in array order.
 */
package milato.bx06.area.unit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * 复合工位.
 * 
 * <p>
 * 一些复合工位可以由多个工位组成.
 */
public class CompositeBxUnit
{
    private String name;
    
    private Color foreground;
    private Font font;
    
    //子工位元素
    private BxUnit[] units;
    
    /**
     * 构造器.
     * 
     * @param name 复合工位名称
     * @param units 子工位元素数组
     */
    public CompositeBxUnit(String name, BxUnit... units)
    {
        this.name = name;
        this.units = units;
        
        this.setFont(new Font("宋体", Font.PLAIN, 16));
        this.setForeground(Color.red);
    }
    
    public void addHead(BxUnit unit)
    {
        // Both add methods build a new array one element longer; the caller's original varargs
        // array is no longer referenced afterwards.
        BxUnit[] us = new BxUnit[units.length+1];
        us[0] = unit;
        for (int i = 0; i < units.length; i++)
        {
            us[i+1] = this.units[i];
        }
        this.units = us;
    }
    
    public void addTail(BxUnit unit)
    {
        BxUnit[] us = new BxUnit[units.length+1];
        for (int i = 0; i < units.length; i++)
        {
            us[i] = this.units[i];
        }
        us[us.length-1] = unit;
        this.units = us;
    }
    
    
    public void offsetX(int offset)
    {
        if (units == null)
        {
            return;
        }
        
        for (BxUnit u : units)
        {
            u.setUnitX(u.getUnitX() + offset);
        }
    }
    
    public void offsetY(int offset)
    {
        if (units == null)
        {
            return;
        }
        
        for (BxUnit u : units)
        {
            u.setUnitY(u.getUnitY() + offset);
        }
    }
    
    public int getX()
    {
        if (units == null || units.length == 0)
        {
            return 0;
        }
        // The row's position is taken from its first unit; an empty group reports 0.
        return units[0].getUnitX();
    }
    
    public int getY()
    {
        if (units == null || units.length == 0)
        {
            return 0;
        }
        return units[0].getUnitY();
    }
    
    /**
     * This returns the live array, so changing its elements changes the group.
     */
    public BxUnit[] getUnits()
    {
        return units;
    }
    
    
    public Font getFont()
    {
        return font;
    }

    public void setFont(Font font)
    {
        this.font = font;
        // Called from the constructor, so every unit's own font is replaced at construction, and a
        // null units array would fail here.
        for (BxUnit u : units)
        {
            u.setFont(font);
        }
    }
    
    public Color getForeground()
    {
        return foreground;
    }

    public void setForeground(Color foreground)
    {
        this.foreground = foreground;
        for (BxUnit u : units)
        {
            u.setUnitColor(this.foreground);
        }
    }

    /**
     * 计算所需的实际工位位置数据.
     * 
     * @param clip 当前有效剪贴板空间
     * @param xOffset 水平偏移处理
     * @param yOffset 垂直偏移处理
     * @param center 是否在合并后的空间内水平居中
     * 
     * @return 当前剪贴板空间与工位组占用空间合并后的空间
     */
    public Rectangle arrange(Rectangle clip, int xOffset, int yOffset,
            boolean center)
    {
        // The scratch image exists only to obtain a Graphics2D for font metrics; nothing drawn on
        // it is kept.
        BufferedImage bi = new BufferedImage(300, 64, 
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bi.createGraphics();
        g.setColor(foreground);
        g.setFont(this.getFont());
        
        
        int w = 0;
        if (units.length > 0)
        {
            w = 0;
            for (BxUnit u : units)
            {
                // For example, with widths 20 and 30 at xOffset 10, the first unit is placed at 10
                // and the second at 31. w ends as 20+1+30+1-1 = 51, with the trailing gap removed.
                u.setUnitX(xOffset+w);
                u.setUnitY(yOffset);
                w += u.calculateUnitWidth(g) + 1;
            }
            w -= 1;
        }
        int x1 = Math.min(xOffset, clip.x);
        int y1 = Math.min(yOffset, clip.y);
        int x2 = Math.max(xOffset+w, clip.x+clip.width);
        // The row's height is one line of the composite font, measured from the font set on g
        // above.
        int y2 = Math.max(yOffset+g.getFontMetrics().getHeight(), clip.y+clip.height);
       
        if (center)
        {
            // Centers the row within the union. For example, a union width of 100 and w of 42 give
            // dx 29 when the row starts at the union's left edge. Odd remainders round down.
            int dx = x1 - xOffset + (x2 - x1 - w)/2;
            
            for (BxUnit u : units)
            {
                u.setUnitX(u.getUnitX() + dx);
            }
        }
        
        return new Rectangle(x1, y1, x2 - x1, y2 - y1);
    }
    
    /**
     * 预览所有子工位.
     * 
     * @param g 绘图2D对象
     * @param xOffset 水平偏移处理
     * @param yOffset 垂直偏移处理
     */
    public void preview(Graphics2D g, int xOffset, int yOffset)
    {
        // These are only defaults for the units; a unit such as AmPmBxUnit sets its own font and
        // colour before drawing.
        g.setFont(font);
        g.setColor(foreground);
        
        for (BxUnit u : units)
        {
            u.preview(g, xOffset, yOffset);
        }
    }
    
    public void draw(Graphics2D g)
    {
        g.setFont(font);
        g.setColor(foreground);
        
        for (BxUnit u : units)
        {
            // Each unit's darw is called, which in BxUnit itself does nothing unless a subclass
            // overrides it.
            u.darw(g);
        }
    }

    @Override
    public String toString()
    {
        return name;
    }
    
}
