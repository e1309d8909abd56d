/*
 * Draws the current date, weekday and time described by a BxTime onto a solid background, either
 * as one line or as stacked rows, and redraws itself about once per second. The refresh loop is
 * the timeThread Runnable. It invalidates the view and reposts itself on mHandler at the next
 * whole-second uptime boundary, and it stops rescheduling once mThreadStop is set on detach.
 * onDraw rebuilds the paint and resolves the typeface on each frame. drawDisplay then positions
 * each enabled part and gets its text from getDataStr, getTimeStr and the pattern arrays loaded in
 * the constructors, so the BxTime format values must be valid indices into those arrays.
 */
package com.ralmezo.ledapp.view.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.language.MultiLanguages;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.util.BxFontUtil;
import com.ralmezo.ledapp.util.DataUtil;
import com.ralmezo.ledshow.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 每秒重绘一次并显示当前系统时间的预览view。
 */
public class MyTime extends View {
    /**
     * Subtracted once per character from the per-glyph widths summed in the single-line branch of
     * drawDisplay.
     */
    private final int FONT_MARGIN = 1;

    /**
     * Display settings read on every frame; while null, onDraw draws nothing, which is the state
     * after the AttributeSet constructor until setTime is called.
     */
    private BxTime mTime;

    /**
     * Only the three-argument constructor sets this; when it is null, onDraw leaves the paint on
     * its default typeface.
     */
    BxFontUtil bxFontUtil;
    /**
     * 字体字库位置
     */
    int position = -1;

    private Context mContext;
    private Handler mHandler;
    /**
     * Checked at the top of timeThread; once true the Runnable returns without posting again, so
     * the per-second loop ends after at most one more pending run.
     */
    private boolean mThreadStop = false;

    private int defaultWidth = 200;
    private int defaultHeight = 200;

    String[] dataType;
    String[] weekType;
    String[] timeType;

    /**
     * Refreshed from MultiLanguages on each onDraw and compared in getTimeStr and getDataStr, so a
     * language change takes effect on the next redraw.
     */
    Locale locale;

    public Handler getmHandler() {
        return mHandler;
    }

    /**
     * Replacing the handler leaves any run already posted on the old one in place, because
     * onAttachedToWindow only removes callbacks from the current handler.
     */
    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * onMeasure uses this only when the parent passes an UNSPECIFIED width spec.
     */
    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public BxTime getTime() {
        return mTime;
    }

    /**
     * Resets the cached font position to -1 so the next onDraw looks it up again from the new font
     * type.
     */
    public void setTime(BxTime mTime) {
        this.mTime = mTime;
        this.position = -1;
    }

    /**
     * Keeps the given font position; passing -1 makes onDraw resolve it from the font type, as
     * with the one-argument setter.
     */
    public void setTime(BxTime time, int position) {
        mTime = time;
        this.position = position;
    }

    /**
     * Leaves bxFontUtil null, so text uses the default typeface.
     */
    public MyTime(Context context, BxTime time) {
        super(context);
        mTime = time;
        dataType = context.getResources().getStringArray(R.array.timeDataType);// 日期格式
        weekType = context.getResources().getStringArray(R.array.timeWeekType);// 周格式
        timeType = context.getResources().getStringArray(R.array.timeType);// 时间格式
        initClock(context);
    }

    public MyTime(Context context, BxTime time, BxFontUtil fontUtil) {
        super(context);
        mTime = time;
        bxFontUtil = fontUtil;
        mContext = context;

        // Every constructor loads the pattern arrays that drawDisplay and the format helpers
        // index by the BxTime format values.
        dataType = mContext.getResources().getStringArray(R.array.timeDataType);// 日期格式
        weekType = mContext.getResources().getStringArray(R.array.timeWeekType);// 周格式
        timeType = mContext.getResources().getStringArray(R.array.timeType);// 时间格式

        initClock(context);


    }


