package milato.bx06.area.unit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;

/**
 * 工位抽象类.
 * 
 * @see CompositeBxUnit
 */
public abstract class BxUnit
{
    /**
     * Fixed for the unit's lifetime.
     */
    private final Bx6GScreenProfile profile;
    
    //工位水平X坐标
    private int unitX;
    //工位垂直Y坐标
    private int unitY;
    //字体
    private Font font;
    //文字色
    private Color unitColor;
    
    /**
     * 构造器.
     * 
     * @param x 起始X坐标
     * @param y 起始Y坐标
     * @param profile 屏通讯协议，以获取一些硬件参数，比如屏的数据字节序
     */
    public BxUnit(int x, int y, Bx6GScreenProfile profile)
    {
        this.unitX = x;
        this.unitY = y;
        this.profile = profile;
        // Defaults to a plain 16-point 宋体 font in red. CompositeBxUnit overwrites both.
        font = new Font("宋体", Font.PLAIN, 16);
        unitColor = Color.red;
    }
    
    public Bx6GScreenProfile getScreenProfile()
    {
        return profile;
    }

    public int getUnitX()
    {
        return unitX;
    }

    public void setUnitX(int unitX)
    {
        this.unitX = unitX;
    }

    public int getUnitY()
    {
        return unitY;
    }

    public void setUnitY(int unitY)
    {
        this.unitY = unitY;
    }

    public Font getFont()
    {
        return font;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    public Color getUnitColor()
    {
        return unitColor;
    }

    public void setUnitColor(Color unitColor)
    {
        this.unitColor = unitColor;
    }
    
    /**
     * 计算工位的宽度.
     * 
     * <p>
     * 相当于工位所需要占用的屏幕宽度像点数.
     * 
     * @param g 2D图形上下文环境，用于获取字体的宽度像点数，如果有的工位固定宽度如
     *      时钟等，可以不需要此参数
     * @return 工位的宽度像点数
     */
    public int calculateUnitWidth(Graphics2D g)
    {
        // Units without a measured width report 0. CompositeBxUnit.arrange still adds a 1-pixel
        // gap after each unit.
        return 0;
    }
    
    /**
     * 工位绘制.
     * 
     * @param g 2D图形上下文环境
     */
    public void darw(Graphics2D g)
    {
    }
    
    /**
     * 生成工位数据包给屏机.
     * 
     * @param file 节目文件对象，可用于获取一些必要的信息，比如屏机通讯协议
     * @return 工位数据包，序列化失败时为null
     */
    public abstract byte[] generate(ProgramDataBxFile file);
    
    /**
     * 工位预览.
     * 
     * <p>
     * 主要用于终端交互软件预览使用.
     * 
     * @param g 2D图形上下文环境
     * @param xOffset 左上角的X坐标，即区域的左上角X坐标
     * @param yOffset 左上角的Y坐标，即区域的左上角Y坐标
     */
    public abstract void preview(Graphics2D g, int xOffset, int yOffset);
}
