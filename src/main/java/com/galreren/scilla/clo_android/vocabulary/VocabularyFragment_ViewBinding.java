/*
 * Connects VocabularyFragment's @BindView fields and its onViewClicked handler to views found
 * under a given root view, and undoes that in unbind. The constructor looks up each id, stores
 * four views in the fragment, and gives the four clickable ones a listener that forwards to
 * onViewClicked. The four view fields here exist so unbind can remove those listeners. unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.galreren.scilla.clo_android.vocabulary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class VocabularyFragment_ViewBinding implements Unbinder {
  private VocabularyFragment target;

  private View view2131230729;

  private View view2131231021;

  private View view2131231068;

  private View view2131230767;

  @UiThread
  public VocabularyFragment_ViewBinding(final VocabularyFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from the layout or the view has another
    // type, naming the quoted field in the message.
    target.settingButton = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onViewClicked'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", TextView.class);
    view2131230729 = view;
    // The debouncing listener ignores clicks that follow a handled click before the main thread
    // runs its next posted task, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_text, "field 'selectAllText' and method 'onViewClicked'");
    target.selectAllText = Utils.castView(view, R.id.select_all_text, "field 'selectAllText'", Button.class);
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lessonRecyclerview = Utils.findRequiredViewAsType(source, R.id.flashcard_list, "field 'lessonRecyclerview'", RecyclerView.class);
    // start_button and back_button get listeners but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.start_button, "method 'onViewClicked'");
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VocabularyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated call stops at the check above instead of touching
    // views that are already null.
    this.target = null;

    target.settingButton = null;
    target.aboutUs = null;
    target.selectAllText = null;
    target.lessonRecyclerview = null;

    view2131230729.setOnClickListener(null);
    view2131230729 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
