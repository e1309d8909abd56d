package com.ralmezo.ledapp.module.moduleArea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleAreaParam;
import com.ralmezo.ledapp.util.ThreadPoolUtil;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledshow.R;
import com.scwang.smartrefresh.header.waterdrop.Circle;

import java.util.ArrayList;
import java.util.List;

/**
 * All area coordinates are pixels in this view, with the content starting paddingDimension in from
 * each edge. The view's own size is set only by reSize, not by the parent's measure specs, and
 * onDraw paints only what the area list and style describe, so both must be rebuilt together when
 * the layout changes.
 */
public class ModuleMaskingView extends View {

    Context mContext;
    /**
     * Dashed outline drawn around the selected area. Its stroke width and dash lengths are read
     * from THICK_VALUE and DASH_HEIGHT when init builds it, so it only reflects new sizes after
     * reSize has called init again.
     */
    Paint mDashPaint;
    /**
     * Fill paint shared by every draw method for the gray divider lines, the white handle halos
     * and the primary-colored handle cores. Each method sets the color before drawing with it,
     * because the previous draw call leaves whatever color it used last.
     */
    Paint mValidPaint;
    /**
     * Black border stroke drawn around the whole view, outerWidth times two wide.
     */
    Paint mStrokePaint;
    /**
     * Translucent fill for the large circle that marks the edge currently being dragged.
     */
    Paint mDragPaint;
    /**
     * Full view bounds used for the border. Filled from mViewWidth and mViewHeight inside init, so
     * it stays 0 by 0 until reSize has set those sizes and rerun init.
     */
    Rect innerRect;

    public static final String TAG = "ModuleMaskingView";

    /**
     * Layout codes passed to setModuleType and kept in style. In the built areas, the HORIZONTAL_
     * codes place areas side by side (they differ in x) and the VERTICAL_ codes stack them (they
     * differ in y), as initModuleData shows.
     */
    public static final int HORIZONTAL_HALF = 0;
    public static final int VERTICAL_HALF = 1;
    public static final int HORIZONTAL_TRISECTION = 2;
    public static final int VERTICAL_TRISECTION = 3;
    public static final int HORIZONTAL_QUARTERING = 4;
    public static final int VERTICAL_QUARTERING = 5;
    /**
     * GRID is a two-by-two split whose ids run top-left 0, top-right 1, bottom-left 2,
     * bottom-right 3. THREE_TO_ONE and ONE_TO_THREE are two side-by-side areas whose widths stand
     * in a 3:1 or 1:3 ratio.
     */
    public static final int GRID = 6;
    public static final int THREE_TO_ONE = 7;
    public static final int ONE_TO_THREE = 8;

    /**
     * Touch modes: MOVE_MODE from every ACTION_DOWN, ZOOM_MODE once a second finger goes down far
     * enough from the first, NONE after a pinch ends so the next lift is treated as the end of a
     * one-finger drag.
     */
    private static final int MOVE_MODE = 0;
    private static final int ZOOM_MODE = 1;
    private static final int NONE = -1;

    private int mTouchMode;
    /**
     * Smallest width or height in pixels an area or its neighbour may reach during an edge drag,
     * and also the smallest two-finger distance that starts or continues a pinch.
     */
    private static final int MIN_SIZE = 10;

    /**
     * Distance between pointers 0 and 1 when the second finger went down; every pinch move divides
     * the current distance by it.
     */
    private float startPoint;
    /**
     * Base zoom the pinch ratio is multiplied by. setScale writes it, but it is replaced from the
     * listener when a pinch starts and again on every pinch move.
     */
    private float scale = 1.0f;
    /**
     * Last pinch ratio, current finger distance over startPoint, reported to onUpScale when the
     * pinch ends.
     */
    private float mEndScale;

    /**
     * Padded view size from reSize: content width or height plus paddingDimension on each side.
     * onMeasure reports exactly these and the edge limits subtract the padding back out.
     */
    private int mViewWidth, mViewHeight;

    /**
     * Handle and stroke sizes, all derived in reSize from the shorter side of the content:
     * RECT_WIDTH is the side of an edge bar, THICK_VALUE the dash stroke, RADIUS_VALUE the corner
     * dot radius and RADIUS_PADDING the width of the white ring around each handle.
     */
    public float RECT_WIDTH = 0;
    private float DASH_HEIGHT = 0;
    public float THICK_VALUE = 0;
    public float RADIUS_VALUE = 0;
    public float RADIUS_PADDING = 0;

    /**
     * Scratch rectangle holding the bounds of the area being drawn. drawDragShape reads it instead
     * of the area, so the caller must have filled it with that same area first.
     */
    RectF mRect;
    Circle circle;

    /**
     * Current layout code; -1 until setModuleType, in which case onDraw paints only the border.
     */
    int style = -1;
    /**
     * Gap from each view edge to the first area. reSize sets it to outerWidth, plus the program
     * border height when formatting is requested.
     */
    int paddingDimension = 0;
    /**
     * Offset between area coordinates here and DragScaleView left/top, and half the width of the
     * border stroke; reSize sets it to RADIUS_PADDING plus 1, truncated.
     */
    int outerWidth = 0;

    /**
     * Area that is currently selected and operating, and the one edge drags act on. Null until
     * initModuleData sets it to area 0; getSelectedView and setSelectId later move it.
     */
    private ModuleAreaParam tmpParam = null;

    public ModuleMaskingView(Context context) {
        this(context,null);
    }

