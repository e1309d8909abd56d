package com.ralmezo.ledapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a picture of a picture area and plays the switch from the previous picture to it.
 * The transition is driven by the "switchPercent" property, 0 (previous picture) to 1 (new
 * picture), which ImagePlayer animates.
 */
public class EffectImageView extends ImageView {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private Bitmap bitmap;
    private Bitmap lastBitmap;
    private SwitchStyle switchStyle = SwitchStyle.STATIC;
    private float switchPercent = 1f;

    private enum Motion {NONE, LEFT, RIGHT, UP, DOWN, FLICKER}

    /**
     * Effect numbers as stored on a picture unit: the effect list position for YQ cards, and 200
     * plus the position for the other cards. RANDOM_DISPLAY and BX06_RANDOM are replaced by a
     * drawn effect before they are shown.
     */
    public enum SwitchStyle {
        RANDOM_DISPLAY(0, Motion.NONE),
        STATIC(1, Motion.NONE),
        MOVE_LEFT(3, Motion.LEFT),
        MOVE_UP(5, Motion.UP),
        FLICKER(7, Motion.FLICKER),
        MOVE_RIGHT(37, Motion.RIGHT),
        MOVE_DOWN(39, Motion.DOWN),
        BX06_RANDOM(200, Motion.NONE),
        BX06_STATIC(201, Motion.NONE),
        BX06_MOVE_LEFT(203, Motion.LEFT),
        BX06_MOVE_UP(205, Motion.UP),
        BX06_FLICKER(207, Motion.FLICKER),
        BX06_MOVE_RIGHT(237, Motion.RIGHT),
        BX06_MOVE_DOWN(239, Motion.DOWN);

        private final int indexValue;
        private final Motion motion;

        SwitchStyle(int indexValue, Motion motion) {
            this.indexValue = indexValue;
            this.motion = motion;
        }

        public int getIndexValue() {
            return indexValue;
        }
    }

    public interface OnRecycleListener {
        void onRecycle();
    }

    public EffectImageView(Context context) {
        super(context);
    }

    public EffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The picture to switch to; the transition restarts from the previous picture.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.switchPercent = 0f;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setLastBitmap(Bitmap lastBitmap) {
        this.lastBitmap = lastBitmap;
        invalidate();
    }

    /**
     * null is taken as STATIC.
     */
    public void setSwitchStyle(SwitchStyle switchStyle) {
        this.switchStyle = switchStyle == null ? SwitchStyle.STATIC : switchStyle;
        invalidate();
    }

    public float getSwitchPercent() {
        return switchPercent;
    }

    public void setSwitchPercent(float switchPercent) {
        this.switchPercent = Math.max(0f, Math.min(1f, switchPercent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float p = switchPercent;
        switch (switchStyle.motion) {
            case LEFT: // the new picture comes in from the right and pushes the old one out
                draw(canvas, lastBitmap, -p * w, 0, w, h);
                draw(canvas, bitmap, (1 - p) * w, 0, w, h);
                break;
            case RIGHT:
                draw(canvas, lastBitmap, p * w, 0, w, h);
                draw(canvas, bitmap, (p - 1) * w, 0, w, h);
                break;
            case UP: // the new picture comes in from below
                draw(canvas, lastBitmap, 0, -p * h, w, h);
                draw(canvas, bitmap, 0, (1 - p) * h, w, h);
                break;
            case DOWN:
                draw(canvas, lastBitmap, 0, p * h, w, h);
                draw(canvas, bitmap, 0, (p - 1) * h, w, h);
                break;
            case FLICKER: // blinks three times, then stays on
                if (p >= 1f || ((int) (p * 6)) % 2 == 1) {
                    draw(canvas, bitmap, 0, 0, w, h);
                }
                break;
            default:
                draw(canvas, bitmap, 0, 0, w, h);
                break;
        }
    }

    private void draw(Canvas canvas, Bitmap b, float dx, float dy, int w, int h) {
        if (b == null || b.isRecycled()) {
            return;
        }
        dst.set(dx, dy, dx + w, dy + h);
        canvas.drawBitmap(b, null, dst, paint);
    }
}
