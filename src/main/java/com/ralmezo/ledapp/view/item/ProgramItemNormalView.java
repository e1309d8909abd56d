/*
 * Builds a settings row with an icon, a title, a content text and an arrow, inflated from its own
 * layout and filled from XML attributes or setters. The constructors that take attributes read the
 * attributes into fields first, and initViews then copies those fields into the children. The
 * one-argument constructor skips reading attributes, so the row starts empty with a hidden arrow.
 * Setters act directly on the child views, and callers can also hide the content text or override
 * the arrow's visibility.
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
 * The child views are only available after initViews has inflated the layout into this
 * LinearLayout.
 */
public class ProgramItemNormalView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivArrow;
    private int pic;
    private int style;

    private String title;
    private String content;

    public ProgramItemNormalView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemNormalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemNormalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemNormalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        // Inflating with attachToRoot true adds the children to this row, which the findViewById
        // calls that follow need.
        LayoutInflater.from(context).inflate(R.layout.item_program_normal,this,true);
        ivPic = findViewById(R.id.pic);
        tvTitle = findViewById(R.id.title);
        tvContent = findViewById(R.id.content);
        ivArrow = findViewById(R.id.arrow);

        tvTitle.setText(title);
        tvContent.setText(content);
        ivPic.setImageResource(pic);

        // Only a style of 0 hides the arrow. The attribute's default of 1, and any unknown value,
        // show it.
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
        // Reads by index from ParaItemPtt, falling back to the launcher mipmap when no icon is
        // given. The array is recycled after all values are copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        title = typedArray.getString(4);
        content = typedArray.getString(0);
        pic = typedArray.getResourceId(2, R.mipmap.ic_launcher);
        style = typedArray.getInteger(3,1);
        typedArray.recycle();
    }

    public void setPic(int picId){
        // Makes the icon visible again in case it was hidden before.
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
    public void setColorVisible(int visible){
        // Only View.INVISIBLE hides the content. GONE or any other value makes it visible, so the
        // content's space is never removed here.
        if(visible == View.INVISIBLE)
            tvContent.setVisibility(View.INVISIBLE);
        else
            tvContent.setVisibility(View.VISIBLE);
    }
    /**
     * Unlike the left-aligned variant, this sets the whole row's background.
     */
    public void setBackground(Drawable value){ super.setBackground(value); }

    public String getTextContent(){
        return tvContent.getText().toString();
    }

    /**
     * An out-of-range index shows entry 0; for example, index 4 on a 2-entry array shows the first
     * entry.
     */
    public void setContent(int arrayId, int contentIndex){
        String[] values = getResources().getStringArray(arrayId);
        contentIndex = contentIndex >= values.length? 0:contentIndex;
        tvContent.setText(values[contentIndex]);
    }
    /**
     * true maps to entry 1 and false to entry 0. A one-entry array forces entry 0.
     */
    public void setContent(int arrayId, boolean isTrue){
        String[] values = getResources().getStringArray(arrayId);
        isTrue = (isTrue?1:0) >= values.length? false:isTrue;
        tvContent.setText(values[isTrue?1:0]);
    }

    public void setIvArrowVisible(int visible){
        // Passes the visibility constant straight through, so GONE here also frees the arrow's
        // space.
        ivArrow.setVisibility(visible);
    }
}
