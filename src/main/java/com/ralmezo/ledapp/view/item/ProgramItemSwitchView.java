/*
 * Builds a settings row with an icon, a content text, a secondary style text and an on/off Switch.
 * The constructors that take attributes read the icon, content and style text before initViews
 * inflates the layout and copies them in. The switch always starts unchecked. Callers then change
 * state through setCheckable, or take the Switch and the style TextView directly to work with
 * them.
 */
package com.ralmezo.ledapp.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralmezo.ledshow.R;

/**
 * The child views, including the Switch, are set only once initViews has inflated the layout into
 * this row.
 */
public class ProgramItemSwitchView extends LinearLayout {

    private ImageView ivPic;
    private Switch stw_on;
    private TextView tvContent;
    private TextView tvStyle;
    private int pic;
    private int style;
    private String content;
    /**
     * Secondary text shown in the style view, read from index 1 of ParaItemPtt.
     */
    private String showStyle;

    public ProgramItemSwitchView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        // attachToRoot is true, so findViewById below searches the inflated children.
        LayoutInflater.from(context).inflate(R.layout.item_program_switch,this,true);
        ivPic = findViewById(R.id.pic);
        stw_on = findViewById(R.id.stw_on);
        tvContent = findViewById(R.id.content);
        tvStyle = findViewById(R.id.style);
        // Every new row starts unchecked, whatever state the layout declares.
        stw_on.setChecked(false);

        tvContent.setText(content);
        ivPic.setImageResource(pic);

        tvStyle.setText(showStyle);
    }

    private void initTypedArray(Context context, AttributeSet attrs){
        // A missing icon attribute falls back to the launcher mipmap. recycle runs only after all
        // reads, because the TypedArray cannot be used afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        content = typedArray.getString(0);
        style = typedArray.getInteger(3,1);
        pic = typedArray.getResourceId(2, R.mipmap.ic_launcher);
        showStyle = typedArray.getString(1);
        typedArray.recycle();
    }

    /**
     * Hiding uses GONE, so the style text also gives up its space in the row.
     */
    public void setStyleVisibility(boolean isVisible){
        if(isVisible)
            tvStyle.setVisibility(View.VISIBLE);
        else
            tvStyle.setVisibility(View.GONE);
    }
    public void setPic(int picId){
        ivPic.setImageResource(picId);
    }
    /**
     * Sets the Switch state directly; any change listener a caller attached to the Switch sees
     * this change too.
     */
    public void setCheckable(boolean isCheck){
        stw_on.setChecked(isCheck);
    }
    public void setContent(int value){
        String content = getResources().getString(value);
        if(content != null)
            setContent(content);
    }
    public void setContentColor(int value){
        tvContent.setTextColor(value);
    }
    public void setContent(String value) {
        tvContent.setText(value);
    }
    public void setShowStyle(String value){
        tvStyle.setText(value);
    }
    public String getShowStyle(){
        return tvStyle.getText().toString();
    }

    public String getTextContent(){
        return tvContent.getText().toString();
    }

    /**
     * An index of at least the array length shows entry 0; for example, index 3 on a 3-entry array
     * shows the first entry.
     */
    public void setContent(int arrayId, int contentIndex){
        String[] values = getResources().getStringArray(arrayId);
        contentIndex = contentIndex >= values.length? 0:contentIndex;
        tvContent.setText(values[contentIndex]);
    }
    /**
     * true shows entry 1 and false entry 0; when the array has only one entry, true is reduced to
     * false.
     */
    public void setContent(int arrayId, boolean isTrue){
        String[] values = getResources().getStringArray(arrayId);
        isTrue = (isTrue?1:0) >= values.length? false:isTrue;
        tvContent.setText(values[isTrue?1:0]);
    }

    /**
     * Returns the Switch itself, so callers can read its state or attach listeners.
     */
    public Switch getStw_on() {
        return stw_on;
    }

    public TextView getStyle() {
        return tvStyle;
    }

    /**
     * 当使用白色背景时使此方法，togg：true白底黑字；false关闭
     * @param togg 开关
     */
    public void setTextColor(boolean togg, Context context){
        if(togg){
            tvContent.setTextColor(context.getResources().getColor(R.color.black));
        }else {
            tvContent.setTextColor(context.getResources().getColor(R.color.text_color_99));
        }
    }
}
