/*
 * Hosts a single content view for an LED layout partition, fills its own background with a fixed
 * color, and lets a touch drag move or resize a view within the LED screen bounds. initScreenW_H
 * must be called first so the clamps know the LED width and height; until then both stay 0. On a
 * down event handleDrag records the view's edges and picks a direction from where the touch falls
 * inside the view. Each move event shifts those edges by the raw pointer delta through the left,
 * right, top, bottom or center helpers, lays the view out and stores the result as RelativeLayout
 * margins, and an up event clears the direction.
 */
package com.ralmezo.ledapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralmezo.ledapp.entity.db.BxBasePartition;
import com.ralmezo.ledapp.util.ImagePlayer;
import com.ralmezo.ledshow.R;

public class DragScaleView extends FrameLayout {
    public  static final String TIME_PARTITION = "time";
    public  static final String HUMIDITY_PARTITION = "humidity";
    public  static final String TEMP_PARTITION = "temp";
    public  static final String PICTURE_PARTITION = "picture";
    public  static final String VOICE_PARTITION = "voice";
    public  static final String TEXT_PARTITION = "text";
    public  static final String COUNT_PARTITION = "count";
    public  static final String DIAL_PARTITION = "dial";


    /**
     * Direction codes returned by getDirection and switched on in handleDrag; 0 is not among them,
     * so it stands for no active drag.
     */
    private final int TOP = 0x15;// 上中心点
    private final int LEFT = 0x16;// 左中心点
    private final int BOTTOM = 0x17;// 下中心点
    private final int RIGHT = 0x18;// 右中心点
    private final int LEFT_TOP = 0x11;// 左上角
    private final int RIGHT_TOP = 0x12;// 右上角
    private final int LEFT_BOTTOM = 0x13;// 左下角
    private final int RIGHT_BOTTOM = 0x14;// 右下角
    private final int CENTER = 0x19;// 中间点（拖动）

    // 上一次触摸的坐标
    protected int lastX;
    protected int lastY;

    protected int ledScreenHeight;
    protected int ledScreenWidth;
    /**
     * Width in pixels of the band along each edge of the view where a touch resizes instead of
     * moving; where two bands overlap, the touch picks a corner.
     */
    private final int AREA_MARGIN = 40; // 边和角的距离大小
    /**
     * The minimum is applied after the screen-edge clamp in each resize helper, so it wins when
     * the two conflict.
     */
    private final int MIN_WIDTH =50; // 最小宽度
    private final int MIN_HEIGHT =10; // 最小高度

    /**
     * Added to every bound; at 0 the allowed area runs from 0 to the LED width and height.
     */
    private final int offset=0;//分页区域偏移量

    // 屏幕宽度
    private int screenWidth;
    // 屏幕高度
    private int screenHeight;
    private BxBasePartition mBasePartition;

    private long dataBaseId;
    private int zOrder;

    public ImagePlayer getImagePlayer() {
        return imagePlayer;
    }

    public void setImagePlayer(ImagePlayer imagePlayer) {
        this.imagePlayer = imagePlayer;
    }

    private ImagePlayer imagePlayer;

    public String getPartitionType() {
        return partitionType;
    }

    public void setPartitionType(String partitionType) {
        this.partitionType = partitionType;
    }

    private String partitionType = "";

    public long getDataBaseId() {
        return dataBaseId;
    }

    public void setDataBaseId(long templateId) {
        this.dataBaseId = templateId;
    }


    public int getzOrder() {
        return zOrder;
    }

    public void setzOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public BxBasePartition getPartition() {
        return mBasePartition;
    }

    public void setPartition(BxBasePartition mBasePartition) {
        this.mBasePartition = mBasePartition;
    }


    /**
     * The argument order is height, then width; only the LED sizes bound the drag helpers below,
     * while the display sizes are kept separately.
     */
    public void initScreenW_H(int h, int w) {
        screenHeight = getResources().getDisplayMetrics().heightPixels - 40; // 设置拖动范围
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        ledScreenHeight = h;
        ledScreenWidth = w;

    }


    // 上一次拖动的方向
    private int dragDirection;


    // 原来左坐标
    private int oriLeft;
    // 原来的右坐标
    private int oriRight;
    // 原来的上坐标
    private int oriTop;
    // 原来的下坐标
    private int oriBottom;

