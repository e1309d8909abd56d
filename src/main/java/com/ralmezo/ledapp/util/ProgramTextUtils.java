/*
 * Turns a text unit's content into ARGB bitmaps for a matrix display. There are wide single-line
 * strips for sending, paged multi-line bitmaps, and one-screen previews. getDisplayText scales
 * small displays up by DISPLAY_SCALE_VALUE and configures the paint through initPaint. It then
 * routes to the single-line renderers, or to the StaticLayout-based multi-line renderer, which
 * uses splitMultiText and autoSplitText to decide line and page breaks. initPaint must run before
 * any measuring, because every width and height here comes from the paint's size, spacing and font
 * metrics. The single-line renderers write their computed baseline into the unit's moveY, so
 * repeated calls with the up or down flags shift the text by one pixel per call.
 */
package com.ralmezo.ledapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.ralmezo.ledapp.entity.BxBmpPage;
import com.ralmezo.ledapp.entity.db.BxTextUnit;

/**
 * Stateless static helpers apart from the lazily created font helper. Effect, alignment (1 left, 2
 * centre, 3 right) and vertical alignment (1 top, 2 middle, 3 bottom) are compared as raw ints
 * read from the unit.
 */
public class ProgramTextUtils {

    /**
     * Effect codes compared against unit.getDisplayEffects(). Effect 38 is also tested as a
     * literal throughout.
     */
    public static final int CONTINUOUS_LEFT_EFFECT = 4;       //连续左移
    public static final int CONTINUOUS_UP_EFFECT = 6;       //连续上移
    public static final int CONTINUOUS_RIGHT_EFFECT = 30;       //连续右移
    public static final int CONTINUOUS_DOWN_EFFECT = 40;       //连续下移
    public static final int DISPLAY_LEFT_EFFECT = 3;       //静止左移
    public static final int DISPLAY_RIGHT_EFFECT = 37;       //静止右移
    public static final int DISPLAY_DOWN_EFFECT = 39;       //静止下移

    /**
     * Factor by which small displays are enlarged for preview. It also multiplies line spacing in
     * getFontHeight and getMultiSendText when scaling is requested.
     */
    public static final int DISPLAY_SCALE_VALUE = 8;
    /**
     * Pixel-count threshold: 128 * 128 * 8 = 131072. A 64x32 display (2048 pixels) is below it, so
     * getDisplayText renders it at 512x256.
     */
    public static final int MIN_DISPLAY_SIZE = 128 * 128 * DISPLAY_SCALE_VALUE;

    /**
     * Pixels of headroom added to the font box height in getFontSizeByHeight.
     */
    private static final int margin = 4;
    /**
     * Created on the first initPaint call that has non-empty content, then reused by all later
     * calls.
     */
    static BxFontUtil bxFontUtil;


    /*
     *
     * bmpwidth = 分页后显示宽度（大）
     * bmpheight = height
     *
     * width = 硬件显示宽度(小)
     * height = 硬件显示高度
     *
     */

