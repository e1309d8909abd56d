/*
 * Draws the current date, weekday and time as text from a BxTime setting, redrawing itself at each
 * whole second of uptime. initClock reads the screen's color mode and the resource pattern arrays,
 * then starts a Handler loop that invalidates the view and schedules its next run. onDraw prepares
 * the paint and font, and drawDisplay lays the enabled parts out on one line or on stacked lines.
 * Detaching sets a flag that ends the loop at its next tick, and re-attaching starts it again.
 * When measured, the view takes the offered size unless the spec is UNSPECIFIED, where it falls
 * back to defaultWidth and defaultHeight.
 */
package com.ralmezo.ledapp.view.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.language.MultiLanguages;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.util.BxFontUtil;
import com.ralmezo.ledapp.util.DataUtil;
import com.ralmezo.ledshow.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTimeView extends View {
    private TextPaint mPaint;
    private BxTime mTime;
    Locale locale;
    /**
     * Cached font index into bxFontUtil. -1 means onDraw looks it up from the time's font type and
     * then stores the result, so later frames reuse it.
     */
    int position = -1;
    private final int FONT_MARGIN = 1;
    private Context mContext;
    /**
     * Screen color mode read in initClock. When it is 1, every text part is drawn in red and the
     * time's own text color is ignored.
     */
    private int mColorMode;

    /**
     * Checked by the tick runnable. Once this is true, the next tick returns without posting
     * again, which ends the redraw loop.
     */
    private boolean mThreadStop = false;
    /**
     * Used only when the measure spec is UNSPECIFIED. Both the width and the height default to
     * 200.
     */
    private int defaultWidth = 200;
    private int defaultHeight = 200;
    private Handler mHandler;
    BxFontUtil bxFontUtil;
    String[] dataType;
    String[] weekType;
    String[] timeType;

    public Handler getmHandler() {
        return mHandler;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    /**
     * Only this constructor sets the font helper. The date, week and time pattern arrays that
     * drawDisplay and the format methods index into are also loaded by initClock for every constructor.
     */
    public MyTimeView(Context context, BxTime time, BxFontUtil bxFontUtil) {
        super(context);
        mTime = time;
        this.bxFontUtil = bxFontUtil;
        mContext = context;
        dataType = context.getResources().getStringArray(R.array.timeDataType);
        weekType = context.getResources().getStringArray(R.array.timeWeekType);
        timeType = context.getResources().getStringArray(R.array.timeType);
        initClock(context);

    }

    /**
     * Leaves mTime null, so onDraw draws nothing until setTime supplies a value.
     */
    public MyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClock(context);
    }

    public BxTime getTime() {
        return mTime;
    }

    /**
     * Resets the cached font index so the next draw looks it up again from the new time's font
     * type.
     */
    public void setTime(BxTime m) {
        mTime = m;
        this.position = -1;
    }

    /**
     * Uses the caller's font index directly and skips the lookup by font type.
     */
    public void setTime(BxTime m, int position) {
        mTime = m;
        this.position = position;
    }

    public MyTimeView(Context context, BxTime m) {
        super(context);
        mTime = m;
        initClock(context);
    }

    /**
     * Needs BxCurProgramInfo to hold a current program, because the color mode is read from that
     * program's screen entity.
     */
    private void initClock(Context cxt) {
        long iCurProScreenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        mColorMode = BxScreenDB.getInstance(cxt).getEntity(iCurProScreenId).getColorMode();
        mContext = cxt;
        dataType = cxt.getResources().getStringArray(R.array.timeDataType);
        weekType = cxt.getResources().getStringArray(R.array.timeWeekType);
        timeType = cxt.getResources().getStringArray(R.array.timeType);
        // A no-argument Handler binds to the Looper of the calling thread. That is normally the UI
        // thread, which creates the view.
        mHandler = new Handler();
        // Called synchronously, so the first invalidate and the first scheduled tick happen during
        // construction.
        timeThread.run();
    }

    // Redraws the view at the start of every second
    private final Runnable timeThread = new Runnable() {
        @Override
        public void run() {
            if (mThreadStop) {
                return;
            }
            invalidate();
            // Rounds up to the next whole second of uptime. For example, now=12345 gives
            // 12345+(1000-345)=13000, and now=13000 gives 14000. Each redraw therefore lands on a
            // second boundary.
            long now = SystemClock.uptimeMillis();
            long next = now + (1000 - now % 1000);
            mHandler.postAtTime(timeThread, next);
        }
    };


    @Override
    protected void onDraw(Canvas canvas) {
        if (mTime == null) {
            return;
        }
        // The paint is created once and reused. Text size, typeface and color are set again on
        // each draw, so changes to mTime take effect on the next frame.
        if (mPaint == null) {
            mPaint = new TextPaint();
            mPaint.setFilterBitmap(true);
            mPaint.setStrokeWidth(2);
            mPaint.setDither(true);
            mPaint.setAntiAlias(true);
        }
        mPaint.setTextSize(mTime.getFontSize());
        canvas.drawColor(mTime.getBackgroundColor());
        if (bxFontUtil != null) {
            int pos = (this.position == -1) ? bxFontUtil.getPosition(mTime.getFontType()) : this.position;
            this.position = pos;
            mPaint.setTypeface(bxFontUtil.createFont(pos));
        }
        // Must run before drawDisplay, because getTimeStr and getDataStr choose their output from
        // this locale.
        locale = MultiLanguages.getAppLanguage(); //获取当前应用语言
        drawDisplay(mPaint, canvas);
    }

    /**
     * Counts the enabled parts for the stacked layout. It then sets the text alignment and the x
     * anchor: 0 = left edge, 1 = center, anything else = right edge.
     */
    private void drawDisplay(TextPaint paint, Canvas canvas) {
        //show Date week time, how many lines?
        int iLine = 0;
        if (mTime.isDateEnable()) {
            iLine++;
        }
        if (mTime.isWeekEnable()) {
            iLine++;
        }
        if (mTime.isTimeEnable()) {
            iLine++;
        }
        int curWidth = getWidth() / 2;
        //set alignment
        int drawWidth = 0;
        if (mTime.getAlignment() == 0) {
            paint.setTextAlign(Paint.Align.LEFT);
            drawWidth = 0;
        } else if (mTime.getAlignment() == 1) {
            paint.setTextAlign(Paint.Align.CENTER);
            drawWidth = getWidth() / 2;
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
            drawWidth = getWidth();
        }
        Date date = new Date();
        // The single-line branch builds the combined string s from the resource patterns. Only the
        // centered case draws s itself; the left and right cases draw each part separately with
        // getDataStr and getTimeStr.
        if (mTime.isSingleLine()) {
            //show single line
            StringBuilder sb = new StringBuilder();
            if (mTime.isDateEnable()) {
                sb.append(DateFormat.format(dataType[mTime.getDateFormat()], date).toString());
                sb.append(" ");
            }
            if (mTime.isWeekEnable()) {
                sb.append(DataUtil.getWeekOfDate(date, weekType[mTime.getWeekFormat()]));
                sb.append(" ");
            }
            if (mTime.isTimeEnable()) {
                sb.append(DateFormat.format(timeType[mTime.getTimeFormat()], date).toString());
            }
            String s = sb.toString();
            Rect bounds = new Rect();
            int widthTem;
            for (int i = 0; i < s.length(); i++) {
                paint.getTextBounds(s, i, i + 1, bounds);
                widthTem = bounds.width();
            }
            // Centers the text vertically. For example, height=100, font height=20, ascent=-15 and
            // descent=4 give (int)(80/2)=40, plus 10-(-11)/2=15.5, so 55.5 truncates to a baseline
            // of 55.
            int top = (int) ((int) ((getHeight() - getFontHeight(paint)) / 2) + (getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2));
            // With LEFT alignment, each part starts where the previous one ended. x moves right by
            // the measured width of the part, including its trailing space.
            if (mTime.getAlignment() == 0) {
                int width = drawWidth;
                if (mTime.isDateEnable()) {
                    if (mColorMode == 1) {
                        paint.setColor(Color.RED);
                    } else {
                        paint.setColor(mTime.getTextColor());
                    }
                    String strDate = getDataStr(date)+" ";
                    canvas.drawText(strDate, width, top, paint);
                    width += (int) paint.measureText(strDate);
                }
                if (mTime.isWeekEnable()) {
                    if (mColorMode == 1) {
                        paint.setColor(Color.RED);
                    } else {
                        paint.setColor(mTime.getTextColor());
                    }
                    String strWeek = DataUtil.getWeekOfDate(date, weekType[mTime.getWeekFormat()]) + " ";
                    canvas.drawText(strWeek, width, top, paint);
                    width += (int) paint.measureText(strWeek);
                }
                if (mTime.isTimeEnable()) {
                    if (mColorMode == 1) {
                        paint.setColor(Color.RED);
                    } else {
                        paint.setColor(mTime.getTextColor());
                    }
                    canvas.drawText(getTimeStr(date), width, top, paint);
                }
            } else if (mTime.getAlignment() == 1) {
                // The whole combined string is drawn once, centered on the view's midpoint.
                if (mColorMode == 1) {
                    paint.setColor(Color.RED);
                } else {
                    paint.setColor(mTime.getTextColor());
                }
                canvas.drawText(s, drawWidth, top, paint);
            } else {
                // With RIGHT alignment, each part ends at x, so the parts are drawn in reverse
                // order (time, week, date). x moves left by each part's measured width.
                int width = drawWidth;
                if (mTime.isTimeEnable()) {
                    if (mColorMode == 1) {
                        paint.setColor(Color.RED);
                    } else {
                        paint.setColor(mTime.getTextColor());
                    }
                    String strTime = getTimeStr(date)+" ";
                    canvas.drawText(strTime, width, top, paint);
                    width -= (int) paint.measureText(strTime);
                }
                if (mTime.isWeekEnable()) {
                    if (mColorMode == 1) {
                        paint.setColor(Color.RED);
                    } else {
                        paint.setColor(mTime.getTextColor());
                    }
                    String strWeek = DataUtil.getWeekOfDate(date, weekType[mTime.getWeekFormat()]) + " ";
                    canvas.drawText(strWeek, width, top, paint);
                    width -= (int) paint.measureText(strWeek);
                }
                if (mTime.isDateEnable()) {
                    if (mColorMode == 1) {
                        paint.setColor(Color.RED);
                    } else {
                        paint.setColor(mTime.getTextColor());
                    }
                    String strData = getDataStr(date)+" ";
                    canvas.drawText(strData, width, top, paint);
                }
            }
        } else {
            //show multi line
            int top = (int) ((getHeight() - getFontHeight(paint) * iLine) / 2);
            // The top of the block centers iLine rows of the font height. For example, height=100,
            // font height=20 and 3 lines give top=20, so the rows start at 20, 40 and 60. Each
            // baseline is then centered within its own row.
            if (mTime.isDateEnable()) {
                //show date
                if (mColorMode == 1) {
                    paint.setColor(Color.RED);
                } else {
                    paint.setColor(mTime.getTextColor());
                }
                // Centers this row's baseline the same way as the single-line case, offset from
                // the current row top.
                int baseline = (int) (getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2 + top);
                canvas.drawText(getDataStr(date), drawWidth, baseline, paint);
                top += getFontHeight(paint);
            }
            if (mTime.isWeekEnable()) {
                //show week
                if (mColorMode == 1) {
                    paint.setColor(Color.RED);
                } else {
                    paint.setColor(mTime.getTextColor());
                }
                int baseline = (int) (getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2 + top);
                canvas.drawText(DataUtil.getWeekOfDate(date, weekType[mTime.getWeekFormat()]), drawWidth, baseline, paint);
                top += getFontHeight(paint);
            }
            if (mTime.isTimeEnable()) {
                //show time
                if (mColorMode == 1) {
                    paint.setColor(Color.RED);
                } else {
                    paint.setColor(mTime.getTextColor());
                }
                int baseline = (int) (top + (getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2));
                canvas.drawText(getTimeStr(date), drawWidth, baseline, paint);
            }
        }
    }

    /**
     * Formats 5 and 6 use English AM/PM with a 12-hour clock. Formats 2 and 4 rejoin the hour,
     * minute and second digits with the literal 时/分/秒 markers for the English, Vietnamese or
     * Russian app languages. Every other case uses the timeType pattern at the stored index, so
     * that index must lie within timeType.
     */
    private String getTimeStr(Date date) {
        String strTime;
        if (mTime.getTimeFormat() == 5) {
            //e.g. PM 01:14
            SimpleDateFormat formatter = new SimpleDateFormat("a hh:mm", Locale.ENGLISH);
            strTime = formatter.format(date);
        }else if (mTime.getTimeFormat() == 6) {
            //e.g. 01:14 PM
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            strTime = formatter.format(date);
        } else if (mTime.getTimeFormat() == 2) {
            //HH:mm:ss --> HH时mm分ss秒
            strTime = DateFormat.format("HH:mm:ss", date).toString();
            // The split on ":" yields [HH, mm, ss]. For example, 13:05:09 becomes 13时05分09秒.
            if (MultiLanguages.equalsLanguage(locale,Locale.ENGLISH)) {
                strTime = strTime.split(":")[0] + "时" + strTime.split(":")[1] + "分" + strTime.split(":")[2] + "秒";
            } else if (MultiLanguages.equalsLanguage(locale,new Locale("vi"))) {
                strTime = strTime.split(":")[0] + "时" + strTime.split(":")[1] + "分" + strTime.split(":")[2] + "秒";
            } else if (MultiLanguages.equalsLanguage(locale,new Locale("RU"))) {
                strTime = strTime.split(":")[0] + "时" + strTime.split(":")[1] + "分" + strTime.split(":")[2] + "秒";
            } else {
                strTime = DateFormat.format(timeType[mTime.getTimeFormat()], date).toString();
            }
        } else if (mTime.getTimeFormat() == 4) {
            //HH:mm --> HH时mm分
            strTime = DateFormat.format("HH:mm", date).toString();
            if (MultiLanguages.equalsLanguage(locale,Locale.ENGLISH)) {
                strTime =strTime.split(":")[0] + "时" + strTime.split(":")[1] + "分" ;
            } else if (MultiLanguages.equalsLanguage(locale,new Locale("vi"))) {
                strTime =strTime.split(":")[0] + "时" + strTime.split(":")[1] + "分" ;
            } else if (MultiLanguages.equalsLanguage(locale,new Locale("RU"))) {
                strTime =strTime.split(":")[0] + "时" + strTime.split(":")[1] + "分" ;
            } else {
                strTime = DateFormat.format(timeType[mTime.getTimeFormat()], date).toString();
            }
        } else {
            strTime = DateFormat.format(timeType[mTime.getTimeFormat()], date).toString();
        }

        return strTime;
    }

    /**
     * Follows the same scheme as getTimeStr. For date formats 8 and 7, under the English,
     * Vietnamese or Russian app languages, the numeric parts are rejoined with 年/月/日, for example
     * 2024/03/07 becomes 2024年03月07日. Every other case uses the dataType pattern at the stored
     * index.
     */
    private String getDataStr(Date date) {
        String strDate;
        if (mTime.getDateFormat() == 8) {
            strDate = DateFormat.format("yyyy/MM/dd", date).toString();
            if (MultiLanguages.equalsLanguage(locale,Locale.ENGLISH)) {
                strDate = strDate.split("/")[0] + "年" + strDate.split("/")[1] + "月" + (strDate.split("/")[2]) + "日";
            } else if (MultiLanguages.equalsLanguage(locale,new Locale("vi"))) {
                strDate = strDate.split("/")[0] + "年" + strDate.split("/")[1] + "月" + (strDate.split("/")[2]) + "日";
            } else if (MultiLanguages.equalsLanguage(locale,new Locale("RU"))) {
                strDate = strDate.split("/")[0] + "年" + strDate.split("/")[1] + "月" + (strDate.split("/")[2]) + "日";
            } else {
                strDate = DateFormat.format(dataType[mTime.getDateFormat()], date).toString();
            }
        } else if (mTime.getDateFormat() == 7) {
            strDate = DateFormat.format("MM/dd", date).toString();
            if (MultiLanguages.equalsLanguage(locale,Locale.ENGLISH)) {
                strDate = strDate.split("/")[0] + "月" + strDate.split("/")[1] + "日";
            } else if (MultiLanguages.equalsLanguage(locale,new Locale("vi"))) {
                strDate = (strDate.split("/")[0]) + "月" + strDate.split("/")[1] + "日";
            } else if (MultiLanguages.equalsLanguage(locale,new Locale("RU"))) {
                strDate = (strDate.split("/")[0]) + "月" + strDate.split("/")[1] + "日";
            } else {
                strDate = DateFormat.format(dataType[mTime.getDateFormat()], date).toString();
            }
        } else {
            strDate = DateFormat.format(dataType[mTime.getDateFormat()], date).toString();
        }
        return strDate;
    }

    /**
     * Uses the full extent from the font's top to its bottom. This is larger than ascent plus
     * descent, so rows get some padding beyond the glyph height.
     */
    private float getFontHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height are resolved independently through measureSize against their own
        // defaults.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is only set here; the pending callback is not removed. The loop stops when that
        // callback runs and sees the flag.
        mThreadStop = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The loop is restarted only if a detach stopped it. The pending callback is removed first
        // so that two tick chains never run at once.
        if (mThreadStop) {
            mThreadStop = false;
            mHandler.removeCallbacks(timeThread);
            timeThread.run();
        }
    }

    /**
     * 测量view的高度
     */
    private int measureHeight(int measureSpec) {
        return measureSize(measureSpec, defaultHeight);
    }

    /**
     * 测量view的宽度
     */
    private int measureWidth(int measureSpec) {
        return measureSize(measureSpec, defaultWidth);
    }

    /**
     * 测量view的大小
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int result = defaultSize; //view的默认大小
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // AT_MOST is treated like EXACTLY, so the view fills the full available size. The default
        // size applies only when the spec is UNSPECIFIED.
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        }
        return result;
    }
}
