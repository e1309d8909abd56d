/*
 * Connects the SMS screen's Next button, request-code button and code field to the activity. Both
 * buttons get debouncing listeners that call the activity's single click method with the tapped
 * view, so the activity tells them apart by id. unbind clears the fields and listeners and can run
 * only once.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class UserSignupSmsActivity_ViewBinding implements Unbinder {
    private UserSignupSmsActivity target;

    private View nextView;
    private View requestSmsView;

    public UserSignupSmsActivity_ViewBinding(UserSignupSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserSignupSmsActivity_ViewBinding(final UserSignupSmsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.next, "field 'btnNext' and method 'click'");
        target.btnNext = Utils.castView(view, R.id.next, "field 'btnNext'", Button.class);
        nextView = view;
        // Debouncing drops repeated taps in quick succession, so a double tap does not start two
        // activities or send two SMS requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.request_sms, "field 'btnReqSms' and method 'click'");
        target.btnReqSms = Utils.castView(view, R.id.request_sms, "field 'btnReqSms'", Button.class);
        requestSmsView = view;
        // Same handler as Next; UserSignupSmsActivity.click switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.inputCode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'inputCode'", EditText.class);
    }

    @Override
    public void unbind() {
        UserSignupSmsActivity target = this.target;
        // Guard against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.btnReqSms = null;
        target.inputCode = null;

        // Each listener captures target, so it is removed here so the views no longer point back
        // at the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        requestSmsView.setOnClickListener(null);
        requestSmsView = null;
    }
}
