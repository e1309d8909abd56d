/*
 * Builds a popup over an Activity that lists the options for a given key, with a title, a
 * RecyclerView of rows, and confirm and cancel buttons. Each constructor inflates the layout,
 * binds the views, configures the window (size, animation, focus and touch routing) and dims the
 * activity's window. It then calls initData, which sets the title, fills mList from the array
 * chosen for the key and attaches a TextItemAdapter. The adapter's click callback updates
 * checkPosition, which getCheckPoition returns. Dismissing the popup restores the activity
 * window's alpha.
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
import java.util.Collections;

public class TextSpeedPopup21 extends PopupWindow implements View.OnClickListener {


    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;
    /**
     * initList fills mList, and the adapter shares the same list; nothing here ever clears it.
     */
    private final ArrayList<String> mList = new ArrayList<>();
    public TextItemAdapter itemAdapter;
    private String type;
    /**
     * Starts as the caller's initial selection and is overwritten by each adapter click.
     */
    int checkPosition;
    String[] list = null;
    Activity mContext;
    /**
     * Caller-supplied entries, which initList reads for the scanMode, moduleList, hubList and
     * cloudList keys.
     */
    String[] mPopArray;
    private final View mContentView;
    String title;

    /**
     * With this constructor mPopArray stays null, and cloudList turns a null array into an empty
     * list.
     */
    public TextSpeedPopup21(String type, int checkPosition, Activity mContext, String title) {
        super(mContext);
        this.title = title;
        this.type = type;
        this.checkPosition = checkPosition;
        this.mContext = mContext;
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root layout params are not applied. The
        // setWidth and setHeight calls below size the popup instead.
        mContentView = mInflater.inflate(R.layout.pop_text_speed2, null);
        // Binding has to come before initData at the end, which writes the title and sets the
        // RecyclerView's adapter through the bound fields.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // 设置弹出窗体的宽
        setWidth(getScreenWidth(this.mContext));
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置软键盘模式
        setSoftInputMode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Adjust-resize asks the window to resize when the soft keyboard appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.my_pop_anim_style);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        // A plain ColorDrawable has color 0, so the popup gets a fully transparent background.
        setBackgroundDrawable(dw);
        // Being focusable lets the popup take focus, so key events such as Back go to it rather
        // than to the activity while it shows.
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        // 外部不可点击时，把触摸事件交给内容视图处理
        setTouchInterceptor((v, event) -> {
            // With outside touch off, every event, including touches outside the popup, goes
            // straight to the content view.
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            // With the settings above this evaluates to true. That marks the event as handled, so
            // the popup window's own touch processing, including dismissal on an outside tap, does
            // not run.
            return isFocusable() && !isOutsideTouchable();
        });

        // The activity window is dimmed to alpha 0.3 as soon as the popup is constructed, not when
        // it is shown. The dismiss listener reuses the same params object to set alpha back to
        // 1.0.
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

    /**
     * Same setup as the first constructor, but mPopArray is stored after binding and before
     * initData. The array-backed keys therefore see the caller's entries when the list is first
     * built.
     */
    public TextSpeedPopup21(String type, int checkPosition, Activity mContext, String title, String[] mPopArray) {
        super(mContext);
        this.title = title;
        this.type = type;
        this.checkPosition = checkPosition;
        this.mContext = mContext;
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_text_speed2, null);
        ButterKnife.bind(this, mContentView);
        this.mPopArray = mPopArray;
        setContentView(mContentView);
        // 设置弹出窗体的宽
        setWidth(getScreenWidth(this.mContext));
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置软键盘模式
        setSoftInputMode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.my_pop_anim_style);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
        setFocusable(true);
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
            return isFocusable() && !isOutsideTouchable();
        });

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
        // Only cancel dismisses the popup; both button ids reach this method through the binding's
        // click listeners.
        if (v.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Picks the entries for type; for example, "voiceLanguage" loads R.array.voice_language while
     * "hubList" uses mPopArray. A null or unmatched type falls back to timeSingleType.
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
            list1 = mPopArray;
        } else if ("moduleList".equals(type)) {
            list1 = mPopArray;
        } else if ("oePolarity".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.oe_polarity);
        } else if ("dataPolarity".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.data_polarity);
        } else if ("line".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.line);
        } else if ("cloudList".equals(type)) {
            // cloudList is the only array-backed key that maps a null mPopArray to an empty list.
            list1 = mPopArray != null ? mPopArray : new String[0];
        } else if ("voiceNumber".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.voice_number);
        } else if ("voiceLanguage".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.voice_language);
        } else if ("voiceLetter".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.voice_letter);
        } else if ("temp_sensor_type".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.sensor_type);
        } else if ("temp_company".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.company);
        } else if ("temp_model".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.temp_model);
        } else if ("driverChip".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.chip_list);
        } else if ("lineDecode".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.decode_list_full);
        } else if ("wifiType".equals(type)) {
            list1 = mContext.getResources().getStringArray(R.array.wifi_type_list);
        } else if ("hubList".equals(type)) {
            list1 = mPopArray;
        } else {
            list1 = mContext.getResources().getStringArray(R.array.timeSingleType);
        }
        // Collections.addAll appends every entry in array order, so a duplicate in the source
        // array becomes a separate row.
        Collections.addAll(mList, list1);
    }

    private void initAdapter() {
        itemAdapter = new TextItemAdapter(mContext, mList, checkPosition);
        // The position of each tapped row replaces checkPosition.
        itemAdapter.onItemClickListener(new TextItemAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View view, int checkPosition) {
                TextSpeedPopup21.this.checkPosition = checkPosition;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(itemAdapter);
    }


    public int getCheckPoition() {
        return checkPosition;
    }

    /**
     * The constructors call this once. Each further call appends the chosen entries to mList again
     * and builds a fresh adapter over the longer list.
     */
    public void initData() {
        tv_popup_window_title.setText(title);
        initList();
        initAdapter();
    }


    /**
     * Looks up ids only inside this popup's content view, and an id of 0 returns null without a
     * lookup. The cast to T is unchecked, so asking for the wrong view type fails with a
     * ClassCastException where the caller assigns the result.
     */
    public <T extends View> T findViewById(int id) {
        if (mContentView == null) {
            return null;
        }
        if (id == 0) {
            return null;
        }
        return (T) mContentView.findViewById(id);
    }


    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取窗口的宽度（屏幕宽度减100）
     */
    public int getScreenWidth(Context context) {
        // Display width minus 100 pixels; on a 1080-pixel-wide display the popup is 980 pixels
        // wide.
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }

    /**
     * Affects only a later initData call, because the constructors have already built the list
     * from the earlier value.
     */
    public void setPopArray(String[] mPopArray) {
        this.mPopArray = mPopArray;
    }
}
