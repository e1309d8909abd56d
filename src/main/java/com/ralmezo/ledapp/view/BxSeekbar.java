/*
 * Builds a compound integer picker from the bx_seekbar layout: a seekbar flanked by minus and plus
 * buttons, plus min, max and current value labels. Value changes from dragging, the buttons or
 * callers all go through setValue, which clamps to [mMin, mMax], updates the label and the bar
 * position and notifies the listener. Labels show values multiplied by mZoomValue, while the
 * stored value and the listener argument stay unscaled.
 */
package com.ralmezo.ledapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralmezo.ledshow.R;

public class BxSeekbar extends LinearLayout {

    private Button mBtnMinus;
    private Button mBtnPlus;
    private TextView mTvMin;
    private TextView mTvMax;
    private TextView mTvValue;
    private SeekBar mSeekbar;

    private int mMin;
    private int mMax;
    private int mValue;

    /**
     * Display multiplier only; setting it does not refresh labels already drawn, so it takes
     * effect on the next setMin, setMax or setValue.
     */
    private int mZoomValue = 1;

    //bind with mSeekbar onSeekBarChangeListener
    private OnValueChangeListener listener;

    public void setZoomValue(int mZoomValue) {
        this.mZoomValue = mZoomValue;
    }

    /**
     * Without attributes the range and value stay 0, so the bar starts at 0..0 until setMin,
     * setMax and setValue are called.
     */
    public BxSeekbar(Context context) {
        super(context);
        listener = null;
        initViews(context);
    }

    public BxSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        listener = null;
        initTypedArray(context, attrs);
        initViews(context);
    }

    public BxSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listener = null;
        initTypedArray(context, attrs);
        initViews(context);
    }

    public BxSeekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        listener = null;
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bx_seekbar, this, true);
        mBtnMinus = findViewById(R.id.btn_minus);
        mBtnPlus = findViewById(R.id.btn_plus);
        mTvMin = findViewById(R.id.txtMin);
        mTvMax = findViewById(R.id.txtMax);
        mTvValue = findViewById(R.id.txtValue);
        mSeekbar = findViewById(R.id.seekbar);



        mTvMin.setText(mMin * mZoomValue + "");
        mTvMax.setText(mMax * mZoomValue + "");
        // Progress is offset by one from the value: with min 1 and max 10 the bar runs 0..10 and
        // value v sits at v - min + 1.
        mSeekbar.setMax(mMax - mMin +1);
        // The listener is still null during construction, so this initial call only fills the
        // label and the bar.
        setValue(mValue);

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by setValue arrives here with fromUser false and is ignored, which
                // stops setValue from re-entering itself.
                if (fromUser) {
                    // Inverts the offset used in setValue: progress 5 with min 1 gives value 5,
                    // and progress 0 gives 0, which setValue clamps up to min.
                    setValue(mMin + progress - 1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mBtnMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mValue > mMin) {
                    // Decrements the field before passing it; the guard keeps the result at or
                    // above mMin.
                    setValue(--mValue);
                }
            }
        });
        mBtnPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mValue < mMax) {
                    setValue(++mValue);
                }
            }
        });
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BxSeekbar);
        // Attributes are read by index: 1 is the minimum (default 1), 0 the maximum (default 10),
        // 3 the initial value, defaulting to the midpoint, e.g. (1 + 10) / 2 = 5.
        mMin = typedArray.getInteger(1, 1);
        mMax = typedArray.getInteger(0, 10);
        mValue = typedArray.getInteger(3, (mMin + mMax) / 2);
        typedArray.recycle();
    }

    public void setMax(int max) {
        // Only the label and the bar range change; mValue keeps its old value and is not
        // re-clamped until setValue runs again.
        this.mMax = max;
        mTvMax.setText(this.mMax * mZoomValue + "");
        mSeekbar.setMax(mMax - mMin + 1);
    }

    public void setMin(int min) {
        this.mMin = min;
        mTvMin.setText(mMin * mZoomValue + "");
        mSeekbar.setMax(mMax - mMin + 1);
    }

    public void setValue(int value) {
        if (value < mMin) {
            this.mValue = mMin;
        } else if (value > mMax) {
            this.mValue = mMax;
        } else {
            this.mValue = value;
        }
        mTvValue.setText(mValue * mZoomValue + "");
        mSeekbar.setProgress(mValue - mMin + 1);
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