    public static BxBmpPage getSingleSendText(TextPaint paint, BxTextUnit unit, int width,
                                              int height, boolean isScale, boolean isDisplay) {
        // Letter spacing is in ems at 0.1 per unit, so a spacing of 3 gives 0.3 em. It is set
        // before any measuring so that every width below includes it.
        paint.setLetterSpacing(0.1f * unit.getLetterspacing());
        // Sum of each glyph's width rounded up, as computed by getTextWidth.
        int textwidth = getTextWidth(paint, unit.getContentText());
        // The strip is never narrower than one display width, so short text still fills a full
        // page.
        int bmpWidth = Math.max(getTextWidth(paint, unit.getContentText()), width);
        int bmpHeight = height;
        // Rotated text is stacked one glyph per line box (descent - ascent). Both the strip length
        // and the text length become glyph count times that box. Example: 5 glyphs with a box of
        // 20 gives 100.
        if (unit.getRotate() == 90 || unit.getRotate() == 270) {
            int temp = (int) (paint.descent() - paint.ascent());
            bmpWidth = unit.getContentText().length() * temp;
            textwidth = ((int) (paint.descent() - paint.ascent()) * unit.getContentText().length());
        }
        // Round up to whole pages so the strip can be cut into display-width slices. Example: 100
        // with width 64 gives ceil(1.5625) * 64 = 128.
        if (bmpWidth % width != 0) {
            bmpWidth = (int) Math.ceil(bmpWidth * 1.0 / width) * width;
        }
        // Restores at least one page after rotation recomputes the width. For empty text, 0 * box
        // is 0, which is already a multiple of width, and this line lifts it back to width.
        bmpWidth = Math.max(bmpWidth, width);
        Bitmap bmp = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // Without this fill the background stays fully transparent.
        if (unit.isBgColorOpen()) {
            canvas.drawColor(unit.getBackColor());
        }
        // Default baseline, which reduces to H/2 - (descent + ascent)/2. Ascent is negative, so
        // the glyphs end up centred vertically. It survives only where no alignment branch below
        // overwrites y1.
        float y1 = (float) bmpHeight / 2 - getFontHeight(paint, unit, false) / 2
                + (getFontHeight(paint, unit, false) / 2
                - (paint.descent() + paint.ascent()) / 2);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // From here on, the width parameter is reused as the x where drawing starts (and as the
        // rotation pivot x), no longer the display width.
        if (unit.getRotate() == 0) {
            /*横向显示*/
            if (bmpWidth <= width) {
                // Preview path: only the unit's alignment decides the start x. Centre example:
                // width 128, text 80 gives x = 24.
                if (isDisplay) {
                    if (unit.getAlignment() == 2) {
                        /*中对齐*/
                        width = ((int) (width - paint.measureText(unit.getContentText()))) / 2;
                    } else if (unit.getAlignment() == 3) {
                        /*右对齐*/
                        width = (int) (width - paint.measureText(unit.getContentText()));
                    } else {
                        /*左对齐*/
                        width = 0;
                    }
                } else {
                    int alignment;
                    // Send path: continuous-left forces left alignment and effect 38 forces right
                    // alignment. Every other effect falls back to the unit's own alignment.
                    if (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT) {
                        /*左移时按左对齐*/
                        alignment = 1;
                    } else if (unit.getDisplayEffects() == 38) {
                        alignment = 3;
                    } else {
                        alignment = unit.getAlignment();
                    }
                    if (alignment == 2) {
                        /*中对齐*/
                        width = ((int) (width - paint.measureText(unit.getContentText()))) / 2;
                    } else if (alignment == 3) {
                        /*右对齐*/
                        width = (int) (width - paint.measureText(unit.getContentText()));
                    } else {
                        /*左对齐*/
                        width = 0;
                    }
                }
            } else {
                // Text longer than one page normally starts at x 0. Effect 38 and static-right
                // place it flush with the strip's right end. Example: text 150, width 64 gives
                // bmpWidth 192, so x = 42.
                if (unit.getDisplayEffects() == 38 || unit.getDisplayEffects() == DISPLAY_RIGHT_EFFECT) {
                    width = bmpWidth - textwidth;
                } else {
                    width = 0;
                }
            }
            // Vertical alignment overrides the default baseline. Top puts the baseline at -ascent
            // so the glyph tops touch y 0. Middle uses (H - (descent + ascent)) / 2. Bottom keeps
            // the descenders inside the bitmap.
            if (unit.getAlignments() == 1) {
                /*上对齐*/
                y1 = -fontMetrics.ascent;
            } else if (unit.getAlignments() == 2) {
                /*中对齐*/
                y1 = bmpHeight - (fontMetrics.descent + fontMetrics.ascent);
                y1 = y1 / 2;
            } else if (unit.getAlignments() == 3) {
                /*下对齐*/
                y1 = bmpHeight - fontMetrics.descent;
            }
        } else if (unit.getRotate() == 90) {
            /*向左旋转90度*/
            if (unit.getAlignment() == 1) {
                /*左对齐*/
                y1 = 0;
            } else if (unit.getAlignment() == 2) {
                /*中对齐*/
                y1 = (bmpHeight - (fontMetrics.bottom - fontMetrics.top)) / 2;
            } else if (unit.getAlignment() == 3) {
                /*右对齐*/
                y1 = bmpHeight - (paint.descent() - paint.ascent());
            }
            // For 90 degrees the x computed here is the pivot of the rotation below. Glyphs then
            // run along the rotated axis, so offsets are counted in glyph boxes times text length.
            if (bmpWidth <= width) {
                if (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT) {
                    /*左移*/
                    width = (int) (paint.descent() - paint.ascent()) * unit.getContentText().length();
                } else if (unit.getDisplayEffects() != 38 && unit.getAlignments() != 1) {
                    if (unit.getAlignments() == 2) {
                        /*中对齐*/
                        width = width - ((int) (width - (paint.descent() - paint.ascent()) * unit.getContentText().length())) / 2;
                    } else if (unit.getAlignments() == 3) {
                        /*下对齐*/
                        width = (int) (paint.descent() - paint.ascent()) * unit.getContentText().length();
                    } else {
                        width = 0;
                    }
                }
            } else {
                // Longer-than-page rotated text: the pivot sits one column length in, plus the
                // strip's spare space when effect 38 or static-right applies.
                if (unit.getDisplayEffects() == 38 || unit.getDisplayEffects() == DISPLAY_RIGHT_EFFECT) {
                    width = (bmpWidth - textwidth) + (int) (paint.descent() - paint.ascent()) * unit.getContentText().length();
                } else {
                    width = (int) (paint.descent() - paint.ascent()) * unit.getContentText().length();
                }
            }
        } else if (unit.getRotate() == 270) {
            /*向右旋转90度*/
            if (unit.getAlignment() == 1) {
                /*左对齐*/
                y1 = bmpHeight;
            } else if (unit.getAlignment() == 2) {
                /*中对齐*/
                y1 = bmpHeight - (bmpHeight - paint.descent() + paint.ascent()) / 2;
            } else if (unit.getAlignment() == 3) {
                /*右对齐*/
                y1 = paint.descent() - paint.ascent();
            }
            // For 270 degrees, continuous-left starts at 0. Effect 38 and bottom alignment start
            // one column length before the page end, and middle starts at half that.
            if (bmpWidth <= width) {
                if (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT) {
                    /*左移*/
                    width = 0;
                } else if (unit.getDisplayEffects() == 38) {
                    width = (int) (width - (paint.descent() - paint.ascent()) * unit.getContentText().length());
                } else if (unit.getAlignments() == 2) {
                    /*中对齐*/
                    width = ((int) (width - (paint.descent() - paint.ascent()) * unit.getContentText().length())) / 2;
                } else if (unit.getAlignments() == 3) {
                    /*下对齐*/
                    width = (int) (width - (paint.descent() - paint.ascent()) * unit.getContentText().length());
                } else {
                    /*上对齐*/
                    width = 0;
                }
            } else {
                // Same right-flush rule as the unrotated case: bmpWidth - textwidth for effect 38
                // or static-right, otherwise 0.
                if (unit.getDisplayEffects() == 38 || unit.getDisplayEffects() == DISPLAY_RIGHT_EFFECT) {
                    width = bmpWidth - textwidth;
                } else {
                    width = 0;
                }
            }
        } else if (unit.getRotate() == 180) {
            /*向上翻*/
            if (bmpWidth <= width) {
                // For 180 degrees the canvas is later turned about (x, y), so text drawn from this
                // x runs back towards smaller x on screen. The start is therefore placed near the
                // text's measured width.
                if (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT) {
                    /*左移*/
                    width = (int) paint.measureText(unit.getContentText()) - 1;
                } else if (unit.getDisplayEffects() != 38 && unit.getAlignment() != 1) {
                    if (unit.getAlignment() == 2) {
                        /*中对齐*/
                        width = width - ((int) (width - paint.measureText(unit.getContentText()))) / 2;
                    } else if (unit.getAlignment() == 3) {
                        /*右对齐*/
                        width = (int) paint.measureText(unit.getContentText()) - 1;
                    } else {
                        width = 0;
                    }
                }
            } else {
                if (unit.getDisplayEffects() == 38 || unit.getDisplayEffects() == DISPLAY_RIGHT_EFFECT) {
                    // Pivot at the measured text width, shifted right by the strip's spare space
                    // when the text must end flush right.
                    width = (int) paint.measureText(unit.getContentText()) + (bmpWidth - textwidth);
                } else {
                    width = (int) paint.measureText(unit.getContentText());
                }
            }
            // With the canvas upside down, each baseline formula is mirrored: top alignment puts
            // the baseline near the bottom edge and bottom alignment uses the descent.
            if (unit.getAlignments() == 1) {
                /*上对齐*/
                y1 = bmpHeight - (fontMetrics.descent - fontMetrics.ascent) + fontMetrics.descent;
            } else if (unit.getAlignments() == 2) {
                /*中对齐*/
                y1 = (bmpHeight + (fontMetrics.descent + fontMetrics.ascent)) / 2;
            } else if (unit.getAlignments() == 3) {
                /*下对齐*/
                y1 = fontMetrics.descent;
            }
        } else {
            // Any rotation other than 0, 90, 180 or 270 starts at x 0 with the default centred
            // baseline.
            width = 0;
        }
        // With neither up nor down set, moveY is reset to the fresh baseline on every call.
        // Otherwise the stored value is kept, and it moves by one pixel per call while the move
        // flag is set.
        if (!unit.isUp() && !unit.isDown()) {
            unit.setMoveY(y1);
        }
        // Under 180 degrees the canvas is flipped, so up adds 1 and down subtracts 1 to move the
        // text the same way on screen.
        if (unit.getRotate() == 0 || unit.getRotate() == 90 || unit.getRotate() == 270) {
            if (unit.isUp() && unit.getIsMoveFlag()) {
                unit.setMoveY(unit.getMoveY() - 1);
            }
            if (unit.isDown() && unit.getIsMoveFlag()) {
                unit.setMoveY(unit.getMoveY() + 1);
            }
        } else if (unit.getRotate() == 180) {
            if (unit.isUp() && unit.getIsMoveFlag()) {
                unit.setMoveY(unit.getMoveY() + 1);
            }
            if (unit.isDown() && unit.getIsMoveFlag()) {
                unit.setMoveY(unit.getMoveY() - 1);
            }
        }

        // Drawing uses the unit's stored position, not y1 directly, so the stepping above takes
        // effect.
        float y = unit.getMoveY();
        int lspace = unit.getLetterspacing();
        int ascent = (int) fontMetrics.ascent;
        int descent = (int) fontMetrics.descent;
        // Each glyph is centred in a column as wide as the font box (bottom - top). y advances by
        // |ascent| before drawing and by descent after it. Example: ascent -15 and descent 4 gives
        // a 19-pixel step per glyph.
        if (unit.getRotate() == 90) {
            /*竖向显示、水平向左翻转90*/
            canvas.rotate(90, width, y);
            int msgN = 0;
            while (msgN < unit.getContentText().length()) {
                String mMsgStr = unit.getContentText().substring(msgN, msgN + 1);
                float wi = paint.measureText(mMsgStr);
                float x = (fontMetrics.bottom - fontMetrics.top - paint.measureText(mMsgStr)) / 2 + width;
                y += Math.abs(ascent);
                canvas.drawText(mMsgStr, x, y, paint);
                y += descent;
                msgN++;
            }
        } else if (unit.getRotate() == 180) {
            /*向上翻转180度*/
            canvas.rotate(180, width, y);
            int msgN = 0;
            while (msgN < unit.getContentText().length()) {
                String mMsgStr = unit.getContentText().substring(msgN, msgN + 1);
                int wi = 0;
                wi = (int) paint.measureText(mMsgStr);
                canvas.drawText(mMsgStr, width, y, paint);
                // The advance is the glyph width truncated to int, whereas textwidth rounds each
                // glyph up. The drawn run can therefore end slightly before textwidth.
                width += wi;
                msgN++;
            }
        } else if (unit.getRotate() == 270) {
            /*逆时针旋转90*/
            canvas.rotate(-90, width, y);
            int msgN = 0;
            while (msgN < unit.getContentText().length()) {
                String mMsgStr = unit.getContentText().substring(msgN, msgN + 1);
                float wi = paint.measureText(mMsgStr);
                float x = (fontMetrics.bottom - fontMetrics.top - paint.measureText(mMsgStr)) / 2 + width;
                y += Math.abs(ascent);
                canvas.drawText(mMsgStr, x, y, paint);
                y += descent;
                msgN++;
            }
        } else {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(16 * 4);
            textPaint.setColor(Color.RED);
            int i = 0;
            // Glyphs are drawn one at a time with the configured paint, each advancing x by its
            // truncated width.
            while (i < unit.getContentText().length()) {
                String mesString = unit.getContentText().substring(i, i + 1);
                int wi = 0;
                wi = (int) paint.measureText(mesString);
                canvas.drawText(mesString, width, y, paint);
                width += wi;
                i++;
            }
        }

        // Returns the strip with the text extent (textwidth) and the display height. The drawing
        // start x is not returned.
        return new BxBmpPage(bmp, textwidth, height);
    }

