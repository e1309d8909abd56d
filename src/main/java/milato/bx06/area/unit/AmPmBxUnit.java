/*
 * Shows a morning or afternoon marker, in Chinese or English, as a common-type unit. apply encodes
 * both marker strings, morning first, into the program file and records their offset and length on
 * the protocol unit. preview draws only the marker for the current local time.
 */
package milato.bx06.area.unit;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.CommonUnit;
import milato.bx06.message.common.UnitType;
import milato.bx06.utils.WordBinary;

/**
 * 上午，下午文字.
 */
public class AmPmBxUnit extends CommonBxUnit
{
    private LangType lang;
    
    /**
     * 构造器.
     * 
     * <p>
     * 语言默认为中文.
     * 
     * @param x 起始X坐标
     * @param y 起始Y坐标
     * @param profile 屏通讯协议，以获取一些硬件参数，比如屏的数据字节序
     */
    public AmPmBxUnit(int x, int y, Bx6GScreenProfile profile)
    {
        super(x, y, profile);
        this.lang = LangType.CHINESE;
    }
    
    /**
     * 构造器.
     * 
     * @param x 起始X坐标
     * @param y 起始Y坐标
     * @param profile 屏通讯协议
     * @param lang 语言
     */
    public AmPmBxUnit(int x, int y, Bx6GScreenProfile profile, LangType lang)
    {
        super(x, y, profile);
        this.lang = lang;
    }
    
    public LangType getLang()
    {
        return lang;
    }

    public void setLang(LangType lang)
    {
        this.lang = lang;
    }

    @Override
    protected UnitType getUnitType()
    {
        return UnitType.AMPM;
    }

    
    @Override
    protected void apply(CommonUnit unit, ProgramDataBxFile file)
    {
        // Both strings are encoded, not the current one, and the screen profile decides whether
        // the font data is reversed.
        byte[] data = WordBinary.encode(mode0(), getFont(), 
                getScreenProfile().isReverseFontData()).getFull();
        unit.setDataOffset(file.getCurrentOffset());
        unit.setDataLen(data.length);
        file.add(data);
    }

    @Override
    public void preview(Graphics2D g, int xOffset, int yOffset)
    {
        String val = null;
        Calendar now = Calendar.getInstance();
        // Hours 0 to 11 give the morning text, so 11:59 shows AM and 12:00 shows PM.
        if (now.get(Calendar.HOUR_OF_DAY) < 12)
        {
            val = (lang == LangType.CHINESE)? "上午" : "AM";
        }
        else
        {
            val = (lang == LangType.CHINESE)? "下午" : "PM";
        }
        // Metrics are read for the unit font, so the ascent matches the font the text is drawn
        // with.
        FontMetrics fm = g.getFontMetrics(this.getFont());
        g.setFont(this.getFont());
        g.setColor(this.getUnitColor());
        g.drawString(val, xOffset+this.getUnitX(), 
                yOffset+this.getUnitY() + fm.getAscent());
    }
    
    @Override
    public int calculateUnitWidth(Graphics2D g)
    {
        // The width is measured with the Graphics2D's current font rather than the unit font. In
        // CompositeBxUnit.arrange that is the composite's font, which it also pushes to every
        // unit.
        return (lang == LangType.CHINESE)? 
            g.getFontMetrics().stringWidth("下午") : 
            g.getFontMetrics().stringWidth("AM");
    }
    
    private String[] mode0()
    {
        String am = null;
        String pm = null;
        if (lang == LangType.CHINESE)
        {
            am = "上午";
            pm = "下午";
        }
        else
        {
            am = "AM";
            pm = "PM";
        }
        return new String[] {am, pm};
    }
}
