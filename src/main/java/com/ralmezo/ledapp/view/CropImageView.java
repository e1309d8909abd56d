/*
 * Draws an editable rectangle (imageRect) inside a bounding area (screenRect), shades the area
 * around it, and lets the user drag the rectangle or resize it from eight grab zones. Each draw
 * pass rebuilds the zones as a 3x3 grid over imageRect. onTouchEvent hit-tests those zones on
 * ACTION_DOWN, then on ACTION_MOVE calls translateCrop or scaleCropController, which both keep the
 * rectangle inside screenRect, shrunk by the program border thickness when borders are enabled.
 * Positions go to OnCropLayoutChangeListener relative to screenRect's top-left, and the lock flag
 * turns drags into lock callbacks. setImageRect must be called first, since hit testing uses zones
 * from the last draw.
 */
package com.ralmezo.ledapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cn.wwah.common.cache.SpCache;
import cn.wwah.common.event.BusFactory;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.module.moduleArea.ModuleCfg;
import com.ralmezo.ledapp.util.BitmapUtils;
import com.ralmezo.ledshow.R;

public class CropImageView extends AppCompatImageView {
    /**
     * If a resize makes the rectangle narrower or shorter than 10 pixels, validateCropRect puts
     * that axis back to its values from before the step.
     */
    private final int MIN_WIDTH = 10, MIN_HEIGHT = 10;
    public static final int DRAG_LINE_LENGTH = 10;
    /**
     * Upper bound for dragWidth, the length of the corner marks. For example, a 60x40 screenRect
     * gives min(8, 40/10) = 4.
     */
    private static final int DRAG_RECT_WIDTH = 8;
    private Context mContext;
    private Bitmap image;
    /**
     * Corner grab zones start as 50x50 squares at the origin in init and are moved to imageRect's
     * corner thirds on every draw.
     */
    private RectF leftTopCircleRect;
    private RectF leftBottomRect;
    private RectF rightTopCircleRect;
    private RectF rightBottomRect;

    /**
     * 选中的是哪一个按钮
     */
    private int selectedHandle;

    /**
     * 之前的X，Y坐标
     */
    private float oldx, oldy;
    /**
     * ACTION_DOWN sets SCALE or MOVE, and ACTION_UP or ACTION_CANCEL resets to IDLE. ACTION_MOVE
     * acts only in SCALE or MOVE.
     */
    private static final int STATUS_IDLE = 1;
    private static final int STATUS_MOVE = 2;
    private static final int STATUS_SCALE = 3;
    private int status = STATUS_IDLE;
    /**
     * Raw screen coordinates of ACTION_DOWN, compared with those of ACTION_UP to tell a tap from a
     * drag.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Recomputed in each draw from screenRect and used for the corner mark length and the stroke
     * width.
     */
    private float dragWidth;
    private Bitmap circleBit;
    private Paint linePaint;
    private final int CIRCLE_WIDTH = 50;
    private Paint mBackgroundPaint;

    /**
     * Four shaded bands around imageRect inside screenRect, computed by setBackRect and filled
     * with mBackgroundPaint.
     */
    private final RectF backUpRect = new RectF();
    private final RectF backLeftRect = new RectF();
    private final RectF backRightRect = new RectF();
    private final RectF backDownRect = new RectF();
    private SpCache spCache;

    public void setSpCache(SpCache spCache) {
        this.spCache = spCache;
    }

    /**
     * The editable rectangle in view coordinates. Drag, resize and clamping all mutate this
     * instance in place.
     */
    private final RectF imageRect = new RectF();
    private final Rect circleRect = new Rect();
    /**
     * Edge grab zones: the middle third along each side of imageRect, rebuilt in draw.
     */
    private final RectF leftRect = new RectF();
    private final RectF topRect = new RectF();
    private final RectF rightRect = new RectF();
    private final RectF bottomRect = new RectF();
    /**
     * Bounding area the rectangle is kept inside; reported positions are relative to its left/top.
     */
    private final RectF screenRect = new RectF();
    /**
     * Snapshot of imageRect before a resize step, so validateCropRect can undo a step that falls
     * below the minimum size.
     */
    private final RectF tempRect = new RectF();
    private final float ratio = -1;
    /**
     * Set by setRatioCropRect; setBackRect only checks that it is nonzero before updating the
     * shaded bands.
     */
    private float scale = 1.0f;

