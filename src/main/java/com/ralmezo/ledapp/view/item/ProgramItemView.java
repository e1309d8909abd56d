/*
 * Builds a property row with an icon, a title, a content text and an arrow, inflated from its own
 * layout. The constructors that take attributes read the title, content, icon and arrow mode
 * first, and initViews then copies them into the children. Without attributes, the fields keep
 * their defaults and the arrow starts hidden. Setters change the children directly and can take
 * content from a string, a string resource or a string array entry.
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

import com.ralmezo.ledshow.R;

/**
 * The child views are set only inside initViews, after the layout has been inflated into this row.
 */
public class ProgramItemView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivArrow;
    private int pic;
    /**
     * Arrow mode: 0 hides the arrow and every other value shows it.
     */
    private int style;

    private String title;
    private String content;

    public ProgramItemView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        // attachToRoot is true, so the inflated children belong to this row and can be found by
        // id.
        LayoutInflater.from(context).inflate(R.layout.item_program_property,this,true);
        ivPic = findViewById(R.id.pic);
        tvTitle = findViewById(R.id.title);
        tvContent = findViewById(R.id.content);
        ivArrow = findViewById(R.id.arrow);

        tvTitle.setText(title);
        tvContent.setText(content);
        ivPic.setImageResource(pic);

        // For example, a missing style attribute gives 1 and shows the arrow, while an explicit 0
        // makes it INVISIBLE but keeps its space.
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
        // Index 2 falls back to the launcher mipmap when no icon is set. All values are read
        // before recycle releases the array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        title = typedArray.getString(4);
        content = typedArray.getString(0);
        pic = typedArray.getResourceId(2, R.mipmap.ic_launcher);
        style = typedArray.getInteger(3,1);
        typedArray.recycle();
    }

    /**
     * Unlike the other item rows, this does not force the icon visible.
     */
    public void setPic(int picId){
        ivPic.setImageResource(picId);
    }
    public void setTitle(String value) {
        tvTitle.setText(value);
    }
    public void setContent(int value){
        String content = getResources().getString(value);
        if(content != null)
            setContent(content);
    }
    public void setContent(String value) {
        tvContent.setText(value);
    }

    public String getTextContent(){
        return tvContent.getText().toString();
    }

    /**
     * Any index at or beyond the length shows entry 0; for example, 7 on a 3-entry array shows the
     * first entry.
     */
    public void setContent(int arrayId, int contentIndex){
        String[] values = getResources().getStringArray(arrayId);
        contentIndex = contentIndex >= values.length? 0:contentIndex;
        tvContent.setText(values[contentIndex]);
    }
    /**
     * Selects entry 1 for true and entry 0 for false. With a single entry, true becomes false.
     */
    public void setContent(int arrayId, boolean isTrue){
        String[] values = getResources().getStringArray(arrayId);
        isTrue = (isTrue?1:0) >= values.length? false:isTrue;
        tvContent.setText(values[isTrue?1:0]);
    }
}
