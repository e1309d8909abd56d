/*
 * Connects the password screen's views to the activity. It finds the password field and the signup
 * button under the given root view and stores them in the activity's fields. Clicks on the signup
 * button go through a debouncing listener to the activity's click method. unbind undoes all of
 * this.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledshow.R;

public class UserSignupPwdActivity_ViewBinding implements Unbinder {
    private UserSignupPwdActivity target;

    private View signupView;

    public UserSignupPwdActivity_ViewBinding(UserSignupPwdActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public UserSignupPwdActivity_ViewBinding(final UserSignupPwdActivity target, View source) {
        this.target = target;

        target.inputPwd = Utils.findRequiredViewAsType(source, R.id.password, "field 'inputPwd'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.signup, "field 'btnSignup' and method 'click'");
        target.btnSignup = Utils.castView(view, R.id.signup, "field 'btnSignup'", Button.class);
        signupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserSignupPwdActivity target = this.target;
        // Clearing target first makes unbind a one-shot call: a second call throws instead of
        // touching already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputPwd = null;
        target.btnSignup = null;

        // The anonymous listener holds the final target, so removing it stops the view from
        // keeping the activity reachable.
        signupView.setOnClickListener(null);
        signupView = null;
    }
}
