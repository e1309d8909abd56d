/*
 * Draws a preview of a module layout as a black rounded rectangle split into cells, each labelled
 * in white with its ModuleBean caption. onMeasure sets the height to half the width and stores
 * both in fields that onDraw reads, so drawing relies on a measure pass having run. setModuleData
 * must be called before the first draw, since onDraw reads mModuleData directly. The layout code
 * selects one of five branches; any other code draws only the background.
 */
package com.ralmezo.ledapp.module.moduleArea.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralmezo.ledapp.module.moduleArea.data.ModuleData;

public class ModuleItemView extends View {
    private final Paint mPaint = new Paint();
    private ModuleData mModuleData;
    /**
     * Pixel size as floats, written only by onMeasure and used by onDraw for every cell and
     * divider position.
     */
    private float width;
    private float height;

    public ModuleItemView(Context context) {
        this(context, null);
    }

    public ModuleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.BLACK);
        canvas.drawRoundRect(new RectF(0, 0, width, height), 10, 10, mPaint);

        // 按屏幕宽度（像素）调节文字的大小
        int fontScale = this.getResources().getDisplayMetrics().widthPixels / 30;
        // Text size comes from the display width, not from this view's width: a 1080-pixel-wide
        // display gives 1080 / 30 = 36 px.
        mPaint.setTextSize(fontScale);
        mPaint.setColor(Color.WHITE);

        if (mModuleData.getLayoutType() == ModuleData.HORIZONTAL) {
            Rect rect = new Rect();

            // Each of n beans gets an equal slice; with width 600 and 3 beans, slices are 200 wide
            // and labels are centred at x = 100, 300 and 500.
            float singleWidth = width / mModuleData.getModuleBeans().size();
            for (int i = 0; i < mModuleData.getModuleBeans().size(); i++) {
                String paintStr = mModuleData.getModuleBeans().get(i).getPaintStr();
                // The baseline is the cell centre plus (bottom - top) / 2 - bottom, which puts the
                // middle of the font box on the centre line; with top -40, bottom 10 and centre
                // 150, the baseline is 150 + 25 - 10 = 165.
                mPaint.getTextBounds(paintStr, 0, paintStr.length(), rect);
                // 绘制文字
                canvas.drawText(paintStr, i * singleWidth + (singleWidth / 2 - rect.width() / 2f), height / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom, mPaint);
                // A divider follows every cell, including the last one, which falls on the right
                // edge at x = width.
                canvas.drawLine(singleWidth * (i + 1), 0, singleWidth * (i + 1), height, mPaint);
            }
        } else if (mModuleData.getLayoutType() == ModuleData.VERTICAL) {
            Rect rect = new Rect();

            float singleWidth = width;
            // Rows share the height equally; each label is centred across the full width, and a
            // line is drawn under each row.
            float singleHeight = height / mModuleData.getModuleBeans().size();

            for (int i = 0; i < mModuleData.getModuleBeans().size(); i++) {
                String paintStr = mModuleData.getModuleBeans().get(i).getPaintStr();
                mPaint.getTextBounds(paintStr, 0, paintStr.length(), rect);
                // 绘制文字
                canvas.drawText(paintStr, singleWidth / 2 - rect.width() / 2f, i * singleHeight + singleHeight / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom, mPaint);
                canvas.drawLine(0, singleHeight * (i + 1), width, singleHeight * (i + 1), mPaint);
            }
        } else if (mModuleData.getLayoutType() == ModuleData.GRID) {
            Rect rect = new Rect();
            // Quadrants of half the width by half the height; beans 0 to 3 go top-left, top-right,
            // bottom-left and bottom-right, so the list must hold at least four entries or get
            // throws IndexOutOfBoundsException.
            float big_width = width / 2;
            float big_height = height / 2;
            String paintStr0 = mModuleData.getModuleBeans().get(0).getPaintStr();
            mPaint.getTextBounds(paintStr0, 0, paintStr0.length(), rect);
            float singleWidth = rect.width();
            canvas.drawText(paintStr0, big_width / 2 - singleWidth / 2, big_height / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom, mPaint);

            String paintStr1 = mModuleData.getModuleBeans().get(1).getPaintStr();
            mPaint.getTextBounds(paintStr1, 0, paintStr1.length(), rect);
            canvas.drawText(paintStr1, big_width / 2 - rect.width() / 2f + width / 2, big_height / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom, mPaint);

            // This horizontal line and the vertical one drawn after the last label together form
            // the cross between the four quadrants.
            canvas.drawLine(0, big_height, width, big_height, mPaint);

            String paintStr2 = mModuleData.getModuleBeans().get(2).getPaintStr();
            mPaint.getTextBounds(paintStr2, 0, paintStr2.length(), rect);
            canvas.drawText(paintStr2, big_width / 2 - rect.width() / 2f, big_height + big_height / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom, mPaint);

            String paintStr3 = mModuleData.getModuleBeans().get(3).getPaintStr();
            mPaint.getTextBounds(paintStr3, 0, paintStr3.length(), rect);
            canvas.drawText(paintStr3, big_width + (big_width / 2 - rect.width() / 2f), big_height + big_height / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom, mPaint);

            canvas.drawLine(big_width, 0, big_width, height, mPaint);

        } else if (mModuleData.getLayoutType() == ModuleData.THREE_TO_ONE) {
            Rect rect = new Rect();
            // The first cell takes three quarters of the width and the second takes the rest; with
            // width 800 the divider is at x = 600 and the second label is centred at 700.
            float singleWidth = 3 * width / 4;
            float singleHeight = height;

            String paintStr0 = mModuleData.getModuleBeans().get(0).getPaintStr();
            mPaint.getTextBounds(paintStr0, 0, paintStr0.length(), rect);
            canvas.drawText(paintStr0, singleWidth / 2 - rect.width() / 2f, singleHeight / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom, mPaint);
            canvas.drawLine(singleWidth, 0, singleWidth, height, mPaint);

            String paintStr1 = mModuleData.getModuleBeans().get(1).getPaintStr();
            mPaint.getTextBounds(paintStr1, 0, paintStr1.length(), rect);
            canvas.drawText(paintStr1, width / 4 / 2 - rect.width() / 2f + singleWidth, height / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom,mPaint);
            canvas.drawLine(singleWidth, 0, singleWidth, height, mPaint);

        } else if (mModuleData.getLayoutType() == ModuleData.ONE_TO_THREE) {
            Rect rect = new Rect();
            // Mirror of THREE_TO_ONE: the first cell takes a quarter; with width 800 the divider
            // is at x = 200 and the second label is centred at 200 + 300 = 500.
            float singleWidth = width / 4;
            float singleHeight = height;

            String paintStr0 = mModuleData.getModuleBeans().get(0).getPaintStr();
            mPaint.getTextBounds(paintStr0, 0, paintStr0.length(), rect);
            canvas.drawText(paintStr0, singleWidth / 2 - rect.width() / 2f, singleHeight / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom,mPaint);
            canvas.drawLine(singleWidth, 0, singleWidth, height, mPaint);

            String paintStr1 = mModuleData.getModuleBeans().get(1).getPaintStr();
            mPaint.getTextBounds(paintStr1, 0, paintStr1.length(), rect);
            canvas.drawText(paintStr1,3*width/4 / 2 - rect.width() / 2f + singleWidth, height / 2 + (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom,mPaint);
            canvas.drawLine(singleWidth, 0, singleWidth, height, mPaint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is the spec size whatever the spec mode, and the height is half of it, e.g.
        // 600 gives 300; setMeasuredDimension replaces the size recorded by super.onMeasure.
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = width * 0.5f;
        setMeasuredDimension((int) width, (int) height);
    }

    public void setModuleData(ModuleData moduleData) {
        // Stores the reference as given; the view shows it on its next onDraw.
        this.mModuleData = moduleData;
    }

}