    /**
     * Dispatches by the unit's single-line flag.
     */
    public static BxBmpPage getSendText(TextPaint paint, BxTextUnit unit, int width, int height,
                                        String data, boolean isDisplay) {
        BxBmpPage b;
        if (unit.isSingleLine()) {
            // The caller's isDisplay is passed in the isScale position and false in the isDisplay
            // position. Single-line sending therefore always takes the effect-driven alignment
            // branch.
            b = getSingleSendText(paint, unit, width, height, isDisplay, false);
        } else {
            /*多行文本 切片*/
            b = getMultiSendText(paint, unit, width, height,
                    data.startsWith("YQ"), isDisplay);
        }
        return b;
    }

    /**
     * Renders an explicit text string with all other settings taken from unit, returning the first
     * bitmap only.
     */
    public static Bitmap getMultiSendText(TextPaint paint, String text, BxTextUnit unit, int width,
                                          int height, String data, boolean isDisplay) {
        /*复制文本单元，只替换显示内容*/
        BxTextUnit copyUnit;
        try {
            // The new text is set on the clone, not on the unit passed in.
            copyUnit = (BxTextUnit) unit.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            copyUnit = null;
        }
        if (copyUnit != null) {
            copyUnit.setContentText(text);
        }
        // The emptiness test reads the original unit's content, not the text argument.
        if ("".equals(unit.getContentText())) {
            return null;
        }
        return getMultiSendText(paint, copyUnit, width, height, data.startsWith("YQ"), isDisplay).bmp;
    }

    public static Bitmap getDisplayText(Context context, BxTextUnit unit, int width, int height,
                                        String data) {
        // Pixel count of the real display, compared before any scaling.
        int size = width * height;
        boolean isScale;
        if (size < MIN_DISPLAY_SIZE) {
            isScale = true;
            // Example: a 64x32 display becomes a 512x256 canvas.
            width = width * DISPLAY_SCALE_VALUE;
            height = height * DISPLAY_SCALE_VALUE;
        } else {
            isScale = false;
        }

        TextPaint paint = new TextPaint();
        // initPaint receives the enlarged size. With isScale set, its automatic font size divides
        // the height back down by 8.
        initPaint(context, paint, unit, width, height, isScale);

        if (size < MIN_DISPLAY_SIZE) {
            // The text size is then multiplied by 8 so glyphs keep their proportion to the
            // enlarged canvas. Example: a fixed size of 16 becomes 128.
            paint.setTextSize(paint.getTextSize() * DISPLAY_SCALE_VALUE);
        }
        // isTooLarge returns true when the font height and the widest glyph both fit. Only that
        // case allows the multi-line renderer; otherwise the single-line preview is used.
        if (isTooLarge(paint, unit, width, height, isScale)) {
            if (unit.isSingleLine()) {
                return getSingleDisplayText(paint, unit, width, height, isScale);
            }
            return getMultiDisplayText(paint, unit, width, height,
                    data.startsWith("YQ"), isScale);
        }
        // Text that does not fit is previewed as a single-line strip cropped to one screen.
        return getSingleDisplayText(paint, unit, width, height, isScale);
    }

    /**
     * Crops the first (leftmost) page of the single-line strip.
     */
    private static Bitmap getSingleDisplayText(TextPaint paint, BxTextUnit unit, int width, int height, boolean isScale) {
        return Bitmap.createBitmap(getSingleSendText(paint, unit, width, height, isScale, true).bmp,
                0, 0, width, height);
    }

