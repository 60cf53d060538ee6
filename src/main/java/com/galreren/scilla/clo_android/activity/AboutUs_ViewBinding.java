/*
 * Connects AboutUs to its views. The constructor finds the two fields and the back button under a
 * source view and routes the button's clicks to onViewClicked. unbind may run only once; it clears
 * the fields and the listener so the activity no longer holds its views.
 */
package com.galreren.scilla.clo_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class AboutUs_ViewBinding implements Unbinder {
    private AboutUs target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View view2131230767;

    @UiThread
    public AboutUs_ViewBinding(AboutUs target) {
        // Searches from the window's decor view, so the content view must already be set, as
        // AboutUs.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUs_ViewBinding(final AboutUs target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the given field or method if
        // the id is absent or the view has the wrong type.
        target.settingButton = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingButton'", ImageView.class);
        target.aboutustxt = Utils.findRequiredViewAsType(source, R.id.aboutustxt, "field 'aboutustxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        view2131230767 = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUs target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingButton = null;
        target.aboutustxt = null;

        view2131230767.setOnClickListener(null);
        view2131230767 = null;
    }
}
