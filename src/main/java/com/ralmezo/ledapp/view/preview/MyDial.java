/*
 * Draws an analog clock face with hour, minute and second hands on a View, styled from a BxDial
 * record. onDraw reads the dial's background, tick color and style, and each hand's color and
 * width. It scales all sizes from a 200-pixel reference radius to the view's half-size. It reads
 * the current time from Calendar and calls calculatePoint to turn each hand angle into line
 * endpoints around the center. Each draw ends with invalidate(), so the face keeps redrawing for
 * as long as the view is shown.
 */
package com.ralmezo.ledapp.view.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.util.BxFontUtil;

import java.util.Calendar;

public class MyDial extends View {
    private static final float DEFAULT_BORDER_WIDTH = 18;
    private static final float DEFAULT_LONG_DEGREE_LENGTH = 25;
    private static final float DEFAULT_SHORT_DEGREE_LENGTH = 15;
    /**
     * Static, so every MyDial shares one value. calculatePoint multiplies it into each hand's
     * start point behind the center, and onDraw rescales it on every frame.
     */
    private static float DEFAULT_POINT_BACK_LENGTH;
    private float secondPointerLength;
    private float minutePointerLength;
    private float hourPointerLength;

    private int secondPointerColor = 0xFFFF0000;
    private int minutePointerColor = 0xFF00FF00;
    private int hourPointerColor = 0xFFFFFF00;
    private int degreeColor = 0xFF00FF00;


    private boolean mDrawText = true;

    //默认宽度
    private int defaultWidth = 200;
    //默认高度
    private int defaultHeight = 200;

    private final int FONT_MARGIN = 1;

    private BxDial mDial;
    int position = -1;
    BxFontUtil bxFontUtil;

    /**
     * The inflation constructors leave mDial null, so initClock keeps the default colors. onDraw
     * reads mDial directly, so a dial must be given through setDial before the view draws.
     */
    public MyDial(Context context, AttributeSet attrs) {
        super(context, attrs);

        initClock();
    }

    public MyDial(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClock();
    }

    public MyDial(Context context, BxDial bxDial) {
        super(context);
        mDial = bxDial;
        initClock();
    }