    /**
     * Used when the view is inflated from XML; mTime stays null here, so nothing is drawn until
     * setTime supplies settings.
     */
    public MyTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        dataType = context.getResources().getStringArray(R.array.timeDataType);// 日期格式
        weekType = context.getResources().getStringArray(R.array.timeWeekType);// 周格式
        timeType = context.getResources().getStringArray(R.array.timeType);// 时间格式
        initClock(context);
    }

    /**
     * Called from each constructor body, by which time timeThread is already assigned because
     * field initializers run first. The handler must be created before the first run, since that
     * run posts to it.
     */
    private void initClock(Context context) {
        mContext = context;
        mHandler = new Handler();
        // 在初始化结束后启动Runnable，以达到定时的目的。
        timeThread.run();
    }

    private Runnable timeThread = new Runnable() {

        @Override
        public void run() {
            if (mThreadStop)
                return;
            invalidate();// 重绘当前view
            // 完成重绘后启动定时任务，以达到每1秒刷新一次的效果
            long now = SystemClock.uptimeMillis();
            // Rounds up to the next multiple of 1000 ms: now 12345 gives 12345 + 655 = 13000, and
            // now 13000 gives 14000, so a run that lands exactly on a boundary waits a full
            // second.
            long next = now + (1000 - now % 1000);
            // postAtTime takes an uptime value, which is why next is built from
            // SystemClock.uptimeMillis rather than wall-clock time.
            mHandler.postAtTime(timeThread, next);
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTime == null) {
            return;
        }

        final TextPaint mTextPaint = new TextPaint();
        // A fresh paint is built on each frame, so the alignment and color set in drawDisplay
        // never carry over between draws.
        mTextPaint.setTextSize(mTime.getFontSize());
        mTextPaint.setFilterBitmap(true);
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);
        canvas.drawColor(mTime.getBackgroundColor());
        if (bxFontUtil != null) {
            // The font lookup happens once and is cached in position until setTime resets it.
            if (position == -1) {
                position = bxFontUtil.getPosition(mTime.getFontType());
            }
            mTextPaint.setTypeface(bxFontUtil.createFont(position));
        }

        locale = MultiLanguages.getAppLanguage();
        // 绘制当前系统时间
        drawDisplay(mTextPaint, canvas);
    }

    private void drawDisplay(TextPaint mTextPaint, Canvas canvas) {
        // Counts the enabled parts; only the multi-row layout uses this count, to center the block
        // vertically.
        int row = 0;
        if (mTime.isDateEnable()) {
            row++;
        }
        if (mTime.isWeekEnable()) {
            row++;
        }
        if (mTime.isTimeEnable()) {
            row++;
        }
        int mFontHeight;
        int startHeight = 0;
        int startX = 0;
        int startXHalf = getWidth() / 2;

        // 0 is left, 1 is center, and any other value falls through to right; startX is the anchor
        // x that matches the chosen Paint alignment.
        if (mTime.getAlignment() == 0) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            startX = 0;
        } else if (mTime.getAlignment() == 1) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            startX = getWidth() / 2;
        } else {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            startX = getWidth();
        }

        // One Date is taken per frame so every part shows the same instant.
        Date currentTime = new Date();

        if (mTime.isSingleLine()) {
            // Joins the enabled parts with single spaces using the raw pattern arrays. Only the
            // centered case draws this string, so the special formats handled in getDataStr and
            // getTimeStr do not apply there.
            StringBuilder builder = new StringBuilder();
            if (mTime.isDateEnable()) {
                builder.append(DateFormat.format(dataType[mTime.getDateFormat()], currentTime).toString());
                builder.append(" ");
            }
            if (mTime.isWeekEnable()) {
                builder.append(DataUtil.getWeekOfDate(currentTime, weekType[mTime.getWeekFormat()]));
                builder.append(" ");
            }
            if (mTime.isTimeEnable()) {
                builder.append(DateFormat.format(timeType[mTime.getTimeFormat()], currentTime).toString());
            }
            String dataStr = builder.toString();
            Rect rect = new Rect();
            int strWidth = 0;
            for (int i = 0; i < dataStr.length(); i++) {
                mTextPaint.getTextBounds(dataStr, i, i + 1, rect);
                strWidth += rect.width() - FONT_MARGIN;
            }
            // 单行时文字基线的纵坐标
            strWidth = (int) ((int) ((getHeight() - getFontHeight(mTextPaint)) / 2) + (getFontHeight(mTextPaint) / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2));
            // The baseline above centers one line vertically. With height 100, font height 40,
            // ascent -30 and descent 8 it is (100 - 40) / 2 + 40 / 2 - (8 - 30) / 2 = 30 + 20 + 11
            // = 61. With left alignment each part is drawn at startX, which then moves right by
            // the measured width of that part, including its trailing space.
            if (mTime.getAlignment() == 0) {
                if (mTime.isDateEnable()) {
                    mTextPaint.setColor(mTime.getTextColor());
                    String timeStr = getDataStr(currentTime) + " ";
                    canvas.drawText(timeStr, startX, strWidth, mTextPaint);
                    startX += (int) mTextPaint.measureText(timeStr);
                }

                if (mTime.isWeekEnable()) {
                    mTextPaint.setColor(mTime.getTextColor());
                    String weekStr = DataUtil.getWeekOfDate(currentTime, weekType[mTime.getWeekFormat()]) + " ";
                    canvas.drawText(weekStr, startX, strWidth, mTextPaint);
                    startX += (int) mTextPaint.measureText(weekStr);
                }

                if (mTime.isTimeEnable()) {
                    mTextPaint.setColor(mTime.getTextColor());
                    String timeStr = getTimeStr(currentTime);
                    canvas.drawText(timeStr, startX, strWidth, mTextPaint);
                }
            } else if (mTime.getAlignment() == 1) {
                // The whole joined string is drawn in one call, centered on the view's horizontal
                // middle.
                mTextPaint.setColor(mTime.getTextColor());
                canvas.drawText(dataStr, startX, strWidth, mTextPaint);
            } else {
                // Right alignment draws in reverse order from the right edge: each part ends at
                // startX, then startX moves left by its measured width, so the time sits rightmost
                // and the date leftmost.
                if (mTime.isTimeEnable()) {
                    mTextPaint.setColor(mTime.getTextColor());
                    String timeStr = getTimeStr(currentTime) + " ";
                    canvas.drawText(timeStr, startX, strWidth, mTextPaint);
                    startX -= (int) mTextPaint.measureText(timeStr);
                }
                if (mTime.isWeekEnable()) {
                    mTextPaint.setColor(mTime.getTextColor());
                    String weekStr = DataUtil.getWeekOfDate(currentTime, weekType[mTime.getWeekFormat()]) + " ";
                    canvas.drawText(weekStr, startX, strWidth, mTextPaint);
                    startX -= (int) mTextPaint.measureText(weekStr);
                }
                if (mTime.isDateEnable()) {
                    mTextPaint.setColor(mTime.getTextColor());
                    String timeStr = getDataStr(currentTime) + " ";
                    canvas.drawText(timeStr, startX, strWidth, mTextPaint);
                }
            }
        } else {
            // Centers the whole block of rows: height 200, font height 40 and three rows give a
            // start of 40, and the rows fill 40 to 80, 80 to 120 and 120 to 160.
            startHeight = (int) ((getHeight() - getFontHeight(mTextPaint) * row) / 2);
            if (mTime.isDateEnable()) {
                mTextPaint.setColor(mTime.getTextColor());
                mFontHeight = startHeight;
                // Puts the baseline in the middle of this row's slot, using the same centering as
                // the single-line case.
                int textY = (int) (mFontHeight + getFontHeight(mTextPaint) / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2);

                canvas.drawText(getDataStr(currentTime), startX, textY, mTextPaint);
                startHeight += getFontHeight(mTextPaint);
            }

            if (mTime.isWeekEnable()) {
                mTextPaint.setColor(mTime.getTextColor());
                mFontHeight = startHeight;
                int textY = (int) (mFontHeight + getFontHeight(mTextPaint) / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2);
                canvas.drawText(DataUtil.getWeekOfDate(currentTime, weekType[mTime.getWeekFormat()]), startX, textY, mTextPaint);
                startHeight += getFontHeight(mTextPaint);
            }

            if (mTime.isTimeEnable()) {
                mTextPaint.setColor(mTime.getTextColor());
                mFontHeight = startHeight;
                int textY = (int) (mFontHeight + getFontHeight(mTextPaint) / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2);
                canvas.drawText(getTimeStr(currentTime), startX, textY, mTextPaint);
            }
        }

    }

    /**
     * Formats 5 and 6 always use English 12-hour text, with the AM/PM marker before or after the
     * time. Formats 2 and 4 are rebuilt from 24-hour fields joined with 时, 分 and 秒 when the app
     * language is English, Vietnamese or Russian. Every other case uses the timeType pattern at
     * the selected index.
     */
    private String getTimeStr(Date currentTime) {
        String timeStr;
        if (mTime.getTimeFormat() == 5) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("a hh:mm", Locale.ENGLISH);
            timeStr = sdf2.format(currentTime).toString();
        }else if(mTime.getTimeFormat() == 6){
            SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH); //hh:mm a
            timeStr = sdf2.format(currentTime).toString();
        }else if (mTime.getTimeFormat() == 2) {//时分秒
            String str1 = DateFormat.format("HH:mm:ss", currentTime).toString();
            // For example, 09:05:07 becomes 09时05分07秒; the split indices rely on the fixed
            // HH:mm:ss pattern just above.
            if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {//英文
                timeStr = str1.split(":")[0] + "时" + str1.split(":")[1] + "分" + str1.split(":")[2] + "秒";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {//越语
                timeStr = str1.split(":")[0] + "时" + str1.split(":")[1] + "分" + str1.split(":")[2] + "秒";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("RU"))) {//俄语
                timeStr = str1.split(":")[0] + "时" + str1.split(":")[1] + "分" + str1.split(":")[2] + "秒";
            } else {
                timeStr = DateFormat.format(timeType[mTime.getTimeFormat()], currentTime).toString();
            }

        } else if (mTime.getTimeFormat() == 4) {//时分
            String str1 = DateFormat.format("HH:mm", currentTime).toString();
            if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {//英文
                timeStr = str1.split(":")[0] + "时" + str1.split(":")[1] + "分";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {//越语
                timeStr = str1.split(":")[0] + "时" + str1.split(":")[1] + "分";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("RU"))) {//俄语
                timeStr = str1.split(":")[0] + "时" + str1.split(":")[1] + "分";
            } else {
                timeStr = DateFormat.format(timeType[mTime.getTimeFormat()], currentTime).toString();
            }
        } else {
            timeStr = DateFormat.format(timeType[mTime.getTimeFormat()], currentTime).toString();
        }
        return timeStr;
    }

    /**
     * Works like getTimeStr for dates: for English, Vietnamese or Russian, format 8 becomes year 年
     * month 月 day 日 and format 7 becomes month 月 day 日. All other cases, including other languages
     * with those two formats, use the dataType pattern.
     */
    private String getDataStr(Date currentTime) {
        String datatStr;
        if (mTime.getDateFormat() == 8) {
            String str1 = DateFormat.format("yyyy/MM/dd", currentTime).toString();
            if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {//英文
                datatStr = str1.split("/")[0] + "年" + str1.split("/")[1] + "月" + str1.split("/")[2] + "日";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {//越语
                datatStr = str1.split("/")[0] + "年" + str1.split("/")[1] + "月" + str1.split("/")[2] + "日";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("RU"))) {//俄语
                datatStr = str1.split("/")[0] + "年" + str1.split("/")[1] + "月" + str1.split("/")[2] + "日";
            } else {
                datatStr = DateFormat.format(dataType[mTime.getDateFormat()], currentTime).toString();
            }
        } else if (mTime.getDateFormat() == 7) {
            String str1 = DateFormat.format("MM/dd", currentTime).toString();
            if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {//英文
                datatStr = str1.split("/")[0] + "月" + str1.split("/")[1] + "日";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {//越语
                datatStr = str1.split("/")[0] + "月" + str1.split("/")[1] + "日";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("RU"))) {//俄语
                datatStr = str1.split("/")[0] + "月" + str1.split("/")[1] + "日";
            } else {
                datatStr = DateFormat.format(dataType[mTime.getDateFormat()], currentTime).toString();
            }
        } else {
            datatStr = DateFormat.format(dataType[mTime.getDateFormat()], currentTime).toString();
        }

        return datatStr;
    }

    private float getFontHeight(TextPaint mTextPaint) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Full line height from the top to the bottom of the font metrics, which is larger than
        // ascent plus descent; drawDisplay uses it as the height of each row slot.
        return fm.bottom - fm.top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*
         * 设置宽度
         */
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int width = getDecidedSize(specModeWidth, defaultWidth, specSizeWidth);

        /*
         * 设置高度
         */
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int height = getDecidedSize(specModeHeight, defaultHeight, specSizeHeight);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mThreadStop = false;
        // Removes any pending run before starting a new one, so reattaching does not leave two
        // loops posting on the same handler.
        mHandler.removeCallbacks(timeThread);
        timeThread.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only sets the flag; a run already posted still fires once, then returns without
        // reposting.
        super.onDetachedFromWindow();
        // 停止每秒刷新
        mThreadStop = true;
    }

    private int getDecidedSize(int specMode, int defaultSize, int specSize) {
        int result;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = defaultSize;
        }
        return result;
    }

}
