/*
 * Connects a FlashcardDetailFragment to its inflated view tree: the constructor looks up each
 * required view id in source, writes the typed views into the fragment's fields, and attaches
 * click listeners that all forward to the fragment's onViewClicked. Views that get listeners are
 * also held in this object's own fields, so unbind can later detach them. The binding is used
 * once: construct it after the view tree exists, and call unbind once when the views go away; a
 * second unbind throws.
 */
package com.galreren.scilla.clo_android.flashcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class FlashcardDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, and that null is the marker that
   * bindings are already cleared.
   */
  private FlashcardDetailFragment target;

  /**
   * This field and the fourteen below each hold one view that received a click listener in the
   * constructor, so unbind can remove exactly those listeners.
   */
  private View view2131231039;

  private View view2131230767;

  private View view2131231020;

  private View view2131230950;

  private View view2131231140;

  private View view2131230920;

  private View view2131230729;

  private View view2131230988;

  private View view2131230991;

  private View view2131230995;

  private View view2131230986;

  private View view2131230971;

  private View view2131230956;

  private View view2131230789;

  private View view2131230963;

  /**
   * Must run on the UI thread with a source that contains every id used below; findRequiredView
   * throws an IllegalStateException mentioning the quoted field or method description when an id
   * is missing, and castView throws when the found view is not of the requested class.
   */
  @UiThread
  public FlashcardDetailFragment_ViewBinding(final FlashcardDetailFragment target, View source) {
    this.target = target;

    // The local view is reused as scratch: each clickable view is found, cast into its fragment
    // field if it has one, stored in a field of this class, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.setting_button, "field 'settingButton' and method 'onViewClicked'");
    target.settingButton = Utils.castView(view, R.id.setting_button, "field 'settingButton'", ImageView.class);
    view2131231039 = view;
    // Every listener forwards to the same target.onViewClicked(v), so that method has to tell the
    // views apart by the v it receives; the debouncing base class drops repeat clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling are found and cast in a single call and kept only in the
    // fragment's fields.
    target.settingSlider = Utils.findRequiredViewAsType(source, R.id.setting_slider, "field 'settingSlider'", RelativeLayout.class);
    target.selectAudio = Utils.findRequiredViewAsType(source, R.id.select_audio, "field 'selectAudio'", ImageView.class);
    target.selectSimplified = Utils.findRequiredViewAsType(source, R.id.select_simplified, "field 'selectSimplified'", ImageView.class);
    target.selectTraditional = Utils.findRequiredViewAsType(source, R.id.select_traditional, "field 'selectTraditional'", ImageView.class);
    target.selectPinyin = Utils.findRequiredViewAsType(source, R.id.select_pinyin, "field 'selectPinyin'", ImageView.class);
    target.selectEnglish = Utils.findRequiredViewAsType(source, R.id.select_english, "field 'selectEnglish'", ImageView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
    // The fragment's questionAudio field is filled from the R.id.select_all view, and that same
    // view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'questionAudio' and method 'onViewClicked'");
    target.questionAudio = Utils.castView(view, R.id.select_all, "field 'questionAudio'", RelativeLayout.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.eng = Utils.findRequiredViewAsType(source, R.id.eng, "field 'eng'", TextView.class);
    target.piying = Utils.findRequiredViewAsType(source, R.id.piying, "field 'piying'", TextView.class);
    target.simply = Utils.findRequiredViewAsType(source, R.id.simply, "field 'simply'", TextView.class);
    target.traditional = Utils.findRequiredViewAsType(source, R.id.traditional, "field 'traditional'", TextView.class);
    // play is both a fragment field and a click source, following the same find, cast, store,
    // listen order as the views above.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", RelativeLayout.class);
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // remaining, flashResult, flashQuestionsLayout, wordsRemembered and noFlash are display-only
    // here; no listener is attached to them.
    target.remaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remaining'", TextView.class);
    target.flashResult = Utils.findRequiredViewAsType(source, R.id.flash_result, "field 'flashResult'", RelativeLayout.class);
    target.flashQuestionsLayout = Utils.findRequiredViewAsType(source, R.id.flash_questions_rl, "field 'flashQuestionsLayout'", RelativeLayout.class);
    target.wordsRemembered = Utils.findRequiredViewAsType(source, R.id.words_remembered, "field 'wordsRemembered'", TextView.class);
    target.noFlash = Utils.findRequiredViewAsType(source, R.id.no_flash, "field 'noFlash'", TextView.class);
    // From here on, views are looked up only to receive a click listener; the fragment gets no
    // field for them, so the fields of this class are the only references kept.
    view = Utils.findRequiredView(source, R.id.yes, "method 'onViewClicked'");
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "method 'onViewClicked'");
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    view2131230729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_audio, "method 'onViewClicked'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_simplified, "method 'onViewClicked'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_traditional, "method 'onViewClicked'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pinyin, "method 'onViewClicked'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_english, "method 'onViewClicked'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "method 'onViewClicked'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_text, "method 'onViewClicked'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_rel, "method 'onViewClicked'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor: clears the fragment's view fields, then removes each click listener
   * and drops the stored view; subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlashcardDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the other steps, so the guard above trips on any later call even
    // if a step below throws.
    this.target = null;

    // Nulling every bound field stops the fragment from holding the old view tree after its views
    // are gone.
    target.settingButton = null;
    target.backButton = null;
    target.settingSlider = null;
    target.selectAudio = null;
    target.selectSimplified = null;
    target.selectTraditional = null;
    target.selectPinyin = null;
    target.selectEnglish = null;
    target.questionText = null;
    target.questionAudio = null;
    target.viewFlipper = null;
    target.eng = null;
    target.piying = null;
    target.simply = null;
    target.traditional = null;
    target.play = null;
    target.remaining = null;
    target.flashResult = null;
    target.flashQuestionsLayout = null;
    target.wordsRemembered = null;
    target.noFlash = null;

    // Each listener is an anonymous class that captures target, so it is removed before the view
    // reference is dropped; otherwise the views would keep the fragment reachable.
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230729.setOnClickListener(null);
    view2131230729 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
