/*
 * Self-contained popup with a title and a BxSeekbar for picking an integer value. The constructor
 * inflates pop_text_time, binds its views, sizes and styles the window, and dims the host
 * Activity's window. initData() then sets the slider range by type and starts the slider at
 * stayTime. Slider moves overwrite stayTime, which getStayTime() returns, and dismissing restores
 * the Activity window's opacity.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class TextTimePopup1 extends PopupWindow implements View.OnClickListener {

    int stayTime;//停留时长
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.seek_bar)
    BxSeekbar seek_bar;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    String title;
    /**
     * Picks the slider range in initData(); any value other than the two checked there keeps
     * BxSeekbar's own limits.
     */
    String type;


    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mtv_popup_window_cancle) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public int getStayTime() {
        return stayTime;
    }


    private final View mContentView;
    Activity mContext;
    private final LayoutInflater mInflater;


    public TextTimePopup1(int stayTime, Activity context, String title, String type) {
        super(context);
        this.stayTime = stayTime;
        this.mContext = context;
        this.title = title;
        this.type = type;
        //加载View
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_text_time, null);
        // Binding has to come before initData(), which reads seek_bar and tv_popup_window_title.
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        //设置宽高
        this.setWidth(getScreenWidth(mContext));
        // Width comes from getScreenWidth, which is the screen width minus 100 pixels, so a
        // 1080-pixel screen gives 980.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置软键盘模式
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗动画
        this.setAnimationStyle(R.style.my_pop_anim_style);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable());
        //设置可以获取焦点
        this.setFocusable(true);
        //设置不可触摸弹出框以外的区域
        this.setOutsideTouchable(false);
        //设置可触摸
        this.setTouchable(true);
        // 拦截触摸事件，交给内容View处理，不让点击外部内容
        setTouchInterceptor((view, event) -> {
            // With outside touch off, every event is passed on to the content view. Returning true
            // then consumes it, so the window underneath never receives it.
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            // 可获取焦点且不允许外部触摸时消费事件
            return isFocusable() && !isOutsideTouchable();
        });
        //背景后成灰色
        final WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        // Dims the whole Activity window, not only the area around the popup. The dismiss listener
        // reuses this same attributes object to set alpha back to 1.0.
        attributes.alpha = 0.3f;
        mContext.getWindow().setAttributes(attributes);
        //pop窗体关闭事件
        this.setOnDismissListener(() -> {
            //popupWindow隐藏时恢复屏幕正常透明度
            attributes.alpha = 1.0f;
            mContext.getWindow().setAttributes(attributes);
        });
        initData();
    }

    public void initData() {
        if ("voiceInterval".equals(type)) {
            // voiceInterval raises the maximum to 999, while temp_unit_radio narrows the range to
            // 50..100.
            seek_bar.setMax(999);
        } else if ("temp_unit_radio".equals(type)) {
            seek_bar.setMax(100);
            seek_bar.setMin(50);
        }
        tv_popup_window_title.setText(title);
        // Set after the range so that the new limits are already in place when the initial value
        // is applied.
        seek_bar.setValue(stayTime);
        seek_bar.setOnValueChangeListener(new BxSeekbar.OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                stayTime = value;
            }
        });
    }


    public <T extends View> T findViewById(int id) {
        // Returns null for id 0, or when mContentView is null, without searching.
        if (mContentView != null && id != 0) {
            return mContentView.findViewById(id);
        }
        return null;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }

}
