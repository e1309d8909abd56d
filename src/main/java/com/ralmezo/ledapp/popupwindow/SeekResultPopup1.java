/*
 * Shows a device search result in a popup that sets up its own window instead of using the shared
 * base class. The constructor inflates pop_seek_result, binds ten views, sizes the popup slightly
 * narrower than the display and sends all touches to the content view. Unless mode is 2, it also
 * dims the host activity window. initData then picks a panel from the return code of the BxScreen.
 * A non-zero code shows the device details and marks a success; zero shows seekTip. isSucess and
 * getSearchResult expose the outcome.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledshow.R;

public class SeekResultPopup1 extends PopupWindow implements View.OnClickListener {
    private final LayoutInflater mInflater;
    boolean isSucess = false;
    Activity mContext;
    private final View mContentView;
    BxScreen searchResult;
    String seekTip;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.ipAddress)
    TextView ipAddress;
    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.width)
    TextView width;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.li_sucess_result)
    LinearLayout li_sucess_result;
    @BindView(R.id.tv_none_result)
    TextView tv_none_result;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    @BindView(R.id.ll_none_result)
    LinearLayout ll_none_result;
    String title;

    /**
     * i only controls dimming, and 2 is the only value checked; the caller must pass a non-null
     * searchResult, because initData calls getRet on it.
     */
    public SeekResultPopup1(BxScreen searchResult, String seekTip, Activity context, String title, int i) {
        super(context);
        this.title = title;
        mContext = context;
        this.searchResult = searchResult;
        this.seekTip = seekTip;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_seek_result, null);
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);

        // getScreenWidth here subtracts 100 pixels, leaving a margin on the popup.
        int w = getScreenWidth(mContext);
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.my_pop_anim_style);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        // Outside touches are not passed to the popup, so the interceptor below handles every
        // touch.
        setOutsideTouchable(false);
        setTouchable(true);
        // Each touch is sent to the content view by hand; with focusable true and outsideTouchable
        // false the method returns true, so the popup's own touch handling is skipped.
        setTouchInterceptor((v, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });
        // The dismiss listener reuses this same attributes object, so the window goes back to
        // alpha 1 even in mode 2, where it was never lowered.
        final WindowManager.LayoutParams attributes = context.getWindow()
                .getAttributes();
        // mode 2 keeps the background undimmed
        if (i != 2) {
            attributes.alpha = 0.3f;
        }
        context.getWindow().setAttributes(attributes);

        // Setting alpha back to 1 on dismiss undoes the dimming for the modes that applied it.
        setOnDismissListener(() -> {
            attributes.alpha = 1f;
            context.getWindow().setAttributes(attributes);
        });

        // initView does nothing, so initData alone fills the bound views.
        initView();
        initData();
    }

    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public boolean isSucess() {
        return isSucess;
    }

    public BxScreen getSearchResult() {
        return searchResult;
    }

    public void initData() {
        tv_popup_window_title.setText(title);
        // The return code alone picks the panel: a non-zero value counts as found, and zero shows
        // the tip.
        if (searchResult.getRet() != 0) {
            li_sucess_result.setVisibility(View.VISIBLE);
            ll_none_result.setVisibility(View.GONE);

            ipAddress.setText(searchResult.getIpAddr());
            device.setText(searchResult.getDeviceType().getName());
            width.setText(String.format("%d", searchResult.getScreenWidth()));
            height.setText(String.format("%d", searchResult.getScreenHeight()));
            mtv_popup_window_determine.setText(mContext.getString(R.string.determine));
            isSucess = true;
        } else {
            li_sucess_result.setVisibility(View.GONE);
            ll_none_result.setVisibility(View.VISIBLE);
            // The tip text is forced visible as well as its panel, so it shows whatever visibility
            // the layout gave it.
            tv_none_result.setVisibility(View.VISIBLE);
            tv_none_result.setText(seekTip);
            mtv_popup_window_determine.setText(mContext.getString(R.string.wifi_setting));
            isSucess = false;
        }
    }

    /**
     * Returns null for id 0 or a missing content view, and otherwise searches only this popup's
     * layout.
     */
    public <T extends View> T findViewById(int id) {
        return id == 0 || mContentView == null ? null : mContentView.findViewById(id);
    }

    public int getScreenHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // A 1080-pixel display gives 1080 - 100 = 980 pixels; unlike getScreenHeight, the width
        // has a margin taken off.
        return dm.widthPixels - 100;
    }

    public void initView() {
    }
}
