/*
 * Builds a parameter row from item_para_pic_tt with an image, a title, a content text and an
 * arrow. The attribute constructors read the ParaItemPtt styleable into fields first, and
 * initViews then applies them, so that order must be kept. Afterwards the content text can be set
 * from a plain string, a string resource, or one entry of a string-array resource picked by index
 * or by a flag.
 */
package com.ralmezo.ledapp.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmezo.ledshow.R;

public class ParaItemPtt extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivArrow;
    private String title;
    private String content;
    private int pic;
    private int style;

    public ParaItemPtt(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ParaItemPtt(@NonNull Context context,
                       @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ParaItemPtt(@NonNull Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ParaItemPtt(@NonNull Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_para_pic_tt, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(cn.wwah.ui.R.id.title);
        tvContent = (TextView) findViewById(cn.wwah.common.R.id.content);
        ivArrow = (ImageView) findViewById(R.id.arrow);

        tvTitle.setText(title);
        tvContent.setText(content);
        ivPic.setImageResource(pic);

        // Style 0 hides the arrow, and INVISIBLE keeps its space; every other value shows it. With
        // the one-argument constructor, style stays at its field default 0 and the arrow is
        // hidden, whereas the attribute constructors default to 1 and show it.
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

        // Styleable indexes: 4 is the title, 0 the content, 2 the picture and 3 the style. A
        // missing picture falls back to the launcher mipmap.
        title = ta.getString(4);
        content = ta.getString(0);
        pic =
                ta.getResourceId(2, cn.wwah.common.R.mipmap.ic_launcher);
        style = ta.getInteger(3, 1);
        ta.recycle();
    }

    public void setPic(int id) {
        ivPic.setImageResource(id);
    }

    public void setTitle(String s) {
        tvTitle.setText(s);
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

    /**
     * An index past the end falls back to the first entry: for a 3-entry array, index 5 shows
     * entry 0. A negative index or an empty array is not caught and throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setContent(int id, int index) {
        String[] s = getResources().getStringArray(id);
        if (index >= s.length) {
            index = 0;
        }
        tvContent.setText(s[index]);
    }

    /**
     * true shows entry 1 and false shows entry 0; for a one-entry array, true also falls back to
     * entry 0.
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

}
