/*
 * Binds LoginActivity's two text inputs, about text and settings icon to fields. It routes
 * ok_button clicks to onViewClicked and back_button clicks to onBackClicked. unbind clears the
 * fields and both listeners and may run only once; a second call throws.
 */
package com.galreren.scilla.clo_android.loginActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View okButtonClick;

  private View backButtonClick;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's whole view tree, so setContentView must have run first, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // the layout or the view has a different type.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", TextView.class);
    target.settingButton = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onViewClicked'");
    okButtonClick = view;
    // Debounced: a second tap arriving before the first is handled is dropped, so one press
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The local variable is reused for the second button; each view is kept in its own field so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.aboutUs = null;
    target.settingButton = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, which the buttons
    // would otherwise keep.
    okButtonClick.setOnClickListener(null);
    okButtonClick = null;
    backButtonClick.setOnClickListener(null);
    backButtonClick = null;
  }
}
