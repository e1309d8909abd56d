/*
 * Finds the language radio group, its six radio buttons, and the cancel and confirm text views in
 * the given root view, and stores them in LanguagesActivity's fields. It fails if an id is absent
 * or has the wrong type. Both text views send debounced clicks to the activity's single click
 * method, which tells them apart by view id. unbind nulls every field and removes both listeners,
 * and a second call throws.
 */
package com.ralmezo.ledapp.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledshow.R;

public class LanguagesActivity_ViewBinding implements Unbinder {
    private LanguagesActivity target;
    /**
     * Cancel view kept so unbind can detach its listener.
     */
    private View view7f0903d4;
    /**
     * Confirm view kept for the same reason.
     */
    private View view7f0903de;

    public LanguagesActivity_ViewBinding(LanguagesActivity target) {
        // The window's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public LanguagesActivity_ViewBinding(final LanguagesActivity target, View source) {
        this.target = target;

        View view;
        target.ra_languages_activity = Utils.findRequiredViewAsType(source, R.id.rg_languages_activity, "field 'ra_languages_activity'", RadioGroup.class);
        target.rb_languages_activity_following_system = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_following_system, "field 'rb_languages_activity_following_system'", RadioButton.class);
        target.rb_languages_activity_simplified_chinese = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_simplified_chinese, "field 'rb_languages_activity_simplified_chinese'", RadioButton.class);
        target.rb_languages_activity_traditional_chinese = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_traditional_chinese, "field 'rb_languages_activity_traditional_chinese'", RadioButton.class);
        target.rb_languages_activity_english = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_english, "field 'rb_languages_activity_english'", RadioButton.class);
        target.rb_languages_activity_russian = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_russian, "field 'rb_languages_activity_russian'", RadioButton.class);
        target.rb_languages_activity_vietnamese = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_vietnamese, "field 'rb_languages_activity_vietnamese'", RadioButton.class);
        // The view is looked up once as a plain View for the listener and cast separately for the
        // typed field.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'click'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", MyTextView.class);
        view7f0903d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so click can switch on its id.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tv_determine' and method 'click'");
        target.tv_determine = Utils.castView(view, R.id.tv_determine, "field 'tv_determine'", MyTextView.class);
        view7f0903de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LanguagesActivity target = this.target;
        // target is set to null below, so this check guards against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ra_languages_activity = null;
        target.rb_languages_activity_following_system = null;
        target.rb_languages_activity_simplified_chinese = null;
        target.rb_languages_activity_traditional_chinese = null;
        target.rb_languages_activity_english = null;
        target.rb_languages_activity_russian = null;
        target.rb_languages_activity_vietnamese = null;
        target.tv_cancel = null;
        target.tv_determine = null;

        // Removing the listeners stops later clicks from reaching the unbound activity.
        view7f0903d4.setOnClickListener(null);
        view7f0903d4 = null;
        view7f0903de.setOnClickListener(null);
        view7f0903de = null;
    }
}
