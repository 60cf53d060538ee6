/*
 * Binds one dashboard row for Butter Knife. The constructor finds the header text and icon image
 * in the row view and stores them on the holder, then routes clicks on the row container to
 * onViewClicked through a debouncing listener. unbind undoes all of this.
 */
package com.galreren.scilla.clo_android.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class DashBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashBoardAdapter.ViewHolder target;

  private View dashboardRecyclerItemView;

  @UiThread
  public DashBoardAdapter$ViewHolder_ViewBinding(final DashBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.dashboardItemIcon = Utils.findRequiredViewAsType(source, R.id.dashboard_item_icon, "field 'dashboardItemIcon'", ImageView.class);
    // A missing row container fails here with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.dashboard_recycler_item, "method 'onViewClicked'");
    dashboardRecyclerItemView = view;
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
    DashBoardAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.dashboardItemIcon = null;

    // Removing the listener drops its hold on the holder, so the row view no longer calls back
    // into it.
    dashboardRecyclerItemView.setOnClickListener(null);
    dashboardRecyclerItemView = null;
  }
}
