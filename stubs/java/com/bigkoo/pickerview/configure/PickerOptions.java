// Stands in for the pickerview fork's picker settings (served by no registry): what the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public boolean dialog;
    public boolean outSideCancelable = true;
    public int outSideColor = 0x60000000;
    public boolean cyclic;
    public boolean[] type = {true, true, true, false, false, false};
    public WheelView.DividerType dividerType = WheelView.DividerType.WRAP;
    public WheelView.DividerType[] dividerTypes;
    public int style;
    public int itemVisibleCount = 5;
    public int textSizeContent = 18;

    public WheelView.DividerType dividerType(int wheel) {
        return dividerTypes != null && wheel < dividerTypes.length ? dividerTypes[wheel] : dividerType;
    }
}
