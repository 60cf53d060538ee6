/*
 * Binds the dashboard fragment's about-us text, two image buttons and recycler view from an
 * inflated layout, sends about-us clicks to the fragment, and undoes all of this in unbind. The
 * constructor runs on the UI thread before the fragment uses those fields, and unbind may succeed
 * only once.
 */
package com.galreren.scilla.clo_android.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
  private DashBoardFragment target;

  private View view7f090032;

  @UiThread
  public DashBoardFragment_ViewBinding(final DashBoardFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if source lacks this id; the same view serves as both
    // field and click target.
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onAboutUsClicked'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", TextView.class);
    view7f090032 = view;
    // The debouncing listener collapses rapid repeated clicks so one burst doesn't fire
    // onAboutUsClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClicked();
      }
    });
    target.settingButton = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingButton'", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.dashboardRecyclerview = Utils.findRequiredViewAsType(source, R.id.dashboard_recyclerview, "field 'dashboardRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutUs = null;
    target.settingButton = null;
    target.backButton = null;
    target.dashboardRecyclerview = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f090032.setOnClickListener(null);
    view7f090032 = null;
  }
}
