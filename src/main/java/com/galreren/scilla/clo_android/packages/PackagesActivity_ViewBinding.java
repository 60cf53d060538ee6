/*
 * Binds PackagesActivity's views for ButterKnife. The constructor finds the settings button, the
 * recycler view and the back button under the given root and routes back-button clicks to
 * onViewClicked. unbind undoes all of this.
 */
package com.galreren.scilla.clo_android.packages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class PackagesActivity_ViewBinding implements Unbinder {
  private PackagesActivity target;

  /**
   * The back button is kept here so unbind can remove its click listener.
   */
  private View view2131230767;

  @UiThread
  public PackagesActivity_ViewBinding(PackagesActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackagesActivity_ViewBinding(final PackagesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.settingButton = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingButton'", ImageView.class);
    target.packageRecyclerview = Utils.findRequiredViewAsType(source, R.id.package_recyclerview, "field 'packageRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view2131230767 = view;
    // DebouncingOnClickListener ignores further clicks until the pending one is handled, so one
    // back press calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackagesActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingButton = null;
    target.packageRecyclerview = null;

    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
