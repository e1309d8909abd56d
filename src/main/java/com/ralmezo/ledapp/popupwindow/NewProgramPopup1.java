/*
 * Plain PopupWindow form of the add-program dialog. It inflates pop_add_program, binds its views
 * with ButterKnife, sizes itself to the screen width minus 100 pixels, and fills the name and
 * title fields. While shown it dims the owning activity's window to 30% alpha, and the dismiss
 * listener restores full opacity. Outside touches are sent to the content view rather than to the
 * window's own handling, and only the cancel text dismisses.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class NewProgramPopup1 extends PopupWindow {
    private final View mContentView;
    Activity mContext;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    private final LayoutInflater mInflater;
    String name, title;

    public NewProgramPopup1(String name, Activity context, String title) {
        super(context);
        this.mContext = context;
        this.name = name;
        this.title = title;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_add_program, null);
        // Binding must happen before initData, which writes to the bound et_name and title view.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        int w = getScreenWidth(mContext);
        setWidth(w);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);//设置SoftInputMode
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.my_pop_anim_style);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);//设置为可获得焦点
        setOutsideTouchable(false);//弹出框以外的区域不可触摸
        setTouchable(true); //设置弹出框可触摸
        // 弹出框外的触摸不关闭弹框，转交给内容视图处理
        setTouchInterceptor((view, event) -> {

            // Outside touch is off here, so each event is passed to the content view. Because
            // focusable is true, the lambda returns true and consumes the event, which skips the
            // window's default touch handling.
            if (!isOutsideTouchable()) {
                View decorView = getContentView();
                if (decorView != null) {
                    decorView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });
        // The dismiss listener below captures this same LayoutParams object, sets its alpha back
        // to 1 and applies it again.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f;
        context.getWindow().setAttributes(lp);
        setOnDismissListener(() -> {
            lp.alpha = 1f;
            context.getWindow().setAttributes(lp);
        });
        initView();
        initData();
        initListener();
    }

    public void initData() {
        et_name.setText(name);
        tv_popup_window_title.setText(title);
    }

    public void initView() {


    }

    public void initListener() {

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

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null) {
            return null;
        }
        if (id != 0)
            return (T) mContentView.findViewById(id);
        else {
            return null;
        }
    }



    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        // Keeps a 100-pixel margin, so a 1080-pixel display gives a 980-pixel-wide popup.
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }
}
