/*
 * Builds a color row from item_program_color with an image, a title, an arrow, and an ImageView
 * used only as a color swatch through its background. The attribute constructors read the title,
 * picture and style from the shared ParaItemPtt styleable before inflation. The swatch color is
 * not an attribute; it is set afterwards through setColor.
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

public class ProgramItemColorView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    /**
     * The field is declared as an ImageView, so the layout's content id must be an ImageView or
     * the cast in initViews fails.
     */
    private ImageView tvContent;
    private ImageView ivArrow;
    private String title;
    private int content;
    private int pic;
    private int style;

    public ProgramItemColorView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemColorView(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemColorView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemColorView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_color, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(cn.wwah.ui.R.id.title);
        tvContent = (ImageView) findViewById(cn.wwah.common.R.id.content);
        ivArrow = (ImageView) findViewById(R.id.arrow);

        tvTitle.setText(title);
        // content is never assigned, so this value is 0, which as an ARGB color is fully
        // transparent until setColor is called.
        tvContent.setBackgroundColor(content);
        ivPic.setImageResource(pic);

        // Style 0 hides the arrow while keeping its space, and other values show it. The attribute
        // constructors default style to 1, while the one-argument constructor leaves it at 0.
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

    /**
     * The argument goes straight to setBackgroundColor, so it must be an ARGB color value, not a
     * color resource id.
     */
    public void setColor(int id) {
        tvContent.setBackgroundColor(id);
    }

}