    public MyDial(Context context, BxDial bxDial, boolean drawText) {
        super(context);
        this.mDial = bxDial;
        this.mDrawText = drawText;
        initClock();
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

    public int getSecondPointerColor() {
        return secondPointerColor;
    }

    public void setSecondPointerColor(int secondPointerColor) {
        this.secondPointerColor = secondPointerColor;
    }

    public int getMinutePointerColor() {
        return minutePointerColor;
    }

    public void setMinutePointerColor(int minutePointerColor) {
        this.minutePointerColor = minutePointerColor;
    }

    public int getHourPointerColor() {
        return hourPointerColor;
    }

    public void setHourPointerColor(int hourPointerColor) {
        this.hourPointerColor = hourPointerColor;
    }

    public int getDegreeColor() {
        return degreeColor;
    }

    public void setDegreeColor(int degreeColor) {
        this.degreeColor = degreeColor;
    }

    public BxDial getDial() {
        return mDial;
    }

    public void setDial(BxDial bxDial) {
        this.mDial = bxDial;
    }

    /**
     * position starts at -1 and changes only through this overload.
     */
    public void setDial(BxDial bxDial, int position) {
        this.mDial = bxDial;
        this.position = position;
    }

    /**
     * Copies hand colors from the dial only if one was passed to the constructor. A dial set later
     * through setDial leaves these fields unchanged, though onDraw takes hand colors from the dial
     * itself.
     */
    private void initClock() {
        if (mDial != null) {
            hourPointerColor = mDial.getHourHandColor();
            minutePointerColor = mDial.getMinHandColor();
            secondPointerColor = mDial.getSecondHandColor();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mDial.getBackgroundColor());
        // side is half the smaller dimension, computed with integer division, and side / 200
        // scales every reference size. For a 400x300 view, side = min(150, 200) = 150, giving a
        // scale of 0.75.
        float side = Math.min(getHeight() / 2, getWidth() / 2);

        DEFAULT_POINT_BACK_LENGTH = DEFAULT_POINT_BACK_LENGTH * side / 200f;

        // The radius leaves half the scaled border inside the edge. With side 150: 150 - 18 * 0.75
        // / 2 = 143.25, so the hands are 114.6 (second), 100.275 (minute) and 85.95 (hour).
        float mRadius = Math.min(getHeight() / 2, getWidth() / 2) - (DEFAULT_BORDER_WIDTH * side / 200f / 2);
        secondPointerLength = mRadius * 4.0f / 5.0f;
        minutePointerLength = mRadius * 7.0f / 10.0f;
        hourPointerLength = mRadius * 3.0f / 5.0f;

        Paint cirlePaint = new Paint();
        cirlePaint.setColor(mDial.getDialColor());
        cirlePaint.setAntiAlias(false);
        float mDegreeLength = 0;
        // Style 0 draws long thin ticks (length 25, stroke 5, scaled). Style 1 draws short ticks
        // whose stroke equals their length, giving square blocks. Style 2 draws a ring instead.
        // Any other value leaves mDegreeLength at 0.
        if (mDial.getDialStyle() != 2) {
            for (int i = 0; i < 12; i++) {
                if (mDial.getDialStyle() == 0) {
                    cirlePaint.setStrokeWidth(side * 5f / 200f);
                    mDegreeLength = DEFAULT_LONG_DEGREE_LENGTH * side / 200f;
                } else if (mDial.getDialStyle() == 1) {
                    mDegreeLength = DEFAULT_SHORT_DEGREE_LENGTH * side / 200f;
                    cirlePaint.setStrokeWidth(mDegreeLength);
                }
                // Each tick hangs down from the top of the circle at the center column. The
                // 30-degree rotation after it moves the next tick to the next hour mark.
                canvas.drawLine(getWidth() / 2, Math.abs(getHeight() / 2 - mRadius), getWidth() / 2, Math.abs(getHeight() / 2 - mRadius) + mDegreeLength, cirlePaint);

                // Twelve 30-degree turns add up to 360 degrees, so the canvas is back to its first
                // orientation before the translate below.
                canvas.rotate(30f, getWidth() / 2, getHeight() / 2);
            }
        } else {
            cirlePaint.setStyle(Paint.Style.STROKE);
            cirlePaint.setStrokeWidth(5f * side / 200f);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mRadius, cirlePaint);
        }

        int degreeTextFontSize = (int) (30f * side / 200f);
        // After this, (0,0) is the view center, which is the origin calculatePoint's coordinates
        // assume.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        Paint degreeTextPaint = new Paint();
        degreeTextPaint.setColor(degreeColor);
        degreeTextPaint.setAntiAlias(false);
        degreeTextPaint.setTextAlign(Paint.Align.CENTER);
        degreeTextPaint.setTextSize(degreeTextFontSize);
        degreeTextPaint.setFakeBoldText(true);

        Paint hourPointerPaint = new Paint();
        hourPointerPaint.setColor(mDial.getHourHandColor());
        hourPointerPaint.setAntiAlias(false);
        // Dial hand widths are in units of 5 reference pixels. A width of 2 at side 100 gives 2 *
        // 5 * 0.5 = 5 pixels.
        hourPointerPaint.setStrokeWidth(mDial.getHourHandWidth() * 5 * side / 200f);

        Paint minutePointerPaint = new Paint();
        minutePointerPaint.setColor(mDial.getMinHandColor());
        minutePointerPaint.setAntiAlias(false);
        minutePointerPaint.setStrokeWidth(mDial.getMinHandWidth() * 5 * side / 200f);

        Paint secondPointerPaint = new Paint();
        secondPointerPaint.setColor(mDial.getSecondHandColor());
        secondPointerPaint.setAntiAlias(false);
        secondPointerPaint.setStrokeWidth(mDial.getSecondHandWidth() * 5 * side / 200f);

        float hourDegree, minDegree, secDegree;
        Calendar calendar = Calendar.getInstance();
        // Angles run clockwise from 12 o'clock. The hour hand also advances 30 degrees per hour
        // with the minutes. At 14:30: 2 / 12 * 360 = 60, plus 30 / 60 * 30 = 15, giving 75
        // degrees. All three angles stay below 360, inside calculatePoint's handled range.
        hourDegree = calendar.get(Calendar.HOUR_OF_DAY) % 12 / (float) 12 * 360.0f + calendar.get(Calendar.MINUTE) / (float) 60 * (360.0f / 12f);
        float[] floats = calculatePoint(hourDegree, hourPointerLength);
        canvas.drawLine(floats[0], floats[1], floats[2], floats[3], hourPointerPaint);

        minDegree = calendar.get(Calendar.MINUTE) / (float) 60 * 360.0f;
        float[] floats2 = calculatePoint(minDegree, minutePointerLength);
        canvas.drawLine(floats2[0], floats2[1], floats2[2], floats2[3], minutePointerPaint);

        secDegree = calendar.get(Calendar.SECOND) / (float) 60 * 360.0f;
        float[] floats3 = calculatePoint(secDegree, secondPointerLength);
        canvas.drawLine(floats3[0], floats3[1], floats3[2], floats3[3], secondPointerPaint);

        // Requests another frame right away, so the second hand updates without any timer.
        invalidate();
    }

