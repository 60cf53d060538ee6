/*
 * Connects a LessonsFragment to its inflated layout. The constructor looks up three views into the
 * fragment's fields and attaches click listeners to the about-us and back views, and unbind undoes
 * all of it. The two click views are kept here only so their listeners can be removed later.
 */
package com.galreren.scilla.clo_android.lessons;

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

public class LessonsFragment_ViewBinding implements Unbinder {
  private LessonsFragment target;

  private View aboutUsClick;

  private View backButtonClick;

  @UiThread
  public LessonsFragment_ViewBinding(final LessonsFragment target, View source) {
    this.target = target;

    target.settingButton = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingButton'", ImageView.class);
    View view;
    // The about-us view is both a field and a click target, so it is found once as a View and then
    // cast. An absent id or a wrong type throws, with the quoted text naming the member.
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onViewClicked'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", TextView.class);
    aboutUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lessonRecyclerview = Utils.findRequiredViewAsType(source, R.id.package_recyclerview, "field 'lessonRecyclerview'", RecyclerView.class);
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
    LessonsFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingButton = null;
    target.aboutUs = null;
    target.lessonRecyclerview = null;

    aboutUsClick.setOnClickListener(null);
    aboutUsClick = null;
    backButtonClick.setOnClickListener(null);
    backButtonClick = null;
  }
}
