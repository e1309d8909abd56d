/*
 * Builds a row that inflates item_firmware into itself and shows two texts, a serial label and a
 * version value. Constructors that receive an AttributeSet first copy the two styleable strings
 * into fields and then inflate, because initViews pushes those fields into the text views. The
 * one-argument constructor skips the attribute step, so both fields stay null. After construction
 * the public setters write straight to the inflated views, and the fields are not updated again.
 */
package com.ralmezo.ledapp.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmezo.ledshow.R;

public class FirmwareItemView extends LinearLayout {

    private TextView tvSerial;
    private TextView tvVersionName;
    private String serialName;
    private String versionName;
    

    public FirmwareItemView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FirmwareItemView(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public FirmwareItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing true attaches the inflated children to this layout, so the findViewById calls
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.item_firmware, this,true);
        tvSerial = (TextView) findViewById(R.id.tv_serial_version);
        tvVersionName = (TextView) findViewById(R.id.tv_version_name);

        tvSerial.setText(serialName);
        tvVersionName.setText(versionName);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FirmwareItemView);

        // Indexes 0 and 1 are positions in the FirmwareItemView styleable array, and a missing
        // attribute gives null.
        serialName = ta.getString(0);
        versionName = ta.getString(1);

        ta.recycle();
    }

    public void setTitle(String s) {
        tvSerial.setText(s);
    }

    public void setTitleColor(int color) {
        tvSerial.setTextColor(color);
    }
    
    public void setContent(int id) {
        String s  = getResources().getString(id);
        if (s != null) {
            setContent(s);
        }
    }

    public void setContent(String s) {
        tvVersionName.setText(s);
    }
    
    public void setColor(int color){
        tvVersionName.setBackgroundColor(color);
    }
    
    /**
     * Once the child views exist, sends the drawable to the version text, not to this layout itself.
     */
    @Override
    public void setBackground(Drawable background) {
        // tvVersionName is null until initViews runs, so a call made during construction lands on
        // this layout's own background instead.
        if (tvVersionName == null) {
            super.setBackground(background);
            return;
        }
        tvVersionName.setBackground(background);
    }

    public String getTextContent(){
        return tvVersionName.getText().toString();
    }

}