    private static Bitmap getMultiDisplayText(TextPaint paint, BxTextUnit unit, int width, int height, boolean isYQ, boolean isScale) {
        // Continuous scrolling along the long axis of the text (left or right when rotated, up or
        // down when not) uses one tall strip and a chosen page of it.
        if ((unit.getRotate() == 90 || unit.getRotate() == 270)
                && (unit.getDisplayEffects() == CONTINUOUS_RIGHT_EFFECT
                || unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT)
                || (unit.getRotate() == 0 || unit.getRotate() == 180)
                && (unit.getDisplayEffects() == CONTINUOUS_UP_EFFECT
                || unit.getDisplayEffects() == CONTINUOUS_DOWN_EFFECT)) {
            // Passing "YQ" makes isYQ true downstream, and isScale is forwarded as the isDisplay
            // flag so line spacing is scaled for preview.
            BxBmpPage textBitmap = getSendText(paint, unit, width, height, "YQ", isScale);
            int bmpWidth = textBitmap.bmp.getWidth();
            int bmpHeight = textBitmap.bmp.getHeight();
            int pageNumber;
            if (unit.getRotate() == 90 || unit.getRotate() == 270) {
                // Pages are counted along the axis the text runs, rounding up. Example: bmpWidth
                // 300, width 128 gives 2 + 1 = 3 pages.
                pageNumber = bmpWidth / width + (bmpWidth % width > 0 ? 1 : 0);
            } else {
                pageNumber = bmpHeight / height + (bmpHeight % height > 0 ? 1 : 0);
            }

            Bitmap showBmp;
            // For the listed effects the preview shows the last page instead of the first.
            if (((unit.getRotate() == 90 || unit.getRotate() == 270)
                    && (unit.getDisplayEffects() == CONTINUOUS_RIGHT_EFFECT
                    || unit.getDisplayEffects() == DISPLAY_RIGHT_EFFECT
                    || unit.getDisplayEffects() == CONTINUOUS_UP_EFFECT
                    || unit.getDisplayEffects() == DISPLAY_DOWN_EFFECT
                    || unit.getDisplayEffects() == CONTINUOUS_DOWN_EFFECT))) {
                // The x offset width * (pageNumber - 1) selects the last horizontal page. Example:
                // 3 pages of 128 gives x = 256.
                showBmp = Bitmap.createBitmap(textBitmap.bmp, width * (pageNumber - 1), 0, width, height);
            } else if ((unit.getRotate() == 0 && unit.getDisplayEffects() == CONTINUOUS_RIGHT_EFFECT)
                    || (unit.getRotate() == 180 && unit.getDisplayEffects() == CONTINUOUS_DOWN_EFFECT)
                    || (unit.getRotate() == 180 && unit.getDisplayEffects() == DISPLAY_DOWN_EFFECT)) {
                showBmp = Bitmap.createBitmap(textBitmap.bmp, 0, height * (pageNumber - 1), width, height);
            } else {
                showBmp = Bitmap.createBitmap(textBitmap.bmp, 0, 0, width, height);
            }
            return showBmp;
        } else {
            // In splitMultiText output, "##" separates pages and "&&" ends lines. Only the text
            // before the first "##" is rendered, and autoSplitText later turns each "&&" into a
            // line break.
            String content = splitMultiText(paint, unit, width, height, isScale);
            Log.i("getMultiDisplayText", "getMultiDisplayText: displayStr = " + content);
            // An empty split result with non-empty content means a line was too tall or a glyph
            // too wide, so the single-line preview is used instead.
            if (content.isEmpty() && !unit.getContentText().isEmpty()) {
                return getSingleDisplayText(paint, unit, width, height, isScale);
            } else {
                // Worked trace: for content "ab\ncd" with one line per page, the split gives
                // "ab&&##cd&&", this line keeps "ab&&", and autoSplitText reduces it to "ab".
                return getMultiSendText(paint, content.split("##")[0], unit, width, height, "YQ", isScale);
            }
        }
    }

    private static BxBmpPage getMultiSendText(TextPaint paint, BxTextUnit unit, int width,
                                              int height, boolean isYQ, boolean isDisplay) {

        //预览时行间距按显示比例放大
        int proportion = 1;
        // In preview the line spacing is multiplied by 8 to match the enlarged canvas.
        if (isDisplay) {
            proportion = DISPLAY_SCALE_VALUE;
        }

        // Layout is done in the unrotated frame, so width and height swap for 90 and 270. The
        // finished bitmap is rotated at the end.
        if (unit.getRotate() == 90 || unit.getRotate() == 270) {
            int widthTem = height;
            height = width;
            width = widthTem;
        }
        // With isYQ the continuous check below matches 44 instead.
        int movOne = CONTINUOUS_UP_EFFECT;

        // With isYQ, effect 44 instead of continuous-up counts as continuous in the strip test
        // below.
        if (isYQ) {
            movOne = 44;
        }
        Bitmap newBitmap;
        Canvas canvas;
        // This first bitmap only backs the canvas until the real height is known; it is recycled
        // below.
        newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);        //创建一个空的Bitmap
        canvas = new Canvas(newBitmap);
        if (unit.isBgColorOpen()) {
            canvas.drawColor(unit.getBackColor());
        }
        // Alignment values other than 1, 2 and 3 leave the layout alignment null.
        Layout.Alignment a = null;
        if (unit.getAlignment() == 1) {
            a = Layout.Alignment.ALIGN_NORMAL;
        } else if (unit.getAlignment() == 2) {
            a = Layout.Alignment.ALIGN_CENTER;
        } else if (unit.getAlignment() == 3) {
            a = Layout.Alignment.ALIGN_OPPOSITE;
        }
        // Number of whole lines per page. It is 0 when one line box plus spacing is taller than
        // the page. Example: height 32 and line height 19 gives 1.
        int dheight = (int) (height / getFontHeight(paint, unit, isDisplay));
        String content = unit.getContentText();
        StaticLayout staticLayout;
        // For vertical continuous scrolling StaticLayout does its own wrapping. Otherwise
        // autoSplitText pre-wraps, treating "&&" as paragraph breaks.
        if ((unit.getRotate() == 0 || unit.getRotate() == 180) && (unit.getDisplayEffects() == CONTINUOUS_UP_EFFECT || unit.getDisplayEffects() == CONTINUOUS_DOWN_EFFECT)) {
            staticLayout = new StaticLayout(content, paint, width, a, (float) 1, unit.getLinespacing() * proportion, true);
        } else {
            String muliStr = autoSplitText(content, paint, width);
            staticLayout = new StaticLayout(muliStr, paint, width, a, (float) 1, unit.getLinespacing() * proportion, true);
        }

        int canvasY = staticLayout.getLineCount();
        int bmpheight;
        int jj;
        // Continuous cases produce one tall strip of lines times line height (jj stays 0). All
        // other cases produce whole pages of jj = ceil(lines / dheight). Example: 5 lines at 2 per
        // page gives 3 pages, so 96 pixels for height 32.
        if ((unit.getDisplayEffects() == movOne && unit.getRotate() != 90 && unit.getRotate() != 270)
                || dheight == 0
                || (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT
                && (unit.getRotate() == 90 || unit.getRotate() == 270))
                || (unit.getDisplayEffects() == CONTINUOUS_UP_EFFECT
                && unit.getRotate() != 90 && unit.getRotate() != 270)
                || (unit.getDisplayEffects() == CONTINUOUS_RIGHT_EFFECT
                && (unit.getRotate() == 90 || unit.getRotate() == 270))
                || (unit.getDisplayEffects() == CONTINUOUS_DOWN_EFFECT
                && unit.getRotate() != 90 && unit.getRotate() != 270)) {
            bmpheight = (int) (canvasY * getFontHeight(paint, unit, isDisplay));
            jj = 0;
        } else {
            jj = (int) Math.ceil(canvasY * 1.0 / dheight);
            bmpheight = jj * height;
        }
        // Round the strip up to whole pages. Example: 5 * 19 = 95 becomes 96 when height is 32.
        if (bmpheight % height != 0) {
            bmpheight = (int) Math.ceil(bmpheight * 1.0 / height) * height;
        }
        newBitmap.recycle();//回收Bitmap
        newBitmap = Bitmap.createBitmap(width, bmpheight, Bitmap.Config.ARGB_8888);        //创建一个空的Bitmap
        // The canvas keeps its state but now draws into the correctly sized bitmap.
        canvas.setBitmap(newBitmap);//将画布设置到新创建的Bitmap上
        if (unit.isBgColorOpen()) {
            canvas.drawColor(unit.getBackColor());
        }
        // A strip counts as one page so the divisions by jj below stay valid.
        if (jj == 0) {
            jj = 1;
        }
        // The layout is exactly width wide, so the x shift is 0. Middle uses (canvasHeight -
        // layoutHeight - 1) / jj / 2 in integer division, and bottom uses (canvasHeight -
        // layoutHeight) / jj. Both can go negative when the text is taller than the canvas.
        if (unit.getAlignments() == 1) {
            canvas.translate(canvas.getWidth() - staticLayout.getWidth(), canvas.getHeight() - canvas.getHeight());
        } else if (unit.getAlignments() == 2) {
            canvas.translate(canvas.getWidth() - staticLayout.getWidth(), (canvas.getHeight() - staticLayout.getHeight() - 1) / jj / 2); //平移使绘制的内容居中
        } else if (unit.getAlignments() == 3) {
            canvas.translate(canvas.getWidth() - staticLayout.getWidth(), (canvas.getHeight() - staticLayout.getHeight()) / jj);
        }

