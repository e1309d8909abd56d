/*
 * Shows a modal single-choice list whose entries come either from a string-array resource or from
 * a caller array, chosen by a type key. The constructor inflates and binds the layout and applies
 * the dimming and touch handling. It then runs initData, which sets the title, fills mList through
 * initList and attaches a TextItemAdapter. Tapping an item updates checkPosition, either button
 * only dismisses, and the caller reads the choice with getCheckPoition.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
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
import java.util.Collections;

public class ChooseWifiPopup extends PopupWindow implements View.OnClickListener {
    private final View mContentView;
    Activity mContext;//上下文

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;//确定
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;//取消
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    /**
     * The list handed to the adapter; initList appends to it and nothing here clears it.
     */
    private final ArrayList<String> mList = new ArrayList<>();
    /**
     * Starts as the position passed in and is the adapter's initial selection; it changes on every
     * item tap and no button changes it.
     */
    int checkPosition;// 选择位置
    public TextItemAdapter itemAdapter;
    /**
     * Caller-supplied entries, read only for the "scanMode", "moduleList" and "cloudList" types.
     */
    String[] mPopArray;
    String[] list = null;// 云列表
    private final String type;
    String title;

    public ChooseWifiPopup(String type, int position, Activity mContext, String title, String[] popArray) {
        super(mContext);
        this.title = title;
        this.type = type;
        this.checkPosition = position;
        this.mContext = mContext;
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_choose_wifi_type, null);
        ButterKnife.bind(this, mContentView);
        // mPopArray must be set before initData at the end of the constructor, because initList
        // reads it.
        mPopArray = popArray;
        setContentView(mContentView);
        setWidth(getScreenWidth(mContext));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.my_pop_anim_style);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //视图获取焦点
        this.setFocusable(true);
        //外侧不可点击隐藏
        this.setOutsideTouchable(false);
        //弹窗可响应触摸事件
        this.setTouchable(true);

        // Each event is passed to the content view and always consumed, so taps outside the popup
        // do not close it.
        this.setTouchInterceptor((v, event) -> {
            if(!this.isOutsideTouchable() ){
                View decorView = getContentView();
                if (decorView != null) {
                    decorView.dispatchTouchEvent(event);
                }
            }

            //获取焦点且外侧不可点击时消费事件
            if(this.isFocusable()&&!this.isOutsideTouchable()){
                return true;
            }
            else{
                return false;
            }
        });

        //修改背景色  屏幕变暗
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        // Dims the activity to 30% opacity until the dismiss listener below restores alpha 1; a
        // caller that replaces that listener leaves the activity dimmed.
        attributes.alpha = (float) 0.3;
        mContext.getWindow().setAttributes(attributes);
        //设置popup消失的事件
        this.setOnDismissListener(() -> {
            attributes.alpha = 1.0f;
            mContext.getWindow().setAttributes(attributes);
        });
        // Must run last, since it uses the bound title view and recyclerview and reads mPopArray.
        initData();
    }


    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    public void onClick(View view) {
        // Both buttons only dismiss, so after closing, checkPosition holds the last tapped item
        // whichever button was pressed.
        switch (view.getId()) {
            case R.id.mtv_popup_window_determine:
                // checkPosition 在点击列表项时改变
                dismiss();
                break;
            case R.id.mtv_popup_window_cancle:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 设置list数组
     */
    public void setPopArray(String[] popArray) {
        // Only replaces the stored array; the entries already in mList and the adapter stay as the
        // constructor built them.
        mPopArray = popArray;
    }

    /**
     * Maps type to an entry source by exact match: most keys load a string-array resource,
     * "scanMode" and "moduleList" use mPopArray as given, and "cloudList" uses it or an empty
     * array. A null or unknown type matches no literal, because equals is called on the literal,
     * and falls back to timeSingleType.
     */
    private void initList() {
        String[] array ;
        if ("isSingleLine".equals(type)) {
            array = mContext.getResources().getStringArray(R.array.timeSingleType);
        } else if ("colorTypeOne".equals(type)) {
            array = mContext.getResources().getStringArray(R.array.timeColorTypeOne);
        } else if ("colorTypeTwo".equals(type)) {
            array = mContext.getResources().getStringArray(R.array.timeColorTypeTwo);
        } else if ("colorTypeThree".equals(type)) {
            array = mContext.getResources().getStringArray(R.array.timeColorTypeThree);
        } else if ("dialType".equals(type)) {
            array = mContext.getResources().getStringArray(R.array.dial_type);
        } else if ("dialWidth".equals(type)) {
            array = mContext.getResources().getStringArray(R.array.dial_width_array);
        } else if ("scanMode".equals(type)) {
            // mPopArray must not be null here, since Collections.addAll throws
            // NullPointerException for a null array.
            array = mPopArray;
        } else if ("moduleList".equals(type)) {
            array = mPopArray;
        } else if ("oePolarity".equals(type)) {
            array = mContext.getResources().getStringArray(R.array.oe_polarity);
        } else if ("dataPolarity".equals(type)) {
            array = mContext.getResources().getStringArray(R.array.data_polarity);
        } else if ("line".equals(type)) {
            array = mContext.getResources().getStringArray(R.array.line);
        } else if ("cloudList".equals(type)) {
            // A null array gives an empty list instead of an exception.
            array = mPopArray != null ? mPopArray : new String[0];
        } else
        if( "voiceNumber".equals(type)){
            array = mContext.getResources().getStringArray(R.array.voice_number);
        }else
        if( "voiceLanguage".equals(type)){
            array = mContext.getResources().getStringArray(R.array.voice_language);
        }else
        if( "voiceLetter".equals(type)){
            array = mContext.getResources().getStringArray(R.array.voice_letter);
        }else
        if( "temp_sensor_type".equals(type)){
            array = mContext.getResources().getStringArray(R.array.sensor_type);
        }else
        if( "temp_company".equals(type)){
            array = mContext.getResources().getStringArray(R.array.company);
        }else
        if( "temp_model".equals(type)){
            array = mContext.getResources().getStringArray(R.array.temp_model);
        }else
        if( "driverChip".equals(type)){
            array = mContext.getResources().getStringArray(R.array.chip_list);
        } else if( "lineDecode".equals(type)){
            array = mContext.getResources().getStringArray(R.array.decode_list_full);
        }else if( "wifiType".equals(type)){
            array = mContext.getResources().getStringArray(R.array.wifi_type_list);
        } else {
            array = mContext.getResources().getStringArray(R.array.timeSingleType);
        }
        Collections.addAll(mList, array);
    }

    private void initAdapter() {
        // The adapter is given mList and checkPosition as its starting selection.
        itemAdapter = new TextItemAdapter(mContext, mList, checkPosition);
        // 获取点击位置,因为关闭需要点确定
        itemAdapter.onItemClickListener((view, position) -> {
            checkPosition = position;
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(itemAdapter);
    }

    /**
     * Returns the last tapped index, or the constructor's position if no item was tapped.
     */
    public int getCheckPoition(){
        return checkPosition;
    }

    public void initData() {
        tv_popup_window_title.setText(title);
        initList();
        initAdapter();
    }

    /**
     * 通过ID获取控件
     */
    public <T extends View> T findViewById(int id) {
        // Returns null when there is no content view or the id is 0; the unchecked cast fails in
        // the caller if T is wrong.
        if (mContentView == null || id == 0) {
            return null;
        }
        return mContentView.findViewById(id);
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics(); // 得到屏幕信息类
        return dm.heightPixels;
    }

    public int getScreenWidth(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics(); // 得到屏幕信息类
        // Screen width minus 100 pixels, e.g. 1440 gives 1340.
        return dm.widthPixels - 100;
    }

}
