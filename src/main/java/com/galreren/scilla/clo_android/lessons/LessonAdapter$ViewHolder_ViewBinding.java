/*
 * Connects one lesson row holder to its three child views and to its row click, and undoes both on
 * unbind.
 */
package com.galreren.scilla.clo_android.lessons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

/**
 * Binds the lesson row's views by id and sends clicks on lesson_recycler_item to onViewClicked.
 */
public class LessonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonAdapter.ViewHolder target;

  private View lessonRecyclerItemView;

  @UiThread
  public LessonAdapter$ViewHolder_ViewBinding(final LessonAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.lessonName = Utils.findRequiredViewAsType(source, R.id.lesson_name, "field 'lessonName'", TextView.class);
    target.lessonState = Utils.findRequiredViewAsType(source, R.id.lesson_state, "field 'lessonState'", TextView.class);
    target.lessonCheck = Utils.findRequiredViewAsType(source, R.id.lesson_check, "field 'lessonCheck'", CheckBox.class);
    // Only the row root is kept in a field, because unbind must later detach its listener. The
    // child views are reached through target instead.
    view = Utils.findRequiredView(source, R.id.lesson_recycler_item, "method 'onViewClicked'");
    lessonRecyclerItemView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled. A
    // double tap therefore cannot start two downloads or push two detail fragments.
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
    LessonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonName = null;
    target.lessonState = null;
    target.lessonCheck = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the old holder reachable.
    lessonRecyclerItemView.setOnClickListener(null);
    lessonRecyclerItemView = null;
  }
}