        BxBmpPage page = new BxBmpPage(newBitmap);
        try {
            // Same continuous test as above: the whole layout is drawn as one strip.
            if ((unit.getDisplayEffects() == movOne && unit.getRotate() != 90 && unit.getRotate() != 270)
                    || dheight == 0
                    || (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT && (unit.getRotate() == 90 || unit.getRotate() == 270))
                    || (unit.getDisplayEffects() == CONTINUOUS_UP_EFFECT && (unit.getRotate() != 90 && unit.getRotate() != 270))
                    || (unit.getDisplayEffects() == CONTINUOUS_RIGHT_EFFECT && (unit.getRotate() == 90 || unit.getRotate() == 270))
                    || (unit.getDisplayEffects() == CONTINUOUS_DOWN_EFFECT && (unit.getRotate() != 90 && unit.getRotate() != 270))) {
                staticLayout.draw(canvas);
            } else {
                /*按页绘制，每页平移一个显示高度*/
                for (int j = 0; j < jj; ++j) {
                    int dheightab = canvasY;
                    if (j != jj - 1) {
                        dheightab = (dheight) * (j + 1);
                    }
                    int endLong = staticLayout.getLineEnd(dheightab - 1);
                    int startLong = staticLayout.getLineStart(dheight * j);
                    CharSequence pageText = staticLayout.getText().subSequence(startLong, endLong);
                    // Each page's text is laid out again and drawn at the top of its own
                    // display-height band.
                    StaticLayout pageLayout = new StaticLayout(pageText, paint, width, a, (float) 1, unit.getLinespacing() * proportion, true);
                    pageLayout.draw(canvas);
                    canvas.translate(0, height);
                }
            }
        } catch (Exception e) {
            // On any exception the page keeps only what the one-argument constructor set, with the
            // partly drawn bitmap rotated.
            page.bmp = BitmapUtils.rotatingImageView(unit.getRotate(), newBitmap);
            return page;
        }
        // The reported width and height are those of the unrotated strip, while bmp holds the
        // rotated bitmap.
        page = new BxBmpPage(newBitmap, width, bmpheight);
        page.bmp = BitmapUtils.rotatingImageView(unit.getRotate(), newBitmap);
        return page;
    }


    /**
     * 获取单个字体的高度
     *
     * @param paint          画笔
     * @param unit           文本单元
     * @param needScaleValue 是否按显示比例放大行间距
     * @return 字体高度
     * @see BxTextUnit
     * @see TextPaint
     */
    public static float getFontHeight(TextPaint paint, BxTextUnit unit, boolean needScaleValue) {
        // Line height is the full font box plus line spacing, with the spacing multiplied by 8
        // when scaled. Example: box 19 and spacing 2 gives 21, or 35 when scaled.
        float scaleValue = needScaleValue ? DISPLAY_SCALE_VALUE : 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.bottom - fm.top) + unit.getLinespacing() * scaleValue;
    }

    /*
     * 通过指定字体高度 控制文字大小，当字体高度加边距刚好不小于指定高度时，返回此时文字大小
     */
    public static float getFontSizeByHeight(float height, Paint paint) {
        int i;
        // Linear search over sizes 1 to 999 that leaves the last tried size set on the paint. If
        // no size reaches the height, the loop exits with i = 1000 while the paint holds 999.
        for (i = 1; i < 1000; i++) {
            paint.setTextSize(i);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float fontHeight = fm.bottom - fm.top;
            // Example: height 20 is reached at the first size whose box height is at least 16,
            // because of the 4-pixel margin.
            if (fontHeight + margin >= height) {
                break;
            }
        }
        return i;
    }

    /*
     * 获取文字宽度
     */
    public static int getTextWidth(Paint p, String str) {
        int iRet = 0;
        // Null or empty input gives 0.
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            p.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                // Each glyph width is rounded up before summing, so the total can exceed
                // measureText. Example: 7.2 + 7.2 gives 16 rather than 14.4.
                iRet += (int) Math.ceil(widths[j]);
            }
        }

        return iRet;
    }

    // 解决自动换行断字问题
    private static String autoSplitText(String content, Paint tvPaint,
                                        float tvWidth) {
        // "&&" marks paragraph breaks, and trailing empty paragraphs are dropped by split. An
        // overflowing character is retried on a fresh line with --i; a character wider than
        // tvWidth takes a line of its own.
        final String lineSeperator = "\n";
        // Carriage returns are dropped so "\r\n" input does not leave stray characters.
        content = content.replaceAll("\r", "");
        String[] paragraphs = content.split("&&");
        StringBuilder resultBuilder = new StringBuilder();
        for (String paragraph : paragraphs) {
            // A paragraph that fits is copied whole, with no per-glyph measuring.
            if (tvPaint.measureText(paragraph) <= tvWidth) {
                resultBuilder.append(paragraph);
            } else {
                float lineWidth = 0;
                char[] cs = paragraph.toCharArray();
                for (int i = 0; i != cs.length; ++i) {
                    char c = cs[i];
                    float f = tvPaint.measureText(String.valueOf(c));
                    lineWidth += f;
                    // A glyph is kept on the current line when it fits, when the output is empty,
                    // or right after a line break. The last two conditions stop the retry from
                    // looping forever on a glyph wider than the line.
                    if (lineWidth <= tvWidth || resultBuilder.length() == 0 || resultBuilder.charAt(resultBuilder.length() - 1) == '\n') {
                        resultBuilder.append(c);
                    } else {
                        resultBuilder.append(lineSeperator);
                        lineWidth = 0;
                        --i;
                    }
                }
            }
            // Every paragraph ends with a newline, which is stripped again if it is trailing.
            resultBuilder.append(lineSeperator);
        }
        // Removes all trailing newlines. Example: "ab&&cd" that fits becomes "ab\ncd\n", then
        // "ab\ncd".
        while (resultBuilder.toString().endsWith(lineSeperator)) {
            if (resultBuilder.length() > 0) {
                resultBuilder.deleteCharAt(resultBuilder.length() - 1);
            }
        }
        return resultBuilder.toString();
    }

    public static void initPaint(Context context, TextPaint paint, BxTextUnit unit,
                                 int width, int height, boolean isScale) {
        // Dither and bitmap filtering are set even for empty content, which returns before any
        // font or size setup.
        paint.setDither(true);//防抖动
        paint.setFilterBitmap(true);//双线性过滤
        if ("".equals(unit.getContentText())) {
            return;
        }
        int style;

        // The bold and italic flags map onto the four Typeface styles.
        if (unit.isBold() && unit.isItalic()) {
            style = Typeface.BOLD_ITALIC;
        } else if (unit.isBold() && !unit.isItalic()) {
            style = Typeface.BOLD;
        } else if (!unit.isBold() && unit.isItalic()) {
            style = Typeface.ITALIC;
        } else {
            style = Typeface.NORMAL;
        }
        if (bxFontUtil == null)
            bxFontUtil = new BxFontUtil(context);
        // The font is resolved through the helper from the unit's font name, then restyled with
        // the chosen style.
        paint.setTypeface(Typeface.create(bxFontUtil.createTextFont(bxFontUtil.getTextPosition(unit
                .getFontName())), style));
        paint.setUnderlineText(unit.isUnderline());
        paint.setAntiAlias(false);//关闭抗锯齿

        paint.setColor(unit.getFontColor());
        // A font size of 0 means automatic: the size fits the display height. When scaled, the
        // enlarged height is divided back by 8, and getDisplayText multiplies the size up again
        // afterwards.
        if (unit.getFontSize() == 0) {
            paint.setTextSize(getFontSizeByHeight(isScale ? height / DISPLAY_SCALE_VALUE : height, paint));
        } else {
            paint.setTextSize(unit.getFontSize());
        }
        // Text size becomes the current size * heightScale, and textScaleX is set to old height / new
        // height so glyph width stays close to before. Example: scale 2 gives a scale-x near 0.5.
        // A non-positive product sets size 0 and writes 0 back into the unit.
        if (unit.getHeightScale() != 1) {//高度缩放
            // The height before scaling includes line spacing, so the compensating x-scale is a
            // ratio of full line heights, not of glyph heights alone.
            float oldTextHeight = getFontHeight(paint, unit, isScale);
            if (getFontHeight(paint, unit, isScale) * unit.getHeightScale() <= 0) {
                paint.setTextSize(0);
                unit.setHeightScale(0);
            } else {
                paint.setTextSize(paint.getTextSize() * unit.getHeightScale());
            }

            paint.setTextScaleX(oldTextHeight / getFontHeight(paint, unit, isScale));
        }
        // Letter spacing is applied last, with the same 0.1 em per unit as the renderers.
        paint.setLetterSpacing(0.1f * unit.getLetterspacing());
    }

    /**
     * Same wrapping as autoSplitText but on "\n" breaks, with the same rule for a character wider
     * than width.
     */
    public static String splitText(TextPaint paint, BxTextUnit unit, int width) {
        // The width is kept as an int and compared against float measurements.
        String content = unit.getContentText();
        int paintWidth = width;
        final String lineSeperator = "\n";
        content = content.replaceAll("\r", "");
        // String.split drops trailing empty strings, so blank lines at the end disappear. Empty
        // content yields a single empty paragraph and returns "".
        String[] paragraphs = content.split(lineSeperator);
        StringBuilder resultBuilder = new StringBuilder();
        for (String paragraph : paragraphs) {
            if (paint.measureText(paragraph) <= paintWidth) {
                resultBuilder.append(paragraph);
            } else {
                float lineWidth = 0;
                char[] cs = paragraph.toCharArray();
                for (int i = 0; i != cs.length; ++i) {
                    char c = cs[i];
                    float f = paint.measureText(String.valueOf(c));
                    lineWidth += f;
                    if (lineWidth <= paintWidth || resultBuilder.length() == 0 || resultBuilder.charAt(resultBuilder.length() - 1) == '\n') {
                        resultBuilder.append(c);
                    } else {
                        resultBuilder.append(lineSeperator);
                        lineWidth = 0;
                        --i;
                    }
                }
            }
            resultBuilder.append(lineSeperator);
        }
        while (resultBuilder.toString().endsWith(lineSeperator)) {
            if (resultBuilder.length() > 0) {
                resultBuilder.deleteCharAt(resultBuilder.length() - 1);
            }
        }
        return resultBuilder.toString();
    }

    /**
     * Draws the given data string, not the unit's content, as a multi-line layout inside exactly
     * one display-sized bitmap, using the unit's row spacing.
     */
    public static Bitmap getSingleCutText(TextPaint paint, BxTextUnit unit, int width, int height, String data) {
        Bitmap bmp;
        Canvas canvas;
        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bmp);
        if (unit.isBgColorOpen()) {
            canvas.drawColor(unit.getBackColor());
        }
        Layout.Alignment a = null;
        if (unit.getAlignment() == 1) {
            a = Layout.Alignment.ALIGN_NORMAL;
        } else if (unit.getAlignment() == 2) {
            a = Layout.Alignment.ALIGN_CENTER;
        } else if (unit.getAlignment() == 3) {
            a = Layout.Alignment.ALIGN_OPPOSITE;
        }
        // Text wraps at width. Lines beyond the bitmap height are cut off by the bitmap edge.
        StaticLayout staticLayout = new StaticLayout(data, paint, width, a, (float) 1, unit.getRowSpacing(), true);//第一个参数是要显示的内容，第二个是画笔，第三个是布局宽度，第四个是字的布局，后面两个一个是行间距倍率，一个是行间距的数值，最后一个是是否包含上下边距
        if (unit.getAlignments() == 1) {
            // Top alignment: both offsets are zero, because the layout is exactly the canvas
            // width.
            canvas.translate((canvas.getWidth() - staticLayout.getWidth()), canvas.getHeight() - canvas.getHeight());
        } else if (unit.getAlignments() == 2) {
            // Middle alignment: the y offset (H - layoutHeight) / 2 is negative when the text is
            // taller than the bitmap, which shifts the text upwards.
            canvas.translate((canvas.getWidth() - staticLayout.getWidth()) / 2.0F, (canvas.getHeight() - staticLayout.getHeight()) / 2.0F); //平移使绘制的内容居中
        } else if (unit.getAlignments() == 3) {
            canvas.translate((canvas.getWidth() - staticLayout.getWidth()), (canvas.getHeight() - staticLayout.getHeight()));
        }
        staticLayout.draw(canvas);
        return bmp;
    }

    /**
     * Draws a fixed sample string with a font loaded from assets into a local 64x32 bitmap (8 * 8
     * by 8 * 4). Nothing is returned.
     */
    public static void testBitmap(Context context) {
        TextPaint textPaint = new TextPaint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(false);//关闭抗锯齿
        textPaint.setStrokeWidth(2);//设置文本画笔的宽度
        textPaint.setFilterBitmap(true);//双线性过滤

        textPaint.setTextSize(8 * 2);
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "types/1.ttf"));

        Bitmap newBitmap = Bitmap.createBitmap(DISPLAY_SCALE_VALUE * 8, DISPLAY_SCALE_VALUE * 4,
                Bitmap.Config.ARGB_8888);        //创建一个空的Bitmap

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawText("就很清晰", 0, DISPLAY_SCALE_VALUE * 2 + 4, textPaint);
    }

    /**
     * Renders the data string as a single-line strip with the same pivot and baseline rules as
     * getSingleSendText, and returns only the bitmap.
     */
    public static Bitmap getSingleSplitSendText(TextPaint paint, BxTextUnit unit, String data, int width, int height) {
        paint.setLetterSpacing(0.1f * unit.getLetterspacing());
        int textwidth = getTextWidth(paint, data);
        int bmpWidth = getTextWidth(paint, data);
        int bmpHeight = height;
        if (unit.getRotate() == 90 || unit.getRotate() == 270) {
            int temp = (int) (paint.descent() - paint.ascent());
            bmpWidth = data.length() * temp;
            textwidth = ((int) (paint.descent() - paint.ascent()) * data.length());
        }
        // There is no floor at the display width here. Empty data leaves bmpWidth 0, and the
        // rounding below keeps it at 0.
        if (bmpWidth % width != 0) {
            bmpWidth = (int) Math.ceil(bmpWidth * 1.0 / width) * width;
        }
        Bitmap bmp = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        if (unit.isBgColorOpen()) {
            canvas.drawColor(unit.getBackColor());
        }
        float y1 = (float) bmpHeight / 2 - getFontHeight(paint, unit, false) / 2
                + (getFontHeight(paint, unit, false) / 2
                - (paint.descent() + paint.ascent()) / 2);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        if (unit.getRotate() == 0) {
            /*横向显示*/
            if (bmpWidth <= width) {
                // Start x depends on the effect first and then on alignment, with no separate
                // preview branch.
                if (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT) {
                    /*左移*/
                    width = 0;
                } else if (unit.getDisplayEffects() == 38) {
                    width = (int) (width - paint.measureText(data));
                } else if (unit.getAlignment() == 2) {
                    /*中对齐*/
                    width = ((int) (width - paint.measureText(data))) / 2;
                } else if (unit.getAlignment() == 3) {
                    /*右对齐*/
                    width = (int) (width - paint.measureText(data));
                } else {
                    /*左对齐*/
                    width = 0;
                }
            } else {
                if (unit.getDisplayEffects() == 38 || unit.getDisplayEffects() == DISPLAY_RIGHT_EFFECT) {
                    width = bmpWidth - textwidth;
                } else {
                    width = 0;
                }
            }
            if (unit.getAlignments() == 1) {
                /*上对齐*/
                y1 = fontMetrics.descent - fontMetrics.ascent - fontMetrics.descent;
            } else if (unit.getAlignments() == 2) {
                /*中对齐*/
                y1 = bmpHeight - (fontMetrics.descent + fontMetrics.ascent);
                y1 = y1 / 2;
            } else if (unit.getAlignments() == 3) {
                /*下对齐*/
                y1 = bmpHeight - fontMetrics.descent;
            }
        } else if (unit.getRotate() == 90) {
            /*向左旋转90度*/
            if (unit.getAlignment() == 1) {
                /*左对齐*/
                y1 = 0;
            } else if (unit.getAlignment() == 2) {
                /*中对齐*/
                y1 = (bmpHeight - paint.descent() + paint.ascent()) / 2;
            } else if (unit.getAlignment() == 3) {
                /*右对齐*/
                y1 = bmpHeight - (paint.descent() - paint.ascent());
            }
            if (bmpWidth <= width) {
                if (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT) {
                    /*左移*/
                    width = (int) (paint.descent() - paint.ascent()) * data.length();
                } else if (unit.getDisplayEffects() != 38 && unit.getAlignments() != 1) {
                    if (unit.getAlignments() == 2) {
                        /*中对齐*/
                        width = width - ((int) (width - (paint.descent() - paint.ascent()) * data.length())) / 2;
                    } else if (unit.getAlignments() == 3) {
                        /*下对齐*/
                        width = (int) (paint.descent() - paint.ascent()) * data.length();
                    } else {
                        width = 0;
                    }
                }
            } else {
                if (unit.getDisplayEffects() == 38 || unit.getDisplayEffects() == DISPLAY_RIGHT_EFFECT) {
                    width = (bmpWidth - textwidth) + (int) (paint.descent() - paint.ascent()) * data.length();
                } else {
                    width = (int) (paint.descent() - paint.ascent()) * data.length();
                }
            }
        } else if (unit.getRotate() == 270) {
            /*向右旋转90度*/
            if (unit.getAlignment() == 1) {
                /*左对齐*/
                y1 = bmpHeight;
            } else if (unit.getAlignment() == 2) {
                /*中对齐*/
                y1 = bmpHeight - (bmpHeight - paint.descent() + paint.ascent()) / 2;
            } else if (unit.getAlignment() == 3) {
                /*右对齐*/
                y1 = paint.descent() - paint.ascent();
            }
            if (bmpWidth <= width) {
                if (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT) {
                    /*左移*/
                    width = 0;
                } else if (unit.getDisplayEffects() == 38) {
                    width = (int) (width - (paint.descent() - paint.ascent()) * data.length());
                } else if (unit.getAlignments() == 2) {
                    /*中对齐*/
                    width = ((int) (width - (paint.descent() - paint.ascent()) * data.length())) / 2;
                } else if (unit.getAlignments() == 3) {
                    /*下对齐*/
                    width = (int) (width - (paint.descent() - paint.ascent()) * data.length());
                } else {
                    /*上对齐*/
                    width = 0;
                }
            } else {
                if (unit.getDisplayEffects() == 38 || unit.getDisplayEffects() == DISPLAY_RIGHT_EFFECT) {
                    width = bmpWidth - textwidth;
                } else {
                    width = 0;
                }
            }
        } else if (unit.getRotate() == 180) {
            /*向上翻*/
            if (bmpWidth <= width) {
                if (unit.getDisplayEffects() == CONTINUOUS_LEFT_EFFECT) {
                    /*左移*/
                    width = (int) paint.measureText(data) - 1;
                } else if (unit.getDisplayEffects() != 38 && unit.getAlignment() != 1) {
                    if (unit.getAlignment() == 2) {
                        /*中对齐*/
                        width = width - ((int) (width - paint.measureText(data))) / 2;
                    } else if (unit.getAlignment() == 3) {
                        /*右对齐*/
                        width = (int) paint.measureText(data) - 1;
                    } else {
                        width = 0;
                    }
                }
            } else {
                if (unit.getDisplayEffects() == 38 || unit.getDisplayEffects() == DISPLAY_RIGHT_EFFECT) {
                    width = (int) paint.measureText(data) + (bmpWidth - textwidth);
                } else {
                    width = (int) paint.measureText(data);
                }
            }
            if (unit.getAlignments() == 1) {
                /*上对齐*/
                y1 = bmpHeight - (fontMetrics.descent - fontMetrics.ascent) + fontMetrics.descent;
            } else if (unit.getAlignments() == 2) {
                /*中对齐*/
                y1 = (bmpHeight + (fontMetrics.descent + fontMetrics.ascent)) / 2;
            } else if (unit.getAlignments() == 3) {
                /*下对齐*/
                y1 = fontMetrics.descent;
            }
        } else {
            width = 0;
        }
        if (!unit.isUp() && !unit.isDown()) {
            unit.setMoveY(y1);
        }
        if (unit.getRotate() == 0 || unit.getRotate() == 90 || unit.getRotate() == 270) {
            if (unit.isUp() && unit.getIsMoveFlag()) {
                unit.setMoveY(unit.getMoveY() - 1);
            }
            if (unit.isDown() && unit.getIsMoveFlag()) {
                unit.setMoveY(unit.getMoveY() + 1);
            }
        } else if (unit.getRotate() == 180) {
            if (unit.isUp() && unit.getIsMoveFlag()) {
                unit.setMoveY(unit.getMoveY() + 1);
            }
            if (unit.isDown() && unit.getIsMoveFlag()) {
                unit.setMoveY(unit.getMoveY() - 1);
            }
        }

        float y = unit.getMoveY();
        int lspace = unit.getLetterspacing();
        int ascent = (int) fontMetrics.ascent;
        int descent = (int) fontMetrics.descent;
        if (unit.getRotate() == 90) {
            /*竖向显示、水平向左翻转90*/
            canvas.rotate(90, width, y);
            // Glyphs are stacked at the pivot x without centring them in a column, unlike
            // getSingleSendText.
            int msgN = 0;
            while (msgN < data.length()) {
                String mMsgStr = data.substring(msgN, msgN + 1);
                float wi = paint.measureText(mMsgStr);
                y += Math.abs(ascent);
                canvas.drawText(mMsgStr, width, y, paint);
                y += descent;
                msgN++;
            }
        } else if (unit.getRotate() == 180) {
            /*向上翻转180度*/
            canvas.rotate(180, width, y);
            int msgN = 0;
            while (msgN < data.length()) {
                String mMsgStr = data.substring(msgN, msgN + 1);
                int wi = 0;
                wi = (int) paint.measureText(mMsgStr);
                canvas.drawText(mMsgStr, width, y, paint);
                width += wi;
                msgN++;
            }
        } else if (unit.getRotate() == 270) {
            /*逆时针旋转90*/
            canvas.rotate(-90, width, y);
            int msgN = 0;
            while (msgN < data.length()) {
                String mMsgStr = data.substring(msgN, msgN + 1);
                float wi = paint.measureText(mMsgStr);
                y += Math.abs(ascent);
                canvas.drawText(mMsgStr, width, y, paint);
                y += descent;
                msgN++;
            }
        } else {
            int msgN = 0;
            while (msgN < data.length()) {
                String mMsgStr = data.substring(msgN, msgN + 1);
                int wi = 0;
                wi = (int) paint.measureText(mMsgStr);

                canvas.drawText(mMsgStr, width, y, paint);
                width += wi;
                msgN++;
            }
        }
        // Only the bitmap is returned; the text extent is dropped.
        return new BxBmpPage(bmp, textwidth, height).bmp;
    }

    /**
     * Returns "" when one line is taller than height or the widest character exceeds the line
     * width.
     * Otherwise lines are joined by "&&" and pages by "##", with 90 and 270 swapping the axes.
     */
    public static String splitMultiText(TextPaint paint, BxTextUnit unit, int width, int height, boolean isScale) {
        // One line box taller than the display ends the split at once.
        if (getFontHeight(paint, unit, isScale) > height) {
            return "";
        }
        int paintWidth, maxHeight;
        String content = unit.getContentText();
        // The widest glyph is compared with the line length, which is the display height when the
        // text is turned 90 or 270 degrees.
        if (getMostWidth(paint, content) > (unit.getRotate() == 90 || unit.getRotate() == 270 ? height : width)) {
            return "";
        }
        final String lineSeperator = "\n";
        content = content.replaceAll("\r", "");
        String[] paragraphs = content.split(lineSeperator);
        StringBuilder resultBuilder = new StringBuilder();

        // For rotated text, lines run along the display height and pages fill along the width.
        if (unit.getRotate() == 90 || unit.getRotate() == 270) {
            maxHeight = width;
            paintWidth = height;
        } else {
            paintWidth = width;
            maxHeight = height;
        }
        float currHeight = 0;
        for (String paragraph : paragraphs) {
            if (paint.measureText(paragraph) <= paintWidth) {
                currHeight += getFontHeight(paint, unit, isScale);
                if (currHeight > maxHeight) {
                    resultBuilder.append("##");
                    resultBuilder.append(paragraph);
                    resultBuilder.append("&&");
                    currHeight = getFontHeight(paint, unit, isScale);
                } else {
                    resultBuilder.append(paragraph);
                    resultBuilder.append("&&");
                }
            } else {
                // The first line of a wrapped paragraph is counted before its glyphs are placed.
                currHeight += getFontHeight(paint, unit, isScale);
                if (currHeight > maxHeight) {
                    resultBuilder.append("##");
                    currHeight = getFontHeight(paint, unit, isScale);
                }
                float lineWidth = 0;
                char[] cs = paragraph.toCharArray();
                for (int i = 0; i != cs.length; ++i) {
                    char c = cs[i];
                    float f = paint.measureText(String.valueOf(c));
                    lineWidth += f;
                    // The getMostWidth check above guarantees that every glyph fits an empty line.
                    // The retry after each break therefore always succeeds.
                    if (lineWidth <= paintWidth) {
                        resultBuilder.append(c);
                    } else {
                        // A wrap inside a paragraph adds a line. It becomes a page break if the
                        // page is full, otherwise a line end.
                        currHeight += getFontHeight(paint, unit, isScale);
                        if (currHeight > maxHeight) {
                            resultBuilder.append("##");
                            currHeight = getFontHeight(paint, unit, isScale);
                        } else {
                            resultBuilder.append("&&");
                        }
                        lineWidth = 0;
                        --i;
                    }
                }

                // The wrapped paragraph's last line gets its terminator here. Overflow resets
                // currHeight to 0 rather than to one line.
                if (currHeight > maxHeight) {
                    resultBuilder.append("##");
                    currHeight = 0;
                } else {
                    resultBuilder.append("&&");
                }
            }
        }
        // Example: "ab\ncd" with room for one line per page gives "ab&&##cd&&".
        return resultBuilder.toString();
    }

    /**
     * Returns true when the text fits in the sense used by getDisplayText: the line height is
     * within height and the widest glyph is within width.
     */
    public static boolean isTooLarge(TextPaint paint, BxTextUnit unit, int width, int height,
                                     boolean isScale) {
        //只需判断最大的字
        if (getFontHeight(paint, unit, isScale) > height) {
            return false;
        }
        // The widest glyph is always compared with width, even for rotated text.
        float measuredWidth = getMostWidth(paint, unit.getContentText());
        if (measuredWidth > width) {
            return false;
        }
        return true;
    }

    /**
     * Returns the widest single glyph as the paint measures it, or 0 for an empty string.
     */
    private static float getMostWidth(TextPaint paint, String str) {
        float maxWidth = 0;
        char[] cs = str.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            float f = paint.measureText(String.valueOf(cs[i]));
            if (f > maxWidth) {
                maxWidth = f;
            }
        }
        return maxWidth;
    }
}
