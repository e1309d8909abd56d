/*
 * Holds a timer's counter base, mode, display format and unit colour. When applied to a
 * TimeClockArea, it writes an encoded all-black background and one generated TimerBxUnit into that
 * area. The setters may be called at any time before apply, which reads the fields' current
 * values.
 */
package milato.bx05.area;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.area.unit.TimerBxUnit;
import milato.bx05.area.unit.TimerBxUnit.TimerBxUnitFormat;
import milato.bx05.area.unit.TimerBxUnit.TimerBxUnitMode;
import milato.bx05.message.area.TimeClockArea;
import milato.bx05.utils.ImageBinary;

/**
 * 计时器区域。
 */
public class TimerBxArea extends AbstractTimeClockBxArea {

    /**
     * 时钟显示单元默认颜色。
     */
    private Color unitColor = Color.white;

    /**
     * 计时基数。
     */
    private int counter;

    /**
     * 模式。
     */
    private TimerBxUnitMode mode;

    /**
     * 显示时间格式设置。
     */
    private TimerBxUnitFormat format;

    /**
     * 构造函数。<br/>
     * 颜色默认设置为白色。
     * @param x                 X坐标
     * @param y                 Y坐标
     * @param width             宽度
     * @param height            高度
     * @param counter           计时基数
     * @param screenProfile     显示屏Profile
     */
    public TimerBxArea(int x, int y, int width, int height, int counter, Bx5GScreenProfile screenProfile) {
        super(x, y, width, height, screenProfile);
        this.counter = counter;
        // The mode starts as D and the format as a new default TimerBxUnitFormat, while unitColor
        // is already white from its field initializer.
        this.mode = TimerBxUnitMode.D;
        this.format = new TimerBxUnitFormat();
    }

    /**
     * 获取时钟显示单元颜色。
     * @return  时钟显示单元颜色
     */
    public Color getUnitColor() {
        return unitColor;
    }

    /**
     * 设置时钟显示单元颜色。
     * @param unitColor  时钟显示单元颜色
     */
    public void setUnitColor(Color unitColor) {
        this.unitColor = unitColor;
    }

    /**
     * 获得计时器模式。
     */
    public TimerBxUnitMode getMode() {
        return mode;
    }

    /**
     * 设置计时器模式。
     */
    public void setMode(TimerBxUnitMode mode) {
        this.mode = mode;
    }

    /**
     * 获取计时基数。
     * @return 返回计时基数
     */
    public int getCounter() {
        return counter;
    }

    /**
     * 设置计时基数。
     * @param counter 计时基数
     */
    public void setCounter(int counter) {
        this.counter = counter;
    }

    /**
     * 获取显示时间格式设置。
     * @return  显示时间格式设置
     */
    public TimerBxUnitFormat getFormat() {
        return format;
    }

    /**
     * 设置显示时间格式设置。
     * @param format    显示时间格式设置
     */
    public void setFormat(TimerBxUnitFormat format) {
        this.format = format;
    }

    /**
     * Fills the target area in two steps: first its background picture, then one appended timer
     * unit.
     */
    @Override
    protected void apply(TimeClockArea asa) {
        // The image from createBackgroundPic is painted solid black over its full size, and the
        // Graphics2D is disposed before the image is encoded.
        BufferedImage im1 = this.createBackgroundPic();
        Graphics2D g = im1.createGraphics();
        g.setColor(Color.black);
        g.fillRect(0, 0, im1.getWidth(), im1.getHeight());
        g.dispose();
        // The encoder's x offset is the area's X, plus the frame unit width when the frame flag is
        // nonzero. For example, X 10 with a unit width of 2 gives 12 when the flag is set and 10
        // when the flag is 0.
        asa.setBackgroundPic(ImageBinary.encode(im1, (asa.getFrameSetting().getFlag() == 0 ? 0 : asa.getFrameSetting().getUnitWidth())+asa.getX(),  getScreenProfile().getColorType(),  getScreenProfile().getMatrixType(), getScreenProfile().getGamma()));
        // The unit is created at 0,0 and gets the area's font. Mode, format, colour and counter
        // are set before generate() is called, and the generated result is added to the area's
        // unit list.
        TimerBxUnit u = new TimerBxUnit(0, 0, getScreenProfile());
        u.setFont(this.getFont());

        u.setMode(mode);
        u.setFormat(format);
        u.setUnitColor(unitColor);
        u.setCounter(counter);
        asa.getUnits().add(u.generate());
    }

}
