/*
 * Works like BxSeekbar on the same layout and attributes, but the seekbar range starts at zero and
 * labels scale by a float with decimal formatting. Values from dragging, the minus and plus
 * buttons and callers all pass through setValue, which clamps to [mMin, mMax], writes the scaled
 * label, moves the bar and notifies the listener. setZoomValue chooses the number pattern and
 * rewrites all three labels at once.
 */
package com.ralmezo.ledapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralmezo.ledshow.R;

import java.text.DecimalFormat;

public class BxSeekbarSpace extends LinearLayout {

    private Button mBtnMinus;
    private Button mBtnPlus;
    private TextView mTvMin;
    private TextView mTvMax;
    private TextView mTvValue;
    private SeekBar mSeekbar;

    private int mMin;
    private int mMax;
    private int mValue;

    private float zoomValue = 1;

    public void setZoomValue(float zoomValue) {
        this.zoomValue = zoomValue;

        // A fractional part above zero selects one decimal place: zoom 0.5 with value 7 shows
        // "3.5", while zoom 2 shows "14" with no decimals.
        if(zoomValue - ((int) zoomValue) > 0){
            mDecimalFormat = new DecimalFormat("0.0");
        }else {
            mDecimalFormat = new DecimalFormat("0");
        }

        // Requires initViews to have run, which every constructor does before returning, since the
        // label views are found there.
        mTvMin.setText(mDecimalFormat.format(mMin * zoomValue));
        mTvMax.setText(mDecimalFormat.format(mMax * zoomValue));
        mTvValue.setText(mDecimalFormat.format(mValue * zoomValue));
    }

    /**
     * Pattern used for all three labels; initViews starts it at "0.0", so until setZoomValue runs
     * a value of 5 shows as "5.0".
     */
    private DecimalFormat mDecimalFormat;

    //bind with mSeekbar onSeekBarChangeListener
    private OnValueChangeListener listener;

    public BxSeekbarSpace(Context context) {
        super(context);
        listener = null;
        initViews(context);
    }

    public BxSeekbarSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        listener = null;
        initTypedArray(context, attrs);
        initViews(context);
    }

    public BxSeekbarSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listener = null;
        initTypedArray(context, attrs);
        initViews(context);
    }

    public BxSeekbarSpace(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        listener = null;
        initTypedArray(context, attrs);
        initViews(context);
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        this.mMin = min;
        mTvMin.setText(mDecimalFormat.format(this.mMin * zoomValue));
        // Bar range is max - min with no offset: min 1 and max 10 give progress 0..9. The stored
        // value is not re-clamped here.
        mSeekbar.setMax(mMax - this.mMin);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        this.mMax = max;
        mTvMax.setText(mDecimalFormat.format(this.mMax * zoomValue));
        mSeekbar.setMax(this.mMax - mMin);

    }

    private void initViews(Context context) {
        // Created before any label is written, since the label calls below and in setValue format
        // through it.
        mDecimalFormat = new DecimalFormat("0.0");
        LayoutInflater.from(context).inflate(R.layout.bx_seekbar, this, true);
        mBtnMinus = findViewById(R.id.btn_minus);
        mBtnPlus = findViewById(R.id.btn_plus);
        mTvMin = findViewById(R.id.txtMin);
        mTvMax = findViewById(R.id.txtMax);
        mTvValue = findViewById(R.id.txtValue);
        mSeekbar = findViewById(R.id.seekbar);


        // Both labels are filled here, and setMax, setMin or setZoomValue refresh them later.
        mTvMin.setText(mDecimalFormat.format(mMin * zoomValue));
        mTvMax.setText(mDecimalFormat.format(mMax * zoomValue));
        mSeekbar.setMax(mMax - mMin);
        // No listener is attached yet during construction, so this only sets the label and the bar
        // position.
        setValue(mValue);

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out setProgress calls made by setValue, so the two do not loop.
                if (fromUser) {
                    // Progress maps straight back to value: progress 4 with min 1 gives 5.
                    setValue(mMin + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mBtnMinus.setOnClickListener(v -> {
            if (mValue > mMin) {
                // Pre-decrements the field, then setValue re-formats the label and moves the bar;
                // the guard keeps it at or above mMin.
                setValue(--mValue);
            }
        });
        mBtnPlus.setOnClickListener(v -> {
            if (mValue < mMax) {
                setValue(++mValue);
            }
        });
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BxSeekbar);
        // Shares the BxSeekbar styleable: index 1 is the minimum (default 1), 0 the maximum
        // (default 10), 3 the initial value, defaulting to the integer midpoint.
        mMin = typedArray.getInteger(1, 1);
        mMax = typedArray.getInteger(0, 10);
        mValue = typedArray.getInteger(3, (mMin + mMax) / 2);
        typedArray.recycle();
    }

    public void setValue(int value) {
        if (value < mMin) {
            this.mValue = mMin;
        } else if (value > mMax) {
            this.mValue = mMax;
        } else {
            this.mValue = value;
        }
        mTvValue.setText(mDecimalFormat.format(mValue * zoomValue));
        // With min 1, value 5 lands at progress 4.
        mSeekbar.setProgress(mValue - mMin);
        if (listener != null) {
            listener.onValueChanged(mValue);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.listener = onValueChangeListener;
    }

    public void removeOnValueChangeListener() {
        listener = null;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mSeekbar.setEnabled(enabled);
        mBtnMinus.setEnabled(enabled);
        mBtnPlus.setEnabled(enabled);
    }

    public interface OnValueChangeListener {
        void onValueChanged(int value);
    }
}
