// Stands in for the pickerview fork's BasePickerView (served by no registry): takes the wheels from the custom layout by id (year..second, options1..3; missing ones are made and put into its "timepicker"/"optionspicker" group, else a row under its root) and shows that layout in a dialog, or over the given decor view (else the activity's content) on a layer of the outside colour.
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
    private final WheelView[] wheels;
    private final FrameLayout layer;
    private final View contentView;
    private Dialog dialog;
    private boolean keyBackCancelable = true;

    BasePickerView(PickerOptions options, String holderName, String... wheelNames) {
        this.options = options;
        LinearLayout row = new LinearLayout(options.context);
        layer = new FrameLayout(options.context);
        contentView = options.layoutRes == 0 ? row : LayoutInflater.from(options.context).inflate(options.layoutRes, layer, false);
        contentView.setClickable(true);
        View holder = find(holderName);
        if (!(holder instanceof ViewGroup) && contentView != row) {
            ((ViewGroup) contentView).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wheels = new WheelView[wheelNames.length];
        for (int i = 0; i < wheelNames.length; i++) {
            View found = find(wheelNames[i]);
            wheels[i] = found instanceof WheelView ? (WheelView) found : new WheelView(options.context, null);
            if (wheels[i] != found) {
                (holder instanceof ViewGroup ? (ViewGroup) holder : row).addView(wheels[i],
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setItemsVisibleCount(options.itemVisibleCount);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setDividerType(options.dividerType(i));
        }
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
        if (options.customListener != null && contentView != row) {
            options.customListener.customLayout(contentView);
        }
    }

    private View find(String name) {
        int id = options.context.getResources().getIdentifier(name, "id", options.context.getPackageName());
        return id == 0 ? null : contentView.findViewById(id);
    }

    WheelView wheel(int index) {
        return wheels[index];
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

    /**
     * Takes the picker off the screen at once, with no exit animation. The library's dismiss
     * instead plays its out animation first, when animation is on, and only removes the view once
     * that animation ends.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            layer.removeView(contentView);
        }
    }
}
