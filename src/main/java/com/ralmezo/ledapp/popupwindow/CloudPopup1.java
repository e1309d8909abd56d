/*
 * A small popup menu for the cloud screen with two text items. The constructor binds the items,
 * sets up the popup, and dims the host window right away. The dismiss listener puts the window
 * back to full opacity. onClick closes the menu before acting, so the dimming is removed before
 * logout or the next screen.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.BmobUser;

import com.ralmezo.ledapp.activity.PwdRstActivity;
import com.ralmezo.ledapp.event.LogoutEvent;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The cloud screen's account menu: log out, or reset the password. It dims the activity while
 * shown and closes on a tap outside.
 */
public class CloudPopup1 extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.tv_popup_menu_item1)
    TextView tv_popup_menu_item1;
    @BindView(R.id.tv_popup_menu_item2)
    TextView tv_popup_menu_item2;

    private final Activity mContext;

    public CloudPopup1(Activity context) {
        super(context);
        this.mContext = context;
        // ButterKnife.bind fills the two item fields from the inflated layout. The
        // setOnClickListener calls below depend on this running first.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_cloud, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that a tap outside can close the popup.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        tv_popup_menu_item1.setOnClickListener(this);
        tv_popup_menu_item2.setOnClickListener(this);
        // The window is dimmed when the popup is constructed, not when it is shown. The dismiss
        // listener restores opacity on this same attributes object.
        final WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        context.getWindow().setAttributes(attributes);
        setOnDismissListener(() -> {
            attributes.alpha = 1f;
            context.getWindow().setAttributes(attributes);
        });
    }

    /**
     * Item 1 logs out and posts a sticky LogoutEvent; item 2 opens the password reset. The menu
     * closes first in both cases.
     */
    @Override
    public void onClick(View view) {
        // dismiss() runs the dismiss listener, so the window's opacity is back to 1 before the
        // next activity starts.
        dismiss();
        int id = view.getId();
        if (id == R.id.tv_popup_menu_item1) {
            BmobUser.logOut();
            // The event is posted sticky, so subscribers that register after this point still
            // receive it.
            EventBus.getDefault().postSticky(new LogoutEvent());
        } else if (id == R.id.tv_popup_menu_item2) {
            mContext.startActivity(new Intent(mContext, PwdRstActivity.class));
        }
    }
}
