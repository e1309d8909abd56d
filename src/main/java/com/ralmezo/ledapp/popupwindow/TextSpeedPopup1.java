/*
 * Shows the list picker as a standalone PopupWindow. Each constructor inflates pop_text_speed,
 * binds views, sizes the popup, dims the host Activity, and ends with initData. initData sets the
 * title, fills mList from the resource array chosen by type, and shows it through a
 * TextItemAdapter in a vertical RecyclerView. Item clicks update checkpoition, which
 * getClickPoition() returns; cancel dismisses, while determine changes nothing in onClick. The
 * five-argument constructor also accepts a caller array for the cloudList type, sets no animation
 * style, and resets alpha on freshly read window attributes.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.adapter.TextItemAdapter;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.Arrays;

public class TextSpeedPopup1 extends PopupWindow implements View.OnClickListener {
    private final View mContentView;
    private final LayoutInflater mInflater;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    /**
     * Host activity: source of resources, the inflater, and the window whose alpha is dimmed.
     */
    Activity mContext;
    String title;
    private final ArrayList<String> mList = new ArrayList<>();
    public TextItemAdapter itemAdapter;

    private String type;
    /**
     * Read only when type is cloudList; the four-argument constructor leaves it null.
     */
    String[] list = null;
    /**
     * Selected row: the constructor sets the first value and each item click replaces it.
     */
    int checkpoition;

    @OnClick({R.id.mtv_popup_window_cancle, R.id.mtv_popup_window_determine})
    @Override
    public void onClick(View view) {
        // Only cancel has an action; a determine click reaches this method but changes nothing.
        if (view.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public TextSpeedPopup1(String type, int checkpoition, Activity context, String title) {
        super(context);
        this.title = title;
        this.mContext = context;
        this.type = type;
        this.checkpoition = checkpoition;
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_text_speed, null);
        // Views must be bound here, because initData at the end of the constructor reads
        // tv_popup_window_title and recyclerview.
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        //设置界面尺寸
        setWidth(getScreenWidth(mContext));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置输入法显示模式
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置动画
        setAnimationStyle(R.style.my_pop_anim_style);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable();
        // A background is set and focus is on, so the back key can still close the popup even
        // though outside taps cannot.
        this.setBackgroundDrawable(dw);
        // 设置popupwindow可获得焦点
        this.setFocusable(true);
        //点击外部popupwindow不消失
        this.setOutsideTouchable(false);
        this.setTouchable(true);//点击popupwindow中内容
        // Outside touches are off, so every event is forwarded to the content view and the
        // interceptor returns true. This stops PopupWindow's default handling of that event.
        this.setTouchInterceptor((v, event) -> {
            if (!this.isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return this.isFocusable() && !this.isOutsideTouchable();
        });

        final WindowManager.LayoutParams params;
        // The host window is dimmed to 0.3 alpha; the listener below resets the same captured
        // params object to 1.0 on any dismissal.
        params = context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        setOnDismissListener(() -> {
            params.alpha = 1.0f;
            context.getWindow().setAttributes(params);
        });
        initData();
    }

    /**
     * Same setup as the four-argument constructor, plus the caller's titles for cloudList; this
     * path sets no animation style.
     */
    public TextSpeedPopup1(String[] list, String type, int checkpoition, Activity context, String title) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.checkpoition = checkpoition;
        this.list = list;
        this.title = title;
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_text_speed, null);
        ButterKnife.bind(this, mContentView);
        this.setContentView(mContentView);
        setWidth(getScreenWidth(mContext));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        // 设置popupwindow可获得焦点
        this.setFocusable(true);
        // Outside taps do not dismiss the popup here either.
        this.setOutsideTouchable(false);
        this.setTouchable(true);//点击popupwindow中内容
        // Same routing as the four-argument constructor: each event goes to the content view and
        // is consumed.
        this.setTouchInterceptor((v, event) -> {
            if (!this.isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return this.isFocusable() && !this.isOutsideTouchable();
        });
        final WindowManager.LayoutParams params;
        params = context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Attributes are read again at dismissal, so only alpha is reset and any other
                // window changes made in the meantime stay.
                WindowManager.LayoutParams dismissParams = context.getWindow().getAttributes();
                dismissParams.alpha = 1.0f;
                context.getWindow().setAttributes(dismissParams);
            }
        });
        initData();
    }

    private void initList() {
        String[] titles;
        // type is matched exactly and case-sensitively. This class also accepts the three voice
        // types, and null or unknown strings fall back to counttextType.
        if ("framespeed".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.frameSpeed);
        } else if ("framestunt".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.frameStunt);
        } else if ("timeDataType".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeDataType);
        } else if ("timeWeekType".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeWeekType);
        } else if ("timeType".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeType);
        } else if ("colorTypeOne".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeColorTypeOne);
        } else if ("colorTypeTwo".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeColorTypeTwo);
        } else if ("colorTypeThree".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeColorTypeThree);
        } else if ("speed".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.textSpeed);
        } else if ("stunt".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.textStunt);
        } else if ("cloudList".equals(type)) {
            // Caller's array from the five-argument constructor; it must be non-null, because the
            // addAll below reads it.
            titles = list;
        } else if ("voiceSpeech".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.voice_list);
        } else if ("voiceTime".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.voice_time);
        } else if ("voiceSpeed".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.voice_speed);
        } else {
            titles = mContext.getResources().getStringArray(R.array.counttextType);
        }

        // Items are appended, so a second initList call would duplicate every row; the
        // constructors call it once, through initData.
        mList.addAll(Arrays.asList(titles));
    }

    private void initAdapter() {
        // The adapter receives mList itself, with checkpoition as the first highlighted row.
        itemAdapter = new TextItemAdapter(mContext, mList, checkpoition);
        itemAdapter.onItemClickListener(new TextItemAdapter.OnChildItemClickListener() {

            @Override
            public void onItemClick(View view, int checkpoition) {

                // The qualified name reaches the field past the parameter of the same name.
                TextSpeedPopup1.this.checkpoition = checkpoition;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerview.setAdapter(itemAdapter);

    }

    /**
     * Returns the last clicked index, or the constructor's value when nothing was clicked; for
     * example, opened with 2 and then row 0 tapped, it returns 0.
     */
    public int getClickPoition() {
        return checkpoition;
    }

    /**
     * Order matters: the list must be filled before initAdapter hands it to the adapter, and all
     * three steps need the views bound by ButterKnife first.
     */
    public void initData() {
        tv_popup_window_title.setText(title);
        initList();
        initAdapter();
    }

    public <T extends View> T findViewById(int id) {
        // Returns null when there is no content view or the id is 0; otherwise searches only the
        // popup's layout.
        if (mContentView == null || id == 0) {
            return null;
        } else {
            return (T) mContentView.findViewById(id);
        }
    }

    public int getScreenHeight(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context mContext) {
        // Display width less 100 pixels (for example 720 becomes 620), which setWidth uses
        // directly to leave a margin.
        return mContext.getResources().getDisplayMetrics().widthPixels - 100;
    }
}
