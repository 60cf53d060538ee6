/*
 * Binds a LessonDetailFragment to its layout: the constructor stores 27 views in the fragment's
 * fields and wires 14 click targets, and unbind reverses both. Every click target calls the same
 * onViewClicked with the clicked view, whether it is also a field or only a clickable area, so
 * that method must tell the targets apart by the view it receives. The play button alone also
 * calls playLesson afterwards. The 14 click views are held here only so unbind can detach their
 * listeners, and the seek bars get no listeners here.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class LessonDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private LessonDetailFragment target;

  /**
   * Holds the play-pause view so unbind can remove its listener; it is a different view from the
   * one kept in playButtonClick.
   */
  private View playPauseButtonClick;

  private View settingButtonClick;

  private View backButtonClick;

  private View backwardButtonClick;

  private View forwardButtonClick;

  private View playButtonClick;

  /**
   * This field and the next seven hold the eight rl_ click areas. The matching select_ ImageViews
   * are bound as plain fields without listeners.
   */
  private View lightBackgroundClick;

  private View mediumBackgroundClick;

  private View darkBackgroundClick;

  private View pinyinBackgroundClick;

  private View traditionalBackgroundClick;

  private View simplifiedBackgroundClick;

  private View onBackgroundClick;

  private View offBackgroundClick;

  /**
   * Must run on the main thread, with source being the already inflated view that holds all these
   * ids.
   */
  @UiThread
  public LessonDetailFragment_ViewBinding(final LessonDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or, for typed lookups, if the view is of
    // another class; the quoted text names the member in that message. An exception partway leaves
    // the earlier fields and listeners already set.
    target.vPFragmentLessonDetailSeekBar = Utils.findRequiredViewAsType(source, R.id.vPFragmentLessonDetailSeekBar, "field 'vPFragmentLessonDetailSeekBar'", SeekBar.class);
    View view;
    // The play-pause button is looked up as a plain View first, because the same object is needed
    // both to hold the listener and, after castView, as an ImageView field.
    view = Utils.findRequiredView(source, R.id.vIFragmentLessonDetailPLayPauseButton, "field 'vIFragmentLessonDetailPLayPauseButton' and method 'onViewClicked'");
    target.vIFragmentLessonDetailPLayPauseButton = Utils.castView(view, R.id.vIFragmentLessonDetailPLayPauseButton, "field 'vIFragmentLessonDetailPLayPauseButton'", ImageView.class);
    playPauseButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is how onViewClicked can tell this button from the
        // other 13 targets.
        target.onViewClicked(p0);
      }
    });
    target.vRLFragmentLessonDetailMediaSection = Utils.findRequiredViewAsType(source, R.id.vRLFragmentLessonDetailMediaSection, "field 'vRLFragmentLessonDetailMediaSection'", RelativeLayout.class);
    target.vRLFragmentLessionDetailMediaButton = Utils.findRequiredViewAsType(source, R.id.vRLFragmentLessionDetailMediaButton, "field 'vRLFragmentLessionDetailMediaButton'", RelativeLayout.class);
    target.vRLFragmentLessonDetailProgressSection = Utils.findRequiredViewAsType(source, R.id.vRLFragmentLessonDetailProgressSection, "field 'vRLFragmentLessonDetailProgressSection'", RelativeLayout.class);
    target.vTFragmentLessonDetailLessonName = Utils.findRequiredViewAsType(source, R.id.vTFragmentLessonDetailLessonName, "field 'vTFragmentLessonDetailLessonName'", TextView.class);
    target.lessonNo = Utils.findRequiredViewAsType(source, R.id.lesson_no, "field 'lessonNo'", TextView.class);
    // Like the play-pause button, the setting button is both a field and a click target, and it
    // shares the same handler.
    view = Utils.findRequiredView(source, R.id.setting_button, "field 'settingButton' and method 'onViewClicked'");
    target.settingButton = Utils.castView(view, R.id.setting_button, "field 'settingButton'", ImageView.class);
    settingButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four SeekBars are bound in all: this one, the next two and vPFragmentLessonDetailSeekBar
    // above. None of them receives a change listener in this class.
    target.fontBrightnessSeekbar = Utils.findRequiredViewAsType(source, R.id.fontBrightness_seekbar, "field 'fontBrightnessSeekbar'", SeekBar.class);
    target.fontSizeSeekbar = Utils.findRequiredViewAsType(source, R.id.fontSize_seekbar, "field 'fontSizeSeekbar'", SeekBar.class);
    target.volumeSeekbar = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'volumeSeekbar'", SeekBar.class);
    target.settingTabLayout = Utils.findRequiredViewAsType(source, R.id.setting_tab_layout, "field 'settingTabLayout'", RelativeLayout.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.lessonBackground = Utils.findRequiredViewAsType(source, R.id.rl_lesson_background, "field 'lessonBackground'", RelativeLayout.class);
    target.lessonNameDuringPlay = Utils.findRequiredViewAsType(source, R.id.tVlesson_name, "field 'lessonNameDuringPlay'", TextView.class);
    target.lessonText = Utils.findRequiredViewAsType(source, R.id.lesson_text, "field 'lessonText'", TextView.class);
    // The select_ ImageViews are fields only; clicks for those choices arrive through the rl_
    // areas bound further down.
    target.selectOn = Utils.findRequiredViewAsType(source, R.id.select_on, "field 'selectOn'", ImageView.class);
    target.selectOff = Utils.findRequiredViewAsType(source, R.id.select_off, "field 'selectOff'", ImageView.class);
    target.selectLightBackground = Utils.findRequiredViewAsType(source, R.id.select_light_background, "field 'selectLightBackground'", ImageView.class);
    target.selectMediumBackground = Utils.findRequiredViewAsType(source, R.id.select_medium_background, "field 'selectMediumBackground'", ImageView.class);
    target.selectDarkBackground = Utils.findRequiredViewAsType(source, R.id.select_dark_background, "field 'selectDarkBackground'", ImageView.class);
    target.selectPinyin = Utils.findRequiredViewAsType(source, R.id.select_pinyin, "field 'selectPinyin'", ImageView.class);
    target.selectTraditional = Utils.findRequiredViewAsType(source, R.id.select_traditional, "field 'selectTraditional'", ImageView.class);
    target.selectSimplified = Utils.findRequiredViewAsType(source, R.id.select_simplified, "field 'selectSimplified'", ImageView.class);
    target.rlLessonName = Utils.findRequiredViewAsType(source, R.id.rl_lesson_name, "field 'rlLessonName'", RelativeLayout.class);
    // show_lesson_text is bound as an EditText, not a TextView, so the layout must declare that
    // widget class or this lookup throws.
    target.showLessonText = Utils.findRequiredViewAsType(source, R.id.show_lesson_text, "field 'showLessonText'", EditText.class);
    // The back, backward, forward and play buttons are wired but never stored on the fragment;
    // only the listener and the reference kept here exist.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    backButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vIFragmentLessonDetailBackwardButton, "method 'onViewClicked'");
    backwardButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vIFragmentLessonDetailForwardButton, "method 'onViewClicked'");
    forwardButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is vIFragmentLessonDetailPLayButton, separate from
    // vIFragmentLessonDetailPLayPauseButton above; one click on it runs two handlers.
    view = Utils.findRequiredView(source, R.id.vIFragmentLessonDetailPLayButton, "method 'onViewClicked' and method 'playLesson'");
    playButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        // playLesson runs after onViewClicked has finished handling the same click, so it sees any
        // state that call changed.
        target.playLesson();
      }
    });
    // The areas rl_light_background, rl_medium_background and rl_dark_background each pass their
    // own view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_light_background, "method 'onViewClicked'");
    lightBackgroundClick = view;
    // Butter Knife's debouncing listener ignores further clicks, on this listener or any other of
    // its kind, until a posted reset runs on the main thread, so two quick taps give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medium_background, "method 'onViewClicked'");
    mediumBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dark_background, "method 'onViewClicked'");
    darkBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pinyin_background, "method 'onViewClicked'");
    pinyinBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_traditional_background, "method 'onViewClicked'");
    traditionalBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_simplified_background, "method 'onViewClicked'");
    simplifiedBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The on and off areas are the last two targets; the matching selectOn and selectOff images
    // were bound earlier as fields.
    view = Utils.findRequiredView(source, R.id.rl_on_background, "method 'onViewClicked'");
    onBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_off_background, "method 'onViewClicked'");
    offBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set, and may be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    LessonDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call reaches the check above and throws.
    this.target = null;

    // All 27 view fields are nulled, so the fragment keeps no reference to the released layout
    // through them.
    target.vPFragmentLessonDetailSeekBar = null;
    target.vIFragmentLessonDetailPLayPauseButton = null;
    target.vRLFragmentLessonDetailMediaSection = null;
    target.vRLFragmentLessionDetailMediaButton = null;
    target.vRLFragmentLessonDetailProgressSection = null;
    target.vTFragmentLessonDetailLessonName = null;
    target.lessonNo = null;
    target.settingButton = null;
    target.fontBrightnessSeekbar = null;
    target.fontSizeSeekbar = null;
    target.volumeSeekbar = null;
    target.settingTabLayout = null;
    target.currentTime = null;
    target.totalTime = null;
    target.lessonBackground = null;
    target.lessonNameDuringPlay = null;
    target.lessonText = null;
    target.selectOn = null;
    target.selectOff = null;
    target.selectLightBackground = null;
    target.selectMediumBackground = null;
    target.selectDarkBackground = null;
    target.selectPinyin = null;
    target.selectTraditional = null;
    target.selectSimplified = null;
    target.rlLessonName = null;
    target.showLessonText = null;

    // Each of the 14 listeners is detached before its holder is dropped, so the views stop calling
    // into the fragment.
    playPauseButtonClick.setOnClickListener(null);
    playPauseButtonClick = null;
    settingButtonClick.setOnClickListener(null);
    settingButtonClick = null;
    backButtonClick.setOnClickListener(null);
    backButtonClick = null;
    backwardButtonClick.setOnClickListener(null);
    backwardButtonClick = null;
    forwardButtonClick.setOnClickListener(null);
    forwardButtonClick = null;
    playButtonClick.setOnClickListener(null);
    playButtonClick = null;
    lightBackgroundClick.setOnClickListener(null);
    lightBackgroundClick = null;
    mediumBackgroundClick.setOnClickListener(null);
    mediumBackgroundClick = null;
    darkBackgroundClick.setOnClickListener(null);
    darkBackgroundClick = null;
    pinyinBackgroundClick.setOnClickListener(null);
    pinyinBackgroundClick = null;
    traditionalBackgroundClick.setOnClickListener(null);
    traditionalBackgroundClick = null;
    simplifiedBackgroundClick.setOnClickListener(null);
    simplifiedBackgroundClick = null;
    onBackgroundClick.setOnClickListener(null);
    onBackgroundClick = null;
    offBackgroundClick.setOnClickListener(null);
    offBackgroundClick = null;
  }
}
