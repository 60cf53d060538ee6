/*
 * Binds the views of the vocabulary detail layout to fields on the fragment and routes clicks on
 * nine views to the fragment's single onViewClicked method. The constructor finds each required
 * view under the source view, casts it and stores it on the fragment. For each clickable view it
 * also keeps its own reference so the listener can be removed later. unbind reverses all of this:
 * it clears the fragment's fields and detaches every listener, and it may run only once per
 * binding.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galreren.scilla.clo_android.R;

public class VocabularyDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the bindings. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private VocabularyDetailFragment target;
    /**
     * Each of these nine fields holds one view that was given a click listener. They are kept only
     * so unbind can detach those listeners.
     */
    private View view2131230767;
    private View view2131230906;
    private View view2131230908;
    private View view2131230909;
    private View view2131230907;
    private View view2131230950;
    private View view2131230885;
    private View view2131230967;
    private View view2131230963;

    @UiThread
    public VocabularyDetailFragment_ViewBinding(final VocabularyDetailFragment target, View source) {
        this.target = target;
        // These twelve views are only stored on the fragment; no listener is attached to them.
        target.settingButton = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingButton'", ImageView.class);
        target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", TextView.class);
        target.aQuestion = Utils.findRequiredViewAsType(source, R.id.a_question, "field 'aQuestion'", TextView.class);
        target.bQuestion = Utils.findRequiredViewAsType(source, R.id.b_question, "field 'bQuestion'", TextView.class);
        target.cQuestion = Utils.findRequiredViewAsType(source, R.id.c_question, "field 'cQuestion'", TextView.class);
        target.dQuestion = Utils.findRequiredViewAsType(source, R.id.d_question, "field 'dQuestion'", TextView.class);
        target.answerImg = Utils.findRequiredViewAsType(source, R.id.middlelayout_img, "field 'answerImg'", ImageView.class);
        target.vocavQuestion = Utils.findRequiredViewAsType(source, R.id.vocav_question, "field 'vocavQuestion'", RelativeLayout.class);
        target.vocabResult = Utils.findRequiredViewAsType(source, R.id.vocab_result, "field 'vocabResult'", RelativeLayout.class);
        target.questionAsked = Utils.findRequiredViewAsType(source, R.id.question_asked, "field 'questionAsked'", TextView.class);
        target.correct = Utils.findRequiredViewAsType(source, R.id.correct, "field 'correct'", TextView.class);
        target.incorrect = Utils.findRequiredViewAsType(source, R.id.incorrect, "field 'incorrect'", TextView.class);
        // For a view that is both a field and a click target, the view is found first and cast
        // separately. This keeps the uncast reference for listener cleanup in unbind.
        View view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
        target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
        this.view2131230767 = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, and this applies across all such listeners, so a fast double tap
        // reaches onViewClicked once. All nine listeners call the same method and pass the clicked
        // view, so the fragment can tell which view fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The four answer rows follow the same pattern: each is stored on the fragment as a
        // RelativeLayout and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.middle_first, "field 'middleFirst' and method 'onViewClicked'");
        target.middleFirst = Utils.castView(view, R.id.middle_first, "field 'middleFirst'", RelativeLayout.class);
        this.view2131230906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.middle_second, "field 'middleSecond' and method 'onViewClicked'");
        target.middleSecond = Utils.castView(view, R.id.middle_second, "field 'middleSecond'", RelativeLayout.class);
        this.view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.middle_third, "field 'middleThird' and method 'onViewClicked'");
        target.middleThird = Utils.castView(view, R.id.middle_third, "field 'middleThird'", RelativeLayout.class);
        this.view2131230909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.middle_fourth, "field 'middleFourth' and method 'onViewClicked'");
        target.middleFourth = Utils.castView(view, R.id.middle_fourth, "field 'middleFourth'", RelativeLayout.class);
        this.view2131230907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // noVocab is stored only and gets no click listener.
        target.noVocab = Utils.findRequiredViewAsType(source, R.id.no_vocab, "field 'noVocab'", TextView.class);
        // The last four click targets are not fragment fields. The binding keeps them only so
        // their listeners can be cleared.
        view = Utils.findRequiredView(source, R.id.play, "method 'onViewClicked'");
        this.view2131230950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
        this.view2131230885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        this.view2131230967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_rel, "method 'onViewClicked'");
        this.view2131230963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the fragment's fields can
        // still be cleared through it.
        VocabularyDetailFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling these fields stops the fragment from holding views from a torn-down layout.
        target.settingButton = null;
        target.questionCount = null;
        target.aQuestion = null;
        target.bQuestion = null;
        target.cQuestion = null;
        target.dQuestion = null;
        target.answerImg = null;
        target.vocavQuestion = null;
        target.vocabResult = null;
        target.questionAsked = null;
        target.correct = null;
        target.incorrect = null;
        target.backButton = null;
        target.middleFirst = null;
        target.middleSecond = null;
        target.middleThird = null;
        target.middleFourth = null;
        target.noVocab = null;
        // Each listener is removed before its view reference is dropped. The listeners capture the
        // fragment, so leaving them attached would keep the fragment reachable from the views.
        this.view2131230767.setOnClickListener(null);
        this.view2131230767 = null;
        this.view2131230906.setOnClickListener(null);
        this.view2131230906 = null;
        this.view2131230908.setOnClickListener(null);
        this.view2131230908 = null;
        this.view2131230909.setOnClickListener(null);
        this.view2131230909 = null;
        this.view2131230907.setOnClickListener(null);
        this.view2131230907 = null;
        this.view2131230950.setOnClickListener(null);
        this.view2131230950 = null;
        this.view2131230885.setOnClickListener(null);
        this.view2131230885 = null;
        this.view2131230967.setOnClickListener(null);
        this.view2131230967 = null;
        this.view2131230963.setOnClickListener(null);
        this.view2131230963 = null;
    }
}
