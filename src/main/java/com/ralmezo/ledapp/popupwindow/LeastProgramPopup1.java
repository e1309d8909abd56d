/*
 * A standalone PopupWindow that shows a title and content over pop_least_program while the host
 * activity is dimmed. The constructor inflates and binds the layout, sizes and configures the
 * window, and dims the activity. It then runs initView, initData and initListener in that order;
 * the last two rely on the fields ButterKnife has just filled. Only the cancel button gets a
 * listener, which closes the popup, and dismissing restores the activity's opacity.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

/**
 * 这个是各种提示框使用
 */

public class LeastProgramPopup1 extends PopupWindow {
    String title;
    String content;
    Activity mContext;

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    private final View mContentView;
    private final LayoutInflater mInflater;

    /**构造*/
    public LeastProgramPopup1(Activity context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_least_program, null);
        //绑定
        ButterKnife.bind(this, mContentView);
        // 设置弹窗内容区域
        setContentView(mContentView);
        //popupWindow的宽度 getScreenWidth(mContext)
        setWidth(getScreenWidth(mContext) * 4 / 5);
        //popupWindow的高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置软键盘模式
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.my_pop_anim_style);
        // 设置弹窗背景为透明色，可继承PopupWindow的点击外部关闭事件
        setBackgroundDrawable(new ColorDrawable());
        // 设置此参数获得焦点，否则无法获取软键盘，点击外面也无法关闭窗口
        setFocusable(true);
        /** 设置点击外部该窗口是否可消失*/
        setOutsideTouchable(true);
        // 设置弹窗内容可点击
        setTouchable(true);
        // true拦截，false透传
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE events are consumed here and never reach the popup's own
                // handling. Every other action returns false and is handled normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    return true;
                }
                return false;
            }
        });

        // The activity dims to 0.3 alpha, and the dismiss listener writes 1.0 back into the same
        // params object.
        WindowManager.LayoutParams lay = context.getWindow().getAttributes();
        lay.alpha = 0.3f;
        context.getWindow().setAttributes(lay);
        setOnDismissListener(() -> {
            lay.alpha = 1.0f;
            context.getWindow().setAttributes(lay);
        });
        initView();
        initData();
        initListener();
    }

    public void initView() {
    }

    public void initData() {
        tv_content.setText(content);
        tv_popup_window_title.setText(title);
    }

    public void initListener() {
        // The confirm button gets no listener in this class, so tapping it does nothing unless a
        // caller attaches one through mtv_popup_window_determine.
        mtv_popup_window_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    /** 查找View */
    public <T extends View> T findViewById(int id){
        // Searches only inside the inflated content; id 0 yields null without a lookup.
        if (mContentView == null || id == 0){
            return null;
        }
        return mContentView.findViewById(id);
    }


    /**
     * 获取屏幕的高度
     * @param context 上下文
     */
    public  int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
    /**
     * 获取屏幕的宽度
     * @param context 上下文
     */
    public  int getScreenWidth(Context context) {
        // Returns the screen width less 100 pixels, not the raw width; the popup width set in the
        // constructor builds on this value.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth - 100;
    }

}
