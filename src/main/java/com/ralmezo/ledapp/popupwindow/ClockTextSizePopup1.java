/*
 * Picks a clock text size in a standalone PopupWindow. It inflates the same layout, binds its
 * views with ButterKnife, takes the screen width minus 100 pixels, dims the activity while shown
 * and consumes the touches it receives. The constructor then runs initView, initData and
 * initListener in that order. initData shows the title and starting size and keeps textSize in
 * step with the seek bar. initListener makes cancel dismiss, and callers read the chosen size with
 * getTextSize.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbar;
import com.ralmezo.ledshow.R;

public class ClockTextSizePopup1 extends PopupWindow {
    private final LayoutInflater mInflater;
    private final View mContentView;
    Activity mContext;//上下文
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;//确定
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;//取消
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;//标题
    /**
     * Starts at the constructor value and changes on every seek bar move, including moves made
     * before cancel is pressed.
     */
    int textSize = 0;
    String title;

    @BindView(R.id.seek_bar)
    BxSeekbar seek_bar;

    public ClockTextSizePopup1(int textSize, Activity mContext, String title) {
        super(mContext);
        this.mContext = mContext;
        this.textSize = textSize;
        this.title = title;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_clock_text_size, null);
        // Fills seek_bar, the title and the buttons; initData and initListener use these fields,
        // so they run after this line.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);

        setWidth(getScreenWidth(mContext));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //视图获取焦点
        this.setFocusable(true);
        //外侧不可点击隐藏
        this.setOutsideTouchable(false);
        //弹窗可响应触摸事件
        this.setTouchable(true);

        // Every event goes to the content view and is consumed, so an outside tap does not dismiss
        // the popup.
        this.setTouchInterceptor((v, event) -> {
            if(!this.isOutsideTouchable() ){
                View decorView = getContentView();
                if (decorView != null) {
                    decorView.dispatchTouchEvent(event);
                }
            }

            //获取焦点且外侧不可点击时消费事件
            if(this.isFocusable()&&!this.isOutsideTouchable()){
                return true;
            }
            else{
                return false;
            }
        });

        //修改背景色  屏幕变暗
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        // Dims the activity to 30% opacity; the dismiss listener below sets alpha back to 1 on the
        // same attributes object.
        attributes.alpha = (float) 0.3;
        mContext.getWindow().setAttributes(attributes);
        //设置popup消失的事件
        this.setOnDismissListener(() -> {

            attributes.alpha = 1.0f;
            mContext.getWindow().setAttributes(attributes);
        });

        initView();
        initData();
        initListener();
    }

    public void initView(){
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.my_pop_anim_style);

    }

    public void initData(){
        tv_popup_window_title.setText(title);

        // The size is set before the listener is attached.
        seek_bar.setValue(textSize);
        seek_bar.setOnValueChangeListener(new BxSeekbar.OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                textSize = value;
            }
        });
    }

    public void initListener() {
        // Only the cancel button gets a listener in this class.
        mtv_popup_window_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 通过ID获取控件
     */
    public <T extends View> T findViewById(int id) {
        // Returns null when there is no content view or the id is 0; the unchecked cast fails in
        // the caller if T is wrong.
        if (mContentView == null || id == 0) {
            return null;
        }
        return mContentView.findViewById(id);
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics(); // 得到屏幕信息类
        return dm.heightPixels;
    }

    public int getScreenWidth(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics(); // 得到屏幕信息类
        // Screen width minus 100 pixels, e.g. 720 gives 620.
        return dm.widthPixels - 100;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public int getTextSize(){
        return textSize;
    }

}
