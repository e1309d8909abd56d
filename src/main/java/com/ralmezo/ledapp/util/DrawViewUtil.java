/*
 * Renders the temperature and humidity widgets into off-screen bitmaps. While drawing, it writes
 * back into the entity where the widget's fixed label and its value sit on screen. Each render
 * picks a scale from the area and draws the background. It then trims the label with getFixedText
 * and lays out label and value on one line or on two lines, measuring rows with getFontHeight.
 * Small areas are drawn at eight times their size, and positions are divided by that scale before
 * they are stored, so stored coordinates are in screen pixels.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;

public class DrawViewUtil {

    /**
     * Font helper created with the first Context passed to either render method, then shared by
     * both.
     */
    static BxFontUtil bxFontUtil;

    /**
     * Returns null when the entity is null or its content text is empty. Otherwise it returns a
     * bitmap at scale times the requested size and, as a side effect, updates the entity's fixed
     * display text and its fixed and temp rectangles.
     */
    public static Bitmap getDisplayTemp(Context context, BxTemp bxTemp, int bitmapWidth, int bitmapHeight) {
        TextPaint paint = new TextPaint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        paint.setFilterBitmap(true);
        int displayScaleValue = DISPLAY_SCALE_VALUE;
        int displaySize = bitmapWidth * bitmapHeight;
        if (bxTemp != null && !"".equals(bxTemp.getContentText())) {
            if (bxFontUtil == null) bxFontUtil = new BxFontUtil(context);
            int fontPosition = bxFontUtil.getTextPosition(bxTemp.getFontName());
            paint.setTypeface(Typeface.create(bxFontUtil.createTextFont(fontPosition),Typeface.NORMAL));
            paint.setAntiAlias(true);
            long screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
            // Colour mode comes from the screen record of the current program: mode 1 forces red
            // text, and any other mode uses the entity's own colour.
            if (BxScreenDB.getInstance(context).getEntity(screenId).getColorMode() == 1){
                paint.setColor(Color.RED);
            }else{
                paint.setColor(bxTemp.getOocColor());
            }
            paint.setTextSize(bxTemp.getFontSize());
            Bitmap bitmap = null;
            // Areas under 131072 pixels are drawn on an 8x bitmap with an 8x font, so 128 by 32 =
            // 4096 becomes a 1024 by 256 canvas. At 512 by 256 = 131072 and above, an 8x ARGB_8888
            // bitmap would need 64 times the pixels at four bytes each, so the area is drawn at
            // its real size.
            if (displaySize < (256*256*2)){
                displayScaleValue = DISPLAY_SCALE_VALUE;
                bitmap = Bitmap.createBitmap(bitmapWidth * displayScaleValue, bitmapHeight * displayScaleValue, Bitmap.Config.ARGB_8888);
                paint.setTextSize(bxTemp.getFontSize()*8);
            }else{
                //内存溢出
                displayScaleValue = 1;
                paint.setTextSize(bxTemp.getFontSize());
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            }
            Canvas textCanvas = new Canvas(bitmap);
            textCanvas.drawColor(bxTemp.getBackgroundColor());
            // The baseline sits one full font height down, so the tallest glyph starts at the top
            // edge.
            float y = getFontHeight(paint);

            // The label is trimmed against the scaled canvas size, the same canvas it is drawn on,
            // and the stored result is what both layouts read.
            String fixedText = getFixedText(paint, bxTemp.getFixedText(), bitmapWidth * displayScaleValue, bitmapHeight * displayScaleValue);

            bxTemp.setFixedDisplayText(fixedText);

            //单行显示
            if (bxTemp.isSingleLine()) {
                // Single line: label and value are drawn as one string, and the label's width
                // decides where the value region starts.
                float y1 =(int) getFontHeight(paint);
                Rect bounds = new Rect();
                if (bxTemp.getFixedTextEnable()&& !TextUtils.isEmpty(bxTemp.getFixedDisplayText())) {
                    //先画固定文本
                    String t = bxTemp.getFixedDisplayText() + 1;
                    textCanvas.drawText(bxTemp.getFixedDisplayText() + bxTemp.getContentText(), 0, y1, paint);
                    // Bounds are measured on the label followed by the digit "1", so the width
                    // leaves room for one more character. When the label is off or empty, bounds
                    // stays empty and fixedWidth is 0, so the value region is the whole area.
                    paint.getTextBounds(t, 0, t.length(), bounds);
                } else {
                    textCanvas.drawText(bxTemp.getContentText(), 0, y1, paint);
                }
                // Dividing by the scale maps canvas pixels back to screen pixels. A 200-pixel
                // bound at scale 8 gives fixedWidth 25 and a stored label width of 26. The value
                // region then starts at x + 25 and is 25 pixels narrower than the area.
                int fixedWidth = bounds.width() / displayScaleValue;
                bxTemp.setFixedX(bxTemp.getX());
                bxTemp.setFixedY(bxTemp.getY());
                bxTemp.setFixedWidth(fixedWidth + 1);
                bxTemp.setFixedHeight(((int) getFontHeight(paint)) / displayScaleValue);
                bxTemp.setTempX(bxTemp.getX()+fixedWidth);
                bxTemp.setTempY(bxTemp.getY());
                bxTemp.setTempHeight(bxTemp.getHeight());
                bxTemp.setTempWidth(bxTemp.getWidth()-fixedWidth);


            } else {

                //多行显示
                if (bxTemp.getFixedTextEnable()) {
                    //先判空
                    if (!TextUtils.isEmpty(bxTemp.getFixedDisplayText())) {
                        float y1 = getFontHeight(paint);
                        textCanvas.drawText(bxTemp.getFixedDisplayText(), 0, y1, paint);

                        bxTemp.setFixedX(bxTemp.getX());
                        bxTemp.setFixedY(bxTemp.getY() + 1);
                        // The label width here is measured with a trailing space, then gets one
                        // pixel added after scaling down.
                        bxTemp.setFixedWidth((int) paint.measureText(bxTemp.getFixedDisplayText() + " ") / displayScaleValue + 1);
                        bxTemp.setFixedHeight(((int) getFontHeight(paint)) / displayScaleValue + 1);
                        y1 += getFontHeight(paint) + 1;
                        textCanvas.drawText(bxTemp.getContentText(), 0, y1, paint);

                        bxTemp.setTempX(bxTemp.getX());
                        // The value row starts one font height, in screen pixels, plus one pixel
                        // below the label row, and spans the full requested width.
                        bxTemp.setTempY((int)(bxTemp.getFixedY() + getFontHeight(paint)/ displayScaleValue ) + 1 );
                        bxTemp.setTempWidth(bitmapWidth);
                        bxTemp.setTempHeight(((int) getFontHeight(paint)) / displayScaleValue + 1);

                    } else {
                        textCanvas.drawText(bxTemp.getContentText(), 0, y, paint);
                    }
                } else {
                    textCanvas.drawText(bxTemp.getContentText(), 0, y, paint);
                }
            }
            return bitmap;

        } else {
            return null;
        }

    }

    /**
     * Returns an empty string when one line can't fit, meaning the font height is above the height
     * minus one. Otherwise it drops characters from the end until the measured width is strictly
     * below the width. At width 100, a label measuring 104 loses trailing characters until it
     * measures under 100.
     */
    private static String getFixedText(TextPaint paint, String text, int bitmapWidth, int bitmapHeight) {
        float fontHeight = getFontHeight(paint);
        if (fontHeight > bitmapHeight - 1) return "";
        StringBuilder sb = new StringBuilder(text);
        while (paint.measureText(sb.toString())>= bitmapWidth ){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }
    /**
     * Factor applied to width, height and font size when the area is small enough.
     */
    private static final int DISPLAY_SCALE_VALUE  = 8;

    /**
     * Same steps as getDisplayTemp, writing humidity rectangles instead of temp ones. It returns
     * null only for empty content text and draws without anti-aliasing, dithering or bitmap
     * filtering.
     */
    public static Bitmap getDisplayHumidity(Context context, BxHumidity bxHumidity, int bitmapWidth, int bitmapHeight) {
        TextPaint paint = new TextPaint();
        paint.setDither(false);
        paint.setAntiAlias(false);
        paint.setFilterBitmap(false);
        paint.setTextSize(16);
        int displayScaleValue = DISPLAY_SCALE_VALUE;
        int displaySize = bitmapWidth * bitmapHeight;
        if ("".equals(bxHumidity.getContentText())) {
            return null;
        }else{
            if (bxFontUtil == null) bxFontUtil = new BxFontUtil(context);
            int fontPosition = bxFontUtil.getTextPosition(bxHumidity.getFontName());
            paint.setTypeface(Typeface.create(bxFontUtil.createTextFont(fontPosition),Typeface.NORMAL));
            paint.setAntiAlias(false);
            long screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
            if (BxScreenDB.getInstance(context).getEntity(screenId).getColorMode() == 1){
                paint.setColor(Color.RED);
            }else{
                paint.setColor(bxHumidity.getOocColor());
            }
            paint.setTextSize(bxHumidity.getFontSize());
            Bitmap bitmap = null;
            if (displaySize < (256*256*2)){
                displayScaleValue = DISPLAY_SCALE_VALUE;
                bitmap = Bitmap.createBitmap(bitmapWidth * displayScaleValue, bitmapHeight * displayScaleValue, Bitmap.Config.ARGB_8888);
                paint.setTextSize(bxHumidity.getFontSize()*8);
            }else{
                //内存溢出
                displayScaleValue = 1;
                paint.setTextSize(bxHumidity.getFontSize());
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            }
            Canvas textCanvas = new Canvas(bitmap);
            textCanvas.drawColor(bxHumidity.getBackgroundColor());
            float y = getFontHeight(paint);

            String fixedText = getFixedText(paint, bxHumidity.getFixedText(), bitmapWidth * displayScaleValue, bitmapHeight * displayScaleValue);

            bxHumidity.setFixedDisplayText(fixedText);

            //单行显示
            if (bxHumidity.isSingleLine()) {
                float y1 =(int) getFontHeight(paint);
                Rect bounds = new Rect();
                if (bxHumidity.getFixedTextEnable()&& !TextUtils.isEmpty(bxHumidity.getFixedDisplayText())) {
                    //先画固定文本
                    String t = bxHumidity.getFixedDisplayText() + 1;
                    textCanvas.drawText(bxHumidity.getFixedDisplayText() + bxHumidity.getContentText(), 0, y1, paint);
                    paint.getTextBounds(t, 0, t.length(), bounds);
                } else {
                    textCanvas.drawText(bxHumidity.getContentText(), 0, y1, paint);
                }
                int fixedWidth = bounds.width() / displayScaleValue;
                bxHumidity.setFixedX(bxHumidity.getX());
                bxHumidity.setFixedY(bxHumidity.getY());
                bxHumidity.setFixedWidth(fixedWidth + 1);
                bxHumidity.setFixedHeight(((int) getFontHeight(paint)) / displayScaleValue);
                bxHumidity.setHumidityX(bxHumidity.getX()+fixedWidth);
                bxHumidity.setHumidityY(bxHumidity.getY());
                bxHumidity.setHumidityHeight(bxHumidity.getHeight());
                bxHumidity.setHumidityWidth(bxHumidity.getWidth()-fixedWidth);


            } else {

                //多行显示
                if (bxHumidity.getFixedTextEnable()) {
                    //先判空
                    if (!TextUtils.isEmpty(bxHumidity.getFixedDisplayText())) {
                        float y1 = getFontHeight(paint);
                        textCanvas.drawText(bxHumidity.getFixedDisplayText(), 0, y1, paint);

                        bxHumidity.setFixedX(bxHumidity.getX());
                        bxHumidity.setFixedY(bxHumidity.getY() + 1);
                        // Unlike the temperature layout, the label width here is measured without
                        // a trailing space.
                        bxHumidity.setFixedWidth((int) paint.measureText(bxHumidity.getFixedDisplayText() ) / displayScaleValue + 1);
                        bxHumidity.setFixedHeight(((int) getFontHeight(paint)) / displayScaleValue + 1);
                        y1 += getFontHeight(paint) + 1;
                        textCanvas.drawText(bxHumidity.getContentText(), 0, y1, paint);

                        bxHumidity.setHumidityX(bxHumidity.getX());
                        bxHumidity.setHumidityY((int)(bxHumidity.getFixedY() + getFontHeight(paint)/ displayScaleValue + 1) );
                        bxHumidity.setHumidityWidth(bitmapWidth);
                        bxHumidity.setHumidityHeight(((int) getFontHeight(paint)) / displayScaleValue + 1);

                    } else {
                        textCanvas.drawText(bxHumidity.getContentText(), 0, y, paint);
                    }
                } else {
                    textCanvas.drawText(bxHumidity.getContentText(), 0, y, paint);
                }
            }
            return bitmap;

        }

    }

    /**
     * Bottom minus top of the font metrics is the full extent from the tallest ascent to the
     * deepest descent, larger than the text size set on the paint. Every baseline, row step and
     * stored height in this class uses it.
     */
    private static float getFontHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }




}
