/*
 * Builds a row from item_program_edit with an image, a title and a content text, and no arrow. The
 * attribute constructors read the title, content, style and picture from the shared ParaItemPtt
 * styleable before inflation, and initViews applies all of them except style. After construction,
 * the title's color, typeface and background can be styled separately. The content can be set from
 * a string, a string resource or a string-array entry.
 */
package com.ralmezo.ledapp.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmezo.ledshow.R;

public class ProgramItemEditView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private String title;
    private String content;
    private int pic;
    private int style;

    public ProgramItemEditView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemEditView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemEditView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemEditView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_edit, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(cn.wwah.ui.R.id.title);
        tvContent = (TextView) findViewById(cn.wwah.common.R.id.content);

        // style is read but has no effect here, because no arrow is looked up in this row.
        tvTitle.setText(title);
        tvContent.setText(content);
        ivPic.setImageResource(pic);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);

        title = ta.getString(4);
        content = ta.getString(0);
        style = ta.getInteger(3, 1);
        // Falls back to the launcher mipmap when no picture attribute is given. The one-argument
        // constructor skips this step and leaves pic at 0.
        pic =
                ta.getResourceId(2, cn.wwah.common.R.mipmap.ic_launcher);
        ta.recycle();
    }

    public void setPic(int id) {
        ivPic.setImageResource(id);
    }

    public void setTitle(String s) {
        tvTitle.setText(s);
    }

    public void setTitleColor(int color) {
    tvTitle.setTextColor(color);
    }

    public void setTitleTypeface(Typeface typeface) {
        tvTitle.setTypeface(typeface);
    }

    /**
     * Colors only the title text view's background, not the whole row.
     */
    public void setTitleBgColor(int color) {
        tvTitle.setBackgroundColor(color);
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
     * Returns whatever the content view shows now, whether it came from the attribute or from a
     * later setContent call.
     */
    public String getTextContent(){
        return tvContent.getText().toString();
    }

    /**
     * An index past the end falls back to entry 0, so index 3 on a 3-entry array shows entry 0.
     * Negative indexes and empty arrays are not handled and throw.
     */
    public void setContent(int id, int index) {
        String[] s = getResources().getStringArray(id);
        if (index >= s.length) {
            index = 0;
        }
        tvContent.setText(s[index]);
    }

    /**
     * Selects entry 1 when true and entry 0 when false, and uses entry 0 for true as well if the
     * array has a single entry.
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
