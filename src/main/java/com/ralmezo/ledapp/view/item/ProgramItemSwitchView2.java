/*
 * Builds a settings row with an icon, a content text, a style text and a two-segment choice made
 * of two text views. The flag isCheck records which segment is selected: false for the former,
 * true for the latter. setCheck and flipCheck repaint both segments' backgrounds and text colors
 * from that flag. The constructors that take attributes read the icon, content and style text
 * before initViews inflates and fills the layout. initViews never applies the segment styling, so
 * the segments look as the layout defines them until setCheck or flipCheck is first called.
 */
package com.ralmezo.ledapp.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralmezo.ledshow.R;

/**
 * Row whose segment selection lives in isCheck, not in any checkable widget, so callers read it
 * with isCheck().
 */
public class ProgramItemSwitchView2 extends LinearLayout {

    private ImageView ivPic;
    private LinearLayout stw_on;
    private TextView tvContent, tvStyle, tv_former, tv_latter;
    private int pic;
    private int style;
    private String content;
    private String showStyle;
    /**
     * Starts false. The segments' colors reflect this flag only after setCheck or flipCheck has
     * run once.
     */
    private boolean isCheck = false; //false为tv_former，true为tv_latter
    public boolean isCheck(){
        return isCheck;
    }
    /**
     * false paints the former segment with its check shape and white text, and the latter with its
     * uncheck shape and black text. true swaps both.
     */
    public void setCheck(boolean check){
        isCheck = check;
        // Uses the view's own context for the drawables and colors, so this can run at any time
        // after construction.
        tv_former.setBackground(isCheck? ContextCompat.getDrawable(getContext(), R.drawable.shape_former_uncheck) :ContextCompat.getDrawable(getContext(), R.drawable.shape_former_check));
        tv_former.setTextColor(isCheck? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.white));
        tv_latter.setBackground(isCheck? ContextCompat.getDrawable(getContext(), R.drawable.shape_latter_check) : ContextCompat.getDrawable(getContext(), R.drawable.shape_latter_uncheck));
        tv_latter.setTextColor(isCheck? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.black));
    }
    /**
     * Inverts the flag and applies the same styling as setCheck. If the colors or shapes change,
     * both methods need the same change to stay in step.
     */
    public void flipCheck(){
        isCheck = !isCheck;
        tv_former.setBackground(isCheck? ContextCompat.getDrawable(getContext(), R.drawable.shape_former_uncheck) :ContextCompat.getDrawable(getContext(), R.drawable.shape_former_check));
        tv_former.setTextColor(isCheck? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.white));
        tv_latter.setBackground(isCheck? ContextCompat.getDrawable(getContext(), R.drawable.shape_latter_check) : ContextCompat.getDrawable(getContext(), R.drawable.shape_latter_uncheck));
        tv_latter.setTextColor(isCheck? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.black));
    }

    /**
     * With no attributes, content and style text stay null and the icon id stays 0.
     */
    public ProgramItemSwitchView2(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemSwitchView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemSwitchView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemSwitchView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        // Inflating with attachToRoot true lets the findViewById calls below find the segment
        // views and the other children.
        LayoutInflater.from(context).inflate(R.layout.item_program_switch2,this,true);
        ivPic = findViewById(R.id.pic);
        stw_on = findViewById(R.id.switchLayout);
        tv_former = findViewById(R.id.tv_former);
        tv_latter = findViewById(R.id.tv_latter);
        tvContent = findViewById(R.id.content);
        tvStyle = findViewById(R.id.style);

        tvContent.setText(content);
        ivPic.setImageResource(pic);
        tvStyle.setText(showStyle);
    }

    private void initTypedArray(Context context, AttributeSet attrs){
        // Reads by position in ParaItemPtt, with the launcher mipmap as the icon default. The
        // array is recycled only after every value has been copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        content = typedArray.getString(0);
        style = typedArray.getInteger(3,1);
        pic = typedArray.getResourceId(2, R.mipmap.ic_launcher);
        showStyle = typedArray.getString(1);
        typedArray.recycle();
    }

    /**
     * Hiding uses GONE, so the style text stops taking up space.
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
    /**
     * Sets the labels of the two segments. It does not change which segment is selected.
     */
    public void setSwitchContent(String former, String latter) {
        tv_former.setText(former);
        tv_latter.setText(latter);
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
     * An index at or past the end falls back to entry 0; for example, index 2 on a 2-entry array
     * shows entry 0.
     */
    public void setContent(int arrayId, int contentIndex){
        String[] values = getResources().getStringArray(arrayId);
        contentIndex = contentIndex >= values.length? 0:contentIndex;
        tvContent.setText(values[contentIndex]);
    }
    /**
     * true shows entry 1 and false entry 0; a one-entry array turns true into false, so entry 0 is
     * used.
     */
    public void setContent(int arrayId, boolean isTrue){
        String[] values = getResources().getStringArray(arrayId);
        isTrue = (isTrue?1:0) >= values.length? false:isTrue;
        tvContent.setText(values[isTrue?1:0]);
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
