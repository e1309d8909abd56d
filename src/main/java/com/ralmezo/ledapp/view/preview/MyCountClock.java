/*
 * Draws the absolute time between now and a target date and time held in a BxCount, redrawing once
 * per second. initClock starts a Runnable that invalidates the view and reposts itself at the next
 * whole second of uptime. onDraw prepares the paint from the BxCount and calls drawDisplay.
 * drawDisplay splits the difference into days, hours, minutes and seconds, builds the text, and
 * draws it on one line or across two. It then writes the drawn positions and sizes back, both into
 * the inherited Location fields and into the BxCount. Detaching stops the tick loop, and
 * reattaching restarts it.
 */
package com.ralmezo.ledapp.view.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.util.BxFontUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCountClock extends BaseClock {

    /**
     * Source of every text, color, flag and target time. Drawing is skipped while it is null, and
     * drawDisplay writes computed positions and sizes back into it.
     */
    private BxCount mCount;
    /**
     * Created in initClock on the thread that constructs the view, which needs a Looper;
     * timeThread posts itself to it.
     */
    private Handler mHandler;
    private Context mContext;
    private TextPaint paint;
    private final int FONT_MARGIN = 0;
    /**
     * Set on detach so the next tick returns without reposting, and cleared again on reattach.
     */
    private boolean mThreadStop = false;

    BxFontUtil bxFontUtil;
    /**
     * Sizes that onMeasure uses only when the parent gives no limit.
     */
    private int defaultWidth = 200,defaultHeight = 200;
    /**
     * Font index passed to bxFontUtil. The value -1 means it is looked up from the font name at
     * the next draw, and the found index is then cached here.
     */
    int position = -1;

    public MyCountClock(Context context,AttributeSet attrs) {
        super(context,attrs);
        initClock(context);
    }

    public MyCountClock(Context context, BxCount count) {
        super(context);
        mCount = count;
        initClock(context);
    }
    /**
     * Only this constructor sets bxFontUtil; without it, the paint keeps its default typeface.
     */
    public MyCountClock(Context context, BxCount count, BxFontUtil bxFontUtil) {
        super(context);
        mCount = count;
        this.bxFontUtil = bxFontUtil;
        initClock(context);
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }
    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public BxCount getCount() {
        return mCount;
    }

    /**
     * Supplies the font index directly so that onDraw skips the name lookup. Neither setter
     * invalidates the view, so the change shows at the next one-second tick.
     */
    public void setCount(BxCount count,int position) {
        mCount = count;
        this.position = position;
    }

    /**
     * Resets the index so the font is looked up again for the new count.
     */
    public void setCount(BxCount count) {
        mCount = count;
        position = -1;
    }

    private void initClock(Context context) {
        mContext = context;
        mHandler = new Handler();
        // Runs the first tick at once, which invalidates the view and schedules the next tick,
        // starting the loop.
        timeThread.run();
    }

    private final Runnable timeThread = new Runnable() {

        @Override
        public void run() {
            if (mThreadStop) {
                return;
            }
            invalidate();
            long now = SystemClock.uptimeMillis();
            // Aligns the next tick to the next whole second of uptime. For example, at now = 12345
            // the delay is 1000 - 345 = 655, so the tick runs at 13000; at exactly 13000 the delay
            // is 1000, not 0.
            long delay = 1000 - now % 1000;
            mHandler.postAtTime(timeThread, now + delay);
        }
    };

    @Override
    protected void onDraw(final Canvas canvas) {
        if (mCount == null) {
            return;
        }
        // The paint is created once and reused. Size and typeface are reapplied on every draw
        // because the count may have changed.
        if (paint == null) {

            paint = new TextPaint();
            paint.setFilterBitmap(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStrokeWidth(2);
            paint.setDither(true);
            paint.setAntiAlias(true);
        }

        paint.setTextSize(mCount.getFontSize());
        if (bxFontUtil != null) {
            if (position == -1) {
                position = bxFontUtil.getPosition(mCount.getFontName());
            }
            paint.setTypeface(bxFontUtil.createFont(position));
        }
        // Fills the whole canvas with the background color before any text is drawn.
        canvas.drawColor(mCount.getBackgroundColor());
        drawDisplay(paint, canvas);
    }

    // 绘制计时器
    private void drawDisplay(final TextPaint paint, final Canvas canvas) {

        long date = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;

        // The target date must parse as yyyy-MM-dd and the target time as HH:mm:ss.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化时间
        try {

            Date d1 = dateFormat.parse(mCount.getTargetDate() + " " + mCount.getTargetTime());// 定义起时间
            // Formatting and parsing now again drops its milliseconds, so diff is a whole number
            // of seconds.
            Date d2 = dateFormat.parse(dateFormat.format(new Date()));
            long diff = d1.getTime() - d2.getTime();// 毫秒差值
            // Example: a diff of 90061000 ms gives date 1, hour 1, minute 1 and second 1. A diff
            // of -90061000 gives the same positive parts, so once the target has passed the
            // display counts upward from it.
            date = Math.abs(diff / (24 * 60 * 60 * 1000));
            hour = Math.abs(Math.abs(diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000));
            minute = Math.abs((Math.abs((Math.abs(diff % (24 * 60 * 60 * 1000))) % (60 * 60 * 1000))) / (60 * 1000));
            second = Math.abs((Math.abs((Math.abs((Math.abs(diff % (24 * 60 * 60 * 1000))) % (60 * 60 * 1000))) % (60 * 1000)))/ (1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 显示内容分为两种情况，与时间相关，与文本相关
        paint.setTextAlign(Paint.Align.LEFT);

        StringBuilder countStr = new StringBuilder(); // 计时数字部分
        StringBuilder dispStr = new StringBuilder(); // 固定文本部分

        // 字符串组装
        if (mCount.isDayEnable()) {
            // Values under 10 get a leading zero, so 7 becomes 07; larger values are appended as
            // they are, so 123 days shows as 123.
            if (date<10) {
                if (mCount.isUnitEnable()) {
                    // The unit label follows a number only when isUnitEnable is set.
                    countStr.append(String.format("%02d",date)).append(mCount.getDayStr());
                } else {
                    countStr.append(String.format("%02d",date));
                }
            } else {
                if (mCount.isUnitEnable()) {
                    countStr.append(date).append(mCount.getDayStr());
                } else {
                    countStr.append(date);
                }
            }
        } else {
            // When days are hidden but isTimeEnable is set, the days fold into the hours, so 2
            // days and 3 hours shows as 51 hours.
            if (mCount.isTimeEnable()) {
                hour = date * 24 + hour;
            }
        }
        if (mCount.isHourEnable()) {
            if (hour<10) {
                if (mCount.isUnitEnable()) {
                    countStr.append(String.format("%02d",hour)).append(mCount.getHourStr());
                } else {
                    countStr.append(String.format("%02d",hour));
                }
            } else {
                if (mCount.isUnitEnable()) {
                    countStr.append(hour).append(mCount.getHourStr());
                } else {
                    countStr.append(hour);
                }
            }
        } else {
            // Hours fold into minutes the same way, so 51 hours and 4 minutes gives 3064 minutes.
            if (mCount.isTimeEnable()) {
                minute = hour * 60 + minute;
            }
        }
        if (mCount.isMinuteEnable()) {
            if (minute<10) {
                if (mCount.isUnitEnable()) {
                    countStr.append(String.format("%02d",minute)).append(mCount.getMinuteStr());
                } else {
                    countStr.append(String.format("%02d",minute));
                }
            } else {
                if (mCount.isUnitEnable()) {
                    countStr.append(minute).append(mCount.getMinuteStr());
                } else {
                    countStr.append(minute);
                }
            }
        } else {
            // Minutes fold into seconds. If seconds are also disabled, the folded value is not
            // shown.
            if (mCount.isTimeEnable()) {
                second = minute * 60 + second;
            }
        }
        if (mCount.isSecondEnable()) {
            if (second<10) {
                if (mCount.isUnitEnable()) {
                    countStr.append(String.format("%02d",second)).append(mCount.getSecondStr());
                } else {
                    countStr.append(String.format("%02d",second));
                }
            } else {
                if (mCount.isUnitEnable()) {
                    countStr.append(second).append(mCount.getSecondStr());
                } else {
                    countStr.append(second);
                }
            }
        }

        Rect bounds = new Rect(); // 文字边界信息

        float initX = 0; // 字符定位的X
        float initY = 0; // 字符定位的Y

        // 固定文本处理
        String textFont = getFixedDisText(paint,mCount.getFixedText(),mCount.getWidth(),mCount.getHeight()); //固定文本字符串

        // The fixed text is cut to fit the count's width, or emptied if one line is too tall. The
        // result is stored so that all later reads use the trimmed text.
        mCount.setFixedDisplayText(textFont);

        // 单行显示时
        if (mCount.isSingleLine()) {

            // 组装单行显示全文字符串
            if (mCount.isFixedTextEnable()) {
                dispStr.append(mCount.getFixedDisplayText());
            }
            dispStr.append(countStr);

            String strFont = dispStr.toString();
            // Every digit is measured as a 7, so the measured width stays the same as the digits
            // change.
            strFont = strFont.replaceAll("\\d","7"); //将数字换成指定数字便于测量

            // 测量字符串各个字符宽度
            for (int i = 0; i < strFont.length(); i++) {
                paint.getTextBounds(strFont,i,i+1,bounds);
            }

            // 字符占用的高度
            float fontHeight = getFontHeight(paint);

            // 字符X对齐
            // 绘出固定文本
            float x = 0;

            // Fixed text is drawn one character at a time from x = 0 on the top line, and the
            // count then starts where the fixed text ends.
            if (mCount.isFixedTextEnable() && !TextUtils.isEmpty(mCount.getFixedDisplayText())) {
                fixedTextLocation.setX((int) x);

                fixedTextLocation.setY((int) initY);

                String str = mCount.getFixedDisplayText().replaceAll("\\d","7"); //替换数字便于测量宽度
                // Values stored in BxCount are offset by the BxCount's own x and y, while the
                // Location fields hold view-local values.
                mCount.setFixedX(mCount.getX());
                mCount.setFixedY((int)(mCount.getY() + initY));

                paint.setColor(mCount.getFixedTextColor());
                Log.i("drawDisplay", "drawDisplay: rect.width() = " + bounds.width());
                for (int i = 0; i < mCount.getFixedDisplayText().length(); i++) {
                    canvas.drawText(""+mCount.getFixedDisplayText().charAt(i),x,initY + fontHeight,paint);
                    // x advances by the advance width of the 7-substituted glyph, not the drawn
                    // character, so each digit cell keeps a fixed width.
                    x = x + 0 + paint.measureText(str,i,i+1);
                }
                //设置固定文本的位置信息
                fixedTextLocation.setWidth((int) paint.measureText(mCount.getFixedDisplayText()));
                paint.getTextBounds("0",0,1,bounds);
                mCount.setFixedHeight((int)getFontHeight(paint) + 1);
                // The fixed width is the x where the last character's cell ends, plus one.
                mCount.setFixedWidth((int) (x + 1));
                fixedTextLocation.setHeight((int) getFontHeight(paint));
            }

            // 绘出时间计数文本

            dayLocation.setX((int) x);
            dayLocation.setY((int) initY);
            dayLocation.setWidth((int) paint.measureText(countStr.toString()));
            dayLocation.setHeight((int) getFontHeight(paint));
            mCount.setCountX((int) (x + mCount.getX()));
            mCount.setCountY((int) (initY + mCount.getY()));
            // The count takes what is left of the BxCount width after the fixed text. For example,
            // a width of 200 with fixed text ending at x = 60 leaves 140.
            mCount.setCountWidth((int) (mCount.getWidth() - x));

            paint.setColor(mCount.getCountColor());
            String cStr = countStr.toString().replaceAll("\\d","7");
            paint.setColor(mCount.getCountColor());
            for (int i = 0; i < countStr.length(); i++) {
                canvas.drawText(countStr.charAt(i)+"",x,fontHeight + initY,paint);
                x = x + 0 + paint.measureText(cStr,i,i+1);
            }

            // 计时令高度占用全部
            mCount.setCountHeight(getHeight());
        }

        // 多行显示时
        else {

            // 组装显示字符串

            // 先显示描述性文本信息
            if (mCount.getFixedTextEnable() && !TextUtils.isEmpty(mCount.getFixedDisplayText())) {
                paint.setColor(mCount.getCountColor());
                paint.getTextBounds(mCount.getFixedDisplayText(),0,mCount.getFixedDisplayText().length(),bounds);
                float y = getFontHeight(paint) + initY;
                paint.setColor(mCount.getFixedTextColor());
                // In two-line mode, the fixed text is drawn whole on the first line without digit
                // substitution.
                canvas.drawText(mCount.getFixedDisplayText(),initX,y,paint);
                mCount.setFixedHeight((int) getFontHeight(paint));
                mCount.setFixedWidth((int) paint.measureText(mCount.getFixedDisplayText()) + 1);

                fixedTextLocation.setX((int) initX);
                fixedTextLocation.setY((int) initY);
                fixedTextLocation.setWidth((int) paint.measureText(mCount.getFixedDisplayText()) + 1);
                fixedTextLocation.setHeight((int) getFontHeight(paint) + 1);
            }

            // 将数字换成指定数字便于测量
            String countStr7 = countStr.toString().replaceAll("\\d","7");

            // 测量字符串各个字符宽度
            for (int i = 0; i < countStr7.length(); i++) {
                paint.getTextBounds(countStr7,i,i+1,bounds);
            }

            dayLocation.setX((int) initX);
            dayLocation.setY((int) initY);
            dayLocation.setWidth((int) paint.measureText(countStr.toString()));
            dayLocation.setHeight((int) getFontHeight(paint));

            // 含有描述性文本时，文本高度占2行的空间
            float y;

            paint.setColor(mCount.getCountColor());
            // 当显示描述性文本时，先绘制描述性文本，然后计算计数文本的Y坐标
            if (mCount.getFixedTextEnable() && !TextUtils.isEmpty(mCount.getFixedDisplayText())) {
                // With fixed text present, the count's baseline is two font heights down, which
                // puts it on the second line. The height is cast to int first, so 23.6 becomes 23
                // and y becomes 46.
                y = (int) getFontHeight(paint) * 2;
                mCount.setFixedX((int) (initX + mCount.getX()));
                mCount.setFixedY((int) (initY + mCount.getY()));
                mCount.setFixedHeight((int) getFontHeight(paint));
                mCount.setCountX((int) (initX + mCount.getX()));
                // The count's stored top sits one truncated font height plus one below the fixed
                // text's top.
                mCount.setCountY((int)(initY + mCount.getY() + ((int) getFontHeight(paint) + 1)));
            }
            // 当没有描述性文本时，计数文本置于第一行
            else {
                  // Without fixed text, the count's baseline is one font height down, on the first
                  // line.
                  y = (int) getFontHeight(paint);
                  mCount.setCountX((int) (initX + mCount.getX()));
                  mCount.setCountY((int) (initY + mCount.getY()));
            }

            // The count height is the view height minus one line and one more, whether or not
            // fixed text is shown.
            mCount.setCountHeight(getHeight() - (int) getFontHeight(paint) - 1);
            // In two-line mode the count width is the full view width, unlike the single-line
            // mode, which subtracts the fixed text.
            mCount.setCountWidth(getWidth());
            paint.setColor(mCount.getCountColor());
            canvas.drawText(countStr.toString(),initX,y,paint);
        }
    }

    /**
     * 当控件指定高度并且问题比较大时，应该有约束
     */
    private String getFixedDisText(TextPaint paint, String fixedText, int width, int height) {

        // Returns empty when one line is taller than height minus one; for example, a font height
        // of 30 with a height of 30 gives empty.
        if (getFontHeight(paint) > (height - 1)) {
            return "";
        }

        float targetWidth = width;

        StringBuilder strNew = new StringBuilder(fixedText);


        // 当总宽度小于最大宽度时，不会减少文字
        float w;

        // Drops the last character until the measured width is strictly less than the target
        // width. Text that already fits is returned unchanged.
        for(;;) {
            w = paint.measureText(strNew.toString());
            if (w < targetWidth) {
                return strNew.toString();
            }

            strNew.deleteCharAt(strNew.length() - 1);
        }
    }

    private float getFontHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The full line height between the font's lowest and highest extents. It does not depend
        // on the text drawn, so every line and box uses the same height.
        return fm.bottom - fm.top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only after a detach. The pending tick is removed first so that it cannot run
        // alongside the new one and start a second loop.
        if (mThreadStop) {
            mThreadStop = false;
            mHandler.removeCallbacks(timeThread);
            timeThread.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending tick now returns without reposting. onAttachedToWindow clears the flag and
        // restarts the tick when the view is attached again.
        mThreadStop = true;
    }

    private int measureHeight(int measureSpec) {

        return measureSize(measureSpec, defaultHeight);
    }
    private int measureWidth(int measureSpec) {

        return measureSize(measureSpec, defaultWidth);
    }
    private int measureSize(int measureSpec, int defaultValue) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY and AT_MOST both take the parent's size, so wrap_content fills the available
        // space. Only an unspecified mode uses the default size.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                result = specSize;
            } else {
                result = defaultValue;
            }
        }
        return result;
    }
}
