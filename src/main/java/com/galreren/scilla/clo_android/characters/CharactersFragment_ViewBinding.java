/*
 * Connects a CharactersFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields, and gives each of the ten clickable
 * ids a debouncing listener that forwards to onViewClicked. The clickable views are also kept in
 * fields here so that unbind can detach their listeners. unbind can run only once; after it the
 * fragment's bound fields are null, and a second call throws IllegalStateException.
 */
package com.galreren.scilla.clo_android.characters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class CharactersFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks bindings that are
   * already gone.
   */
  private CharactersFragment target;

  /**
   * Each of these fields keeps one clickable view only so unbind can clear its listener; the
   * constructor shows which id each one holds.
   */
  private View view2131230884;

  private View view2131230965;

  private View view2131230767;

  private View view2131231105;

  private View view2131230989;

  private View view2131230977;

  private View view2131230990;

  private View view2131230978;

  private View view2131231050;

  private View view2131231039;

  /**
   * Runs on the UI thread. The findRequiredView calls throw if an id is missing from source, and
   * the string argument names the field or method in that error.
   */
  @UiThread
  public CharactersFragment_ViewBinding(final CharactersFragment target, View source) {
    this.target = target;

    // Reused as a temporary for every clickable lookup before the view is copied into its own
    // field.
    View view;
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", TextView.class);
    target.characterTitle = Utils.findRequiredViewAsType(source, R.id.character_title, "field 'characterTitle'", TextView.class);
    // simplified_flipper is both a field and a click target, so it is found untyped, cast on its
    // own, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.simplified_flipper, "field 'simplifiedFlipper' and method 'onViewClicked'");
    target.simplifiedFlipper = Utils.castView(view, R.id.simplified_flipper, "field 'simplifiedFlipper'", RadioButton.class);
    view2131231050 = view;
    // The debouncing listener ignores a click that arrives before the main thread enables clicks
    // again, so a fast double tap calls onViewClicked once; the clicked view's id tells the
    // handler which control it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.positionTxt = Utils.findRequiredViewAsType(source, R.id.position_txt, "field 'positionTxt'", TextView.class);
    target.noChar = Utils.findRequiredViewAsType(source, R.id.no_char, "field 'noChar'", TextView.class);
    target.characterLayout = Utils.findRequiredViewAsType(source, R.id.character_layout, "field 'characterLayout'", RelativeLayout.class);
    target.gifImage = Utils.findRequiredViewAsType(source, R.id.gif_image, "field 'gifImage'", ImageView.class);
    target.selectShowEnglish = Utils.findRequiredViewAsType(source, R.id.select_show_english, "field 'selectShowEnglish'", ImageView.class);
    target.selectHideEnglish = Utils.findRequiredViewAsType(source, R.id.select_hide_english, "field 'selectHideEnglish'", ImageView.class);
    target.selectShowPinyin = Utils.findRequiredViewAsType(source, R.id.select_show_pinyin, "field 'selectShowPinyin'", ImageView.class);
    target.selectHidePinyin = Utils.findRequiredViewAsType(source, R.id.select_hide_pinyin, "field 'selectHidePinyin'", ImageView.class);
    target.settingSlider = Utils.findRequiredViewAsType(source, R.id.setting_slider, "field 'settingSlider'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.setting_button, "field 'settingButton' and method 'onViewClicked'");
    target.settingButton = Utils.castView(view, R.id.setting_button, "field 'settingButton'", ImageView.class);
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back_button and the controls after it are click targets only, with no field on the fragment,
    // so only this object keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.traditional_flipper, "method 'onViewClicked'");
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_english, "method 'onViewClicked'");
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide_english, "method 'onViewClicked'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_pinyin, "method 'onViewClicked'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide_pinyin, "method 'onViewClicked'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The target is checked and set to null before anything else, so a repeated call fails at once
   * instead of touching fields that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CharactersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null drops its references to the destroyed view
    // hierarchy.
    target.aboutUs = null;
    target.characterTitle = null;
    target.simplifiedFlipper = null;
    target.positionTxt = null;
    target.noChar = null;
    target.characterLayout = null;
    target.gifImage = null;
    target.selectShowEnglish = null;
    target.selectHideEnglish = null;
    target.selectShowPinyin = null;
    target.selectHidePinyin = null;
    target.settingSlider = null;
    target.settingButton = null;

    // Removing each listener cuts the link from the view back to the fragment held by the
    // anonymous listener; the stored view reference is dropped after it.
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
