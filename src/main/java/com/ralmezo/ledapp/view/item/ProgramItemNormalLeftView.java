/*
 * Builds a settings row from an inflated layout that holds an icon, a title, a content text and an
 * arrow, and fills them from XML attributes or from setters. The constructors that take attributes
 * run initTypedArray before initViews, so the fields it sets are what initViews pushes into the
 * children; the one-argument constructor skips that step. The setters write straight to the child
 * views, so they only work after a constructor has finished. Content can come from a string, a
 * string resource or one entry of a string array.
 */
package com.ralmezo.ledapp.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralmezo.ledshow.R;

/**
 * Compound row whose children exist only after initViews has inflated the layout into this
 * LinearLayout.
 */
public class ProgramItemNormalLeftView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivArrow;
    private int pic;
    /**
     * Arrow mode: 0 hides the arrow and any other value shows it.
     */
    private int style;

    private String title;
    private String content;

    /**
     * With no attributes, title and content stay null and style stays 0, so the arrow starts
     * INVISIBLE.
     */
    public ProgramItemNormalLeftView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemNormalLeftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attributes must be read first, because initViews copies these fields into the
        // children right after inflation.
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemNormalLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemNormalLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        // attachToRoot is true, so the layout's children join this row and findViewById can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.item_program_normal_left,this,true);
        ivPic = findViewById(R.id.pic);
        tvTitle = findViewById(R.id.title);
        tvContent = findViewById(R.id.content);
        ivArrow = findViewById(R.id.arrow);

        tvTitle.setText(title);
        tvContent.setText(content);
        ivPic.setImageResource(pic);

        // For example, a style of 2 falls to the default branch and shows the arrow, just as 1
        // does. INVISIBLE still keeps the arrow's space.
        switch (style) {
            case 0://无图标
                ivArrow.setVisibility(View.INVISIBLE);
                break;
            case 1://向下图标
                ivArrow.setVisibility(View.VISIBLE);
                break;
            default://无法识别参数
                ivArrow.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initTypedArray(Context context, AttributeSet attrs){
        // Values are read by position in ParaItemPtt. A missing style gives 1, so the arrow shows,
        // and a missing icon gives the launcher mipmap. Every value is copied out before recycle
        // releases the array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        title = typedArray.getString(4);
        content = typedArray.getString(0);
        pic = typedArray.getResourceId(2, R.mipmap.ic_launcher);
        style = typedArray.getInteger(3,1);
        typedArray.recycle();
    }

    public void setPic(int picId){
        // Forces the icon visible in case it was hidden earlier.
        ivPic.setVisibility(View.VISIBLE);
        ivPic.setImageResource(picId);
    }

    public void setTitle(String value) {
        tvTitle.setText(value);
    }
    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setContent(int value){
        String content = getResources().getString(value);
        if(content != null)
            setContent(content);
    }
    public void setContent(String value) {
        tvContent.setText(value);
    }

    public void setColor(int value){
        tvContent.setBackgroundColor(value);
    }
    /**
     * Once the children exist, the drawable goes only to the content text, so the row's own
     * background can only be set during construction.
     */
    public void setBackground(Drawable value){
        // During super() the children are not inflated yet, so the row itself takes the background.
        if (tvContent == null) {
            super.setBackground(value);
            return;
        }
        tvContent.setBackground(value);
    }

    public String getTextContent(){
        return tvContent.getText().toString();
    }

    /**
     * An index past the end falls back to 0; for example, index 5 on a 3-entry array shows entry
     * 0.
     */
    public void setContent(int arrayId, int contentIndex){
        String[] values = getResources().getStringArray(arrayId);
        contentIndex = contentIndex >= values.length? 0:contentIndex;
        tvContent.setText(values[contentIndex]);
    }
    /**
     * false shows entry 0 and true shows entry 1. On a one-entry array, true is turned into false,
     * so entry 0 is shown.
     */
    public void setContent(int arrayId, boolean isTrue){
        String[] values = getResources().getStringArray(arrayId);
        isTrue = (isTrue?1:0) >= values.length? false:isTrue;
        tvContent.setText(values[isTrue?1:0]);
    }

    /**
     * 当使用白色背景时使此方法，togg：true白底黑字；false关闭
     * @param togg 开关
     */
    public void setTextColor(boolean togg, Context context){
        if(togg){
            tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            tvContent.setTextColor(context.getResources().getColor(R.color.black));
        }else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_99));
            tvContent.setTextColor(context.getResources().getColor(R.color.text_color_99));
        }
    }
}
