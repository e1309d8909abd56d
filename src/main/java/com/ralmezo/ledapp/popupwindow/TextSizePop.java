/*
 * Shows a text-size picker. The constructor inflates pop_size, binds the title and BxSeekbar, and
 * dims the host Activity; initView then sets the title and initData loads the starting size into
 * the bar. Each value change from the bar is stored in textSize and passed at once to the
 * TextSizeChangeListener. Callers therefore get live updates and can also read the last value with
 * getTextSize().
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class TextSizePop extends PopupWindow {
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    @BindView(R.id.seek_bar)
    BxSeekbar seek_bar;
    private final View mContentView;
    private final LayoutInflater mInflater;
    Activity mContext;
    String title;
    /**
     * The current size: it starts as the constructor argument and follows each seek-bar change.
     */
    int textSize;
    /**
     * Must be non-null, because it is called on every seek-bar change.
     */
    TextSizeChangeListener mTextSizeChangeListener;

    public interface TextSizeChangeListener {

        void onchange(int textSize);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public TextSizePop(int textSize, Activity context, String title, TextSizeChangeListener mTextSizeChangeListener) {
        super(context);
        this.mTextSizeChangeListener = mTextSizeChangeListener;
        this.mContext = context;
        this.textSize = textSize;
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(
                R.layout.pop_size, null);
        this.title = title;

        ButterKnife.bind(this, mContentView);

        this.setContentView(mContentView);

        setWidth(getScreenWidth(mContext));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);

        // 设置popupwindow可获得焦点
        this.setFocusable(true);
        //点击外部popupwindow消失
        this.setOutsideTouchable(true);
        this.setTouchable(true);//点击popupwindow中内容
        // Only ACTION_OUTSIDE is consumed, so that event never reaches PopupWindow's outside-touch
        // handling. All other events return false and proceed normally.
        this.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                return true;
            }
            return false;
        });
        final WindowManager.LayoutParams params;
        params = context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        setOnDismissListener(() -> {
            // Attributes are read fresh at dismiss time, so only alpha is reset to 1.0 and any
            // other window changes made while the popup was open are kept.
            WindowManager.LayoutParams dismissParams = context.getWindow().getAttributes();
            dismissParams.alpha = 1.0f;
            context.getWindow().setAttributes(dismissParams);
        });
        initView();
        initData();
        initListener();
    }

    public void initView() {
        tv_popup_window_title.setText(title);
    }

    public void initData() {
        // The starting value is set before the listener is attached, so it is not reported back to
        // the caller through that listener.
        seek_bar.setValue(textSize);
        seek_bar.setOnValueChangeListener(value -> {
            textSize = value;
            mTextSizeChangeListener.onchange(value);

        });
    }


    /**
     * Empty hook, called last in the constructor.
     */
    public void initListener() {

    }

    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0) {
            return null;
        } else {
            return (T) mContentView.findViewById(id);
        }
    }

    public int getScreenHeight(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public int getTextSize() {
        return textSize;
    }
}
