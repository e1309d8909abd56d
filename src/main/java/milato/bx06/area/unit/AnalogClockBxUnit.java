/*
 * Describes an analog clock unit by its centre point and three hands, each with a length, width
 * and colour. generate copies these into an AnalogClockUnit protocol object, with colours encoded
 * by the unit's screen profile, and serializes it using a message context from the file's profile.
 * Serialization failure yields null. preview draws nothing.
 */
package milato.bx06.area.unit;

import java.awt.Color;
import java.awt.Graphics2D;

import milato.bx06.Bx6GScreenProfile;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.area.unit.AnalogClockUnit;

import uia.message.DataExFactory;
import uia.message.codec.BlockCodecException;

/**
 * 模拟时钟工位.
 */
public class AnalogClockBxUnit extends BxUnit
{
    //中心点坐标
    private int centerX;
    private int centerY;
    
    //时针细节
    private TimeHandInfo hourHand;
    //分针细节
    private TimeHandInfo minuteHand;
    //秒针细节
    private TimeHandInfo secondHand;
    
    /**
     * 构造器.
     * 
     * @param x 起始X坐标
     * @param y 起始Y坐标
     * @param profile 屏通讯协议，以获取一些硬件参数，比如屏的数据字节序
     */
    public AnalogClockBxUnit(int x, int y, Bx6GScreenProfile profile)
    {
        super(x, y, profile);
        hourHand = new TimeHandInfo();
        minuteHand = new TimeHandInfo();
        secondHand = new TimeHandInfo();
    }
    
    public TimeHandInfo getHourHand()
    {
        return hourHand;
    }

    public void setHourHand(TimeHandInfo hourHand)
    {
        this.hourHand = hourHand;
    }

    public TimeHandInfo getMinuteHand()
    {
        return minuteHand;
    }

    public void setMinuteHand(TimeHandInfo minuteHand)
    {
        this.minuteHand = minuteHand;
    }

    public TimeHandInfo getSecondHand()
    {
        return secondHand;
    }

    public void setSecondHand(TimeHandInfo secondHand)
    {
        this.secondHand = secondHand;
    }

    /**
     * 设置中间点坐标.
     * 
     * @param x X坐标
     * @param y Y坐标
     */
    public void setCenter(int x, int y)
    {
        this.centerX = x;
        this.centerY = y;
    }
    
    @Override
    public int calculateUnitWidth(Graphics2D g)
    {
        // The width is twice the centre X, so a centre of 32 gives a 64-pixel-wide unit.
        return centerX*2;
    }
    
    @Override
    public byte[] generate(ProgramDataBxFile file)
    {
        try
        {
            AnalogClockUnit unit = new AnalogClockUnit();
            unit.setUnitX(this.getUnitX());
            unit.setUnitY(this.getUnitY());
            unit.setCentralX(centerX);
            unit.setCentralY(centerY);
            // A null hand makes this throw NullPointerException, which is not caught here, unlike
            // the codec failure below.
            unit.setHourHandColor(
                getScreenProfile().encodeColor(hourHand.getColor()));
            unit.setHourHandLen(hourHand.getLength());
            unit.setHourHandWidth(hourHand.getWidth());
            
            unit.setMinHandColor(getScreenProfile().encodeColor(minuteHand.getColor()));
            unit.setMinHandLen(minuteHand.getLength());
            unit.setMinHandWidth(minuteHand.getWidth());
            unit.setSecHandColor(getScreenProfile().encodeColor(secondHand.getColor()));
            unit.setSecHandLen(secondHand.getLength());
            unit.setSecHandWidth(secondHand.getWidth());
            // Hand objects are read here, at generate time, so changes made through the getters
            // after construction are included.
            return DataExFactory.serialize("BXG6FAU", "unit.AnalogClockUnit", 
                    unit, 
                    file.getScreenProfile().createMessageContext());
        } catch(BlockCodecException ex)
        {
            // Callers get null rather than an exception when the block codec fails.
            return null;
        }
    }

    /**
     * Preview is intentionally empty, so this unit takes width in arrange but draws nothing in
     * previews.
     */
    @Override
    public void preview(Graphics2D g, int xOffset, int yOffset)
    {
    }
    
    /**
     * Hand settings default to length 10, width 2, red.
     */
    public static class TimeHandInfo
    {
        private int length;
        private int width;
        private Color color;
        
        public TimeHandInfo()
        {
            this.length = 10;
            this.width = 2;
            this.color = Color.red;
        }
        
        /**
         * The arguments run width, length, colour, unlike the field order.
         */
        public TimeHandInfo(int width, int length, Color color)
        {
            this.width = width;
            this.length = length;
            this.color = color;
        }
        
        public int getWidth()
        {
            return width;
        }

        public void setWidth(int width)
        {
            this.width = width;
        }

        public int getLength()
        {
            return length;
        }

        public void setLength(int length)
        {
            this.length = length;
        }

        public Color getColor()
        {
            return color;
        }

        public void setColor(Color color)
        {
            this.color = color;
        }
    }
}
