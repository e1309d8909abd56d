/*
 * Renders the text of a BxVoiceUnit into ARGB_8888 bitmaps, either as a full strip for sending or
 * as a screen-sized crop for display, honouring rotation (0, 90, 180, 270), the two alignment
 * settings, display-effect codes and up/down movement. initPaint configures a TextPaint from the
 * unit; getDisplayText enlarges small screens by 8 and chooses between two paths. The single-line
 * path draws character by character onto a bitmap widened to a whole multiple of the screen width.
 * The multi-line path lays text out with StaticLayout, as one tall strip or as stacked pages of
 * screen height, and passes the result to BitmapUtils.rotatingImageView. splitMultiText marks line
 * breaks with "&&" and page breaks with "##"; getMultiDisplayText keeps the text before the first
 * "##", and autoSplitText turns "&&" into real line breaks. The static bxFontUtil is created once
 * and shared, and the single-line renderers read and write the unit's moveY, so repeated calls
 * step the text up or down.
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

import com.ralmezo.ledapp.entity.BxBmpPage;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;

public class ProgramVoiceUtils {
    /**
     * 四周页边距
     */
    private static final int margin = 4;
    /**
     * Created lazily by initPaint with the first Context it receives and reused by every later
     * call; it turns the unit's font name into the base typeface handed to Typeface.create.
     */
    static BxFontUtil bxFontUtil;

    // 单行文本处理
    public static BxBmpPage getSingleSendText(TextPaint textPaintSimulator, BxVoiceUnit voiceUnit, int w, int h, boolean scale, boolean display) {

        // Android takes letter spacing in em units, so a stored value of 2 becomes 0.2 em; it is
        // set on the caller's paint, stays there, and widens every later measureText and
        // getTextWidth result.
        textPaintSimulator.setLetterSpacing(voiceUnit.getLetterspacing() * 0.1f);
        //字符串宽度
        int strW = getTextWidth(textPaintSimulator, voiceUnit.getContentText());
        int strsW;
        int Screen;
        // 不小于屏宽
        strsW = Math.max(getTextWidth(textPaintSimulator, voiceUnit.getContentText()), w);
        // Rotated text is stacked one character per line height; (descent - ascent) is truncated
        // to int before the multiply, so a line height of 18.6 and 5 characters give 90. Both
        // widths are replaced, so the one-screen minimum above no longer holds for 90 and 270.
        if (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270) {
            strsW = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length();
            strW = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length();
        }
        Screen = strsW;
        // 如果一个cpu的宽度还不够，则升级
        if (Screen % w != 0) {
            Screen = (int) Math.ceil(Screen * 1.0 / w) * w;
        }
        // Restores the one-screen minimum for rotated text shorter than the screen; the bitmap
        // height is always h.
        int ww = Math.max(Screen, w);
        Bitmap bmp = Bitmap.createBitmap(ww, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);

        // Without the background flag the new bitmap stays transparent.
        if (voiceUnit.isBgColorOpen()) {
            canvas.drawColor(voiceUnit.getBackColor());
        }
        // The font-height terms cancel, leaving (h - (descent + ascent)) / 2, which centres the
        // glyphs vertically: h = 32, ascent = -12 and descent = 4 give 20. The branches below may
        // replace it.
        float baseline = (h - getFontHeight(textPaintSimulator, voiceUnit, false)) / 2f + ((getFontHeight(textPaintSimulator, voiceUnit, false)) / 2f - (textPaintSimulator.descent() + textPaintSimulator.ascent()) / 2f);
        //控制方向
        Paint.FontMetrics fm = textPaintSimulator.getFontMetrics();
        // From here on w stops meaning the screen width: each branch overwrites it with the x of
        // the rotation pivot and first character, read later as moveX. A branch that leaves it
        // untouched starts drawing at the screen width.
        if (voiceUnit.getRotate() != 0) {
            switch (voiceUnit.getRotate()) {
                case 90:
                    // For 90 degrees the baseline becomes the pivot y, which is the top edge of
                    // the character column: 0 puts it at the top, (h - (bottom - top)) / 2 centres
                    // a column one font box tall, and h minus the line height puts it near the
                    // bottom.
                    if (voiceUnit.getAlignment() == 1) {
                        baseline = 0;
                    } else if (voiceUnit.getAlignment() == 2) {
                        baseline = (h - (fm.bottom - fm.top)) / 2f;
                    } else if (voiceUnit.getAlignment() == 3) {
                        baseline = h - (textPaintSimulator.descent() - textPaintSimulator.ascent());
                    }
                    // Positive canvas rotation is clockwise, so after turning 90 degrees each
                    // character lands one line height further left; starting at line height times
                    // character count makes the column end at x = 0. For effect 38 or
                    // DISPLAY_RIGHT_EFFECT the start moves right by the padding ww - strW, so the
                    // column ends at the strip's right edge.
                    if (ww > w) {
                        if (voiceUnit.getDisplayEffects() == 38 || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) {//左移   左右循环
                            w = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length() + (ww - strW);
                        } else {
                            w = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length();
                        }

                    } else {
                        // When the column fits on one screen, CONTINUOUS_LEFT_EFFECT and
                        // getAlignments() == 3 start at the column length, putting it at the left
                        // edge; effect 38 and getAlignments() == 1 keep the start at the screen
                        // width, which right-aligns it.
                        if (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) {
                            w = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length();
                        } else if (voiceUnit.getDisplayEffects() != 38 && voiceUnit.getAlignments() != 1) {//左移或靠前时位置不变
                            if (voiceUnit.getAlignments() == 2) {
                                // Centres the column: w = 64 and a 40 px column give a start of 64
                                // - 12 = 52, so the column spans 12 to 52.
                                w -= (int) (w - (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length()) / 2;
                            } else if (voiceUnit.getAlignments() == 3) {
                                w = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length();
                            } else {
                                w = 0;
                            }
                        }
                    }
                    break;
                case 180:
                    // A 180-degree rotation draws leftward from the pivot, so starting at the text
                    // width puts the text between 0 and that width; effect 38 and
                    // DISPLAY_RIGHT_EFFECT add the padding ww - strW to push it against the
                    // strip's right edge.
                    if (ww > w) {
                        if (voiceUnit.getDisplayEffects() == 38 || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) {//左移    左右循环
                            w = (int) textPaintSimulator.measureText(voiceUnit.getContentText()) + (ww - strW);
                        } else {
                            w = (int) textPaintSimulator.measureText(voiceUnit.getContentText());
                        }
                    } else {
                        // When the text fits, CONTINUOUS_LEFT_EFFECT and getAlignment() == 3 start
                        // one pixel inside the text width, placing it at the left edge; effect 38
                        // and getAlignment() == 1 keep the screen width, placing it at the right
                        // edge.
                        if (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) {
                            w = (int) textPaintSimulator.measureText(voiceUnit.getContentText()) - 1;
                        } else if (voiceUnit.getDisplayEffects() != 38 && voiceUnit.getAlignment() != 1) {//左移或靠前时位置不变
                            if (voiceUnit.getAlignment() == 2) {
                                // Centring example: w = 64 and text 40 px wide give 64 - 12 = 52,
                                // so the flipped text spans 12 to 52.
                                w -= (int) (w - textPaintSimulator.measureText(voiceUnit.getContentText())) / 2;
                            } else if (voiceUnit.getAlignment() == 3) {
                                w = (int) textPaintSimulator.measureText(voiceUnit.getContentText()) - 1;
                            } else {
                                w = 0;
                            }
                        }
                    }
                    // Upside down, a glyph reaches |ascent| below its baseline and descent above
                    // it on the bitmap, so getAlignments() 1 puts the text against the bottom
                    // edge, 2 centres it and 3 puts it against the top, which reads as top, middle
                    // and bottom in the flipped text.
                    if (voiceUnit.getAlignments() == 1) {
                        baseline = h - (fm.descent - fm.ascent) + fm.descent;
                    } else if (voiceUnit.getAlignments() == 2) {
                        baseline = (h + (fm.descent + fm.ascent)) / 2;
                    } else if (voiceUnit.getAlignments() == 3) {
                        baseline = fm.descent;
                    }
                    break;
                case 270:
                    // After a -90 degree rotation glyphs extend upward on the bitmap from the
                    // pivot y, so startY = h sets the column against the bottom edge, (h + line
                    // height) / 2 roughly centres it and the line height puts it against the top;
                    // other alignment values fall back to the centred baseline.
                    float startY = h;
                    if (voiceUnit.getAlignment() == 2) {
                        startY -= (startY - textPaintSimulator.descent() + textPaintSimulator.ascent()) / 2;
                    } else if (voiceUnit.getAlignment() == 3) {
                        startY = textPaintSimulator.descent() - textPaintSimulator.ascent();
                    } else if (voiceUnit.getAlignment() != 1) {
                        startY = baseline;
                    }
                    baseline = startY;

                    // 左移
                    if (ww > w) {
                        // At -90 degrees each character lands one line height further right, so
                        // the column starts at 0 or, for effect 38 and DISPLAY_RIGHT_EFFECT, after
                        // the padding ww - strW so it ends at the strip's right edge.
                        if (voiceUnit.getDisplayEffects() == 38 || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) {//左移   左右循环
                            w = ww - strW;
                        } else {
                            w = 0;
                        }
                    } else {
                        if (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) {
                            w = 0;
                        } else if (voiceUnit.getDisplayEffects() == 38) {//左移
                            // Effect 38 and getAlignments() == 3 start at the screen width minus
                            // the column length, right-aligning it, and getAlignments() == 2
                            // starts at half that slack: w = 64 and a 40 px column give 24 or 12.
                            w = (int) (w - (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length());
                        } else if (voiceUnit.getAlignments() == 1) {
                            w = 0;
                        } else if (voiceUnit.getAlignments() == 2) {
                            w = (int) (w - (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length()) / 2;
                        } else if (voiceUnit.getAlignments() == 3) {
                            w = (int) (w - (textPaintSimulator.descent() - textPaintSimulator.ascent()) * voiceUnit.getContentText().length());
                        } else {
                            w = 0;
                        }
                    }
                    break;
                default:
                    // Any other rotation starts at x = 0 with the centred baseline, is drawn by
                    // the unrotated loop and gets no one-pixel up/down step below.
                    w = 0;
                    break;
            }
        }

        // 不旋转
        else {
            // Text wider than a screen starts at 0, or for effect 38 and DISPLAY_RIGHT_EFFECT at
            // ww - strW so its end meets the strip's right edge: strW 150 in a 192 px strip starts
            // at 42.
            if (ww > w) {
                if (voiceUnit.getDisplayEffects() == 38 || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) { // 左移//左右循环
                    w = ww - strW;
                } else {
                    w = 0;
                }
            } else {
                // The display path follows getAlignment() directly, 1 left, 2 centred and 3 right:
                // w = 64 and 40 px text give 0, 12 or 24.
                if (display) {
                    if (voiceUnit.getAlignment() == 1) {
                        w = 0;
                    } else if (voiceUnit.getAlignment() == 2) {
                        w = (int) (w - textPaintSimulator.measureText(voiceUnit.getContentText())) / 2;
                    } else if (voiceUnit.getAlignment() == 3) {
                        w = (int) (w - textPaintSimulator.measureText(voiceUnit.getContentText())) / 1;
                    } else {
                        w = 0;
                    }
                } else {
                    // The send path first lets the effect override the alignment:
                    // CONTINUOUS_LEFT_EFFECT forces left placement and effect 38 forces right
                    // placement.
                    int al;
                    if (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) { // 从右向左入
                        al = 1;
                    } else if (voiceUnit.getDisplayEffects() == 38) { // 左移
                        al = 3;
                    } else {
                        al = voiceUnit.getAlignment();
                    }
                    switch (al) {
                        case 1:
                            w = 0;
                            break;
                        case 2:
                            w = (int) (w - textPaintSimulator.measureText(voiceUnit.getContentText())) / 2;
                            break;
                        case 3:
                            w = (int) (w - textPaintSimulator.measureText(voiceUnit.getContentText())) / 1;
                            break;
                        default:
                            w = 0;
                            break;
                    }

                }
            }
            // For unrotated text getAlignments() sets the vertical baseline: -ascent puts the
            // glyph tops at y = 0, the centred formula gives 20 for h = 32, ascent = -12 and
            // descent = 4, and h - descent puts the descenders on the bottom edge; other values
            // keep the earlier baseline.
            if (voiceUnit.getAlignments() == 1) {
                baseline = -fm.ascent;
            } else if (voiceUnit.getAlignments() == 2) {
                baseline = (h - (fm.descent + fm.ascent)) / 2;
            } else if (voiceUnit.getAlignments() == 3) {
                baseline = h - fm.descent;
            }
        }

        // 上下移动控制
        if (!voiceUnit.isUp() && !voiceUnit.isDown()) {
            // Without up or down movement, moveY is reset to the fresh baseline on every call;
            // with movement on, the value stored in the unit by earlier calls is kept and the
            // computed baseline is ignored.
            voiceUnit.setMoveY(baseline);
        }
        // Each call with getIsMoveFlag() set shifts the stored moveY by one pixel, so repeated
        // calls scroll the text; for 0, 90 and 270 up subtracts one and down adds one.
        if (voiceUnit.getRotate() == 0 || voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270) {
            if (voiceUnit.isUp()) {
                if (voiceUnit.getIsMoveFlag()) {
                    voiceUnit.setMoveY(voiceUnit.getMoveY() - 1);
                }
            }
            if (voiceUnit.isDown()) {
                if (voiceUnit.getIsMoveFlag()) {
                    voiceUnit.setMoveY(voiceUnit.getMoveY() + 1);
                }
            }
        } else if (voiceUnit.getRotate() == 180) {
            // Under the 180-degree flip the signs are swapped, so up and down follow the flipped
            // text's own orientation.
            if (voiceUnit.isUp()) {
                if (voiceUnit.getIsMoveFlag()) {
                    voiceUnit.setMoveY(voiceUnit.getMoveY() + 1);
                }
            }
            if (voiceUnit.isDown()) {
                if (voiceUnit.getIsMoveFlag()) {
                    voiceUnit.setMoveY(voiceUnit.getMoveY() - 1);
                }
            }
        }
        float moveX;
        // moveX and moveY are both the rotation pivot and the first character's pen position;
        // moveY comes back from the unit, so any step applied above takes effect here.
        float moveY = voiceUnit.getMoveY();
        moveX = w;

        float fs = voiceUnit.getLetterspacing();
        int ascent = (int) fm.ascent; // 上偏距
        int descent = (int) fm.descent; // 下偏距
        // The canvas turns about the first character's pen position, so the pivot chosen above
        // fixes where the whole column sits.
        if (voiceUnit.getRotate() == 90) {
            canvas.rotate(90, moveX, moveY);
            // 旋转90度后开始绘制字符
            for (int i = 0; i < voiceUnit.getContentText().length(); i++) {
                String o = voiceUnit.getContentText().substring(i, i + 1);
                float p = textPaintSimulator.measureText(o);
                // z centres each character inside a box one font height (bottom - top) wide in the
                // rotated frame, which becomes the column's extent across the bitmap.
                float z = (((fm.bottom - fm.top) - textPaintSimulator.measureText(o)) / 2.0f);
                float RectX = moveX + z;
                // The pen moves by |ascent| before and descent after each character, so successive
                // characters sit one integer line height apart along the rotated axis.
                moveY += Math.abs(ascent);
                float RectY = moveY;
                canvas.drawText(o, RectX, RectY, textPaintSimulator);
                moveY += descent;
            }
        } else if (voiceUnit.getRotate() == 180) {
            // Characters are laid out left to right in the flipped frame, each advancing by its
            // truncated width, so the whole line is turned in place around its first character.
            canvas.rotate(180, moveX, moveY);
            // 旋转180
            for (int i = 0; i < voiceUnit.getContentText().length(); i++) {
                String o = voiceUnit.getContentText().substring(i, i + 1);
                int zWidth = (int) textPaintSimulator.measureText(o);
                canvas.drawText(o, moveX, moveY, textPaintSimulator);
                moveX += zWidth;
            }
        } else if (voiceUnit.getRotate() == 270) {
            // Same stacking as the 90-degree loop, but the -90 rotation makes the column run
            // rightward from moveX with glyphs extending upward from moveY.
            canvas.rotate(-90, moveX, moveY);
            // 旋转-90度后开始绘制字符
            for (int i = 0; i < voiceUnit.getContentText().length(); i++) {
                String o = voiceUnit.getContentText().substring(i, i + 1);
                float p = textPaintSimulator.measureText(o);
                float z = (((fm.bottom - fm.top) - textPaintSimulator.measureText(o)) / 2.0f);
                float RectX = moveX + z;
                moveY += Math.abs(ascent);
                float RectY = moveY;
                canvas.drawText(o, RectX, RectY, textPaintSimulator);
                moveY += descent;
            }
        } else {
            // Rotation 0 and any angle outside 90, 180 and 270 are drawn here without rotating the
            // canvas.
            float r = 64.0f;
            TextPaint textPaintSimulatorT = new TextPaint();
            textPaintSimulatorT.setTextSize(r);
            textPaintSimulatorT.setColor(Color.RED);
            // Characters are drawn one at a time and advanced by their width truncated to int, so
            // the drawn line can differ by a few pixels from measureText of the whole string.
            for (int i = 0; i < voiceUnit.getContentText().length(); i++) {
                String o = voiceUnit.getContentText().substring(i, i + 1);
                int zWidth = (int) textPaintSimulator.measureText(o);
                canvas.drawText(o, moveX, moveY, textPaintSimulator);
                moveX += zWidth;
            }
        }
        // The page records strW, the measured text width, rather than the bitmap width ww.
        return new BxBmpPage(bmp, strW, h);
    }

    // 按单行或多行生成发送文本
    public static BxBmpPage getSendText(TextPaint tp, BxVoiceUnit voiceUnit, int w, int h, String pt, boolean scale) {
        // Single-line units go to the character renderer with the display flag off; multi-line
        // units go to the StaticLayout renderer, where a pt starting with "YQ" makes effect 44
        // rather than CONTINUOUS_UP_EFFECT the unpaged effect.
        BxBmpPage bitmap;
        if (voiceUnit.isSingleLine()) {
            bitmap = getSingleSendText(tp, voiceUnit, w, h, scale, false);
        } else {
            bitmap = getMultiSendText(tp, voiceUnit, w, h, pt.startsWith("YQ"), scale);
        }
        return bitmap;
    }

    // 生成显示用的文本图
    public static Bitmap getDisplayText(Context context, BxVoiceUnit voiceUnit, int w, int h, String pt) {
        // Screens under 128 * 128 * 8 = 131072 pixels are rendered at eight times their size: a 64
        // x 32 screen (2048 pixels) is drawn at 512 x 256, and the returned bitmap has that
        // enlarged size.
        int screen = w * h;
        int minPixe = 128 * 128 * 8;
        boolean scale = false;
        if (screen < minPixe) {
            w = w * 8;
            h = h * 8;
            scale = true;
        }
        TextPaint tp = new TextPaint();
        // initPaint divides w and h by 8 again when scale is set, so the font size is chosen for
        // the real screen and only afterwards multiplied by 8.
        initPaint(context, tp, voiceUnit, w, h, scale);
        if (screen < minPixe) {
            tp.setTextSize(tp.getTextSize() * 8);
        }
        // isTooLarge returns true when one line fits in h and the widest character fits in w. If
        // either does not fit, the unit is drawn as a single line whatever its line mode;
        // otherwise single-line units use the character renderer and the rest the multi-line one.
        if (!isTooLarge(tp, voiceUnit, w, h, scale)) {
            return getSingleDisplayText(tp, voiceUnit, w, h, scale);
        } else {
            if (voiceUnit.isSingleLine()) {
                return getSingleDisplayText(tp, voiceUnit, w, h, scale);
            } else {
                return getMultiDisplayText(tp, voiceUnit, w, h, pt.startsWith("YQ"), scale);
            }
        }
    }

    private static Bitmap getSingleDisplayText(TextPaint tp, BxVoiceUnit voiceUnit, int w, int h, boolean scale) {
        // Keeps only the top-left screen of the possibly wider strip; the strip is at least w wide
        // and exactly h high, so the crop stays in bounds.
        Bitmap bitmap = getSingleSendText(tp, voiceUnit, w, h, scale, true).bmp;
        //截取
        return Bitmap.createBitmap(bitmap, 0, 0, w, h);
    }

    private static Bitmap getMultiDisplayText(TextPaint tp, BxVoiceUnit voiceUnit, int w, int h, boolean yq, boolean scale) {
        // dirFlag covers 90 and 270 degrees with CONTINUOUS_RIGHT_EFFECT or
        // CONTINUOUS_LEFT_EFFECT; together with 0 and 180 degrees under CONTINUOUS_UP_EFFECT or
        // CONTINUOUS_DOWN_EFFECT, these cases render the whole text as one strip and crop a single
        // screen from it.
        boolean dirFlag = (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270)
                && (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT);
        if (dirFlag || ((voiceUnit.getRotate() == 0 || voiceUnit.getRotate() == 180) && (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT || voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT))) {
            // Only multi-line units reach this method, so getSendText takes the StaticLayout path
            // with the yq flag set.
            BxBmpPage bitmap = getSendText(tp, voiceUnit, w, h, "YQ", scale);
            Bitmap bitmap1;
            int pageCount;
            // Page count is the bitmap height divided by h, rounded up: 100 px over h = 32 gives
            // 4.
            if (bitmap.bmp.getHeight() % h > 0) {
                pageCount = bitmap.bmp.getHeight() / h + 1;
            } else {
                pageCount = bitmap.bmp.getHeight() / h;
            }
            int pageso = 1;
            // For 90 and 270 the pages are counted along the bitmap's width instead.
            if (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270) {
                if (bitmap.bmp.getWidth() % w > 0) {
                    pageCount = bitmap.bmp.getWidth() / w + 1;
                } else {
                    pageCount = bitmap.bmp.getWidth() / w;
                }
                if ((voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT ||
                        voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_DOWN_EFFECT || voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT)) {
                    // pageso is 1, so these effects crop the last page, starting at x = (pageCount
                    // - 1) * w; the other effects crop the first page.
                    int currentPageRect = pageCount - pageso;
                    bitmap1 = Bitmap.createBitmap(bitmap.bmp, currentPageRect * w, 0, w, h);
                } else {
                    bitmap1 = Bitmap.createBitmap(bitmap.bmp, 0, 0, w, h);
                }
            } else if ((voiceUnit.getRotate() == 0 && voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT) ||
                    (voiceUnit.getRotate() == 180 && voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT) || (voiceUnit.getRotate() == 180 && voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_DOWN_EFFECT)) {
                // Same last-page crop, taken vertically at y = (pageCount - 1) * h.
                int currentPageRect = pageCount - pageso;
                bitmap1 = Bitmap.createBitmap(bitmap.bmp, 0, currentPageRect * h, w, h);
            } else {
                bitmap1 = Bitmap.createBitmap(bitmap.bmp, 0, 0, w, h);
            }
            //截取
            return bitmap1;

        } else {
            // An empty split means the font or the widest character does not fit, and non-empty
            // text then falls back to a single-line crop; otherwise only the text before the first
            // "##" page mark is rendered, so the result is the first page.
            String ct = splitMultiText(tp, voiceUnit, w, h, scale);
            if (ct.isEmpty() && !voiceUnit.getContentText().isEmpty()) {
                return getSingleDisplayText(tp, voiceUnit, w, h, scale);
            } else {
                //截取第一页
                return getMultiSendText(tp, ct.split("##")[0], voiceUnit, w, h, "YQ", scale);
            }
        }
    }

    private static BxBmpPage getMultiSendText(TextPaint tp, BxVoiceUnit voiceUnit, int w, int h, boolean yq, boolean scale) {
        // With the 8x preview scale, line spacing is multiplied by 8 to match the enlarged font.
        int scaleTimes = scale ? 8 : 1;
        // wh1 is the layout width and wh0 the page height in the text's own frame, so for 90 and
        // 270 the screen's width and height swap roles.
        int wh0 = voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270 ? w : h;
        int wh1 = voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270 ? h : w;
        //整体绘制不分页的特效
        int displayeffects = yq ? 44 : ProgramTextUtils.CONTINUOUS_UP_EFFECT;
        // This page-sized bitmap only gives the canvas a first target; it is recycled and replaced
        // once the final height is known.
        Bitmap b = Bitmap.createBitmap(wh1, wh0, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        if (voiceUnit.isBgColorOpen()) {
            canvas.drawColor(voiceUnit.getBackColor());
        }
        //	水平对齐 1 靠前 2 居中 3 靠后
        Layout.Alignment alignment = null;
        // Alignment values other than 1 to 3 leave the layout alignment null.
        if (voiceUnit.getAlignment() == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (voiceUnit.getAlignment() == 2) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (voiceUnit.getAlignment() == 3) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        //每页可显示的行数
        int pageline = (int) (wh0 / getFontHeight(tp, voiceUnit, scale));
        String text = voiceUnit.getContentText();
        StaticLayout staticLayout0 = null;
        // For unrotated or flipped CONTINUOUS_UP_EFFECT and CONTINUOUS_DOWN_EFFECT the text goes
        // to StaticLayout as given; every other case first passes it through autoSplitText, which
        // breaks it at "&&" and wherever a line exceeds wh1.
        if ((voiceUnit.getRotate() == 0 || voiceUnit.getRotate() == 180) && (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT || voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT)) {
            //不自动拆分换行
            staticLayout0 = new StaticLayout(text, tp, wh1, alignment, 1f, voiceUnit.getLinespacing() * scaleTimes, true);
        } else {
            staticLayout0 = new StaticLayout(autoSplitText(text, tp, wh1), tp, wh1, alignment, 1f, voiceUnit.getLinespacing() * scaleTimes, true);
        }
        int linecount = staticLayout0.getLineCount();
        int pageCount;
        int heightSimulator;
        // Continuous effects, and fonts too tall for a page, give one strip as tall as all the
        // lines; every other case pages the text so that each page starts on a wh0 boundary.
        if ((voiceUnit.getDisplayEffects() == displayeffects && (voiceUnit.getRotate() != 90 && voiceUnit.getRotate() != 270)) || pageline == 0 ||
                (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT && (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270)) ||
                (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT && (voiceUnit.getRotate() != 90 && voiceUnit.getRotate() != 270)) ||
                (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT && (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270)) ||
                (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT && (voiceUnit.getRotate() != 90 && voiceUnit.getRotate() != 270))) {
            pageCount = 0;
            // Strip height is line count times font height: 5 lines at 15 px give 75.
            heightSimulator = (int) (linecount * getFontHeight(tp, voiceUnit, scale));
        } else {
            // Example: 5 lines at 2 per page give 3 pages, 96 px for a 32 px page.
            pageCount = (int) Math.ceil(linecount * 1.0 / pageline);
            heightSimulator = wh0 * pageCount;
        }
        // Rounds the strip up to whole pages: 75 px on 32 px pages becomes 96.
        if (heightSimulator % wh0 != 0) {
            heightSimulator = (int) Math.ceil(heightSimulator * 1.0 / wh0) * wh0;
        }
        // The first bitmap is released before the canvas is pointed at the full-height one, and
        // the background has to be painted again on the new target.
        b.recycle();
        Bitmap newBitmap = Bitmap.createBitmap(wh1, heightSimulator, Bitmap.Config.ARGB_8888);

        canvas.setBitmap(newBitmap);
        if (voiceUnit.isBgColorOpen()) {
            canvas.drawColor(voiceUnit.getBackColor());
        }
        BxBmpPage page = new BxBmpPage(newBitmap);
        // The unpaged case counts as one page so the vertical offsets below can divide by
        // pageCount.
        pageCount = pageCount == 0 ? 1 : pageCount;
        // The x offset is always 0 because the layout is exactly as wide as the bitmap.
        // getAlignments() 2 and 3 shift the content down by half or all of the slack per page:
        // height 96, layout height 60 and one page give 17 and 36.
        if (voiceUnit.getAlignments() == 1) {
            canvas.translate(canvas.getWidth() - staticLayout0.getWidth(), canvas.getHeight() - canvas.getHeight());
        } else if (voiceUnit.getAlignments() == 2) {
            canvas.translate(canvas.getWidth() - staticLayout0.getWidth(), ((canvas.getHeight() - staticLayout0.getHeight() - 1) / pageCount) / 2);
        } else if (voiceUnit.getAlignments() == 3) {
            canvas.translate(canvas.getWidth() - staticLayout0.getWidth(), (canvas.getHeight() - staticLayout0.getHeight()) / pageCount);
        }
        try {
            // Uses the same test as the sizing step above, so a strip sized as one piece is drawn
            // as one piece and a paged strip page by page.
            if ((voiceUnit.getDisplayEffects() == displayeffects && (voiceUnit.getRotate() != 90 && voiceUnit.getRotate() != 270)) || pageline == 0 ||
                    (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT && (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270)) ||
                    (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP_EFFECT && (voiceUnit.getRotate() != 90 && voiceUnit.getRotate() != 270)) ||
                    (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT_EFFECT && (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270)) ||
                    (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN_EFFECT && (voiceUnit.getRotate() != 90 && voiceUnit.getRotate() != 270))) {
                staticLayout0.draw(canvas);
            } else {
                //此处进行分页操作
                for (int i = 0; i < pageCount; ++i) {
                    int i1 = i == pageCount - 1 ? linecount : (i + 1) * pageline;
                    int lineend = staticLayout0.getLineEnd(i1 - 1);
                    int linestart = staticLayout0.getLineStart(i * pageline);
                    CharSequence pageText = staticLayout0.getText().subSequence(linestart, lineend);
                    // Each page is laid out again from its slice of text with the same paint,
                    // width and spacing, then the canvas moves down one page so the next slice
                    // starts on the page boundary.
                    StaticLayout pageLayout = new StaticLayout(pageText, tp, wh1, alignment, 1f, voiceUnit.getLinespacing() * scaleTimes, true);
                    pageLayout.draw(canvas);
                    canvas.translate(0, wh0);
                }
            }
        } catch (Exception e) {
            // If drawing throws, the bitmap as drawn so far goes through rotatingImageView and is
            // returned in a page built without explicit dimensions.
            page.bmp = BitmapUtils.rotatingImageView(voiceUnit.getRotate(), newBitmap);
            return page;
        }
        // The page records the layout width and strip height of newBitmap, even though bmp is then
        // replaced by what rotatingImageView returns for the unit's rotation.
        BxBmpPage bxBmpPage = new BxBmpPage(newBitmap, wh1, newBitmap.getHeight());
        bxBmpPage.bmp = BitmapUtils.rotatingImageView(voiceUnit.getRotate(), newBitmap);
        return bxBmpPage;
    }

    public static float getFontHeight(TextPaint paint, BxVoiceUnit voiceUnit, boolean scaled) {
        // Height of one line: the font box from top to bottom plus line spacing, the spacing
        // multiplied by 8 when scaled. Example: top -14, bottom 4 and spacing 2 give 20, or 34
        // when scaled.
        int scale = scaled ? 8 : 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top + voiceUnit.getLinespacing() * scale;
    }

    private static float getFontSizeByHeight(float dis, Paint paint) {
        // Linear search from size 1 for the first size whose font box plus margin reaches dis; it
        // leaves that size set on the paint, and stops at 1000 if no smaller size is tall enough.
        // Example: dis = 32 returns the first size whose bottom - top is at least 28.
        int fontSize = 1;
        while (fontSize < 1000) {
            paint.setTextSize(fontSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            double metricsHeight = fm.bottom - fm.top + margin;
            if (metricsHeight >= dis) {
                break;
            }
            ++fontSize;
        }
        return fontSize;
    }

    public static int getTextWidth(Paint paint, String text) {
        // Sums each character's width rounded up, so "ab" with widths 7.2 and 3.5 gives 8 + 4 =
        // 12; null or empty text gives 0.
        int iRet = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    private static String autoSplitText(final String ct, final Paint paint, final float w) {
        // 去掉回车符
        String s = ct.replaceAll("\r", "");
        final String[] paragraph = s.split("&&");
        final StringBuilder result = new StringBuilder();
        for (final String para : paragraph) {
            //段总长度小于宽
            if (paint.measureText(para) <= w) {
                result.append(para);
            } //大于
            else {
                float lineWidth = 0F;

                for (int i = 0; i != para.length(); ++i) {
                    char ch = para.charAt(i);
                    lineWidth += paint.measureText(String.valueOf(ch));
                    // A character is added when the line still fits, or when it would be the first
                    // character of the result or of a new line, so a glyph wider than w still gets
                    // a line of its own and the loop always advances. Otherwise a newline is
                    // written and the same character retried: with w = 20 and 8 px characters,
                    // "ABCD" becomes "AB\nCD".
                    if (lineWidth <= w || result.length() == 0 || result.charAt(result.length() - 1) == '\n') {
                        result.append(ch);
                    } else {
                        result.append("\n");
                        lineWidth = 0F;
                        // 回退以在新行重新处理该字符
                        --i;
                    }
                }
            }
            // Every paragraph ends with a newline, which also makes the first character of the
            // next paragraph start a fresh line.
            result.append("\n");
        }
        // Trailing newlines are trimmed so the layout gets no empty last line.
        while (result.toString().endsWith("\n") && result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    /**
     * 初始化画笔
     *
     * @param context
     * @param tp
     * @param voiceUnit
     * @param w
     * @param h
     * @param scale     放大8倍
     */
    public static void initPaint(Context context, TextPaint tp, BxVoiceUnit voiceUnit, int w, int h, boolean scale) {
        // Dither and bitmap filtering are set before the empty check, so an empty unit leaves the
        // paint with only these two changes.
        tp.setDither(true);
        tp.setFilterBitmap(true);
        // When scale is set the caller has already multiplied w and h by 8; dividing gives back
        // the real screen size used to cap and fit the font.
        int textWithWh = scale ? w / 8 : w;
        int textWithHi = scale ? h / 8 : h;
        if ("".equals(voiceUnit.getContentText())) {
            return;

        }
        int style = Typeface.NORMAL;
        if (voiceUnit.isBold() && voiceUnit.isItalic()) {
            style = Typeface.BOLD_ITALIC;
        } else if (voiceUnit.isBold() && !voiceUnit.isItalic()) {
            style = Typeface.BOLD;
        } else if (!voiceUnit.isBold() && voiceUnit.isItalic()) {
            style = Typeface.ITALIC;
        } else {
            style = Typeface.NORMAL;
        }
        // The font helper is built once and kept in the static field, so only the Context of the
        // first call is passed to its constructor.
        if (bxFontUtil == null) {
            bxFontUtil = new BxFontUtil(context);
        }
        int allIndex = bxFontUtil.getTextPosition(voiceUnit.getFontName());
        tp.setTypeface(Typeface.create(bxFontUtil.createTextFont(allIndex), style));
        tp.setUnderlineText(voiceUnit.isUnderline());
        // With anti-aliasing off, glyph edges are drawn without partially covered pixels.
        tp.setAntiAlias(false);//设置抗锯齿
        tp.setColor(voiceUnit.getFontColor());
        //字体大小
        if (voiceUnit.getFontSize() == 0) {
            // A font size of 0 means fit the height: the search picks the first size whose box
            // plus margin reaches the screen height. Otherwise the size is capped at the screen
            // width, so 24 on a 16 px wide screen becomes 16.
            tp.setTextSize(getFontSizeByHeight(textWithHi, tp));
        } else {
            tp.setTextSize(Math.min(voiceUnit.getFontSize(), textWithWh));
        }
        // Height scaling sets the size to the current size times heightScale, then narrows glyphs by old
        // height over new height. Example: height 20 scaled by 2 to 40 gives a scale x of 0.5.
        if (voiceUnit.getHeightScale() != 1) {
            float fy = getFontHeight(tp, voiceUnit, scale);
            // A non-positive product sets the text size to 0 and also writes 0 back into the
            // unit's height scale, so later calls see 0 and take this branch again.
            if (getFontHeight(tp, voiceUnit, scale) * voiceUnit.getHeightScale() <= 0) {
                tp.setTextSize(0);
                voiceUnit.setHeightScale(0);
            } else {
                tp.setTextSize(tp.getTextSize() * voiceUnit.getHeightScale());
            }
            tp.setTextScaleX(fy / getFontHeight(tp, voiceUnit, scale));
        }
        //字间距
        tp.setLetterSpacing(voiceUnit.getLetterspacing() * 0.1f);
    }

    /**
     * 按宽度把文本拆分为多行
     *
     * @param tp
     * @param voiceUnit 单元设置项
     * @param w         cpu宽
     * @return 以换行符分隔的文本
     */
    public static String splitText(TextPaint tp, BxVoiceUnit voiceUnit, int w) {
        // Same wrapping rule as autoSplitText, but paragraphs come from the unit's content split
        // on newlines and the output uses "\n" only; with w = 20 and 8 px characters "ABCD"
        // becomes "AB\nCD".
        final StringBuilder result = new StringBuilder();
        final String text = voiceUnit.getContentText().replaceAll("\r", "");
        final String[] paragraph = text.split("\n");
        for (final String para : paragraph) {
            float lineWidth = 0F;
            if (tp.measureText(para) <= w) {
                result.append(para);
            } else {
                // 超出宽度时逐字换行
                for (int i = 0; i != para.length(); ++i) {
                    char ch = para.charAt(i);
                    lineWidth += tp.measureText(String.valueOf(ch));
                    // As in autoSplitText, the first character of the result or of a line is
                    // always accepted, so each retry makes progress.
                    if (lineWidth <= w || result.length() == 0 || result.charAt(result.length() - 1) == '\n') {
                        result.append(ch);
                    } else {
                        result.append("\n");
                        //重置
                        lineWidth = 0F;
                        // 回退以在新行重新处理该字符
                        --i;
                    }
                }
            }
            //拼接字符串
            result.append("\n");
        }
        while (result.toString().endsWith("\n") && result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    /**
     * 把给定文本绘制为单行位图
     *
     * @param textPaintSimulator
     * @param voiceUnit 单元设置项
     * @param text      要绘制的文本
     * @param w         cpu宽
     * @param h         cpu高
     * @return
     */
    public static Bitmap getSingleSplitSendText(TextPaint textPaintSimulator, BxVoiceUnit voiceUnit, String text, int w, int h) {
        // Same placement scheme as getSingleSendText but for caller-supplied text, with no display
        // flag and its own baseline constants; only the bitmap is returned.
        textPaintSimulator.setLetterSpacing(voiceUnit.getLetterspacing() * 0.1f);
        //字符串宽度
        int strW = getTextWidth(textPaintSimulator, text);
        int strsW;
        int Screen;
        // There is no one-screen minimum here, so the text must have a positive width: with no
        // characters Screen stays 0 and Bitmap.createBitmap rejects a zero width. Any positive
        // width rounds up to at least one screen.
        strsW = getTextWidth(textPaintSimulator, text);
        if (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270) {
            strsW = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length();
            strW = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length();
        }
        Screen = strsW;
        // 如果一个cpu的宽度还不够，则升级
        if (Screen % w != 0) {
            Screen = (int) Math.ceil(Screen * 1.0 / w) * w;
        }
        // ww equals w when the text fits on one screen, so the ww > w tests below mean the text
        // needs more than one screen.
        int ww = Screen;
        Bitmap bmp = Bitmap.createBitmap(ww, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);

        if (voiceUnit.isBgColorOpen()) {
            canvas.drawColor(voiceUnit.getBackColor());
        }
        // Reduces to the centred baseline (h - (descent + ascent)) / 2, as in getSingleSendText.
        float baseline = (h - getFontHeight(textPaintSimulator, voiceUnit, false)) / 2f + ((getFontHeight(textPaintSimulator, voiceUnit, false)) / 2f - (textPaintSimulator.descent() + textPaintSimulator.ascent()) / 2f);
        //控制方向
        Paint.FontMetrics fm = textPaintSimulator.getFontMetrics();
        if (voiceUnit.getRotate() != 0) {
            switch (voiceUnit.getRotate()) {
                case 90:
                    if (voiceUnit.getAlignment() == 1) {
                        baseline = 0;
                    } else if (voiceUnit.getAlignment() == 2) {
                        // Centring here puts the column start at (h - line height) / 2, using the
                        // line height rather than the font box used by getSingleSendText.
                        baseline = (h - textPaintSimulator.descent() + textPaintSimulator.ascent()) / 2;
                    } else if (voiceUnit.getAlignment() == 3) {
                        baseline = h - (textPaintSimulator.descent() - textPaintSimulator.ascent());
                    }
                    if (ww > w) {
                        if (voiceUnit.getDisplayEffects() == 38 || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) {//左移   左右循环
                            w = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length() + (ww - strW);
                        } else {
                            w = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length();
                        }

                    } else {
                        if (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) {
                            w = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length();
                        } else if (voiceUnit.getDisplayEffects() != 38 && voiceUnit.getAlignments() != 1) {//左移或靠前时位置不变
                            if (voiceUnit.getAlignments() == 2) {
                                w -= (int) (w - (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length()) / 2;
                            } else if (voiceUnit.getAlignments() == 3) {
                                w = (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length();
                            } else {
                                w = 0;
                            }
                        }
                    }

                    break;
                case 180:
                    if (ww > w) {
                        if (voiceUnit.getDisplayEffects() == 38 || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) {//左移    左右循环
                            w = (int) textPaintSimulator.measureText(text) + (ww - strW);
                        } else {
                            w = (int) textPaintSimulator.measureText(text);
                        }
                    } else {
                        if (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) {
                            w = (int) textPaintSimulator.measureText(text) - 1;
                        } else if (voiceUnit.getDisplayEffects() != 38 && voiceUnit.getAlignment() != 1) {//左移或靠前时位置不变
                            if (voiceUnit.getAlignment() == 2) {
                                w -= (int) (w - textPaintSimulator.measureText(text)) / 2;
                            } else if (voiceUnit.getAlignment() == 3) {
                                w = (int) textPaintSimulator.measureText(text) - 1;
                            } else {
                                w = 0;
                            }
                        }
                    }
                    if (voiceUnit.getAlignments() == 1) {
                        // For text upside down, getAlignments() 1 uses h minus the line height
                        // plus a fifth of the truncated line height, 2 centres and 3 uses a fixed
                        // 2 px: h = 32 and a 16 px line give 32 - 16 + 3.2 = 19.2.
                        baseline = h - (textPaintSimulator.descent() - textPaintSimulator.ascent()) + (int) (textPaintSimulator.descent() - textPaintSimulator.ascent()) / 5F;
                    } else if (voiceUnit.getAlignments() == 2) {
                        baseline = (h + (fm.descent + fm.ascent)) / 2;
                    } else if (voiceUnit.getAlignments() == 3) {
                        baseline = 2;
                    }
                    break;
                case 270:
                    float startY = h;
                    if (voiceUnit.getAlignment() == 2) {
                        startY -= (startY - textPaintSimulator.descent() + textPaintSimulator.ascent()) / 2;
                    } else if (voiceUnit.getAlignment() == 3) {
                        startY = textPaintSimulator.descent() - textPaintSimulator.ascent();
                    } else if (voiceUnit.getAlignment() != 1) {
                        startY = baseline;
                    }
                    baseline = startY;
                    // 左移
                    if (ww > w) {
                        if (voiceUnit.getDisplayEffects() == 38 || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) {//左移    左右循环
                            w = ww - strW;
                        } else {
                            w = 0;
                        }
                    } else {
                        if (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) {
                            w = 0;
                        } else if (voiceUnit.getDisplayEffects() == 38) {//左移
                            w = (int) (w - (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length());
                        } else if (voiceUnit.getAlignments() == 1) {
                            w = 0;
                        } else if (voiceUnit.getAlignments() == 2) {
                            w = (int) (w - (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length()) / 2;
                        } else if (voiceUnit.getAlignments() == 3) {
                            w = (int) (w - (textPaintSimulator.descent() - textPaintSimulator.ascent()) * text.length());
                        } else {
                            w = 0;
                        }
                    }
                    break;
                default:
                    w = 0;
                    break;
            }
        }

        // 不旋转
        else {
            if (ww > w) {
                if (voiceUnit.getDisplayEffects() == 38 || voiceUnit.getDisplayEffects() == ProgramTextUtils.DISPLAY_RIGHT_EFFECT) { // 左移    左右循环
                    w = ww - strW;
                } else {
                    w = 0;
                }
            } else {
                // Effect codes override alignment: CONTINUOUS_LEFT_EFFECT starts at 0 and effect
                // 38 right-aligns; otherwise getAlignment() 1, 2 and 3 give left, centre and
                // right, e.g. 0, 12 and 24 for 40 px text on a 64 px screen.
                if (voiceUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT_EFFECT) { // 从右向左入
                    w = 0;
                } else if (voiceUnit.getDisplayEffects() == 38) {// 左移
                    w = (int) (w - textPaintSimulator.measureText(text));
                } else if (voiceUnit.getAlignment() == 1) {
                    w = 0;
                } else if (voiceUnit.getAlignment() == 2) {
                    w = (int) (w - textPaintSimulator.measureText(text)) / 2;
                } else if (voiceUnit.getAlignment() == 3) {
                    w = (int) (w - textPaintSimulator.measureText(text));
                } else {
                    w = 0;
                }
            }
            if (voiceUnit.getAlignments() == 1) {
                // getAlignments() 1 puts the baseline four fifths of a line height down (12.8 for
                // a 16 px line), 2 centres it and 3 puts it 2 px above the bottom edge.
                baseline = (textPaintSimulator.descent() - textPaintSimulator.ascent() - (textPaintSimulator.descent() - textPaintSimulator.ascent()) / 5f);
            } else if (voiceUnit.getAlignments() == 2) {
                baseline = (h - (fm.descent + fm.ascent)) / 2;
            } else if (voiceUnit.getAlignments() == 3) {
                baseline = h - 2;
            }
        }

        // 上下移动控制
        if (!voiceUnit.isUp() && !voiceUnit.isDown()) {
            // As in getSingleSendText, the stored moveY is reset only when neither up nor down
            // movement is on.
            voiceUnit.setMoveY(baseline);
        }

        if (voiceUnit.getRotate() == 0 || voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270) {
            if (voiceUnit.isUp()) {
                if (voiceUnit.getIsMoveFlag()) {
                    voiceUnit.setMoveY(voiceUnit.getMoveY() - 1);
                }
            }
            if (voiceUnit.isDown()) {
                if (voiceUnit.getIsMoveFlag()) {
                    voiceUnit.setMoveY(voiceUnit.getMoveY() + 1);
                }
            }
        } else if (voiceUnit.getRotate() == 180) {
            if (voiceUnit.isUp()) {
                if (voiceUnit.getIsMoveFlag()) {
                    voiceUnit.setMoveY(voiceUnit.getMoveY() + 1);
                }
            }
            if (voiceUnit.isDown()) {
                if (voiceUnit.getIsMoveFlag()) {
                    voiceUnit.setMoveY(voiceUnit.getMoveY() - 1);
                }
            }
        }
        float moveX;
        float moveY = voiceUnit.getMoveY();
        moveX = w;

        float fs = voiceUnit.getLetterspacing();
        int ascent = (int) fm.ascent; // 上偏距
        int descent = (int) fm.descent; // 下偏距
        // The rotated loops here add no centring offset, so every character starts at the same x
        // in the rotated frame.
        if (voiceUnit.getRotate() == 90) {
            canvas.rotate(90, moveX, moveY);
            // 旋转90度后开始绘制字符
            for (int i = 0; i < text.length(); i++) {
                String o = text.substring(i, i + 1);
                float p = textPaintSimulator.measureText(o);
                moveY += Math.abs(ascent);
                float RectY = moveY;
                canvas.drawText(o, moveX, RectY, textPaintSimulator);
                moveY += descent;
            }
        } else if (voiceUnit.getRotate() == 180) {
            canvas.rotate(180, moveX, moveY);
            // 旋转180
            for (int i = 0; i < text.length(); i++) {
                String o = text.substring(i, i + 1);
                int zWidth = (int) textPaintSimulator.measureText(o);
                canvas.drawText(o, moveX, moveY, textPaintSimulator);
                moveX += zWidth;
            }
        } else if (voiceUnit.getRotate() == 270) {
            canvas.rotate(-90, moveX, moveY);
            // 旋转-90度后开始绘制字符
            for (int i = 0; i < text.length(); i++) {
                String o = text.substring(i, i + 1);
                float p = textPaintSimulator.measureText(o);
                moveY += Math.abs(ascent);
                float RectY = moveY;
                canvas.drawText(o, moveX, RectY, textPaintSimulator);
                moveY += descent;
            }
        } else {
            for (int i = 0; i < text.length(); i++) {
                String o = text.substring(i, i + 1);
                int zWidth = (int) textPaintSimulator.measureText(o);
                canvas.drawText(o, moveX, moveY, textPaintSimulator);
                moveX += zWidth;
            }
        }

        // Only the bitmap leaves this method; the page wrapper and its strW are discarded.
        return new BxBmpPage(bmp, strW, h).bmp;
    }

    private static float getMostWidth(TextPaint tp, String text) {
        // Widest single character, measured one char at a time; empty text gives 0.
        float mostWidth = 0F;
        for (int i = 0; i < text.length(); i++) {
            float chWidth = tp.measureText(String.valueOf(text.charAt(i)));
            if (chWidth > mostWidth) {
                mostWidth = chWidth;
            }
        }
        return mostWidth;
    }

    public static boolean isTooLarge(TextPaint tp, BxVoiceUnit voiceUnit, int w, int h, boolean scale) {
        // Height is checked first, so a line taller than h returns false before any width is
        // measured; the widest character is then compared with w whatever the rotation.
        float fm = getFontHeight(tp, voiceUnit, scale);
        if (fm > h) {
            return false;
        }
        final float mostWidth = getMostWidth(tp, voiceUnit.getContentText());
        return !(mostWidth > w);
    }

    //按页拆分多行文字, ## 分页, && 换行
    public static String splitMultiText(TextPaint tp, BxVoiceUnit voiceUnit, int w, int h, boolean scale) {
        // An empty result means nothing fits: a line taller than h, or a character wider than the
        // screen edge the line runs along (h for 90 and 270, w otherwise). Both checks use the
        // sizes from before the swap below.
        final float fontHeight = getFontHeight(tp, voiceUnit, scale);
        //预处理,最小字高大于显示屏高,不显示,最大字宽大于显示屏宽不显示
        if (fontHeight > h) {
            return "";
        }
        //段字符
        String sWh = voiceUnit.getContentText();
        final float mostWidths = getMostWidth(tp, sWh);
        if (mostWidths > (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270 ? h : w)) {
            return "";
        }
        final StringBuilder result = new StringBuilder();
        final String[] paragraph = voiceUnit.getContentText().replaceAll("\r", "").split("\n");
        //检测横竖屏
        if (voiceUnit.getRotate() == 90 || voiceUnit.getRotate() == 270) {
            // For 90 and 270 the lines run along the screen's height, so width and height are
            // swapped for the rest of the split.
            int z0 = w;
            //交换长宽
            w = h;
            h = z0;
        }
        float fontHeightS = 0F;
        // fontHeightS is the height used on the current page; each line adds one font height and a
        // page break restarts it at one line. Example: h = 32, font height 15 and three short
        // paragraphs give "p1&&p2&&##p3&&".
        for (final String para : paragraph) {
            float lineWidth = 0F;
            if (tp.measureText(para) <= w) {
                fontHeightS += getFontHeight(tp, voiceUnit, scale);
                if (fontHeightS > h) {
                    result.append("##");
                    result.append(para);
                    result.append("&&");
                    fontHeightS = getFontHeight(tp, voiceUnit, scale);
                } else {
                    result.append(para);
                    result.append("&&");
                }
            } else {
                //字高累加,和段高做比较
                fontHeightS += getFontHeight(tp, voiceUnit, scale);
                // A long paragraph's first line is counted before its characters, with a page
                // break first if it no longer fits.
                if (fontHeightS > h) {
                    result.append("##");
                    fontHeightS = getFontHeight(tp, voiceUnit, scale);
                }
                for (int i = 0; i != para.length(); ++i) {
                    char ch = para.charAt(i);
                    lineWidth += tp.measureText(String.valueOf(ch));
                    // The widest-character check above guarantees each character fits on an empty
                    // line, so the retry after a break always succeeds and the loop advances.
                    if (lineWidth <= w) {
                        result.append(ch);
                    } else {
                        // A wrapped line adds a font height; if the page is full the break becomes
                        // "##" and the count restarts at this one line, otherwise it is a plain
                        // "&&" line break.
                        fontHeightS += getFontHeight(tp, voiceUnit, scale);
                        //判断是否累加满一页,如果满则分页
                        if (fontHeightS > h) {
                            result.append("##");
                            fontHeightS = getFontHeight(tp, voiceUnit, scale);
                        } else {
                            //宽度不够自然换行
                            result.append("&&");
                        }
                        //重置
                        lineWidth = 0F;
                        // 回退以在新行重新处理该字符
                        --i;
                    }
                }
                //处理完字符后,满页则分页,否则换行
                if (fontHeightS > h) {
                    result.append("##");
                    //重置
                    fontHeightS = 0;
                } else {
                    result.append("&&");
                }
            }
        }
        return result.toString();
    }

    public static Bitmap getMultiSendText(TextPaint tp, String text, BxVoiceUnit voiceUnit, int w, int h, String pt, boolean scale) {
        // The page text is set on a clone rather than on voiceUnit itself.
        BxVoiceUnit bxText2 = null;
        try {
            bxText2 = (BxVoiceUnit) voiceUnit.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (bxText2 != null) {
            bxText2.setContentText(text);
        }
        // The emptiness test looks at voiceUnit's own content, not at the page text, and an empty
        // unit gives null.
        if ("".equals(voiceUnit.getContentText())) {
            return null;
        }
        // Rendered by the StaticLayout renderer with the yq flag taken from pt, and only the
        // page's bitmap is returned.
        return getMultiSendText(tp, bxText2, w, h, pt.startsWith("YQ"), scale).bmp;
    }
}