    public ModuleMaskingView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The paints are first built here with all size fields still zero; reSize later recomputes
     * those sizes and calls init again so they take effect.
     */
    public ModuleMaskingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initTypedArray(context,attrs);
        init();
        // The list is created once, after init; later layout changes reuse the same object through
        // clear and refill.
        mAreaParams = new ArrayList<>();
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ModuleMaskingView);
        typedArray.recycle();
    }

    /**
     * Builds every paint and the border rectangle from the current size fields, replacing any
     * earlier paint objects. Calling it again after reSize is what applies new stroke widths, dash
     * lengths and bounds, since none of the paints read the fields afterwards.
     */
    private void init() {
        mStrokePaint = new Paint();
        mStrokePaint.setColor(getResources().getColor(R.color.bg_black));
        // Doubled because a stroke is centered on the rectangle's outline and innerRect lies on
        // the view edge, so the outer half is clipped and outerWidth stays visible inside.
        mStrokePaint.setStrokeWidth(outerWidth * 2);
        mStrokePaint.setStyle(Paint.Style.STROKE);

        mDashPaint = new Paint();
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setColor(getResources().getColor(R.color.colorPrimary));
        mDashPaint.setStrokeWidth(THICK_VALUE);
        // Dash pattern of DASH_HEIGHT drawn then half of it skipped, starting at phase 0; for
        // example DASH_HEIGHT 6 gives 6 pixels on and 3 off.
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{DASH_HEIGHT,DASH_HEIGHT / 2}, 0));

        mValidPaint = new Paint();
        mValidPaint.setColor(Color.BLACK);

        mDragPaint = new Paint();
        // Alpha 0x66 (about 40 percent) over mid gray, so the drag marker lets the handle under it
        // show through.
        mDragPaint.setColor(0x66888888);

        mRect = new RectF();

        innerRect = new Rect();
        innerRect.left = 0;
        innerRect.top = 0;
        innerRect.right = mViewWidth;
        innerRect.bottom = mViewHeight;

        circle = new Circle();
    }

    /**
     * Ignores the parent's measure specs entirely and reports the size fixed by reSize, so before
     * reSize the view measures 0 by 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    /**
     * Paints the border first, then the dividers and handles of the current layout on top of it;
     * each draw method reads mAreaParams by fixed index, so the list must match style.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Log.i(TAG, "onDraw: style = " + style);
        super.onDraw(canvas);

        canvas.drawRect(innerRect, mStrokePaint);

        // Each case hands off to the draw method for that layout; unknown codes, including -1,
        // draw nothing beyond the border.
        switch (style) {
            case VERTICAL_HALF: //上下等分
                drawVerticalHalf(canvas);
                break;
            case HORIZONTAL_HALF: //左右等分
                drawHorizontalPart(canvas);
                break;
            case VERTICAL_TRISECTION: //上下三分
                drawVerticalThreePart(canvas);
                break;
            case HORIZONTAL_TRISECTION: //左右三等分
                drawHorizontalThreePart(canvas);
                break;
            case HORIZONTAL_QUARTERING: //左右四等分
                drawHorizontalFourPart(canvas);
                break;
            case VERTICAL_QUARTERING: //上下四等分
                drawVerticalFourPart(canvas);
                break;
            case GRID: //田字
                drawGridView(canvas);
                break;
            // The 3:1 and 1:3 layouts reuse the two-area side-by-side drawing, since it works from
            // each area's own bounds and only the widths differ.
            case THREE_TO_ONE: //3:1
                drawHorizontalPart(canvas);
                break;
            case ONE_TO_THREE: //1:3
                drawHorizontalPart(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * Last pointer position seen on ACTION_DOWN or ACTION_MOVE; each move step is measured from
     * here.
     */
    int oldX;
    int oldY;

    /**
     * Receives every selection, drag and zoom report. The touch branches and both selection
     * methods call it directly, so it must be set before the first touch or selection.
     */
    private OnModuleChangeListener mOnModuleChangeListener;

    public void setOnModuleChangeListener(OnModuleChangeListener onModuleChangeListener) {
        mOnModuleChangeListener = onModuleChangeListener;
    }

    //模块范围数据表
    private List<ModuleAreaParam> mAreaParams;

    /**
     * Returns the live list rather than a copy, so changes the caller makes appear in the next
     * draw and touch step.
     */
    public List<ModuleAreaParam> getAreaParams() {
        return mAreaParams;
    }

    /**
     * Keeps the given list object itself; a later setModuleType clears and refills that same list,
     * so the caller's list changes with it.
     */
    public void setAreaParams(List<ModuleAreaParam> areaParams) {
        mAreaParams = areaParams;
    }

    /**
     * Sets the base zoom, which a starting pinch and each pinch move then overwrite from the
     * listener's getScale.
     */
    public void setScale(float s) {
        scale = s;
    }

    /**
     * Gesture entry point for events the host forwards; it returns true on every path. One finger
     * down selects and arms an edge, one-finger moves resize through that edge or are forwarded, a
     * second finger switches to pinch-zoom reporting, and lifting reports the outcome.
     */
    public boolean touchMaskEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index bits, so second-finger presses arrive as
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Selection runs first, so the edge test below applies to the area whose center
                // zone was just hit, or, for a touch outside every center zone such as on an edge
                // band, to the area that was already selected.
                getSelectedView((int)event.getX(),(int)event.getY());
                oldX = (int)event.getX();
                oldY = (int)event.getY();
                // Every new touch starts in move mode, ending any zoom state left from before.
                mTouchMode = MOVE_MODE;

                // availableSide names the edges this area may drag: 0 left, 1 top, 2 right, 3
                // bottom, 4 left and right, 5 top and bottom, 6 right and bottom, 7 left and
                // bottom, 8 right and top, 9 left and top. An edge accepts touches within one
                // fifth of the area's size on either side; a left edge at x 100 on a width of 50
                // accepts x from 90 to 110.
                switch (tmpParam.getAvailableSide()) {
                    case 0: //左边
                        if (((int)event.getX() >= (tmpParam.getX() - tmpParam.getWidth() / 5)) && (int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth() / 5)) {
                            tmpParam.setDragging(true);
                        } else {
                            tmpParam.setDragging(false);
                        }
                        // dragSide is recorded even when the touch misses the band; moves only act
                        // on it while isDragging is true.
                        tmpParam.setDragSide(0);
                        break;
                    case 1: //上边
                        if (((int)event.getY() >= (tmpParam.getY() - tmpParam.getHeight() / 5)) && (int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight() / 5)) {
                            tmpParam.setDragging(true);
                        } else {
                            tmpParam.setDragging(false);
                        }
                        tmpParam.setDragSide(1);
                        break;
                    case 2: //右边
                        // x + 4w/5 to x + 6w/5 is the right edge x + w widened by w/5 each way;
                        // with integer division a width of 52 gives x + 41 to x + 62.
                        if (((int)event.getX() >= (tmpParam.getX() + tmpParam.getWidth() * 4 / 5)) && (int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth() * 6 / 5)) {
                            tmpParam.setDragging(true);
                        } else {
                            tmpParam.setDragging(false);
                        }
                        tmpParam.setDragSide(2);
                        break;
                    case 3: //下边
                        // Bottom band: from one fifth of the height above the bottom edge to one
                        // fifth below it, e.g. y 0 and height 100 give 80 to 120.
                        if (((int)event.getY() >= (tmpParam.getY() + tmpParam.getHeight() - tmpParam.getHeight() / 5)) && (int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight() + tmpParam.getHeight() / 5)) {
                            tmpParam.setDragging(true);
                        } else {
                            tmpParam.setDragging(false);
                        }
                        tmpParam.setDragSide(3);
                        break;
                    // A middle area in a row tests both side bands; the side whose band holds the
                    // touch is recorded, and the right-edge test runs second.
                    case 4: //左右两边
                        if (((int)event.getX() >= (tmpParam.getX() - tmpParam.getWidth() / 5)) && (int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth() / 5)) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(0);
                        }
                        if (((int)event.getX() >= (tmpParam.getX() + tmpParam.getWidth() * 4 / 5)) && (int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth() * 6 / 5)) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(2);
                        }
                        break;
                    // A middle area in a column tests the top band, then the bottom band, in the
                    // same way.
                    case 5: //上下两边
                        if (((int)event.getY() >= (tmpParam.getY() - tmpParam.getHeight() / 5)) && (int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight() / 5)) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(1);
                        }
                        if (((int)event.getY() >= (tmpParam.getY() + tmpParam.getHeight() - tmpParam.getHeight() / 5)) && (int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight() + tmpParam.getHeight() / 5)) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(3);
                        }
                        break;
                    // The corner layouts also require the other coordinate to lie within the
                    // area's span. Near the shared corner both bands can match and the second test
                    // wins: area x 0 to 200, y 0 to 100, touched at (195, 98), passes the right
                    // test then the bottom test and ends with dragSide 3.
                    case 6: //右边和下边
                        if (((int)event.getX() >= (tmpParam.getX() + tmpParam.getWidth() * 4 / 5)) && (int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth() * 6 / 5)
                            && ((int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight())) && ((int)event.getY() >= tmpParam.getY())) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(2);
                        }
                        if (((int)event.getY() >= (tmpParam.getY() + tmpParam.getHeight() - tmpParam.getHeight() / 5)) && (int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight() + tmpParam.getHeight() / 5)
                            && ((int)event.getX() >= tmpParam.getX()) && ((int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth()))) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(3);
                        }
                        break;
                    // Left edge tested first, bottom edge second, each limited to the area's span
                    // along that edge.
                    case 7: //左边和下边
                        if (((int)event.getX() >= (tmpParam.getX() - tmpParam.getWidth() / 5)) && (int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth() / 5)
                            && ((int)event.getY() >= tmpParam.getY()) && ((int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight()))) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(0);
                        }
                        if (((int)event.getY() >= (tmpParam.getY() + tmpParam.getHeight() - tmpParam.getHeight() / 5)) && (int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight() + tmpParam.getHeight() / 5)
                            && ((int)event.getX() >= tmpParam.getX()) && ((int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth()))) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(3);
                        }
                        break;
                    // Right edge first, top edge second; a touch near the top-right corner ends
                    // armed on the top edge.
                    case 8: //右边和上边
                        if (((int)event.getX() >= (tmpParam.getX() + tmpParam.getWidth() * 4 / 5)) && (int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth() * 6 / 5)
                            && ((int)event.getY() >= tmpParam.getY()) && ((int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight()))) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(2);
                        }
                        if (((int)event.getY() >= (tmpParam.getY() - tmpParam.getHeight() / 5)) && (int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight() / 5)
                            && ((int)event.getX() >= tmpParam.getX()) && ((int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth()))) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(1);
                        }
                        break;
                    // Left edge first, top edge second; a touch near the top-left corner ends
                    // armed on the top edge.
                    case 9: //左边和上边
                        if (((int)event.getX() >= (tmpParam.getX() - tmpParam.getWidth() / 5)) && (int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth() / 5)
                            && ((int)event.getY() >= tmpParam.getY()) && ((int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight()))) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(0);
                        }
                        if (((int)event.getY() >= (tmpParam.getY() - tmpParam.getHeight() / 5)) && (int)event.getY() <= (tmpParam.getY() + tmpParam.getHeight() / 5)
                            && ((int)event.getX() >= tmpParam.getX()) && ((int)event.getX() <= (tmpParam.getX() + tmpParam.getWidth()))) {
                            tmpParam.setDragging(true);
                            tmpParam.setDragSide(1);
                        }
                        break;
                    default:
                        break;
                }

                // Redraws so the dashed outline, handles and drag marker show the new selection
                // and armed edge.
                invalidate();

                // Reported on every down, after selection and arming, so the listener sees the
                // touch point in the state this view just set.
                mOnModuleChangeListener.onSyncCoordinate(event);

                break;
            // After a pinch only the final scale is reported. Otherwise the edge drag ends: the
            // armed flag is cleared, the marker is removed, and the full list, border offset and
            // layout code go to onChangeOver.
            case MotionEvent.ACTION_UP:
                if (mTouchMode == ZOOM_MODE) {
                    mOnModuleChangeListener.onUpScale(mEndScale,scale);
                    mTouchMode = NONE;
                }
                else {
                    tmpParam.setDragging(false);
                    invalidate();
                    // Passed to ThreadPoolUtil.excute rather than called inline, so onChangeOver
                    // is not run as part of this touch callback.
                    ThreadPoolUtil.excute(() -> mOnModuleChangeListener.onChangeOver(mAreaParams,outerWidth,style));
                }
                break;
            // Lifting one of two fingers ends the pinch and sets NONE, so the final ACTION_UP of
            // the remaining finger takes the drag-end branch and also calls onChangeOver.
            case MotionEvent.ACTION_POINTER_UP:
                if (mTouchMode == ZOOM_MODE) {
                    mOnModuleChangeListener.onUpScale(mEndScale,scale);
                    mTouchMode = NONE;
                }
                break;
            // Distance between pointers 0 and 1, e.g. (0, 0) and (30, 40) give 50. Above MIN_SIZE
            // this starts zoom mode with the listener's scale as the base; otherwise the gesture
            // stays in move mode.
            case MotionEvent.ACTION_POINTER_DOWN:
                float x1 = Math.abs(event.getX(0)-event.getX(1));
                float y1 = Math.abs(event.getY(0)-event.getY(1));
                startPoint = (float) Math.sqrt(x1 * x1 + y1 * y1);
                if (startPoint > MIN_SIZE) {
                    mTouchMode = ZOOM_MODE;
                    scale = mOnModuleChangeListener.getScale();
                }
                break;
            // Move steps either resize through the armed edge, forward the move, or update the
            // pinch, depending on the mode chosen at the last down.
            case MotionEvent.ACTION_MOVE:
                // Edge resizing needs the selected, operating area to have been armed on
                // ACTION_DOWN; a selected area touched away from its edges falls to the onDragging
                // branch further down.
                if (mTouchMode == MOVE_MODE) {
                    if (tmpParam != null && tmpParam.isSelected() && tmpParam.isOperating()
                    && tmpParam.isDragging()){
                        //超出尺寸范围时不刷新
                        switch (tmpParam.getAvailableSide()) {
                            // oldX and oldY advance before the limit checks, so a refused step is
                            // dropped instead of being saved up and applied on a later move.
                            case 0: { //左边
                                int dx = (int)event.getX() - oldX;
                                oldX = (int)event.getX();
                                oldY = (int)event.getY();

                                // Moving the left edge right by dx narrows this area by dx.
                                int newWidth = tmpParam.getWidth() - dx;
                                int position = tmpParam.getId();

                                if (tmpParam.isDragging()) {
                                    // The left neighbour is found by list index id - 1, which
                                    // matches because initModuleData adds areas with ids 0, 1, 2
                                    // in list order. It must stay wider than MIN_SIZE after
                                    // gaining dx: width 15 with dx -6 would leave 9, so the step
                                    // is refused.
                                    if ((position - 1) >= 0  && ((mAreaParams.get(position - 1)).getWidth() + dx) <= MIN_SIZE) {
                                        return true;
                                    }
                                    // The area itself must stay between MIN_SIZE and the content
                                    // width less MIN_SIZE; with mViewWidth 420 and padding 10 that
                                    // is 10 to 390.
                                    if ((newWidth < MIN_SIZE) || (newWidth > mViewWidth - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }
                                }

                                // x follows the edge and width drops by the same amount, keeping
                                // the right edge fixed; refreshAreaData then widens the left
                                // neighbour by dx so the shared border moves as one line.
                                tmpParam.setX(tmpParam.getX() + dx);
                                tmpParam.setWidth(tmpParam.getWidth() - dx);

                                refreshAreaData(dx,0,tmpParam.getDragSide());
                                break;
                            }
                            // Vertical counterpart of the left edge: the area above (id - 1) must
                            // stay taller than MIN_SIZE after gaining dy, this area's top follows
                            // the finger and its bottom stays fixed.
                            case 1: { //上边
                                int dy = (int)event.getY() - oldY;
                                oldX = (int)event.getX();
                                oldY = (int)event.getY();

                                int newHeight = tmpParam.getHeight() - dy;
                                int position = tmpParam.getId();

                                if (tmpParam.isDragging()) {
                                    if ((position - 1) >= 0  && ((mAreaParams.get(position - 1)).getHeight() + dy) <= MIN_SIZE) {
                                        return true;
                                    }
                                    if ((newHeight < MIN_SIZE) || (newHeight > mViewHeight - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }
                                }

                                tmpParam.setY(tmpParam.getY() + dy);
                                tmpParam.setHeight(tmpParam.getHeight() - dy);

                                refreshAreaData(0, dy,tmpParam.getDragSide());
                                break;
                            }
                            // Right edge: only the width changes, since x is the fixed left edge.
                            // The neighbour at id + 1 must exist, which initModuleData ensures by
                            // giving a right-draggable side only to areas with another area to
                            // their right.
                            case 2: { //右边
                                int dx = (int)event.getX() - oldX;
                                oldX = (int)event.getX();
                                oldY = (int)event.getY();

                                int newWidth = tmpParam.getWidth() + dx;
                                int position = tmpParam.getId();

                                if (tmpParam.isDragging()) {
                                    // The right neighbour loses dx: width 30 with dx 25 would
                                    // leave 5, so the step is refused.
                                    if ((position + 1) >= 0  && ((mAreaParams.get(position + 1)).getWidth() - dx) <= MIN_SIZE) {
                                        return true;
                                    }
                                    if ((newWidth < MIN_SIZE) || (newWidth > mViewWidth - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }
                                }

                                // refreshAreaData then moves the right neighbour's left edge by dx
                                // and narrows it, keeping its right edge in place.
                                tmpParam.setWidth(tmpParam.getWidth() + dx);
                                refreshAreaData(dx,0,tmpParam.getDragSide());
                                break;
                            }
                            // Bottom edge: only the height changes; the area below (id + 1) gives
                            // up dy, and both must respect the MIN_SIZE limits.
                            case 3: { //下边
                                int dy = (int)event.getY() - oldY;
                                oldX = (int)event.getX();
                                oldY = (int)event.getY();

                                int newHeight = tmpParam.getHeight() + dy;
                                int position = tmpParam.getId();

                                if (tmpParam.isDragging()) {
                                    // The area below shrinks by dy, so with height 20 and dy 12 it
                                    // would reach 8 and the step is refused.
                                    if ((position + 1) >= 0  && ((mAreaParams.get(position + 1)).getHeight() - dy) <= MIN_SIZE) {
                                        return true;
                                    }
                                    if ((newHeight < MIN_SIZE) || (newHeight > mViewHeight - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }
                                }

                                tmpParam.setHeight(tmpParam.getHeight() + dy);
                                refreshAreaData(0, dy, tmpParam.getDragSide());
                                break;
                            }
                            // Middle area in a row: the dragSide armed on ACTION_DOWN picks which
                            // edge follows the finger, with the same neighbour and size limits as
                            // the single-edge cases 0 and 2.
                            case 4: //左右两边
                                if (tmpParam.getDragSide() == 0) {
                                    int dx = (int) event.getX() - oldX;
                                    oldX = (int) event.getX();
                                    oldY = (int) event.getY();

                                    int newWidth = tmpParam.getWidth() - dx;
                                    int position = tmpParam.getId();

                                    if (tmpParam.isDragging()) {
                                        if ((position - 1) >= 0  && ((mAreaParams.get(position - 1)).getWidth() + dx) <= MIN_SIZE) {
                                            return true;
                                        }
                                        if ((newWidth < MIN_SIZE) || (newWidth > mViewWidth - 2 * paddingDimension - MIN_SIZE)) {
                                            return true;
                                        }
                                    }

                                    tmpParam.setX(tmpParam.getX() + dx);
                                    tmpParam.setWidth(tmpParam.getWidth() - dx);

                                    refreshAreaData(dx,0,tmpParam.getDragSide());
                                } else if (tmpParam.getDragSide() == 2) {
                                    int dx = (int) event.getX() - oldX;
                                    oldX = (int) event.getX();
                                    oldY = (int) event.getY();

                                    int newWidth = tmpParam.getWidth() + dx;
                                    int position = tmpParam.getId();

                                    if (tmpParam.isDragging()) {
                                        if ((position + 1) >= 0  && ((mAreaParams.get(position + 1)).getWidth() - dx) <= MIN_SIZE) {
                                            return true;
                                        }
                                        if ((newWidth < MIN_SIZE) || (newWidth > mViewWidth - 2 * paddingDimension - MIN_SIZE)) {
                                            return true;
                                        }
                                    }

                                    tmpParam.setWidth(tmpParam.getWidth() + dx);
                                    refreshAreaData(dx,0,tmpParam.getDragSide());
                                }
                                break;
                            // Middle area in a column; dy is taken once before dragSide picks the
                            // top or bottom edge, and both branches apply the same neighbour and
                            // size limits as cases 1 and 3.
                            case 5: { //上下两边
                                int dy = (int)event.getY() - oldY;
                                oldX = (int)event.getX();
                                oldY = (int)event.getY();

                                if (tmpParam.getDragSide() == 1) {
                                    int position = tmpParam.getId();
                                    if ((position - 1) >= 0  && ((mAreaParams.get(position - 1)).getHeight() + dy) <= MIN_SIZE) {
                                        return true;
                                    }

                                    int newHeight = tmpParam.getHeight() - dy;
                                    if ((newHeight < MIN_SIZE) || (newHeight > mViewHeight - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }

                                    tmpParam.setY(tmpParam.getY() + dy);
                                    tmpParam.setHeight(tmpParam.getHeight() - dy);

                                    refreshAreaData(0, dy,tmpParam.getDragSide());
                                } else if (tmpParam.getDragSide() == 3) {
                                    int newHeight = tmpParam.getHeight() + dy;
                                    int position = tmpParam.getId();

                                    if ((position + 1) >= 0  && ((mAreaParams.get(position + 1)).getHeight() - dy) <= MIN_SIZE) {
                                        return true;
                                    }
                                    if ((newHeight < MIN_SIZE) || (newHeight > mViewHeight - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }

                                    tmpParam.setHeight(tmpParam.getHeight() + dy);

                                    refreshAreaData(0, dy,tmpParam.getDragSide());
                                }
                                break;
                            }
                            // Grid quadrants check only their own size here; refreshGridAreaData
                            // then moves a whole divider line, adjusting every other quadrant that
                            // touches it.
                            case 6: //右边和下边
                                if (tmpParam.getDragSide() == 2) {
                                    int dx = (int)event.getX() - oldX;
                                    oldX = (int)event.getX();
                                    oldY = (int)event.getY();

                                    if (tmpParam.isDragging()) {
                                        int newWidth = tmpParam.getWidth() + dx;
                                        if ((newWidth < MIN_SIZE) || (newWidth > mViewWidth - 2 * paddingDimension - MIN_SIZE)) {
                                            return true;
                                        }
                                    }
                                    tmpParam.setWidth(tmpParam.getWidth() + dx);

                                    refreshGridAreaData(dx, 0,tmpParam.getDragSide());
                                } else if (tmpParam.getDragSide() == 3) {
                                    int dy = (int)event.getY() - oldY;
                                    oldX = (int)event.getX();
                                    oldY = (int)event.getY();

                                    int newHeight = tmpParam.getHeight() + dy;
                                    if ((newHeight < MIN_SIZE) || (newHeight > mViewHeight - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }

                                    tmpParam.setHeight(tmpParam.getHeight() + dy);
                                    refreshGridAreaData(0, dy,tmpParam.getDragSide());
                                }
                                break;
                            // Bottom-right quadrant's counterpart for a top-right area: left edge
                            // moves x and width together, bottom edge only the height.
                            case 7: //左边和下边
                                if (tmpParam.getDragSide() == 0) {
                                    int dx = (int)event.getX() - oldX;
                                    oldX = (int)event.getX();
                                    oldY = (int)event.getY();

                                    if (tmpParam.isDragging()) {
                                        int newWidth = tmpParam.getWidth() - dx;
                                        if ((newWidth < MIN_SIZE) || (newWidth > mViewWidth - 2 * paddingDimension - MIN_SIZE)) {
                                            return true;
                                        }
                                    }

                                    tmpParam.setX(tmpParam.getX() + dx);
                                    tmpParam.setWidth(tmpParam.getWidth() - dx);

                                    refreshGridAreaData(dx,0,tmpParam.getDragSide());
                                } else if (tmpParam.getDragSide() == 3) {
                                    int dy = (int)event.getY() - oldY;
                                    oldX = (int)event.getX();
                                    oldY = (int)event.getY();

                                    int newHeight = tmpParam.getHeight() + dy;
                                    if ((newHeight < MIN_SIZE) || (newHeight > mViewHeight - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }

                                    tmpParam.setHeight(tmpParam.getHeight() + dy);
                                    refreshGridAreaData(0, dy,tmpParam.getDragSide());
                                }
                                break;
                            // Bottom-left quadrant: right edge changes only the width, top edge
                            // moves y and height together.
                            case 8: //右边和上边
                                if (tmpParam.getDragSide() == 2) {
                                    int dx = (int)event.getX() - oldX;
                                    oldX = (int)event.getX();
                                    oldY = (int)event.getY();

                                    if (tmpParam.isDragging()) {
                                        int newWidth = tmpParam.getWidth() + dx;
                                        if ((newWidth < MIN_SIZE) || (newWidth > mViewWidth - 2 * paddingDimension - MIN_SIZE)) {
                                            return true;
                                        }
                                    }
                                    tmpParam.setWidth(tmpParam.getWidth() + dx);

                                    refreshGridAreaData(dx, 0,tmpParam.getDragSide());
                                } else if (tmpParam.getDragSide() == 1) {
                                    int dy = (int)event.getY() - oldY;
                                    oldX = (int)event.getX();
                                    oldY = (int)event.getY();

                                    int newHeight = tmpParam.getHeight() - dy;
                                    if ((newHeight < MIN_SIZE) || (newHeight > mViewHeight - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }
                                    tmpParam.setY(tmpParam.getY() + dy);
                                    tmpParam.setHeight(tmpParam.getHeight() - dy);
                                    refreshGridAreaData(0, dy,tmpParam.getDragSide());
                                }
                                break;
                            // Bottom-right quadrant: both armed edges, left and top, move the
                            // origin and shrink the size by the same step.
                            case 9: //左边和上边
                                if (tmpParam.getDragSide() == 0) {
                                    int dx = (int)event.getX() - oldX;
                                    oldX = (int)event.getX();
                                    oldY = (int)event.getY();

                                    int newWidth = tmpParam.getWidth() - dx;

                                    if (tmpParam.isDragging()) {
                                        if ((newWidth < MIN_SIZE) || (newWidth > mViewWidth - 2 * paddingDimension - MIN_SIZE)) {
                                            return true;
                                        }
                                    }

                                    tmpParam.setX(tmpParam.getX() + dx);
                                    tmpParam.setWidth(tmpParam.getWidth() - dx);

                                    refreshGridAreaData(dx,0,tmpParam.getDragSide());
                                } else if (tmpParam.getDragSide() == 1) {
                                    int dy = (int)event.getY() - oldY;
                                    oldX = (int)event.getX();
                                    oldY = (int)event.getY();

                                    int newHeight = tmpParam.getHeight() - dy;
                                    if ((newHeight < MIN_SIZE) || (newHeight > mViewHeight - 2 * paddingDimension - MIN_SIZE)) {
                                        return true;
                                    }
                                    tmpParam.setY(tmpParam.getY() + dy);
                                    tmpParam.setHeight(tmpParam.getHeight() - dy);
                                    refreshGridAreaData(0, dy,tmpParam.getDragSide());
                                }
                                break;
                            default:
                                break;
                        }

                        // Reached only after an accepted step, since every refused step returned
                        // early above.
                        invalidate();

                        // Sends the updated list after each accepted step, while onChangeOver
                        // waits for the finger to lift.
                        mOnModuleChangeListener.onSelectViewChange(mAreaParams,outerWidth);

                    } else if (tmpParam != null && tmpParam.isSelected() && tmpParam.isOperating()
                        && !tmpParam.isDragging()) {

                        // The selected area was touched away from its edges, so the raw move event
                        // goes to the listener unchanged.
                        mOnModuleChangeListener.onDragging(event);
                    }
                } else if (mTouchMode == ZOOM_MODE) {
                    // The base scale is re-read from the listener on each move. The reported scale
                    // is the ratio of the current to the starting finger distance times that base:
                    // start 100, now 150 and base 1.2 give 1.8.
                    scale = mOnModuleChangeListener.getScale();
                    float x2 = Math.abs(event.getX(0)-event.getX(1));
                    float y2 = Math.abs(event.getY(0)-event.getY(1));

                    float endPoint = (float) Math.sqrt(x2 * x2 + y2 * y2);
                    // Distances of MIN_SIZE or less are skipped, so a near-zero distance never
                    // produces a tiny ratio.
                    if (endPoint > MIN_SIZE) {
                        mEndScale = endPoint / startPoint;

                        float curScale = mEndScale * scale;

                        mOnModuleChangeListener.onMoveScale(curScale);
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Draws the two full-length gray dividers of the two-by-two layout from the quadrants' bounds,
     * then the selected quadrant's dashed outline and, while it is operating, handles only on the
     * corners and edge midpoints that touch a divider.
     */
    private void drawGridView(Canvas canvas) {
        mValidPaint.setColor(Color.GRAY);
        // Vertical divider at quadrant 1's left edge, running from quadrant 0's top to quadrant
        // 3's bottom.
        canvas.drawLine(mAreaParams.get(1).getX(),mAreaParams.get(0).getY(),
                mAreaParams.get(1).getX(),
                mAreaParams.get(3).getY() + mAreaParams.get(3).getHeight(),mValidPaint);
        // Horizontal divider at quadrant 2's top edge, running from quadrant 0's left to quadrant
        // 1's right.
        canvas.drawLine(mAreaParams.get(0).getX(),mAreaParams.get(2).getY(),
                mAreaParams.get(1).getX() + mAreaParams.get(1).getWidth(),
                mAreaParams.get(2).getY(),mValidPaint);

        for (ModuleAreaParam mAreaParam : mAreaParams) {
            if (mAreaParam.isSelected()) {
                mRect.left = mAreaParam.getX();
                mRect.top = mAreaParam.getY();
                mRect.right = mAreaParam.getX() + mAreaParam.getWidth();
                mRect.bottom = mAreaParam.getY() + mAreaParam.getHeight();

                canvas.drawRect(mRect, mDashPaint);
                if (mAreaParam.isOperating()){
                    // Each handle is drawn twice, first white at full size, then in the primary
                    // color inset by RADIUS_PADDING, which leaves a white ring of that width
                    // around every dot and bar.
                    mValidPaint.setColor(Color.WHITE);
                    // Quadrant 0 (top-left) gets dots on its three inner corners and bars on its
                    // right and bottom edges, the edges availableSide 6 lets it drag.
                    if (mAreaParam.getId() == 0) {
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        // Edge bar: a RECT_WIDTH square with corner radius RADIUS_PADDING,
                        // centered on the middle of the right edge.
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.right + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.bottom - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.bottom + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.right + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.bottom - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.bottom + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        // The drag marker is placed on whichever edge was armed on ACTION_DOWN.
                        drawDragShape(canvas,mAreaParam);
                    } else if (mAreaParam.getId() == 1) {
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.left + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.bottom - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.bottom + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.left + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.bottom - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.bottom + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        drawDragShape(canvas,mAreaParam);
                    } else if (mAreaParam.getId() == 2) {
                        canvas.drawCircle(mRect.left,mRect.top,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.top - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.top + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.right + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.top - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.top + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.right + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        drawDragShape(canvas,mAreaParam);
                    } else {
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.top - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.top + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.left + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.top - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.top + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.left + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        drawDragShape(canvas,mAreaParam);
                    }
                }
            }
        }
    }

    /**
     * Four stacked areas: gray lines along the tops of areas 1, 2 and 3 mark the three dividers;
     * the selected area gets its dashed outline and, while operating, handles on each edge it
     * shares with a neighbour.
     */
    private void drawVerticalFourPart(Canvas canvas) {
        mValidPaint.setColor(Color.GRAY);
        canvas.drawLine(mAreaParams.get(1).getX(),mAreaParams.get(1).getY(),
                mAreaParams.get(1).getX() + mAreaParams.get(1).getWidth(),
                mAreaParams.get(1).getY(),mValidPaint);

        canvas.drawLine(mAreaParams.get(2).getX(),mAreaParams.get(2).getY(),
                mAreaParams.get(2).getX() + mAreaParams.get(2).getWidth(),
                mAreaParams.get(2).getY(),mValidPaint);

        canvas.drawLine(mAreaParams.get(3).getX(),mAreaParams.get(3).getY(),
                mAreaParams.get(3).getX() + mAreaParams.get(3).getWidth(),
                mAreaParams.get(3).getY(),mValidPaint);

        for (ModuleAreaParam mAreaParam : mAreaParams) {
            if (mAreaParam.isSelected()) {
                mRect.left = mAreaParam.getX();
                mRect.top = mAreaParam.getY();
                mRect.right = mAreaParam.getX() + mAreaParam.getWidth();
                mRect.bottom = mAreaParam.getY() + mAreaParam.getHeight();

                canvas.drawRect(mRect, mDashPaint);
                if (mAreaParam.isOperating()){
                    mValidPaint.setColor(Color.WHITE);
                    // Top area: handles only on its bottom edge.
                    if (mAreaParam.getId() == 0) {
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.bottom - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.bottom + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);

                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.bottom - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.bottom + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        // Area 0 draws its drag marker inline at the bottom midpoint, its only
                        // draggable edge.
                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle((mRect.left + mRect.right) / 2,mRect.bottom,RADIUS_VALUE * 4,mDragPaint);
                        }
                    } else if (mAreaParam.getId() == 1 || mAreaParam.getId() == 2) {
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.top,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.bottom - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.bottom + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.top - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.top + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.top,RADIUS_VALUE,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.bottom - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.bottom + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.top - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.top + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        drawDragShape(canvas,mAreaParam);
                    } else {
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.top - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.top + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.top - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.top + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle((mRect.left + mRect.right) / 2,mRect.top,RADIUS_VALUE * 4,mDragPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Four side-by-side areas: vertical gray lines at area 1's left and right edges and area 3's
     * left edge mark the three dividers; handles go on each edge the selected area shares with a
     * neighbour.
     */
    private void drawHorizontalFourPart(Canvas canvas) {
        mValidPaint.setColor(Color.GRAY);
        canvas.drawLine(mAreaParams.get(1).getX(),mAreaParams.get(1).getY(),
                mAreaParams.get(1).getX(),
                mAreaParams.get(1).getY() + mAreaParams.get(1).getHeight(),mValidPaint);
        canvas.drawLine(mAreaParams.get(1).getX() + mAreaParams.get(1).getWidth(),
                mAreaParams.get(1).getY(),
                mAreaParams.get(1).getX() + mAreaParams.get(1).getWidth(),
                mAreaParams.get(1).getY() + mAreaParams.get(1).getHeight(),mValidPaint);

        canvas.drawLine(mAreaParams.get(3).getX(),mAreaParams.get(3).getY(),
                mAreaParams.get(3).getX(),
                mAreaParams.get(3).getY() + mAreaParams.get(3).getHeight(),mValidPaint);

        for (ModuleAreaParam mAreaParam : mAreaParams) {
            if (mAreaParam.isSelected()) {
                mRect.left = mAreaParam.getX();
                mRect.top = mAreaParam.getY();
                mRect.right = mAreaParam.getX() + mAreaParam.getWidth();
                mRect.bottom = mAreaParam.getY() + mAreaParam.getHeight();

                canvas.drawRect(mRect, mDashPaint);
                if (mAreaParam.isOperating()){
                    mValidPaint.setColor(Color.WHITE);
                    // Leftmost area: dots and bar on its right edge only.
                    if (mAreaParam.getId() == 0) {
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.right + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.right + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                    } else if (mAreaParam.getId() == 1) {
                        // Area 1: dots on all four corners and bars on both side edges.
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.left + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2,(mRect.bottom + mRect.top) / 2 - RECT_WIDTH / 2,
                                mRect.right + RECT_WIDTH / 2,(mRect.bottom + mRect.top) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.top,RADIUS_VALUE,mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.left + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.bottom + mRect.top) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.right + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.bottom + mRect.top) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                    } else if (mAreaParam.getId() == 2) {
                        // Area 2, also a middle area, gets the same handle set as area 1.
                        canvas.drawCircle(mRect.left,mRect.top,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.left + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2,(mRect.bottom + mRect.top) / 2 - RECT_WIDTH / 2,
                                mRect.right + RECT_WIDTH / 2,(mRect.bottom + mRect.top) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.bottom,RADIUS_VALUE,mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.left + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.bottom + mRect.top) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.right + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.bottom + mRect.top) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                    } else {
                        // Last area: dots and bar on its left edge only.
                        canvas.drawCircle(mRect.left,mRect.top,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.left + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.left + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                    }

                    // Every area in this layout places its drag marker through drawDragShape,
                    // using the dragSide recorded on ACTION_DOWN.
                    drawDragShape(canvas,mAreaParam);
                }
            }
        }
    }

    //dragSide：0左 1上 2右 3下
    private void drawDragShape(Canvas canvas,ModuleAreaParam moduleAreaParam) {
        // Draws a translucent circle of radius four times RADIUS_VALUE centered on the middle of
        // the armed edge, reading the bounds from mRect, so the caller must fill mRect with this
        // area first. Nothing is drawn unless the area is armed, and dragSide values outside 0 to
        // 3 draw nothing.
        if (moduleAreaParam.isDragging()) {
            if (moduleAreaParam.getDragSide() == 0) {
                canvas.drawCircle(mRect.left,(mRect.top + mRect.bottom) / 2,RADIUS_VALUE * 4,mDragPaint);
            } else if (moduleAreaParam.getDragSide() == 2) {
                canvas.drawCircle(mRect.right,(mRect.top + mRect.bottom) / 2,RADIUS_VALUE * 4,mDragPaint);
            } else if (moduleAreaParam.getDragSide() == 1) {
                canvas.drawCircle((mRect.left + mRect.right) / 2,mRect.top,RADIUS_VALUE * 4,mDragPaint);
            } else if (moduleAreaParam.getDragSide() == 3) {
                canvas.drawCircle((mRect.left + mRect.right) / 2,mRect.bottom,RADIUS_VALUE * 4,mDragPaint);
            }
        }
    }

    /**
     * Three stacked areas: gray lines along the top and bottom of the middle area mark both
     * dividers.
     */
    private void drawVerticalThreePart(Canvas canvas) {
        mValidPaint.setColor(Color.GRAY);
        canvas.drawLine(mAreaParams.get(1).getX(),mAreaParams.get(1).getY(),
                mAreaParams.get(1).getX() + mAreaParams.get(1).getWidth(),
                mAreaParams.get(1).getY(),mValidPaint);
        canvas.drawLine(mAreaParams.get(1).getX(),
                mAreaParams.get(1).getY() + mAreaParams.get(1).getHeight(),
                mAreaParams.get(1).getX() + mAreaParams.get(1).getWidth(),
                mAreaParams.get(1).getY() + mAreaParams.get(1).getHeight(),mValidPaint);

        for (ModuleAreaParam mAreaParam : mAreaParams) {
            if (mAreaParam.isSelected()) {
                mRect.left = mAreaParam.getX();
                mRect.top = mAreaParam.getY();
                mRect.right = mAreaParam.getX() + mAreaParam.getWidth();
                mRect.bottom = mAreaParam.getY() + mAreaParam.getHeight();

                canvas.drawRect(mRect, mDashPaint);
                if (mAreaParam.isOperating()){
                    mValidPaint.setColor(Color.WHITE);
                    // Top area: handles and marker on its bottom edge only.
                    if (mAreaParam.getId() == 0) {
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.bottom - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.bottom + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.bottom - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.bottom + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle((mRect.left + mRect.right) / 2,mRect.bottom,RADIUS_VALUE * 4,mDragPaint);
                        }

                    } else if (mAreaParam.getId() == 1) {
                        // Middle area: dots on all corners and bars on both shared edges, with the
                        // marker on the armed edge.
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.bottom - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.bottom + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.top - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.top + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE,mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.bottom,RADIUS_VALUE,mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.bottom - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.bottom + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.top - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.top + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        drawDragShape(canvas,mAreaParam);
                    } else{
                        // Bottom area: handles and marker on its top edge only.
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.top - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.top + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.top - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.top + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle((mRect.left + mRect.right) / 2,mRect.top,RADIUS_VALUE * 4,mDragPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Three side-by-side areas: gray lines at the middle area's left and right edges mark both
     * dividers.
     */
    private void drawHorizontalThreePart(Canvas canvas) {
        mValidPaint.setColor(Color.GRAY);
        canvas.drawLine(mAreaParams.get(1).getX(),mAreaParams.get(1).getY(),
                mAreaParams.get(1).getX(),
                mAreaParams.get(1).getY() + mAreaParams.get(1).getHeight(),mValidPaint);
        canvas.drawLine(mAreaParams.get(1).getX() + mAreaParams.get(1).getWidth(),
                mAreaParams.get(1).getY(),
                mAreaParams.get(1).getX() + mAreaParams.get(1).getWidth(),
                mAreaParams.get(1).getY() + mAreaParams.get(1).getHeight(),mValidPaint);

        Log.i(TAG, "drawHorizontalThreePart: size = " + mAreaParams.size());
        for (ModuleAreaParam mAreaParam : mAreaParams) {
            Log.i(TAG, "drawHorizontalThreePart: getzOrder = " + mAreaParam.getzOrder());
            Log.i(TAG, "drawHorizontalThreePart: isSelected = " + mAreaParam.isSelected());
            if (mAreaParam.isSelected()) {
                mRect.left = mAreaParam.getX();
                mRect.top = mAreaParam.getY();
                mRect.right = mAreaParam.getX() + mAreaParam.getWidth();
                mRect.bottom = mAreaParam.getY() + mAreaParam.getHeight();

                canvas.drawRect(mRect, mDashPaint);
                if (mAreaParam.isOperating()){
                    mValidPaint.setColor(Color.WHITE);
                    // The middle area is tested first here; it gets dots on all corners and bars
                    // on both side edges.
                    if (mAreaParam.getId() == 1) {
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.left,mRect.top,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.right + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.left + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.right + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.left + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        drawDragShape(canvas,mAreaParam);
                    } else if (mAreaParam.getId() == 0) {
                        Log.i(TAG, "drawHorizontalThreePart: mRect.right = " + mRect.right);
                        Log.i(TAG, "drawHorizontalThreePart: mRect.top = " + mRect.top);
                        // Leftmost area: handles on its right edge, with the marker drawn inline
                        // at the right-edge midpoint.
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.right + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.right + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle(mRect.right,(mRect.top + mRect.bottom) / 2,RADIUS_VALUE * 4,mDragPaint);
                        }
                    } else {
                        // Rightmost area: handles on its left edge and the marker at its midpoint.
                        canvas.drawCircle(mRect.left,mRect.top,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.left + RECT_WIDTH / 2,(mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.left + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle(mRect.left,(mRect.top + mRect.bottom) / 2,RADIUS_VALUE * 4,mDragPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Two stacked areas share a single edge, so no divider line is drawn; area 0 gets handles on
     * its bottom edge and area 1 on its top.
     */
    private void drawVerticalHalf(Canvas canvas) {
        for (ModuleAreaParam mAreaParam : mAreaParams) {
            if (mAreaParam.isSelected()) {
                mRect.left = mAreaParam.getX();
                mRect.top = mAreaParam.getY();
                mRect.right = mAreaParam.getX() + mAreaParam.getWidth();
                mRect.bottom = mAreaParam.getY() + mAreaParam.getHeight();

                canvas.drawRect(mRect, mDashPaint);

                if (mAreaParam.isOperating()){
                    mValidPaint.setColor(Color.WHITE);
                    if (mAreaParam.getId() == 0) {
                        canvas.drawCircle(mRect.left,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawCircle(mRect.right,mRect.bottom,RADIUS_VALUE + RADIUS_PADDING,mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.bottom - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.bottom + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.bottom - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.bottom + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle((mRect.left + mRect.right) / 2,mRect.bottom,RADIUS_VALUE * 4,mDragPaint);
                        }
                    } else {
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2,mRect.top - RECT_WIDTH / 2,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2,mRect.top + RECT_WIDTH / 2,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect((mRect.left + mRect.right) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.top - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.left + mRect.right) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                mRect.top + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING,RADIUS_PADDING,mValidPaint);

                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle((mRect.left + mRect.right) / 2,mRect.top,RADIUS_VALUE * 4,mDragPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by HORIZONTAL_HALF, THREE_TO_ONE and ONE_TO_THREE: area 0 gets handles on its right
     * edge and area 1 on its left, wherever the split falls, so no layout-specific sizes are
     * needed.
     */
    private void drawHorizontalPart(Canvas canvas) {
        for (ModuleAreaParam mAreaParam : mAreaParams) {
            Log.i(TAG, "drawHorizontalPart: param.getX = " + mAreaParam.getX());
            if (mAreaParam.isSelected()) {
                mRect.left = mAreaParam.getX();
                mRect.top = mAreaParam.getY();
                mRect.right = mAreaParam.getX() + mAreaParam.getWidth();
                mRect.bottom = mAreaParam.getY() + mAreaParam.getHeight();

                canvas.drawRect(mRect, mDashPaint);

                if (mAreaParam.isOperating()) {
                    mValidPaint.setColor(Color.WHITE);
                    if (mAreaParam.getId() == 0) {
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2, (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.right + RECT_WIDTH / 2, (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING, RADIUS_PADDING, mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.right, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.right, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect(mRect.right - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.right + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING, RADIUS_PADDING, mValidPaint);

                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle(mRect.right,(mRect.top + mRect.bottom) / 2,RADIUS_VALUE * 4,mDragPaint);
                        }
                    } else {
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE + RADIUS_PADDING, mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2, (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2,
                                mRect.left + RECT_WIDTH / 2, (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2,
                                RADIUS_PADDING, RADIUS_PADDING, mValidPaint);

                        mValidPaint.setColor(getResources().getColor(R.color.colorPrimary));
                        canvas.drawCircle(mRect.left, mRect.top, RADIUS_VALUE, mValidPaint);
                        canvas.drawCircle(mRect.left, mRect.bottom, RADIUS_VALUE, mValidPaint);
                        canvas.drawRoundRect(mRect.left - RECT_WIDTH / 2 + RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 - RECT_WIDTH / 2 + RADIUS_PADDING,
                                mRect.left + RECT_WIDTH / 2 - RADIUS_PADDING,
                                (mRect.top + mRect.bottom) / 2 + RECT_WIDTH / 2 - RADIUS_PADDING,
                                RADIUS_PADDING, RADIUS_PADDING, mValidPaint);

                        if (mAreaParam.isDragging()) {
                            canvas.drawCircle(mRect.left,(mRect.top + mRect.bottom) / 2,RADIUS_VALUE * 4,mDragPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects the first area, in list order, whose center zone holds the point: the middle three
     * fifths of its width and height.
     */
    private void getSelectedView(int x,int y) {
        for (ModuleAreaParam mAreaParam : mAreaParams) {
            // For x 10, width 100, y 10, height 50 the zone is x 30 to 90 and y 20 to 50, so
            // touches near an edge never change the selection.
            if (x >= (mAreaParam.getX() + mAreaParam.getWidth() / 5) && x <= (mAreaParam.getX() + mAreaParam.getWidth() * 4 / 5)
                    && y >= (mAreaParam.getY() + mAreaParam.getHeight() / 5) && y <= (mAreaParam.getY() + mAreaParam.getHeight() * 4 / 5)) {
                // The previous selection is cleared before tmpParam moves, so tmpParam must
                // already be set by initModuleData.
                tmpParam.setSelected(false);
                tmpParam.setOperating(false);
                tmpParam = mAreaParam;
                mAreaParam.setSelected(true);
                mAreaParam.setOperating(true);
                // Reported position is moved back by outerWidth into the DragScaleView frame that
                // setZOrder matches against.
                mOnModuleChangeListener.onSwitchView(tmpParam.getX() - outerWidth,tmpParam.getY() - outerWidth);
                break;
            }
        }
    }

    /**
     * For the row and column layouts, moves the one neighbour sharing the dragged edge so the two
     * areas stay flush; the caller has already changed the dragged area and passes a zero delta on
     * the unused axis.
     */
    private void refreshAreaData(int dx, int dy, int dragSide) {
        for (ModuleAreaParam mAreaParam : mAreaParams) {
            // Left edge moved by dx: the area with the next lower id widens by dx, so dx -10
            // narrows it by 10.
            if (((tmpParam.getId() - 1) == mAreaParam.getId()) && (dragSide == 0)) { //左移
                mAreaParam.setWidth(mAreaParam.getWidth() + dx);
            } else if (((tmpParam.getId() + 1) == mAreaParam.getId()) && (dragSide == 2)) { //右移
                mAreaParam.setX(mAreaParam.getX() + dx);
                mAreaParam.setWidth(mAreaParam.getWidth() - dx);
            } else if (((tmpParam.getId() - 1) == mAreaParam.getId()) && (dragSide == 1)) { //上移
                mAreaParam.setHeight(mAreaParam.getHeight() + dy);
            } else if (((tmpParam.getId() + 1) == mAreaParam.getId()) && (dragSide == 3)) { //下移
                mAreaParam.setY(mAreaParam.getY() + dy);
                mAreaParam.setHeight(mAreaParam.getHeight() - dy);
            }
        }
    }

    /**
     * In the two-by-two layout a drag moves a whole divider line, so every other quadrant on
     * either side of it is adjusted; the dragged quadrant is skipped because the caller already
     * changed it.
     */
    private void refreshGridAreaData(int dx,int dy,int dragSide) { //刷新田字形模块数据
        for (ModuleAreaParam mAreaParam : mAreaParams) {
            if (mAreaParam.getId() == tmpParam.getId()) {
                continue;
            }
            // Branch for the left-column quadrants, ids 0 and 2.
            if (tmpParam.getId() == 0 || tmpParam.getId() == 2) {
                // Only quadrant 2 can drag its top edge: the top quadrants grow by dy and quadrant
                // 3 moves down and shrinks, so dy 20 moves the horizontal divider down 20 in both
                // columns.
                if (dragSide == 1) { //上边
                    if (mAreaParam.getId() == 0 || mAreaParam.getId() == 1) {
                        mAreaParam.setHeight(mAreaParam.getHeight() + dy);
                    } else {
                        mAreaParam.setHeight(mAreaParam.getHeight() - dy);
                        mAreaParam.setY(mAreaParam.getY() + dy);
                    }
                } else if (dragSide == 2) {//右边
                    // The other left-column quadrant (id differs by 2) widens with the divider;
                    // both right-column quadrants shift right by dx and narrow by dx.
                    if ((mAreaParam.getId() + 2) == tmpParam.getId() || (mAreaParam.getId() - 2) == tmpParam.getId()) {
                        mAreaParam.setWidth(mAreaParam.getWidth() + dx);
                    } else {
                        mAreaParam.setX(mAreaParam.getX() + dx);
                        mAreaParam.setWidth(mAreaParam.getWidth() - dx);
                    }
                } else if (dragSide == 3) { //下边
                    // Quadrant 0's bottom edge: quadrant 1 beside it grows by dy, while quadrants
                    // 2 and 3 move down and shrink.
                    if (mAreaParam.getId() == 1) {
                        mAreaParam.setHeight(mAreaParam.getHeight() + dy);
                    } else {
                        mAreaParam.setHeight(mAreaParam.getHeight() - dy);
                        mAreaParam.setY(mAreaParam.getY() + dy);
                    }
                }
            } else {
                // Right-column quadrants (1, 3) drag their left edge: both left-column quadrants
                // widen by dx and the other right-column quadrant shifts and narrows.
                if (dragSide == 0) {//左边
                    if (mAreaParam.getId() == 0 || mAreaParam.getId() == 2) {
                        mAreaParam.setWidth(mAreaParam.getWidth() + dx);
                    } else {
                        mAreaParam.setX(mAreaParam.getX() + dx);
                        mAreaParam.setWidth(mAreaParam.getWidth() - dx);
                    }
                } else if (dragSide == 1) { //上边
                    // Quadrant 3's top edge: quadrants 0 and 1 grow by dy, quadrant 2 moves down
                    // and shrinks.
                    if (mAreaParam.getId() == 0 || mAreaParam.getId() == 1) {
                        mAreaParam.setHeight(mAreaParam.getHeight() + dy);
                    } else {
                        mAreaParam.setY(mAreaParam.getY() + dy);
                        mAreaParam.setHeight(mAreaParam.getHeight() - dy);
                    }
                } else if (dragSide == 3) { //下边
                    // Quadrant 1's bottom edge: quadrant 0 grows by dy, quadrants 2 and 3 move
                    // down and shrink.
                    if (mAreaParam.getId() == 0) {
                        mAreaParam.setHeight(mAreaParam.getHeight() + dy);
                    } else {
                        mAreaParam.setHeight(mAreaParam.getHeight() - dy);
                        mAreaParam.setY(mAreaParam.getY() + dy);
                    }
                }
            }
        }
    }

    /**
     * Switches layout: the list is emptied and rebuilt from the current padded size, so reSize
     * must run first or every area is built from zero sizes.
     */
    public void setModuleType(int type) {
        style = type;
        mAreaParams.clear();
        requestLayout();
        initModuleData();
        invalidate();
    }

    //初始化模块数据，可拖动边：0左 1上 2右 3下 4左右 5上下 6右下 7左下 8右上 9左上
    private void initModuleData() {
        // Each area is built from the content size C, the view size less twice paddingDimension.
        // Ids run from 0 in list order, which the index lookups in touchMaskEvent rely on, and
        // area 0 becomes tmpParam. The last area takes whatever integer division leaves over, so
        // the areas always fill C exactly.
        switch (style) {
            case VERTICAL_HALF: //上下等分
                // Top area takes C/2 of the height and may drag its bottom (3); the lower one
                // takes the rest and drags its top (1), so C 301 splits 150 and 151.
                mAreaParams.add(new ModuleAreaParam(0, paddingDimension, paddingDimension,
                        (mViewWidth - 2 * paddingDimension),(mViewHeight - 2 * paddingDimension) / 2,
                        3,true));
                tmpParam = mAreaParams.get(0);
                mAreaParams.add(new ModuleAreaParam(1,paddingDimension,((mViewHeight - 2 * paddingDimension) / 2 + paddingDimension),
                        (mViewWidth - 2 * paddingDimension),mViewHeight - 2 * paddingDimension - (mViewHeight - 2 * paddingDimension) / 2,
                        1,false));
                break;
            case HORIZONTAL_HALF: //水平等分
                // Left area takes half the width and drags its right edge (2); the right one takes
                // the rest and drags its left (0).
                mAreaParams.add(new ModuleAreaParam(0, paddingDimension, paddingDimension,
                        (mViewWidth - 2 * paddingDimension) / 2,(mViewHeight - 2 * paddingDimension),
                        2,true));
                tmpParam = mAreaParams.get(0);
                mAreaParams.add(new ModuleAreaParam(1,(paddingDimension + (mViewWidth - 2 * paddingDimension) / 2), paddingDimension,
                        (mViewWidth - 2 * paddingDimension - (mViewWidth - 2 * paddingDimension) / 2),(mViewHeight - 2 * paddingDimension),
                        0,false));
                break;
            case VERTICAL_TRISECTION: //上下三等分
                // Outer thirds drag their inner edge and the middle one both (5); C 401 gives
                // heights 133, 133 and 135.
                mAreaParams.add(new ModuleAreaParam(0, paddingDimension, paddingDimension,
                        (mViewWidth - 2 * paddingDimension),(mViewHeight - 2 * paddingDimension) / 3,
                        3,true));
                tmpParam = mAreaParams.get(0);

                mAreaParams.add(new ModuleAreaParam(1,paddingDimension,(paddingDimension + (mViewHeight - 2 * paddingDimension) / 3),
                        (mViewWidth - 2 * paddingDimension),(mViewHeight - 2 * paddingDimension) / 3,
                        5,false));
                mAreaParams.add(new ModuleAreaParam(2,paddingDimension,(paddingDimension + 2 * ((mViewHeight - 2 * paddingDimension) / 3)),
                        (mViewWidth - 2 * paddingDimension),mViewHeight - 2 * paddingDimension - 2 * ((mViewHeight - 2 * paddingDimension) / 3),
                        1,false));
                break;
            case HORIZONTAL_TRISECTION: //水平三等分
                // Outer thirds drag their inner edge and the middle one both side edges (4); C 401
                // gives widths 133, 133 and 135.
                mAreaParams.add(new ModuleAreaParam(0, paddingDimension, paddingDimension,
                        (mViewWidth - 2 * paddingDimension) / 3,(mViewHeight - 2 * paddingDimension),2,true));
                tmpParam = mAreaParams.get(0);

                mAreaParams.add(new ModuleAreaParam(1,(paddingDimension + (mViewWidth - 2 * paddingDimension) / 3),paddingDimension,
                        (mViewWidth - 2 * paddingDimension) / 3,(mViewHeight - 2 * paddingDimension),
                        4,false));
                mAreaParams.add(new ModuleAreaParam(2, (paddingDimension + 2 * ((mViewWidth - 2 * paddingDimension) / 3)), paddingDimension,
                        ((mViewWidth - 2 * paddingDimension) - 2 * ((mViewWidth - 2 * paddingDimension) / 3)),(mViewHeight - 2 * paddingDimension),
                        0,false));
                break;
            case HORIZONTAL_QUARTERING: //左右四等分
                // The first three areas are C/4 wide and the last takes the remainder, so C 402
                // gives 100, 100, 100 and 102; the two inner areas drag both side edges.
                mAreaParams.add(new ModuleAreaParam(0, paddingDimension, paddingDimension,
                        (mViewWidth - 2 * paddingDimension) / 4,(mViewHeight - 2 * paddingDimension),
                        2,true));
                tmpParam = mAreaParams.get(0);

                mAreaParams.add(new ModuleAreaParam(1,(paddingDimension + (mViewWidth - 2 * paddingDimension) / 4),paddingDimension,
                        (mViewWidth - 2 * paddingDimension) / 4,(mViewHeight - 2 * paddingDimension),
                        4,false));
                mAreaParams.add(new ModuleAreaParam(2,(paddingDimension + 2 * ((mViewWidth - 2 * paddingDimension) / 4)), paddingDimension,
                        (mViewWidth - 2 * paddingDimension) / 4,(mViewHeight - 2 * paddingDimension),
                        4,false));
                mAreaParams.add(new ModuleAreaParam(3,(paddingDimension + 3 * ((mViewWidth - 2 * paddingDimension) / 4)), paddingDimension,
                        ((mViewWidth - 2 * paddingDimension) - 3 * ((mViewWidth - 2 * paddingDimension) / 4)),(mViewHeight - 2 * paddingDimension),
                        0,false));

                break;
            case VERTICAL_QUARTERING: //上下四等分
                // Same quarter split in height, inner areas dragging both top and bottom (5).
                mAreaParams.add(new ModuleAreaParam(0, paddingDimension, paddingDimension,
                        (mViewWidth - 2 * paddingDimension),(mViewHeight - 2 * paddingDimension) / 4,
                        3,true));
                tmpParam = mAreaParams.get(0);

                mAreaParams.add(new ModuleAreaParam(1, paddingDimension, (paddingDimension + (mViewHeight - 2 * paddingDimension) / 4),
                        (mViewWidth - 2 * paddingDimension),(mViewHeight - 2 * paddingDimension) / 4,
                        5,false));
                mAreaParams.add(new ModuleAreaParam(2, paddingDimension, (paddingDimension + 2 * ((mViewHeight - 2 * paddingDimension) / 4)),
                        (mViewWidth - 2 * paddingDimension),(mViewHeight - 2 * paddingDimension) / 4,
                        5,false));
                mAreaParams.add(new ModuleAreaParam(3, paddingDimension, (paddingDimension + 3 * ((mViewHeight - 2 * paddingDimension) / 4)),
                        (mViewWidth - 2 * paddingDimension),(mViewHeight - 2 * paddingDimension - 3 * ((mViewHeight - 2 * paddingDimension) / 4)),
                        1,false));

                break;
            case GRID: //田字
                // Quadrants are added top-left, top-right, bottom-left, bottom-right, each allowed
                // to drag only the two edges that meet the center (6, 7, 8, 9); the right column
                // and bottom row take the odd pixel.
                mAreaParams.add(new ModuleAreaParam(0, paddingDimension, paddingDimension,
                        (mViewWidth - 2 * paddingDimension) / 2,(mViewHeight - 2 * paddingDimension) / 2,
                        6,true));
                tmpParam = mAreaParams.get(0);
                mAreaParams.add(new ModuleAreaParam(1,(paddingDimension + (mViewWidth - 2 * paddingDimension) / 2),paddingDimension,
                        (mViewWidth - 2 * paddingDimension - (mViewWidth - 2 * paddingDimension) / 2),(mViewHeight - 2 * paddingDimension) / 2,
                        7,false));
                mAreaParams.add(new ModuleAreaParam(2,paddingDimension,(paddingDimension + (mViewHeight - 2 * paddingDimension) / 2),
                        (mViewWidth - 2 * paddingDimension) / 2,(mViewHeight - 2 * paddingDimension - (mViewHeight - 2 * paddingDimension) / 2),
                        8,false));
                mAreaParams.add(new ModuleAreaParam(3,(paddingDimension + (mViewWidth - 2 * paddingDimension) / 2),(paddingDimension + (mViewHeight - 2 * paddingDimension) / 2),
                        (mViewWidth - 2 * paddingDimension - (mViewWidth - 2 * paddingDimension) / 2),(mViewHeight - 2 * paddingDimension - (mViewHeight - 2 * paddingDimension) / 2),
                        9,false));
                break;
            case THREE_TO_ONE: //3:1
                // First width is three quarters of C, so C 400 gives 300 and 100.
                int firstWidth = (mViewWidth - 2 * paddingDimension) * 3 / 4;
                Log.i(TAG, "initModuleData: firstWidth = " + firstWidth);
                mAreaParams.add(new ModuleAreaParam(0, paddingDimension, paddingDimension,
                        firstWidth, mViewHeight - 2 * paddingDimension, 2, true));
                tmpParam = mAreaParams.get(0);

                int secondWidth = mViewWidth - 2 * paddingDimension - firstWidth;
                mAreaParams.add(new ModuleAreaParam(1, paddingDimension + firstWidth, paddingDimension,
                        secondWidth, mViewHeight - 2 * paddingDimension, 0, false));
                break;
            case ONE_TO_THREE: //1:3
                // One quarter first, so C 400 gives 100 and 300; the two areas' sides match
                // THREE_TO_ONE.
                int firstThirdWidth = (mViewWidth - 2 * paddingDimension) / 4;
                mAreaParams.add(new ModuleAreaParam(0, paddingDimension, paddingDimension,
                        firstThirdWidth, mViewHeight - 2 * paddingDimension, 2, true));
                tmpParam = mAreaParams.get(0);

                int secondThirdWidth = mViewWidth - 2 * paddingDimension - firstThirdWidth;
                mAreaParams.add(new ModuleAreaParam(1, paddingDimension + firstThirdWidth, paddingDimension,
                        secondThirdWidth, mViewHeight - 2 * paddingDimension, 0, false));
                break;
            default:
                break;
        }
    }

    /**
     * Takes the content size, derives every drawing size from its shorter side, pads the view by
     * paddingDimension on each side and rebuilds the paints.
     */
    public void reSize(int width,int height,boolean format) {
        int size = Math.min(width,height);

        // With width 600 and height 300, size 300 gives dash 6, stroke 2, dot radius 10, bar side
        // about 21.4, ring about 1.43 and outerWidth 2; the dash length never drops below 3.
        DASH_HEIGHT = Math.max(3,size / 50f);
        THICK_VALUE = size / 150f;
        RADIUS_VALUE = size / 30f;
        RECT_WIDTH = size / 14f;
        RADIUS_PADDING = RADIUS_VALUE / 7f;
        // Truncated to int after adding 1, so outerWidth is at least 1 for any non-negative size.
        outerWidth = (int) (RADIUS_PADDING + 1);

        // With format set, the current program's border height is added to the padding, so the
        // areas start that much further in from the view edge.
        if (format) {
            paddingDimension = BxCurProgramInfo.getInstance().curProgram.getBordersHeight() + outerWidth;
        } else {
            paddingDimension = outerWidth;
        }

        // Width 600 with padding 2 gives mViewWidth 604.
        mViewWidth = width + paddingDimension * 2;
        mViewHeight = height + paddingDimension * 2;

        // Sets the measured size directly; later layout passes go through onMeasure, which reports
        // the same values.
        setMeasuredDimension(mViewWidth,mViewHeight);

        // init runs last so the paints and innerRect pick up the sizes computed above.
        init();
    }

    /**
     * Selects the area whose zOrder matches and clears selected, operating and dragging on every
     * other area; if none match, every area ends deselected while tmpParam keeps its old
     * reference.
     */
    public void setSelectId(int zOrder) {
        for (ModuleAreaParam mAreaParam : mAreaParams) {
            if (mAreaParam.getzOrder() == zOrder) {
                // The old selection is cleared before tmpParam moves, as in getSelectedView, and
                // the listener gets the new area's top-left in DragScaleView coordinates.
                tmpParam.setSelected(false);
                tmpParam.setOperating(false);
                tmpParam = mAreaParam;
                mAreaParam.setSelected(true);
                tmpParam.setOperating(true);
                mOnModuleChangeListener.onSwitchView(tmpParam.getX() - outerWidth,tmpParam.getY() - outerWidth);
            } else {
                mAreaParam.setSelected(false);
                mAreaParam.setOperating(false);
                mAreaParam.setDragging(false);
            }
        }
        // Redraws so the outline and handles move to the new selection.
        invalidate();
    }

    /**
     * Copies each DragScaleView's zOrder onto the area at the same place, matching the item's left
     * and top against the area's x and y less outerWidth; the first matching item wins and areas
     * with no match keep their earlier zOrder.
     */
    public void setZOrder(ArrayList<DragScaleView> items) {
        for (ModuleAreaParam areaParam : mAreaParams) {
            for (DragScaleView item : items) {
                if (item.getLeft() == (areaParam.getX() - outerWidth) && item.getTop() == (areaParam.getY() - outerWidth)) {
                    areaParam.setzOrder(item.getzOrder());
                    break;
                }
            }
        }
    }

    /**
     * Reverse of setZOrder: for each area the item with the same zOrder supplies position, shifted
     * by outerWidth, and size; item left 50 gives area x 52 when outerWidth is 2. Areas with no
     * matching item are left unchanged.
     */
    public void refreshPosition(ArrayList<DragScaleView> items) {
        for (ModuleAreaParam areaParam : mAreaParams) {
            for (DragScaleView item : items) {
                if (areaParam.getzOrder() == item.getzOrder()) {
                    areaParam.setX(item.getLeft() + outerWidth);
                    areaParam.setY(item.getTop() + outerWidth);
                    areaParam.setWidth(item.getWidth());
                    areaParam.setHeight(item.getHeight());
                    break;
                }
            }
        }

        requestLayout();
        invalidate();
    }

    /**
     * Callbacks through which the host follows the mask; each is called from the touch or
     * selection paths above.
     */
    public interface OnModuleChangeListener {
        /**
         * Called for one-finger moves on the selected area when no edge is armed.
         */
        void onDragging(MotionEvent event);

        /**
         * Called when a different area becomes selected, with its top-left less outerWidth.
         */
        void onSwitchView(int x, int y);

        /**
         * Called after each accepted edge step, with the whole list and the border offset.
         */
        void onSelectViewChange(List<ModuleAreaParam> areaParams,int outWidth);

        /**
         * Called on every ACTION_DOWN, after selection and edge arming.
         */
        void onSyncCoordinate(MotionEvent event);

        /**
         * Called during a pinch with the distance ratio times the base scale.
         */
        void onMoveScale(float scale);

        /**
         * Called when a pinch ends, with the last ratio and the base scale it was applied to.
         */
        void onUpScale(float endScale,float curScale);

        /**
         * Called through ThreadPoolUtil when a one-finger touch lifts, with the list, border
         * offset and layout code.
         */
        void onChangeOver(List<ModuleAreaParam> areaParams,int outWidth,int style);

        /**
         * Base zoom read when a pinch starts and again on every pinch move.
         */
        float getScale();
    }
}
