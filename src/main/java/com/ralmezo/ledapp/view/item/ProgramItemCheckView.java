/*
 * Builds a checkable row from item_program_check with a CheckBox, a title, a content text and an
 * arrow, plus a RelativeLayout that callers can reach. Attributes from the shared ParaItemPtt
 * styleable are read before inflation and pushed into the views by initViews. Content can be set
 * from a string, a string resource or a string-array entry. The checkbox and the parent layout are
 * handed out so callers can wire their own check and click handling.
 */
package com.ralmezo.ledapp.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmezo.ledshow.R;

public class ProgramItemCheckView extends LinearLayout {

    private CheckBox ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private RelativeLayout rl_parent;
    private ImageView ivArrow;
    private String title;
    private String content;
    private int pic;
    private int style;

    public ProgramItemCheckView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemCheckView(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemCheckView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemCheckView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_check, this, true);
        // The id named pic resolves to a CheckBox here, so the picture attribute read into pic is
        // never applied to it.
        ivPic = (CheckBox) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(cn.wwah.ui.R.id.title);
        tvContent = (TextView) findViewById(cn.wwah.common.R.id.content);
        ivArrow = (ImageView) findViewById(R.id.arrow);
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);

        tvTitle.setText(title);
        tvContent.setText(content);

        // Style 0 makes the arrow INVISIBLE and keeps its space; any other value shows it. The
        // one-argument constructor leaves style at 0.
        switch (style) {
            case 0:
                ivArrow.setVisibility(INVISIBLE);
                break;
            case 1:
                ivArrow.setVisibility(VISIBLE);
                break;
            default:
                ivArrow.setVisibility(VISIBLE);
                break;
        }
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);

        title = ta.getString(4);
        content = ta.getString(0);
        pic =
                ta.getResourceId(2, cn.wwah.common.R.mipmap.ic_launcher);
        style = ta.getInteger(3, 1);
        ta.recycle();
    }

    public void setTitle(String s) {
        tvTitle.setText(s);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setContent(int id) {
        String s  = getResources().getString(id);
        if (s != null) {
            setContent(s);
        }
    }

    public void setContent(String s) {
        tvContent.setText(s);
    }
    

    public void setColor(int color){
        tvContent.setBackgroundColor(color);
    }
    
    /**
     * Redirects the drawable to the content text once that view exists. Before initViews assigns
     * tvContent, the call falls through to this layout's own background.
     */
    @Override
    public void setBackground(Drawable background) {
        if (tvContent == null) {
            super.setBackground(background);
            return;
        }
        tvContent.setBackground(background);
    }

    public String getTextContent(){
        return tvContent.getText().toString();
    }

    /**
     * An index past the end falls back to entry 0: index 4 on a 2-entry array shows entry 0. A
     * negative index or an empty array throws.
     */
    public void setContent(int id, int index) {
        String[] s = getResources().getStringArray(id);
        if (index >= s.length) {
            index = 0;
        }
        tvContent.setText(s[index]);
    }

    /**
     * true selects entry 1 and false selects entry 0; a one-entry array shows entry 0 either way.
     */
    public void setContent(int id, boolean isFullBank) {
        String[] s = getResources().getStringArray(id);
        if (isFullBank) {
            int index = 1;
            if (index >= s.length) {
                index = 0;
            }
            tvContent.setText(s[index]);
        }else {
            int index = 0;
            if (index >= s.length) {
                index = 0;
            }
            tvContent.setText(s[index]);
        }
    }

    /**
     * Hands out the CheckBox itself, so callers read or set its checked state directly.
     */
    public CheckBox getCheckable(){
        return ivPic;
    }
    /**
     * Returns the row's RelativeLayout, whose click handling is left to the caller.
     */
    public RelativeLayout getclickable(){
        return rl_parent;
    }

}
