/*
 * Shows a weekday picker as a plain PopupWindow. The constructor inflates pop_program_week, binds
 * fields through ButterKnife and sizes the window to the screen width minus 100 pixels with
 * wrapped height. It dims the host activity and then runs initView, initData and initListener.
 * initData sets the title and turns the low seven bits of playWeek into checkbox states. Only the
 * cancel button gets a listener, and dismissing restores the activity's full brightness.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

//方案播放星期弹窗
public class ProgramWeekPopup1 extends PopupWindow {
    private final View mContentView;
    private final LayoutInflater mInflater;
    Activity mContext;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    @BindView(R.id.cb_checkbox1)
    CheckBox cb_checkbox1;
    @BindView(R.id.cb_checkbox2)
    CheckBox cb_checkbox2;
    @BindView(R.id.cb_checkbox3)
    CheckBox cb_checkbox3;
    @BindView(R.id.cb_checkbox4)
    CheckBox cb_checkbox4;
    @BindView(R.id.cb_checkbox5)
    CheckBox cb_checkbox5;
    @BindView(R.id.cb_checkbox6)
    CheckBox cb_checkbox6;
    @BindView(R.id.cb_checkbox7)
    CheckBox cb_checkbox7;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    String title;
    /**
     * Day bit mask: bits 0 to 6 map in order to cb_checkbox1 through cb_checkbox7.
     */
    int playWeek;

    public ProgramWeekPopup1(int playWeek, Activity context, String title) {
        super(context);
        this.title = title;
        this.mContext = context;
        this.playWeek = playWeek;
        //加载布局
        mInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_program_week, null);
        // This must come before initData, because the checkbox and title fields stay null until
        // they are bound.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        //设置宽高
        setWidth(getScreenWidth(this.mContext));
        setHeight(-2);

        //输入法挤压修改
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //输入法挤压动画切换
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //动画效果
        setAnimationStyle(R.style.my_pop_anim_style);
        setBackgroundDrawable(new ColorDrawable());
        //设置取得焦点
        setFocusable(true);
        //是否越界点击消失
        setOutsideTouchable(false);
        setTouchable(true);
        // Every touch is forwarded to the content view. Because focusable is true and
        // outside-touch is false, the lambda returns true and consumes the event, so an outside
        // tap does not close the popup.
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
        tv_popup_window_title.setText(title);
        getWeekUI();
    }

    //按位计算选中的星期
    private void getWeekUI() {
        // Example: playWeek 65 is binary 1000001, so bits 0 and 6 are set and only the first and
        // seventh boxes are checked.
        boolean check0 = (1 == (playWeek & 0x01));
        boolean check1 = (1 == ((playWeek >> 1) & 0x01));
        boolean check2 = (1 == ((playWeek >> 2) & 0x01));
        boolean check3 = (1 == ((playWeek >> 3) & 0x01));
        boolean check4 = (1 == ((playWeek >> 4) & 0x01));
        boolean check5 = (1 == ((playWeek >> 5) & 0x01));
        boolean check6 = (1 == ((playWeek >> 6) & 0x01));

        cb_checkbox1.setChecked(check0);
        cb_checkbox2.setChecked(check1);
        cb_checkbox3.setChecked(check2);
        cb_checkbox4.setChecked(check3);
        cb_checkbox5.setChecked(check4);
        cb_checkbox6.setChecked(check5);
        cb_checkbox7.setChecked(check6);
    }

    public void initListener() {
        // Cancel only dismisses. The dismiss listener set in the constructor then restores the
        // window alpha.
        mtv_popup_window_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * The lookup is limited to the popup's content. Returns null if there is no content view or
     * the id is 0.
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

    /**
     * Leaves 100 pixels of the display width unused: 720 gives 620.
     */
    public int getScreenWidth(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels - 100;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