    /**
     * bottom - top gives the full height of a text line, including the space above ascent and
     * below descent.
     */
    private float getFontHeight(TextPaint txtPaint) {
        Paint.FontMetrics fm = txtPaint.getFontMetrics();
        return (fm.bottom - fm.top);
    }


    // Start point (behind the center) and end point of a pointer at the given angle, relative to the center
    private float[] calculatePoint(float angle, float radius) {
        // Each quadrant branch reduces to the same result: the end point is (sin a * radius, -cos
        // a * radius), and the start point lies in the opposite direction at
        // DEFAULT_POINT_BACK_LENGTH. Screen y grows downward, hence the negative cosine. For 75
        // degrees and radius 85.95, the end is about (83.0, -22.2), just above 3 o'clock.
        float[] floats = new float[4];
        if (angle <= 90) {
            floats[0] = -(float) Math.sin(Math.PI * angle / 180.0f) * DEFAULT_POINT_BACK_LENGTH;
            floats[1] = (float) Math.cos(Math.PI * angle / 180.0f) * DEFAULT_POINT_BACK_LENGTH;
            floats[2] = (float) Math.sin(Math.PI * angle / 180.0f) * radius;
            floats[3] = -(float) Math.cos(Math.PI * angle / 180.0f) * radius;
        } else if (90 < angle && angle <= 180) {
            floats[0] = -(float) Math.cos(Math.PI * (angle - 90f) / 180.0f) * DEFAULT_POINT_BACK_LENGTH;
            floats[1] = -(float) Math.sin(Math.PI * (angle - 90f) / 180.0f) * DEFAULT_POINT_BACK_LENGTH;
            floats[2] = (float) Math.cos(Math.PI * (angle - 90f) / 180.0f) * radius;
            floats[3] = (float) Math.sin(Math.PI * (angle - 90f) / 180.0f) * radius;
        } else if (180 < angle && angle <= 270) {
            floats[0] = (float) Math.sin(Math.PI * (angle - 180f) / 180.0f) * DEFAULT_POINT_BACK_LENGTH;
            floats[1] = -(float) Math.cos(Math.PI * (angle - 180f) / 180.0f) * DEFAULT_POINT_BACK_LENGTH;
            floats[2] = -(float) Math.sin(Math.PI * (angle - 180f) / 180.0f) * radius;
            floats[3] = (float) Math.cos(Math.PI * (angle - 180f) / 180.0f) * radius;
        } else if (270 < angle && angle <= 360) {
            floats[0] = (float) Math.cos(Math.PI * (angle - 270f) / 180.0f) * DEFAULT_POINT_BACK_LENGTH;
            floats[1] = (float) Math.sin(Math.PI * (angle - 270f) / 180.0f) * DEFAULT_POINT_BACK_LENGTH;
            floats[2] = -(float) Math.cos(Math.PI * (angle - 270f) / 180.0f) * radius;
            floats[3] = -(float) Math.sin(Math.PI * (angle - 270f) / 180.0f) * radius;
        }
        // An angle outside 0 to 360 matches no branch and returns four zeros.
        return floats;
    }

}
