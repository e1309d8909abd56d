/*
 * Shows an option list in a popup window over an Activity, with a boolean that picks between two
 * access-location arrays. The constructor inflates and binds the content view, sizes and
 * configures the window and dims the activity's window to alpha 0.3. It then calls initData to set
 * the title, fill mList for the given key and attach a TextItemAdapter. Row clicks reported by the
 * adapter update checkpoition, which getClickPoition returns. Dismissing the popup restores the
 * activity's alpha to 1.0.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

/**
 * @Description:自定义的 PopupWindow
 */
public class TextSpeedPopup3 extends PopupWindow implements View.OnClickListener {


    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    private final ArrayList<String> mList = new ArrayList<>();
    public TextItemAdapter itemAdapter;
    private String type;
    int checkpoition;
    String[] list = null;
    Activity mContext;
    /**
     * Read only for the temp_access_location key: true selects access_locations and false selects
     * access_location.
     */
    boolean flag;
    private final LayoutInflater mInflater;
    private final View mContentView;
    String title;

    /**
     * The cloudList key reads the list field and uses an empty array when it is null; other keys
     * load resources.
     */
    public TextSpeedPopup3(String type, int checkpoition, Activity mContext, String title, boolean flag) {
        super(mContext);
        this.title = title;
        this.type = type;
        this.checkpoition = checkpoition;
        this.mContext = mContext;
        this.flag = flag;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_text_speed2, null);
        // Binding precedes initData, which dereferences tv_popup_window_title and recyclerview.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // 设置弹出窗体的宽
        setWidth(getScreenWidth(this.mContext));
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置软键盘模式
        setSoftInputMode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Adjust-resize lets the window shrink to make room when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.my_pop_anim_style);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        setFocusable(true);
        // With outside touch disabled, the interceptor below forwards every touch, inside or
        // outside, to the content view.
        setOutsideTouchable(false);
        setTouchable(true);
        // 外部不可点击时，把触摸事件交给内容视图处理
        setTouchInterceptor((v, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            // True with the settings above, so the event counts as handled and the window's
            // default touch processing is skipped.
            return isFocusable() && !isOutsideTouchable();
        });

        // Dimming happens at construction rather than when the popup is shown. The listener below
        // writes alpha 1.0 back through the same params object.
        Window window = mContext.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置悬浮菜单背景透明度
        params.alpha = 0.3f;
        mContext.getWindow().setAttributes(params);
        // 退出后恢复透明度
        setOnDismissListener(() -> {
            params.alpha = 1.0f;
            mContext.getWindow().setAttributes(params);
        });
        initData();
    }


    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    public void onClick(View v) {
        // Only the cancel button closes the popup; the confirm id also reaches this method.
        if (v.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Chooses entries by exact key match; for example, "humidity_company" loads
     * R.array.display_unit, and "temp_access_location" depends on flag. A null or unknown key
     * falls back to timeSingleType.
     */
    private void initList() {
        String[] list1;
        if ("isSingleLine".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.timeSingleType);
        } else if ("colorTypeOne".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.timeColorTypeOne);
        } else if ("colorTypeTwo".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.timeColorTypeTwo);
        } else if ("colorTypeThree".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.timeColorTypeThree);
        } else if ("dialType".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.dial_type);
        } else if ("dialWidth".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.dial_width_array);
        } else if ("scanMode".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.scan_model);
        } else if ("oePolarity".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.oe_polarity);
        } else if ("dataPolarity".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.data_polarity);
        } else if ("line".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.line);
        } else if ("cloudList".equals(type)) {
            list1 = list != null ? list : new String[0];
        } else if ("voiceNumber".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.voice_number);
        } else if ("voiceLanguage".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.voice_language);
        } else if ("voiceLetter".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.voice_letter);
        } else if ("temp_sensor_type".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.sensor_type);
        } else if ("temp_access_location".equals(type)) {
            if (flag) {
                list1 = mContext.getResources().getStringArray(R.array.access_locations);
            } else {
                list1 = mContext.getResources().getStringArray(R.array.access_location);
            }
        } else if ("temp_company".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.company);
        } else if ("humidity_sensor_type".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.humidity_sensor_type);
        } else if ("humidity_company".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.display_unit);
        } else {
            list1 = mContext.getResources().getStringArray(R.array.timeSingleType);
        }
        // Copies the entries in order into mList, which the adapter shares. mList is never
        // cleared, so another initData call would append the entries again.
        for (int i = 0; i < list1.length; i++) {
            mList.add(list1[i]);
        }

    }

    private void initAdapter() {
        itemAdapter = new TextItemAdapter(mContext, mList, checkpoition);
        itemAdapter.onItemClickListener(new TextItemAdapter.OnChildItemClickListener() {
            // The position of each tapped row becomes the value getClickPoition returns.
            @Override
            public void onItemClick(View view, int checkpoition) {
                TextSpeedPopup3.this.checkpoition = checkpoition;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(itemAdapter);
    }


    public int getClickPoition() {
        return checkpoition;
    }

    /**
     * Sets the title first, then builds the list and adapter. It relies on the bound views, so it
     * runs only after ButterKnife.bind.
     */
    public void initData() {
        tv_popup_window_title.setText(title);
        initList();
        initAdapter();
    }


    /**
     * 通过id找view
     */
    public <T extends View> T findViewById(int id) {
        // Returns null when the content view is absent or the id is 0. The cast to T is unchecked,
        // so a wrong type surfaces as a ClassCastException at the caller.
        if (mContentView == null) {
            return null;
        }
        if (id == 0) {
            return null;
        }
        return (T) mContentView.findViewById(id);
    }

    /**
     * 获取屏幕的高
     */
    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取窗口的宽度（屏幕宽度减100）
     */
    public int getScreenWidth(Context context) {
        // For example, a 720-pixel-wide display yields a 620-pixel popup width.
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }
}