    public DragScaleView(Context context) {
        super(context);
        this.context  = context;
        // FrameLayout skips onDraw by default, so this is needed for the background fill in onDraw
        // to appear.
        setWillNotDraw(false);
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context  = context;
        setWillNotDraw(false);
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context  = context;
        setWillNotDraw(false);
    }




    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public View getContent() {
        // Returns the first child, which setContent keeps as the only one, or null when there is
        // none.
        if (getChildCount() == 0) {
            return null;
        }
        return getChildAt(0);
    }

    /**
     * set content, a content view can only have one.
     *
     * @param contentView the content view to display
     */
    public void setContent(View contentView, BxBasePartition basePartition) {
        // The partition is stored even when it or the view is null; in that case no child is added
        // or removed and the view is only redrawn.
        this.mBasePartition = basePartition;
        if (contentView != null && basePartition != null) {
            // Clears any previous child so at most one content view remains.
            removeContent();

            // because we are storing the size of view in [partition] width and
            // height, we must use this size instead of using LayoutParams.MATCH_PARENT
            FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(
                    basePartition.getWidth(), basePartition.getHeight(), Gravity.CENTER);

            addView(contentView, parentParams);

        } else {

            invalidate();
        }
    }

    private int dip2px(Context context, float dpValue) {
        // Converts dp to pixels with the display density; the cast truncates, so 10.5 px becomes
        // 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources()
                .getDisplayMetrics());
    }

    public void removeContent() {
        if (getChildCount() == 0) {
            return;
        }
        removeAllViews();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);


    }

    private Paint paintRed ;  // 画笔
    private Bitmap image ;

    private final Context context;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint is created on the first draw and reused, so the color resource is read once.
        if (paintRed == null) {
            paintRed = new Paint();
            paintRed.setColor(context.getResources().getColor(R.color.bg_noselect_view));
            paintRed.setStyle(Paint.Style.FILL);
        }
        // Fills the whole view area, shifted by offset, with the unselected background color.
        canvas.drawRect(offset, offset, getWidth()+offset, this.getHeight()+offset, paintRed);
    }


    /**
     * 处理拖动：按拖拽方向缩放或移动视图，抬起时重置方向
     */
    protected void handleDrag(View view, MotionEvent event,int left_space) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Edges are copied into the ori fields so the resize helpers can adjust them step
                // by step across move events; the raw position anchors the first delta.
                oriLeft = view.getLeft();
                oriRight = view.getRight();
                oriTop = view.getTop();
                oriBottom = view.getBottom();
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // The direction uses coordinates local to the touched view, measured from its own
                // top-left corner, while the deltas use raw screen coordinates, which do not shift
                // as the view moves.
                dragDirection = getDirection(view, (int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:

                // Each delta is relative to the previous event rather than to the down event,
                // because lastX and lastY are updated at the end of every move.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;


                switch (dragDirection) {
                    case LEFT_TOP: // 左上角
                        left(view, dx);
                        top(view, dy);
                        break;
                    case RIGHT_TOP: // 右上角
                        right(view, dx);
                        top(view, dy);
                        break;
                    case LEFT_BOTTOM: // 左下角
                        left(view, dx);
                        bottom(view, dy);
                        break;
                    case RIGHT_BOTTOM: // 右下角
                        right(view, dx);
                        bottom(view, dy);
                        break;
                    case LEFT: // 左边
                        left(view, dx);
                        break;
                    case RIGHT: // 右边
                        right(view, dx);
                        break;
                    case BOTTOM: // 下边
                        bottom(view, dy);
                        break;
                    case TOP: // 上边
                        top(view, dy);
                        break;
                    case CENTER: // 中间
                        center(view, dx, dy);
                        break;
                }
                if (dragDirection != CENTER) {
                    // 只有在缩放时才重新layout
                    view.layout(oriLeft, oriTop, oriRight,
                            oriBottom);
                }
                // Writing the bounds as size and margins keeps them when the parent lays its
                // children out again; otherwise the next layout pass would restore the old
                // position.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        view.getWidth(), view.getHeight());
                params.leftMargin = view.getLeft();
                params.topMargin = view.getTop();
                view.setLayoutParams(params);

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                // Resetting to 0, which matches no direction case, means the switch changes
                // nothing until the next down event picks a new direction.
                dragDirection = 0;
                break;
        }
    }

    /**
     * 中间拖动
     */
    private void center(View view, int dx, int dy) {
        // Moves all four edges by the same delta, then clamps each axis to the LED area while
        // keeping the size; with an LED width of 320 and a view 100 wide at left 250, dx 10 gives
        // right 360, clamped to 320 with left 220.
        int left = view.getLeft() + dx;
        int top = view.getTop() + dy;
        int right = view.getRight() + dx;
        int bottom = view.getBottom() + dy;

        if (left < offset) {
            left = offset;
            right = left + view.getWidth();
        }
        if (right > ledScreenWidth+offset) {
            right = ledScreenWidth+offset;
            left = right - view.getWidth();
        }
        if (top < offset) {
            top = offset;
            bottom = top + view.getHeight();
        }
        if (bottom > ledScreenHeight+offset) {
            bottom = ledScreenHeight+offset;
            top = bottom - view.getHeight();
        }

        view.layout(left, top, right, bottom);

    }

    /**
     * 上边缩放
     */
    private void top(View view, int dy) {
        // Moves the stored top edge, stops it at the upper bound, then enforces MIN_HEIGHT; with
        // bottom 100 and top dragged to 95, top ends at 90.
        oriTop += dy;
        if (oriTop < offset) {
            oriTop = offset;
        }
        if (oriBottom - oriTop < MIN_HEIGHT) {
            oriTop = oriBottom - MIN_HEIGHT;
        }
    }

    /**
     * 下边缩放
     */
    private void bottom(View view, int dy) {
        // The bottom edge stops at the LED height, then is pushed down if needed to keep at least
        // MIN_HEIGHT.
        oriBottom += dy;
        if (oriBottom > ledScreenHeight+offset) {
            oriBottom = ledScreenHeight+offset;
        }
        if (oriBottom - oriTop < MIN_HEIGHT) {
            oriBottom = oriTop + MIN_HEIGHT;
        }
    }

    /**
     * 右边缩放
     */
    private void right(View view, int dx) {
        // The right edge stops at the LED width, then is pushed right to keep at least MIN_WIDTH;
        // with left 0 and right dragged to 30, right becomes 50.
        oriRight += dx;
        if (oriRight > ledScreenWidth+offset) {
            oriRight = ledScreenWidth+offset;
        }
        if (oriRight - oriLeft < MIN_WIDTH) {
            oriRight = oriLeft + MIN_WIDTH;
        }
    }

    /**
     * 左边缩放
     */
    private void left(View view, int dx) {
        // The left edge stops at 0, then moves left if needed so the width stays at least
        // MIN_WIDTH.
        oriLeft += dx;
        if (oriLeft < offset) {
            oriLeft = 0;
        }
        if (oriRight - oriLeft < MIN_WIDTH) {
            oriLeft = oriRight - MIN_WIDTH;
        }
    }

    /**
     * 根据触摸位置更新拖拽方向
     */
    protected int getDirection(View v, int x, int y) {
        // Corners are tested before edges, so a touch inside two bands picks the corner; right -
        // left - x is the distance from the touch to the right edge, so width 200 and x 170 give
        // 30, inside the 40 px band.
        int left = v.getLeft();
        int right = v.getRight();
        int bottom = v.getBottom();
        int top = v.getTop();
        if (x < AREA_MARGIN && y < AREA_MARGIN) {
            return LEFT_TOP;
        }
        if (y < AREA_MARGIN && right - left - x < AREA_MARGIN) {
            return RIGHT_TOP;
        }
        if (x < AREA_MARGIN && bottom - top - y < AREA_MARGIN) {
            return LEFT_BOTTOM;
        }
        if (right - left - x < AREA_MARGIN
                && bottom - top - y < AREA_MARGIN) {
            return RIGHT_BOTTOM;
        }
        if (x < AREA_MARGIN) {
            return LEFT;
        }
        if (y < AREA_MARGIN) {
            return TOP;
        }
        if (right - left - x < AREA_MARGIN) {
            return RIGHT;
        }
        if (bottom - top - y < AREA_MARGIN) {
            return BOTTOM;
        }
        return CENTER;
    }

    /**
     * Both cut sizes are the current laid-out size of this view.
     */
    public int getCutWidth(){
        return getWidth();
    }

    public int getCutHeight(){
        return getHeight();
    }



}
