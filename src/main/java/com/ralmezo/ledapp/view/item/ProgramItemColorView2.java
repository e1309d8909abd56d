/*
 * Builds a color row from item_program_color2 that shows the chosen color in a CardView next to an
 * image, a title and an arrow. The title, picture and style come from the shared ParaItemPtt
 * styleable and are read before inflation so initViews can apply them. The card color is set only
 * after construction, through setContentColor or setColor, which reach the card by different
 * routes.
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
import androidx.cardview.widget.CardView;

import com.ralmezo.ledshow.R;

public class ProgramItemColorView2 extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private CardView cvContent;
    private ImageView ivArrow;
    private String title;
    private int content;
    private int pic;
    private int style;

    public ProgramItemColorView2(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemColorView2(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemColorView2(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemColorView2(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_color2, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(cn.wwah.ui.R.id.title);
        // Unlike the other color row, the swatch is found by R.id.cv_color rather than a shared
        // content id.
        cvContent = (CardView) findViewById(R.id.cv_color);
        ivArrow = (ImageView) findViewById(R.id.arrow);

        tvTitle.setText(title);
        ivPic.setImageResource(pic);

        // Style 0 hides the arrow but keeps its space; any other value, including the attribute
        // default 1, shows it.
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

    /**
     * Uses the CardView card-background API rather than replacing the view background.
     */
    public void setContentColor(int contentColor) {
        cvContent.setCardBackgroundColor(contentColor );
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
     * The argument is an ARGB color value, not a resource id. It goes to the View
     * setBackgroundColor rather than to the card color that setContentColor uses.
     */
    public void setColor(int id) {
        cvContent.setBackgroundColor(id);
    }
}
