/*
 * Shows a popup with a title and a BxSeekbarSpace slider for choosing a spacing value. The
 * constructor inflates the layout, binds its views through ButterKnife, configures the window,
 * dims the host activity's window and then calls initData. initData fills the title and slider and
 * keeps the space field in step with every slider change. Callers read the chosen value through
 * getSpace; the cancel button only dismisses, and dismissal restores the activity window's alpha.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbarSpace;
import com.ralmezo.ledshow.R;

public class LetterSpacingPopup extends PopupWindow implements View.OnClickListener {

    private View mContentView;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    @BindView(R.id.seek_bar)
    BxSeekbarSpace seek_bar;
    /**
     * Starts as the value passed to the constructor and is overwritten on every slider change,
     * including changes made before a cancel.
     */
    int space = 0;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    private LayoutInflater mInflater;
    Activity mContext;
    String title;
    public int getSpace() {
        return space;
    }

    @Override
    @OnClick({R.id.mtv_popup_window_cancle, R.id.mtv_popup_window_determine})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only cancel is handled here; clicks on the determine button fall to the default
            // branch and do nothing in this method.
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    public LetterSpacingPopup(int space, final Activity context, String popupTitle) {
        super(context);
        this.space = space;
        this.mContext = context;
        this.title = popupTitle;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_letter_spacing, null);
        // Binding must come before initData, which dereferences the bound title and slider fields.
        ButterKnife.bind(this, mContentView);
        // 设置弹出窗体的View
        this.setContentView(mContentView);
        // 设置弹出窗体的宽
        this.setWidth(getScreenWidth(mContext));
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 软键盘弹出时调整布局
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // 拦截窗体外的触摸事件
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes only ACTION_OUTSIDE events; every other event returns
                // false and goes on to the popup's normal touch handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        // 显示时调暗背景
        final WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // The dimming happens here in the constructor rather than when the popup is shown, and
        // only the dismiss listener below sets alpha back to 1.0.
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //popupWindow隐藏时恢复屏幕正常透明度
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().setAttributes(params);
            }
        });
        initData();

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void initData() {

        tv_popup_window_title.setText(title);
        // The slider starts at the constructor's value, so getSpace returns that value unchanged
        // if the user never moves it.
        seek_bar.setValue(space);
        seek_bar.setOnValueChangeListener(new BxSeekbarSpace.OnValueChangeListener() {
            @Override
            public void onValueChanged(int curVal) {
                space = curVal;
            }
        });
    }

    public <T extends View> T findViewById(int id) {
        if (mContentView != null) {
            // An id of 0 or a missing content view yields null instead of a lookup.
            if (id == 0) return null;
            return mContentView.findViewById(id);
        }

        return null;
    }

    public int getScreenHeight(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context c) {
        // Subtracts a fixed 100 pixels, so a 1080-pixel-wide display gives a 980-pixel-wide popup.
        return c.getResources().getDisplayMetrics().widthPixels - 100;//减去视图左右边距
    }
}
