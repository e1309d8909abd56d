/*
 * Shows a titled message with confirm and cancel text buttons in a dimmed popup sized to the
 * screen orientation, without the shared base popup. The constructor inflates and binds the
 * layout, sets width, focus and touch handling, and dims the host Activity window, restoring it on
 * dismiss. It then fills in the title and message and wires cancel to dismiss. Touches outside the
 * popup are consumed so they do not close it.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class DeleteProgramPopup1 extends PopupWindow {
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    private final LayoutInflater mInflater;
    private final View mContentView;
    String message;
    String title;
    /**
     * Must be an Activity because its window is dimmed and restored.
     */
    Activity mContext;
    public DeleteProgramPopup1(Activity context, String message, String title){
        super(context);
        this.message = message;
        this.title = title;
        this.mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_delete_program, null);
        // Bound before initData and initListener, which use the bound views.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // 设置弹出窗体的宽和高
        Configuration mConfiguration = this.mContext.getResources().getConfiguration();
        // Integer math multiplies before dividing: a 1920 px landscape width gives 768, and a 1080
        // px portrait width gives 810. For any other orientation value no width is set here.
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            //横屏
            setWidth(getScreenWidth(mContext)*2/5);
        }else if (mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            setWidth(getScreenWidth(mContext)*3/4 );
        }
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置软键盘模式
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置弹出窗体的背景
        setAnimationStyle(R.style.my_pop_anim_style);
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // 拦截窗体外部的点击,点击外部不关闭
        setTouchInterceptor((view, event) -> {
            // Outside touches arrive as ACTION_OUTSIDE because outside touch is enabled. Returning
            // true consumes only those, while touches inside the popup are handled normally.
            return event.getAction() == MotionEvent.ACTION_OUTSIDE;
        });

        // 设置背景颜色变暗
        final WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // The same LayoutParams object is restored to full opacity by the dismiss listener,
        // whatever closes the popup.
        lp.alpha = 0.3f;
        mContext.getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        setOnDismissListener(() -> {
            lp.alpha = 1f;
            mContext.getWindow().setAttributes(lp);
        });
        initView();
        initData();
        initListener();
    }

    public void initData() {
        tv_message.setText(message);
        tv_popup_window_title.setText(title);
    }

    public void initView() {

    }

    public void initListener() {
        // Only the cancel button is wired here.
        mtv_popup_window_cancle.setOnClickListener(v -> dismiss());
    }


    /**
     * Searches only the popup's own layout, returning null for id 0.
     */
    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0) {
            return null;
        }
        return mContentView.findViewById(id);
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
