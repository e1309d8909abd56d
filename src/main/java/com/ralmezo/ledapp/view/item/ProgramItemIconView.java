/*
 * Builds a row from item_program_icon with a picture, a title, a content text, an arrow and a
 * separate icon image. Every constructor stores the context in a final field. When attributes are
 * present, it reads the title, content, picture and style from the shared ParaItemPtt styleable
 * before inflating, so initViews can apply them. Backgrounds set on this view are routed to the
 * icon, and getIcon hands out the icon itself for direct changes.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmezo.ledshow.R;

public class ProgramItemIconView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private ImageView icon;
    private TextView tvContent;
    private ImageView ivArrow;
    private String title;
    private String content;
    private int pic;
    private int style;
    /**
     * The field is final, so every constructor assigns it before doing anything else.
     */
    private final Context mContext;


    public ProgramItemIconView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initViews(context);
    }

    public ProgramItemIconView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemIconView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemIconView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_icon, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(cn.wwah.ui.R.id.title);
        tvContent = (TextView) findViewById(cn.wwah.common.R.id.content);
        ivArrow = (ImageView) findViewById(R.id.arrow);
        icon= (ImageView) findViewById(cn.wwah.ui.R.id.icon);

        tvTitle.setText(title);
        tvContent.setText(content);
        ivPic.setImageResource(pic);

        // Style 0 hides the arrow while keeping its space, and any other value shows it. The
        // attribute constructors default to 1, while the one-argument constructor leaves style at
        // 0.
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

    /**
     * Forces the picture visible first, so an image set here shows even if the layout or earlier
     * code hid ivPic.
     */
    public void setPic(int id) {
        ivPic.setVisibility(View.VISIBLE);
        ivPic.setImageResource(id);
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
     * Sends every background to the icon rather than to this layout. Before initViews assigns
     * icon, the drawable is dropped and this layout's own background stays unchanged; the sibling
     * rows fall back to super instead.
     */
    @Override
    public void setBackground(Drawable background) {
        if (icon != null) {
            icon.setBackground(background);
        }
    }

    public String getTextContent(){
        return tvContent.getText().toString();
    }

    /**
     * An index past the end falls back to entry 0: index 2 on a 2-entry array shows entry 0. A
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
     * true picks entry 1 and false picks entry 0; a single-entry array gives entry 0 for both.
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
     * Exposes the same icon view that setBackground writes to, so callers can change it directly.
     */
    public ImageView getIcon() {
        return icon;
    }
}