    public CropImageView(Context context) {
        super(context);
        init(context);
    }


    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * May be null; every callback site checks for null before calling.
     */
    private OnCropLayoutChangeListener mOnCropLayoutChangeListener;

    public void setOnCropLayoutChangeListener(OnCropLayoutChangeListener mOnCropLayoutChangeListener) {
        this.mOnCropLayoutChangeListener = mOnCropLayoutChangeListener;
    }

    /**
     * Called from each constructor. It registers with the event bus (undone in
     * onDetachedFromWindow) and decodes the corner bitmap.
     */
    private void init(Context context) {
        mContext = context;
        BusFactory.getBus().register(this);
        mBackgroundPaint = BitmapUtils.newBackgroundPaint(context);
        circleBit = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sticker_rotate);
        circleRect.set(0, 0, 112, 112);

        // Placeholder sizes; draw overwrites all four before they matter for hit testing.
        leftTopCircleRect = new RectF(0, 0, CIRCLE_WIDTH, CIRCLE_WIDTH);
        rightTopCircleRect = new RectF(leftTopCircleRect);
        leftBottomRect = new RectF(leftTopCircleRect);
        rightBottomRect = new RectF(leftTopCircleRect);
    }

    //将图片转为Bitmap
    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        // Above Lollipop, renders the drawable resource into an ARGB_8888 bitmap of its intrinsic
        // size. Older versions decode the resource directly as a bitmap.
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    /**
     * Recycles the decoded bitmap and clears the reference so a second detach does not recycle it
     * again, then leaves the event bus.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (circleBit != null && !circleBit.isRecycled()) {
            circleBit.recycle();
            circleBit = null;
        }
        BusFactory.getBus().unregister(this);
    }

    /**
     * 设置图片截图范围
     */
    public void setImageRect(RectF cropRect, RectF initTransRect) {
        // RectF.set copies the values, so later changes to the caller's rectangles do not affect
        // this view. invalidate triggers a draw, which rebuilds the grab zones.
        screenRect.set(initTransRect);
        imageRect.set(cropRect);
        invalidate();
    }

    /**
     * 设置缩放比例和图片截图范围
     */
    public void setRatioCropRect(RectF cropRect, RectF initTransRect, float scale) {
        // Stores the scale before delegating; only its nonzero-ness is used, in setBackRect.
        this.scale = scale;
        setImageRect(cropRect, initTransRect);
    }

    /**
     * Unless this equals "picture", draw fills imageRect with a solid colour.
     */
    String partitionType = "text";

    public void setPartitionType(String type) {
        this.partitionType = type;
    }

    /**
     * When true, drags leave imageRect unchanged. ACTION_MOVE reports onLockDown, and a non-tap
     * ACTION_UP reports onLockUp instead of onChangeOver.
     */
    private boolean isLock = false;

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean isLock1) {
        isLock = isLock1;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The mark length is capped at 8 and otherwise a tenth of screenRect's shorter side. For a
        // 200x100 area, min(8, 10) = 8, giving a stroke of 8/5 = 1.6.
        dragWidth = Math.min(DRAG_RECT_WIDTH, Math.min(screenRect.width(), screenRect.height()) / 10f);
        if (linePaint == null) {
            linePaint = new Paint();
        }
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setDither(true);//防抖动
        linePaint.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));//设置画笔颜色
        linePaint.setStrokeWidth(dragWidth / 5);//设置线宽

        // In module mode the fill colour is 0, fully transparent; otherwise the bg_select_view
        // colour is used.
        if (!"picture".equals(partitionType)) {
            Paint pic = new Paint();
            if (ModuleCfg.getModuleCfg().getModuleMode()) {
                pic.setColor(0);
            } else {
                pic.setColor(mContext.getResources().getColor(R.color.bg_select_view));
            }
            pic.setStyle(Paint.Style.FILL);
            canvas.drawRect(imageRect, pic);
        }

        // Bands are recomputed before drawing, but they are drawn only outside module mode.
        setBackRect();
        if (!ModuleCfg.getModuleCfg().getModuleMode()) {
            canvas.drawRect(backUpRect, mBackgroundPaint);
            canvas.drawRect(backLeftRect, mBackgroundPaint);
            canvas.drawRect(backRightRect, mBackgroundPaint);
            canvas.drawRect(backDownRect, mBackgroundPaint);
        }
        //四个角的拖动区域
        leftTopCircleRect.set(
                imageRect.left,
                imageRect.top,
                imageRect.left + imageRect.width() / 3,
                imageRect.top + imageRect.height() / 3);

        // Grid example: imageRect (0,0,90,60) gives a left-top zone of (0,0,30,20) and a top zone
        // of (30,0,60,20). The centre cell has no handle, so a touch there falls through to moving
        // the rectangle.
        rightTopCircleRect.set(
                imageRect.right - imageRect.width() / 3,
                imageRect.top,
                imageRect.right,
                imageRect.top + imageRect.height() / 3);

        leftBottomRect.set(
                imageRect.left,
                imageRect.bottom - imageRect.height() / 3,
                imageRect.left + imageRect.width() / 3,
                imageRect.bottom);

        rightBottomRect.set(
                imageRect.right - imageRect.width() / 3,
                imageRect.bottom - imageRect.height() / 3,
                imageRect.right,
                imageRect.bottom);

        //左侧区域
        leftRect.set(
                imageRect.left,
                imageRect.top + imageRect.height() / 3,
                imageRect.left + imageRect.width() / 3,
                imageRect.bottom - imageRect.height() / 3);
        //上方 的区域
        topRect.set(
                imageRect.left + imageRect.width() / 3,
                imageRect.top,
                imageRect.right - imageRect.width() / 3,
                imageRect.top + imageRect.height() / 3);
        //下方的 区域
        bottomRect.set(
                imageRect.left + imageRect.width() / 3,
                imageRect.bottom - imageRect.height() / 3,
                imageRect.right - imageRect.width() / 3,
                imageRect.bottom);
        //右侧  的区域
        rightRect.set(
                imageRect.right - imageRect.width() / 3,
                imageRect.top + imageRect.height() / 3,
                imageRect.right,
                imageRect.bottom - imageRect.height() / 3);

        Log.i("CropImageView", "draw: ModuleCfg.getModuleCfg().getModuleMode() = " + ModuleCfg.getModuleCfg().getModuleMode());
        if (!ModuleCfg.getModuleCfg().getModuleMode()) {//模块模式下 不显示四角
            // Each corner gets a horizontal and a vertical line of length dragWidth, inset by
            // dragWidth/10 from imageRect's edges. For dragWidth 8, the lines are 8 long and 0.8
            // in from the edge.
            canvas.drawLine(imageRect.left, imageRect.top + dragWidth / 10, imageRect.left + dragWidth, imageRect.top + dragWidth / 10, linePaint);//左上角横线
            canvas.drawLine(imageRect.left + dragWidth / 10, imageRect.top, imageRect.left + dragWidth / 10, imageRect.top + dragWidth, linePaint);//左上角竖线
            canvas.drawLine(imageRect.left + imageRect.width() - dragWidth, imageRect.top + dragWidth / 10, imageRect.left + imageRect.width(), imageRect.top + dragWidth / 10, linePaint);//右上角横线
            canvas.drawLine(imageRect.left + imageRect.width() - dragWidth / 10, imageRect.top, imageRect.left + imageRect.width() - dragWidth / 10, imageRect.top + dragWidth, linePaint);//右上角竖线
            canvas.drawLine(imageRect.left, imageRect.top + imageRect.height() - dragWidth / 10, imageRect.left + dragWidth, imageRect.top + imageRect.height() - dragWidth / 10, linePaint);//左下角横线
            canvas.drawLine(imageRect.left + dragWidth / 10, imageRect.top + imageRect.height() - dragWidth, imageRect.left + dragWidth / 10, imageRect.top + imageRect.height(), linePaint);//左下角竖线
            canvas.drawLine(imageRect.left + imageRect.width() - dragWidth, imageRect.top + imageRect.height() - dragWidth / 10, imageRect.left + imageRect.width(), imageRect.top + imageRect.height() - dragWidth / 10, linePaint);//右下角横线
            canvas.drawLine(imageRect.left + imageRect.width() - dragWidth / 10, imageRect.top + imageRect.height() - dragWidth, imageRect.left + imageRect.width() - dragWidth / 10, imageRect.top + imageRect.height(), linePaint);//右下角竖线
        }
    }

    /**
     * 设置截图区域四周的背景区域
     */
    private void setBackRect() {
        // Border thickness comes from the current program only when its borders are enabled, and
        // insets the bands from screenRect on every side.
        int bordersHeight = 0;
        if (BxCurProgramInfo.getInstance().curProgram.getBordersEnable()) {
            bordersHeight = BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        }
        int bWidth = this.getWidth();
        int bHeight = this.getHeight();
        bHeight -= 2 * bordersHeight;
        bWidth -= 2 * bordersHeight;
        // The bands are updated only when the view, minus the border on both sides, still has
        // positive width and height and scale is nonzero. Otherwise they keep their last values,
        // which start empty. For example, a 100-wide view with a 4 border gives 92.
        if (bWidth > 0 && bHeight > 0 && scale != 0) {
            // The top and bottom bands span the full inset width, while the left and right bands
            // cover only imageRect's height, so the four do not overlap.
            backUpRect.set(screenRect.left + bordersHeight, screenRect.top + bordersHeight, screenRect.right - bordersHeight, imageRect.top);
            backLeftRect.set(screenRect.left + bordersHeight, imageRect.top, imageRect.left, imageRect.bottom);
            backRightRect.set(imageRect.right, imageRect.top, screenRect.right - bordersHeight, imageRect.bottom);
            backDownRect.set(screenRect.left + bordersHeight, imageRect.bottom, screenRect.right - bordersHeight, screenRect.bottom - bordersHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // View coordinates drive hit testing and dragging; raw screen coordinates are used only
        // for tap detection.
        float x = event.getX();
        float y = event.getY();
        boolean handled = true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                int area = findTouchedHandle(x, y);
                // A handle hit starts a resize and the centre cell starts a move, even when
                // locked. A touch outside imageRect returns false, so Android sends this view no
                // more events of that gesture, and onClickOverlay is called.
                if (area > 0) {
                    selectedHandle = area;
                    status = STATUS_SCALE;
                } else if (imageRect.contains(x, y)) {
                    status = STATUS_MOVE;
                } else {
                    handled = false;
                    if (mOnCropLayoutChangeListener != null) {
                        mOnCropLayoutChangeListener.onClickOverlay();
                    }
                }
                // Recorded for all three outcomes of the hit test.
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                status = STATUS_IDLE;
                //按下和抬起位置相同时视为点击
                if (touchDownX == event.getRawX() && touchDownY == event.getRawY()) {
                    if (mOnCropLayoutChangeListener != null) {
                        mOnCropLayoutChangeListener.onClickNext(event.getX() - screenRect.left, event.getY() - screenRect.top);
                    }
                    handled = false;
                    break;
                }
                if (!isLock) {
                    if (mOnCropLayoutChangeListener != null) {
                        // Values are truncated to int. For example, imageRect.left 110.7 with
                        // screenRect.left 10 reports 100.
                        mOnCropLayoutChangeListener.onChangeOver((int) (imageRect.left - screenRect.left),
                                (int) (imageRect.top - screenRect.top),
                                (int) (imageRect.right - screenRect.left),
                                (int) (imageRect.bottom - screenRect.top));
                    }
                } else {
                    if (mOnCropLayoutChangeListener != null) {
                        mOnCropLayoutChangeListener.onLockUp();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (status == STATUS_SCALE) {
                    if (!isLock) {
                        // Corners follow the finger's absolute position, while edges move by the
                        // delta since the last event; the result goes out immediately in
                        // onCropLayoutChange.
                        scaleCropController(x, y);
                        if (mOnCropLayoutChangeListener != null) {
                            mOnCropLayoutChangeListener.onCropLayoutChange((int) (imageRect.left - screenRect.left),
                                    (int) (imageRect.top - screenRect.top),
                                    (int) (imageRect.right - screenRect.left),
                                    (int) (imageRect.bottom - screenRect.top));

                        }
                    } else {
                        if (mOnCropLayoutChangeListener != null) {
                            mOnCropLayoutChangeListener.onLockDown();
                        }
                    }
                } else if (status == STATUS_MOVE) {
                    if (!isLock) {
                        // oldx/oldy hold the previous event's position, so each ACTION_MOVE shifts
                        // by only the step since the last event, starting from the ACTION_DOWN
                        // position.
                        translateCrop(x - oldx, y - oldy);
                        if (mOnCropLayoutChangeListener != null) {
                            mOnCropLayoutChangeListener.onCropLayoutChange((int) (imageRect.left - screenRect.left),
                                    (int) (imageRect.top - screenRect.top),
                                    (int) (imageRect.right - screenRect.left),
                                    (int) (imageRect.bottom - screenRect.top));
                        }
                    } else {
                        if (mOnCropLayoutChangeListener != null) {
                            mOnCropLayoutChangeListener.onLockDown();
                        }
                    }
                }
                break;
            // A cancelled gesture resets the state without any listener callback.
            case MotionEvent.ACTION_CANCEL:
                status = STATUS_IDLE;
                handled = false;
                break;
            default:
                handled = false;
                break;
        }

        // Stored for every action, including unhandled ones, so the next delta is measured from
        // this event.
        oldx = x;
        oldy = y;
        return handled;
    }

    /**
     * 移动
     */
    private void translateCrop(float deltaX, float deltaY) {
        // Shifts by the delta, then pushes each side back inside. Without borders, left 0 and
        // imageRect.left -5 gives l=5, a shift right by 5. With border 4 and imageRect.left 1,
        // l=-1 becomes 3, which puts left at 4.
        tempRect.set(imageRect);
        translateRect(imageRect, deltaX, deltaY);
        float l = screenRect.left - imageRect.left;
        if (!BxCurProgramInfo.getInstance().curProgram.getBordersEnable()) {
            if (l > 0)
                translateRect(imageRect, l, 0);
        } else {
            if (imageRect.left - screenRect.left < BxCurProgramInfo.getInstance().curProgram.getBordersHeight()) {
                l += BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
                translateRect(imageRect, l, 0);
            }
        }


        // With border 4, screenRect.right 100 and imageRect.right 98, r=2 becomes -2, moving right
        // to 96. Because the right check runs after the left one, it wins when the rectangle is
        // wider than the space.
        float r = screenRect.right - imageRect.right;
        if (!BxCurProgramInfo.getInstance().curProgram.getBordersEnable()) {
            if (r < 0)
                translateRect(imageRect, r, 0);
        } else {
            if (r < BxCurProgramInfo.getInstance().curProgram.getBordersHeight()) {
                r -= BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
                translateRect(imageRect, r, 0);
            }
        }


        float t = screenRect.top - imageRect.top;
        if (!BxCurProgramInfo.getInstance().curProgram.getBordersEnable()) {
            if (t > 0)
                translateRect(imageRect, 0, t);
        } else {
            if (imageRect.top - screenRect.top < BxCurProgramInfo.getInstance().curProgram.getBordersHeight()) {
                t += BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
                translateRect(imageRect, 0, t);
            }
        }

        // Same rule vertically: with no border, overflow past the bottom shifts the rectangle up
        // by the overflow; with a border, the bottom lands at screenRect.bottom minus the border.
        float b = screenRect.bottom - imageRect.bottom;
        if (!BxCurProgramInfo.getInstance().curProgram.getBordersEnable()) {
            if (b < 0)
                translateRect(imageRect, 0, b);
        } else {
            if (b < BxCurProgramInfo.getInstance().curProgram.getBordersHeight()) {
                b -= BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
                translateRect(imageRect, 0, b);
            }
        }

        invalidate();
    }

    /**
     * Moves all four edges by the same amounts, so the size stays unchanged.
     */
    private static final void translateRect(RectF rect, float deltaX, float deltaY) {
        rect.left += deltaX;
        rect.right += deltaX;
        rect.top += deltaY;
        rect.bottom += deltaY;
    }

    /**
     * Snapshots imageRect first so validateCropRect can undo a too-small step. Corner handles jump
     * both adjacent edges to the finger, and edge handles add the movement since the last event.
     */
    private void scaleCropController(float x, float y) {
        tempRect.set(imageRect);
        switch (selectedHandle) {
            case 1:
                imageRect.left = x;
                imageRect.top = y;
                break;
            case 2:
                imageRect.right = x;
                imageRect.top = y;
                break;
            case 3:
                imageRect.left = x;
                imageRect.bottom = y;
                break;
            case 4:
                imageRect.right = x;
                imageRect.bottom = y;
                break;
            case 5:
                //上部 拖动
                float dy = y - oldy;
                imageRect.top += dy;
                break;
            case 6:
                //左侧 拖动
                float dx = x - oldx;
                imageRect.left += dx;
                break;
            case 7:
                //右侧  拖动
                float d_x = x - oldx;
                imageRect.right += d_x;
                break;
            case 8:
                //底部的拖动
                float d_y = y - oldy;
                imageRect.bottom += d_y;
                break;
            default:
                break;
        }
        validateCropRect();
        invalidate();
    }

    /**
     * The size check runs before the bounds clamp. For example, dragging the right edge until the
     * width is 6 restores both left and right from tempRect. With border 4 on a 0..100 area, a
     * right edge at 103 is set to 96.
     */
    private void validateCropRect() {
        if (imageRect.width() < MIN_WIDTH) {
            imageRect.left = tempRect.left;
            imageRect.right = tempRect.right;
        }
        if (imageRect.height() < MIN_HEIGHT) {
            imageRect.top = tempRect.top;
            imageRect.bottom = tempRect.bottom;
        }
        if (!BxCurProgramInfo.getInstance().curProgram.getBordersEnable()) {
            if (imageRect.left < screenRect.left) imageRect.left = screenRect.left;
            if (imageRect.right > screenRect.right) imageRect.right = screenRect.right;
            if (imageRect.top < screenRect.top) imageRect.top = screenRect.top;
            if (imageRect.bottom > screenRect.bottom) imageRect.bottom = screenRect.bottom;
        } else {
            if (imageRect.left < screenRect.left + BxCurProgramInfo.getInstance().curProgram.getBordersHeight()) imageRect.left = screenRect.left + BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
            if (imageRect.right > screenRect.right - BxCurProgramInfo.getInstance().curProgram.getBordersHeight()) imageRect.right = screenRect.right - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
            if (imageRect.top < screenRect.top + BxCurProgramInfo.getInstance().curProgram.getBordersHeight()) imageRect.top = screenRect.top + BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
            if (imageRect.bottom > screenRect.bottom - BxCurProgramInfo.getInstance().curProgram.getBordersHeight()) imageRect.bottom = screenRect.bottom - BxCurProgramInfo.getInstance().curProgram.getBordersHeight();
        }
    }

    /**
     * Corners are tested before edges, so they win on shared boundaries. The centre cell and
     * anything outside imageRect return -1, and the zones are those built by the last draw.
     */
    private int findTouchedHandle(float x, float y) {
        if (leftTopCircleRect.contains(x, y)) {
            return 1;
        } else if (rightTopCircleRect.contains(x, y)) {
            return 2;
        } else if (leftBottomRect.contains(x, y)) {
            return 3;
        } else if (rightBottomRect.contains(x, y)) {
            return 4;
        } else if (topRect.contains(x, y)) {//上面
            return 5;
        } else if (leftRect.contains(x, y)) {
            return 6;
        } else if (rightRect.contains(x, y)) {
            return 7;
        } else if (bottomRect.contains(x, y)) {
            return 8;
        } else {
            return -1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns a copy so callers cannot change the internal rectangle.
     */
    public RectF getImageRect() {
        return new RectF(imageRect);
    }

    /**
     * Grows or shrinks about the centre. For example, width 100 with scaleX 1.2 gives deltaX 10,
     * so left drops by 10, right rises by 10 and the width becomes 120.
     */
    private static void scaleRect(RectF rect, float scaleX, float scaleY) {
        final float width = rect.width();
        final float height = rect.height();
        final float deltaX = (scaleX * width - width) / 2;
        final float deltaY = (scaleY * height - height) / 2;
        rect.left -= deltaX;
        rect.top -= deltaY;
        rect.right += deltaX;
        rect.bottom += deltaY;

    }

    /**
     * Same as the two-factor version, using one factor for both axes.
     */
    private static void scaleRect(RectF rect, float s) {
        final float width = rect.width();
        final float height = rect.height();
        final float deltaX = (s * width - width) / 2;
        final float deltaY = (s * height - height) / 2;
        rect.left -= deltaX;
        rect.top -= deltaY;
        rect.right += deltaX;
        rect.bottom += deltaY;
    }

    /**
     * onCropLayoutChange fires on each unlocked ACTION_MOVE and onChangeOver on release after a
     * drag. onClickOverlay fires on a press outside the rectangle and onClickNext on a tap.
     * onLockDown and onLockUp replace the drag reports when locked.
     */
    public interface OnCropLayoutChangeListener {
        void onCropLayoutChange(int left, int top, int right, int bottom);
        void onChangeOver(int left, int top, int right, int bottom);
        void onClickOverlay();

        void onClickNext(float x, float y);

        void onLockDown();

        void onLockUp();
    }

}
