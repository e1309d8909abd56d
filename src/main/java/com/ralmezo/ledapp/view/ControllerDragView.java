/*
 * A ProgressBar subclass that reads icon and colour settings from the ControllerDragView
 * attributes, then builds an icon view showing the disabled icon and a 50-pixel bar view anchored
 * to the bottom. The settings are read before init, which depends on the icon resource chosen
 * there.
 */
package com.ralmezo.ledapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.ralmezo.ledshow.R;

public class ControllerDragView extends ProgressBar{
    private final String TAG = "ControllerDragView";

    private final int DEFAULT_RADIUS = 20;
    private final int BACK_COLOR = R.color.bg_controller_drag_fill;
    private final int DRAG_COLOR = R.color.colorPrimary;


    private Context mContext;
    private Paint mPaint;
    private View mView;
    ImageView mIcon;

    private int imageResourceAble;
    private int imageResourceUnable;
    private Bitmap mBitmapAble;
    private Bitmap mBitmapUnable;

    private int backgroundColor;
    private int currentDragColor;
    private int currentDragPercent;

    public ControllerDragView(Context context) {
        this(context, null);
    }

    public ControllerDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        init();
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ControllerDragView);
        // Indexes 2 and 3 hold the enabled and disabled icon resources, 0 and 1 the background and
        // drag colours; each default is a resource id rather than a resolved colour or image.
        imageResourceAble = typedArray.getInteger(2, R.drawable.ic_volume_able);
        imageResourceUnable = typedArray.getInteger(3, R.drawable.ic_volume_unable);
        backgroundColor = typedArray.getInteger(0, BACK_COLOR);
        currentDragColor = typedArray.getInteger(1, DRAG_COLOR);
        typedArray.recycle();
    }

    private void init() {
        mContext = getContext();
        mPaint = new Paint();
        mIcon = new ImageView(mContext);
        mView = new View(mContext);

        // Uses imageResourceUnable, so the icon starts in the disabled look.
        mIcon.setBackground(ContextCompat.getDrawable(mContext, imageResourceUnable));

        // Full parent width, 50 pixels high, placed at the bottom of a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50, Gravity.BOTTOM);
        mView.setLayoutParams(params);
        // Coloured from colorPrimary directly, not from currentDragColor.
        mView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }
}
