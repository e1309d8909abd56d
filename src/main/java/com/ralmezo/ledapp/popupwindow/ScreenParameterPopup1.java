/*
 * Stand-alone PopupWindow form of the numeric input dialog: it inflates pop_screen_parameter
 * itself, binds it with ButterKnife, sets the title and input rules, and dims the host Activity.
 * The window is 100 px narrower than the screen and wraps its content's height. It routes every
 * touch straight to its content, so outside taps do not close it. The dim is applied in the
 * constructor and removed by the dismiss listener.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class ScreenParameterPopup1 extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    String type;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    Activity mContext;
    private final View mContentView;
    private final LayoutInflater mInflater;
    String name;
    String title;

    public ScreenParameterPopup1(String type, String name, Activity context, String title) {
        super(context);
        this.title = title;
        mContext = context;
        this.name = name;
        this.type = type;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_screen_parameter, null);
        ButterKnife.bind(this, mContentView);

        setContentView(mContentView);

        setWidth(

                getScreenWidth(mContext));
        // WRAP_CONTENT lets the height follow the content instead of a measured pixel value.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.my_pop_anim_style);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        // The touch interceptor below checks this flag, so turning it on would change how touches
        // are routed.
        setOutsideTouchable(false);
        setTouchable(true); // 设置PopupWindow可触摸的部分
        // With outside touches off, each event is sent directly to the content view and the
        // interceptor returns true. The popup's default handling, including dismissal on a tap
        // outside the content, therefore never runs.
        setTouchInterceptor((v, event) -> {
            if (!this.isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });

        // Dims the whole Activity window to 30% opacity as soon as the object is built, before any
        // show call; the same attributes object is reused to undo it.
        final WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        mContext.getWindow().setAttributes(attributes);
        // Restores full opacity whenever the window is dismissed, whatever the path.
        setOnDismissListener(() -> {
            attributes.alpha = 1f;
            mContext.getWindow().setAttributes(attributes);
        });
        initView();
        initData();
    }


    /**
     * Sets the title, then the input rules. Outside "ipAddress", the length filter cuts an initial
     * name of "12345" to "1234", and "-999" is the most negative value that fits. type must be
     * non-null.
     */
    public void initData() {
        tv_popup_window_title.setText(title);
        if (type.equals("ipAddress")) {
            et_name.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_name.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        } else {
            et_name.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }
        et_name.setText(name);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0) {
            return null;
        }
        return (T) mContentView.findViewById(id);
    }

    public int getScreenHeight(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context mContext) {
        // For example, a 1080 px wide screen gives a 980 px window.
        return mContext.getResources().getDisplayMetrics().widthPixels - 100;
    }

    @OnClick({2131296933, 2131296932, 2131296563, 2131296726})
    @Override
    public void onClick(View view) {
        // Only the two cancel ids dismiss the popup; other ids do nothing here.
        switch (view.getId()) {
            case R.id.iv_popup_window_cancel:
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;

        }
    }

    public void initView() {

    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

}
