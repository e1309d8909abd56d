/*
 * Shows a popup with a title and a custom seek bar, and reports each value the bar moves to
 * through TextSpacingChangeListener. The constructor inflates pop_seekbar, binds the views, sizes
 * the popup to the full display width, dims the host activity window and then fills the views in
 * initData. The latest value is kept in space, so getSpace returns whatever the bar last reported.
 * Dismissing the popup restores the activity window's opacity.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.view.BxSeekbarSpace;
import com.ralmezo.ledshow.R;

public class SeekBarPop extends PopupWindow implements View.OnClickListener {
    /**
     * Current bar value: starts as the constructor argument, is pushed into the bar by initData
     * and is overwritten on every change the bar reports.
     */
    int space;
    int mMin;
    int mMax;
    String title;
    @BindView(R.id.seek_bar)
    BxSeekbarSpace seek_bar;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    private final View mContentView;
    Activity mContext;
    private final LayoutInflater mInflater;
    TextSpacingChangeListener mTextSpacingChangeListener;

    public SeekBarPop(int space, Activity context, String title, TextSpacingChangeListener listener, int min, int max) {
        super(context);
        mTextSpacingChangeListener = listener;
        this.space = space;
        mContext = context;
        this.title = title;
        mMin = min;
        mMax = max;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_seekbar, null);
        // Binding has to come before initData, because initData writes to the bound seek_bar and
        // title fields.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);

        // The width is the raw display width in pixels, so a 1080-pixel-wide display gives a
        // 1080-pixel popup.
        int w = getScreenWidth(mContext);
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning true for ACTION_OUTSIDE consumes outside touches before the popup's default
        // handling sees them, so a touch outside does not close it even though outside touches are
        // enabled.
        setTouchInterceptor((v, event) ->
                event.getAction() == MotionEvent.ACTION_OUTSIDE
        );
        // Lowers the whole activity window to 30% opacity while the popup is shown; the dismiss
        // listener below sets it back to 1.
        final WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        context.getWindow().setAttributes(attributes);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = context.getWindow()
                        .getAttributes();
                attributes.alpha = 1f;
                context.getWindow().setAttributes(attributes);
            }
        });
        // Runs last, once the views are bound and the window is configured.
        initData();
    }


    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    @Override
    public void onClick(View view) {
        // Only the cancel button dismisses the popup; the determine button reaches this method but
        // changes nothing here.
        if (view.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public int getSpace() {
        return space;
    }

    /**
     * Passes the zoom factor straight to the seek bar and keeps no copy of it here.
     */
    public void setZoom(float index) {

        seek_bar.setZoomValue(index);
    }

    public void initData() {
        tv_popup_window_title.setText(title);
        seek_bar.setMin(mMin);
        seek_bar.setMax(mMax);
        seek_bar.setValue(space);
        // Fires on every change, so the listener must be non-null by then and may be called many
        // times during one drag.
        seek_bar.setOnValueChangeListener(value -> {
            space = value;
            mTextSpacingChangeListener.onchange(value);
        });
    }

    /**
     * Looks only inside this popup's content view; an id of 0 or a missing content view gives null
     * without searching.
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
        return dm.widthPixels;
    }

    public interface TextSpacingChangeListener {
        void onchange(int value);
    }
}
