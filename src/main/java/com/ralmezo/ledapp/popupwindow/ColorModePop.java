/*
 * Lets the user pick one of up to three colour modes from a dimmed, nearly full-width popup, and
 * exposes the picked index through getClickPoition. The constructor inflates the layout, binds its
 * views, configures window behaviour and dims the host Activity window. It then calls initData,
 * which shows the title, hides the third row unless mIsSix is set and checks the radio button for
 * the starting index. Each row click sets checkPosition and checks only the matching radio button.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmezo.ledshow.R;

public class ColorModePop extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.rl_single_color)
    RelativeLayout rl_single_color;
    @BindView(R.id.rl_double_color)
    RelativeLayout rl_double_color;
    @BindView(R.id.rl_three_color)
    RelativeLayout rl_three_color;

    @BindView(R.id.rb_single_color)
    RadioButton rb_single_color;
    @BindView(R.id.rb_double_color)
    RadioButton rb_double_color;
    @BindView(R.id.rb_three_color)
    RadioButton rb_three_color;

    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    private final LayoutInflater mInflater;
    private final View mContentView;
    String title;
    Context mContext;
    boolean mIsSix;
    /**
     * Index of the chosen mode: 0 single, 1 double, 2 three colours; set from the constructor and
     * changed by row clicks.
     */
    int checkPosition;

    public ColorModePop(int checkPosition, Activity context, String title,boolean isSix){
        super(context);
        this.title = title;
        this.checkPosition = checkPosition;
        this.mContext =context;
        this.mIsSix = isSix;

        Log.i("ColorModePop", "ColorModePop: mIsSix = "+mIsSix);

        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_color_mode, null);
        // Binding must come before initData, which reads the bound title and radio buttons.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // 设置弹出窗体的宽和高

        setWidth(getScreenWidth(mContext) );
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置软键盘模式
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // 设置弹出窗体的背景
        setAnimationStyle(R.style.my_pop_anim_style);
        // A ColorDrawable created without a colour is transparent, so only the inflated layout is
        // visible.
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        // With outside touch disabled, every touch is forwarded by hand to the content view. The
        // return value, true under these settings, marks the touch consumed so the window does no
        // further handling of it.
        setTouchInterceptor((view, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });

        // 设置背景颜色变暗
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The Activity window is dimmed while the popup is open; the listener below restores full
        // opacity on the same LayoutParams object when it closes, by any path.
        lp.alpha = 0.3f;
        context.getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        setOnDismissListener(() -> {
            lp.alpha = 1f;
            context.getWindow().setAttributes(lp);
        });

        initData();
    }
    @OnClick({R.id.rl_single_color, R.id.rl_double_color, R.id.mtv_popup_window_determine,
            R.id.mtv_popup_window_cancle, R.id.rl_three_color})
    @Override
    public void onClick(View view) {
        // Row clicks, not the radio buttons themselves, drive selection; each case sets the index
        // and unchecks the other two buttons by hand.
        switch (view.getId()){
            case R.id.rl_single_color:
                checkPosition = 0;
                rb_single_color.setChecked(true);
                rb_double_color.setChecked(false);
                rb_three_color.setChecked(false);
                break;
            case R.id.rl_double_color:
                checkPosition = 1 ;
                rb_single_color.setChecked(false);
                rb_double_color.setChecked(true);
                rb_three_color.setChecked(false);
                break;
            case R.id.rl_three_color:
                checkPosition = 2 ;
                rb_single_color.setChecked(false);
                rb_double_color.setChecked(false);
                rb_three_color.setChecked(true);
                break;
            // Cancel closes the popup; the dismiss listener then undims the Activity window.
            case R.id.mtv_popup_window_cancle:
                this.dismiss();
                break;
            case  R.id.mtv_popup_window_determine:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public int getClickPoition(){
        return checkPosition ;
    }

    public void initData() {
        tv_popup_window_title.setText(title);
        rl_three_color.setVisibility(mIsSix ? View.VISIBLE : View.GONE);
        // An index outside 0 to 2 leaves the radio buttons as the layout inflated them.
        switch (checkPosition) {
            case 0:
                rb_single_color.setChecked(true);
                rb_double_color.setChecked(false);
                rb_three_color.setChecked(false);
                break;
            case 1:
                rb_single_color.setChecked(false);
                rb_double_color.setChecked(true);
                rb_three_color.setChecked(false);
                break;
            case 2:
                rb_single_color.setChecked(false);
                rb_double_color.setChecked(false);
                rb_three_color.setChecked(true);
                break;
        }
    }

    /**
     * Looks views up inside the popup's own layout; an id of 0 returns null without searching.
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
        // Leaves 100 px of margin in total; a 1080 px wide screen gives a 980 px popup.
        return context.getResources().getDisplayMetrics().widthPixels  - 100;
    }
}
