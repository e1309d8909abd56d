/*
 * Shows a popup with a title and a prefilled name field, with a dimmed activity window behind it.
 * The constructor inflates pop_program_name, binds the annotated fields through ButterKnife and
 * sets up the window. It then dims the host activity and runs initView, initData and initListener
 * in that order, because the fields are null until binding. Both cancel controls post a ClickEvent
 * on the default EventBus and then dismiss, and the dismiss listener undoes the dim.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.event.ClickEvent;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

public class ProgramNamePopup1 extends PopupWindow {
    private final View mContentView;
    private final LayoutInflater mInflater;
    private final String popTitle;
    private final String popContent;
    Activity mContext;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.iv_popup_window_cancel)
    ImageView iv_popup_window_cancel;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    public ProgramNamePopup1(String popContent, Activity mContext, String popTitle) {
        super(mContext);
        this.mContext = mContext;
        this.popTitle = popTitle;
        this.popContent = popContent;
        //加载主布局
        mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_program_name, null);
        // This must come before initData, because it fills the @BindView fields from mContentView.
        // A missing id fails here, not later.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        //设置宽高
        setWidth(getScreenWidth(this.mContext));
        setHeight(-2);
        //动画效果
        setAnimationStyle(R.style.my_pop_anim_style);
        setBackgroundDrawable(new ColorDrawable());
        //设置取得焦点
        setFocusable(true);
        //是否越界点击消失
        setOutsideTouchable(false);
        setTouchable(true);
        // Every touch is handed straight to the content view. With focusable true and
        // outside-touch false, the lambda returns true and consumes the event, so the popup's own
        // touch handling, including dismissing on an outside tap, does not run.
        setTouchInterceptor((v, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null)
                    contentView.dispatchTouchEvent(event);
            }
            return isFocusable() && !isOutsideTouchable();
        });

        //弹窗显示时调暗窗口
        final WindowManager.LayoutParams on = mContext.getWindow().getAttributes();
        on.alpha = 0.3f;
        mContext.getWindow().setAttributes(on);

        setOnDismissListener(() -> {
            on.alpha = 1.0f;
            mContext.getWindow().setAttributes(on);
        });

        initView();
        initData();
        initListener();


    }

    public void initView() {
    }

    public void initData() {
        et_name.setText(this.popContent);
        tv_popup_window_title.setText(this.popTitle);


    }

    public void initListener() {
        mtv_popup_window_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel text and the close icon both post a ClickEvent and then dismiss, so
                // subscribers get the same event whichever one is tapped.
                EventBus.getDefault().post(new ClickEvent());
                dismiss();
            }
        });
        iv_popup_window_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClickEvent());
                dismiss();
            }
        });
    }

    /**
     * Searches only inside the popup's content. Returns null when there is no content view or the
     * id is 0.
     */
    public <T extends View> T findViewById(int id) {
        return mContentView != null && id != 0
                ? mContentView.<T>findViewById(id)
                : null;
    }


    public int getScreenHeight(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getScreenWidth(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels - 100;
    }
}
