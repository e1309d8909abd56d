// Stands in for the pickerview fork's BasePickerView (served by no registry): puts the wheels into the custom layout (its "timepicker"/"optionspicker" view group, else its root) and shows that layout in a dialog, or over the given decor view (else the activity's content) on a layer of the outside colour.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheelRow;
    private final FrameLayout layer;
    private View contentView;
    private Dialog dialog;
    private boolean keyBackCancelable = true;

    BasePickerView(PickerOptions options, int wheels) {
        this.options = options;
        wheelRow = new LinearLayout(options.context);
        for (int i = 0; i < wheels; i++) {
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(options.cyclic);
            wheel.setItemsVisibleCount(options.itemVisibleCount);
            wheel.setTextSize(options.textSizeContent);
            wheel.setDividerType(options.dividerType(i));
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layer = new FrameLayout(options.context);
        layer.setBackgroundColor(options.outSideColor);
        layer.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        layer.setFocusableInTouchMode(true);
        layer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && keyBackCancelable) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
    }

    WheelView wheel(int index) {
        return (WheelView) wheelRow.getChildAt(index);
    }

    void inflate(String holderName) {
        contentView = options.layoutRes == 0 ? wheelRow : LayoutInflater.from(options.context).inflate(options.layoutRes, layer, false);
        contentView.setClickable(true);
        if (contentView != wheelRow) {
            int id = options.context.getResources().getIdentifier(holderName, "id", options.context.getPackageName());
            View holder = id == 0 ? null : contentView.findViewById(id);
            ((ViewGroup) (holder instanceof ViewGroup ? holder : contentView)).addView(wheelRow,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (options.customListener != null) {
                options.customListener.customLayout(contentView);
            }
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void show() {
        show(true);
    }

    public void show(boolean withAnimation) {
        if (options.dialog) {
            if (dialog == null) {
                dialog = new Dialog(options.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contentView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCanceledOnTouchOutside(options.outSideCancelable);
                dialog.setCancelable(keyBackCancelable);
            }
            dialog.show();
            return;
        }
        if (layer.getParent() == null) {
            ViewGroup parent = options.decorView != null ? options.decorView
                    : (ViewGroup) ((Activity) options.context).findViewById(android.R.id.content);
            layer.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layer.requestFocus();
            if (withAnimation) {
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                animation.setDuration(300);
                contentView.startAnimation(animation);
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            layer.removeView(contentView);
        }
    }
}
