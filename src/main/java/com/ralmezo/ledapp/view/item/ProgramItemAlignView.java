/*
 * Builds an alignment row from item_program_align with an image, a title, an arrow, and three
 * radio buttons for left, center and right alongside a RadioGroup. Attributes come from the shared
 * ParaItemPtt styleable and are read before inflation, so initViews can apply the title, picture
 * and arrow style. Callers either drive the buttons through the three check setters or take the
 * group and buttons out through the getters to attach their own handling.
 */
package com.ralmezo.ledapp.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmezo.ledshow.R;

public class ProgramItemAlignView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private RadioButton ck_center,ck_left,ck_right;
    private RadioGroup rg_check;

    private ImageView ivArrow;
    private String title;
    private int content;
    private int pic;
    private int style;


    public ProgramItemAlignView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemAlignView(@NonNull Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemAlignView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemAlignView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_align, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(cn.wwah.ui.R.id.title);
        ck_center= (RadioButton) findViewById(R.id.ck_center);
        ck_left= (RadioButton) findViewById(R.id.ck_left);
        ck_right= (RadioButton) findViewById(R.id.ck_right);
        rg_check= (RadioGroup) findViewById(R.id.rg_check);
        ivArrow = (ImageView) findViewById(R.id.arrow);

        tvTitle.setText(title);
        ivPic.setImageResource(pic);

        // Unlike most sibling rows, style defaults to 0 here when the attribute is absent, so the
        // arrow stays hidden unless the layout sets a non-zero style.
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

        // Only indexes 4, 2 and 3 are read. Index 0 is not read, and this row looks up no content
        // text view.
        title = ta.getString(4);
        pic =
                ta.getResourceId(2, cn.wwah.common.R.mipmap.ic_launcher);
        style = ta.getInteger(3, 0);
        ta.recycle();
    }

    public void setPic(int id) {
        ivPic.setImageResource(id);
    }

    public void setTitle(String s) {
        tvTitle.setText(s);
    }

    /**
     * Returning the group lets a caller listen for the alignment the user picks.
     */
    public RadioGroup getRg_check(){
        return rg_check;
    }

    /**
     * Despite the set prefix, these three methods only return their button and change nothing.
     */
    public RadioButton setCk_right() {
        return ck_right;
    }

    public RadioButton setCk_center() {
        return ck_center;
    }

    public RadioButton setCk_left() {
        return ck_left;
    }

    /**
     * Each setter touches a single button, so passing false unchecks that button without checking
     * another.
     */
    public void setLeftCheck(boolean flag) {
        ck_left.setChecked(flag);
    }
    public void setCenetrCheck(boolean flag) {
        ck_center.setChecked(flag);
    }
    public void setRightCheck(boolean flag) {
        ck_right.setChecked(flag);
    }

}
