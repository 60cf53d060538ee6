/*
 * Fills one package row holder's four view fields and attaches its buy click, then clears both on
 * unbind.
 */
package com.galreren.scilla.clo_android.packages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

/**
 * Binds the package row's views by id and sends clicks on buy_button to onBuyClicked.
 */
public class PackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageAdapter.ViewHolder target;

  private View buyButtonView;

  @UiThread
  public PackageAdapter$ViewHolder_ViewBinding(final PackageAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.packageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'packageName'", TextView.class);
    target.packagePrice = Utils.findRequiredViewAsType(source, R.id.package_price, "field 'packagePrice'", TextView.class);
    target.packageLessons = Utils.findRequiredViewAsType(source, R.id.package_lessons, "field 'packageLessons'", TextView.class);
    // buy_button is both a field and a click target. It is found once as a plain View, kept for
    // unbind, and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.buy_button, "field 'buyButton' and method 'onBuyClicked'");
    // castView throws IllegalStateException naming buyButton if the view found at buy_button is
    // not a Button.
    target.buyButton = Utils.castView(view, R.id.buy_button, "field 'buyButton'", Button.class);
    buyButtonView = view;
    // The debounced listener drops a quick second tap, so one press starts one purchase flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageName = null;
    target.packagePrice = null;
    target.packageLessons = null;
    target.buyButton = null;

    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
