/*
 * Shows a list of lessons, lets the user pick which ones to study, then opens a vocabulary or
 * flashcard detail screen with the picked lesson ids, chosen by callFrom. onCreateView injects the
 * presenter, binds the views and attaches a LessonAdapter. Every onResume rebuilds the shown
 * lessons from the presenter's lesson and package data and restores the saved selection from
 * preferences. The static selectedLessonList and the adapter's isSelectAll flag hold the
 * selection, and both onResume and the select-all button rewrite them. onViewClicked handles the
 * four bound views, and the start button passes selectedLessonList to the next fragment.
 */
package com.galreren.scilla.clo_android.vocabulary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.AboutUs;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailFragment;
import com.galreren.scilla.clo_android.lessons.LessonAdapter;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;
import com.galreren.scilla.clo_android.root.App;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * VocabularyFragment on item click get Lesson Details from Lesson table
 * and Packages details from Package table according to PackageTable
 * lesson from and lesson to value.
 * Here we also managing condition that is any file of lesson is present in
 * folder or not and is lesson buy or not.
 */
public class VocabularyFragment extends Fragment implements VocabularyMVP.View {
    /**
     * Set by the Dagger component in onCreateView, so it is null until then; onResume depends on
     * that order.
     */
    @Inject
    VocabularyMVP.Presenter presenter;
    /**
     * Static, so one list is shared by every instance of this fragment and outlives any one of
     * them; it holds lesson ids, not positions, is cleared and rebuilt in onResume, and is handed
     * on by the start button.
     */
    public static ArrayList<Integer> selectedLessonList = new ArrayList<>();
    /*Classes*/
    Unbinder unbinder;
    private Context context;

    /*Dilog*/
    private Dialog okCancelBtnDialog;
    /**
     * Lessons actually shown: those whose index falls inside at least one package range, rebuilt
     * in onResume and given to the adapter.
     */
    private List<LessonTable> lessonTables = new ArrayList<>();
    /**
     * Every lesson the presenter returns, before the package filter is applied.
     */
    private List<LessonTable> lessonTableList = new ArrayList<>();
    /**
     * Package rows whose lessonFrom to lessonTo ranges decide which lessons are shown.
     */
    private List<PackageTable> packageTables = new ArrayList<>();
    /*Adapters*/
    public LessonAdapter lessonAdapter;
    /**
     * callFrom and menu are set in newInstance, callFrom also in the arguments, so a fragment the
     * system re-creates keeps it. Such an instance keeps menu at null.
     */
    private int callFrom;
    /**
     * Created in onCreate from the fragment's context; reads and writes the saved selection and
     * progress preferences and answers isAllFileDwonloaded for a lesson id.
     */
    private UtilityClass utilityClass;
    /**
     * Ids of listed lessons whose files are all present; filled only in onResume and only when a
     * saved selection exists, for comparison with that selection.
     */
    private List<Integer> downloadedLessonList = new ArrayList<>();
    private Menu menu;
    /*Binding view*/
    @BindView(R.id.setting_button)
    ImageView settingButton;
    @BindView(R.id.about_us)
    TextView aboutUs;
    @BindView(R.id.select_all_text)
    public Button selectAllText;
    @BindView(R.id.flashcard_list)
    RecyclerView lessonRecyclerview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is non-null here because the fragment is attached before onCreate; later
        // callbacks and click handlers use this value.
        context = getContext();
        utilityClass = new UtilityClass(context);
        // Restores callFrom from the arguments so a fragment re-created by the system, which skips
        // newInstance, gets the same value; a missing key reads as 0.
        if (getArguments() != null) {
            callFrom = getArguments().getInt("callFrom");
        }
    }

    public static VocabularyFragment newInstance(int callFrom, Menu menu) {
        VocabularyFragment vocabularyFragment = new VocabularyFragment();
        vocabularyFragment.callFrom = callFrom;
        vocabularyFragment.menu = menu;
        Bundle arguments = new Bundle();
        arguments.putInt("callFrom", callFrom);
        vocabularyFragment.setArguments(arguments);
        return vocabularyFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vocabulary, container, false);
        // Injection has to happen before onResume uses presenter; if no activity is attached here,
        // presenter stays null.
        if (getActivity() != null) {
            ((App) getActivity().getApplication()).getComponent().inject(this);
        }
        if (getActivity() != null) {
            // Boolean.valueOf gives true only for the text "true" in any letter case, so any other
            // value of the is_tablet resource locks portrait.
            Boolean aBoolean = Boolean.valueOf(getResources().getString(R.string.is_tablet));
            if (aBoolean) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }


        // Binds the @BindView fields and the click handler; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        int from;
        // Only the two known callers are passed through; any other callFrom, including 0 from
        // missing arguments, gives the adapter 1.
        if (callFrom == Constant.CALL_FROM_FLASHCARD_FRAGMENT) {
            from = Constant.CALL_FROM_FLASHCARD_FRAGMENT;
        } else if (callFrom == Constant.CALL_FROM_VOCABULARY_FRAGMENT) {
            from = Constant.CALL_FROM_VOCABULARY_FRAGMENT;
        } else {
            from = 1;
        }
        // The adapter gets lessonTables, which is still empty at this point; onResume fills it and
        // then notifies the adapter.
        lessonAdapter = new LessonAdapter(this, context, lessonTables, from);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        lessonAdapter.setLessonDownloadClickListener(((MainActivity) getActivity()).getMainActivityListener());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lessonRecyclerview.setLayoutManager(mLayoutManager);
        lessonRecyclerview.setItemAnimator(new DefaultItemAnimator());
        lessonRecyclerview.setAdapter(lessonAdapter);
        settingButton.setVisibility(View.GONE);
        aboutUs.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Runs on every return to the screen, so lessons whose files were downloaded meanwhile, or a
     * selection saved elsewhere, are picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The view is attached again on each resume, before any data is requested.
        presenter.setView(this);
        // All five lists are emptied first, so nothing from an earlier resume is kept twice.
        lessonTables.clear();
        selectedLessonList.clear();
        lessonTableList.clear();
        packageTables.clear();
        downloadedLessonList.clear();
        if (presenter.getlessonData() != null) {
            lessonTableList.addAll(presenter.getlessonData());
        }
        if (presenter.getPackageTableData() != null) {
            packageTables.addAll(presenter.getPackageTableData());
        }
        if (lessonTableList.size() > 0) {
            for (int i = 0; i < lessonTableList.size(); i++) {
                for (int j = 0; j < packageTables.size(); j++) {
                    // A lesson is shown only when its index lies within lessonFrom to lessonTo,
                    // both ends included, of some package. A lesson inside several ranges matches
                    // once per package, and the comparison with the last added entry keeps one
                    // copy. Example: index 5 with packages 1 to 10 and 3 to 7 is added on the
                    // first match; on the second, 5 equals the last entry's 5, so it is skipped.
                    // Lessons in no range are left out.
                    if (lessonTableList.get(i).getLessonIndex() >= packageTables.get(j).getLessonFrom() &&
                            lessonTableList.get(i).getLessonIndex() <= packageTables.get(j).getLessonTo()) {
                        if (lessonTables.size() == 0) {
                            lessonTables.add(lessonTableList.get(i));
                        } else if (lessonTableList.get(i).getLessonIndex() !=
                                lessonTables.get(lessonTables.size() - 1).getLessonIndex()) {
                            lessonTables.add(lessonTableList.get(i));
                        }
                    }
                }
            }
        }
        // here we are managing name of text which is diaply on select and
        // unselect all button: if every downloaded lesson is selected show unselect all text
        selectAllText.setText(R.string.select_all);
        // Reset first; the flag and the "Unselect all" label are set only when the saved selection
        // matches the downloaded lessons below.
        lessonAdapter.isSelectAll = false;
        if (callFrom == Constant.CALL_FROM_VOCABULARY_FRAGMENT) {
            // A stored string shorter than three characters, such as "" or "[]", counts as no
            // saved selection, and the button stays at "Select all".
            if (utilityClass.getPreferenceStringData(Constant.PRE_VOCAB_SELECTION_LIST).length() > 2) {
                Gson gson = new Gson();
                // Gson reads untyped JSON numbers as Double, hence the casts: a stored "[3,7]"
                // gives 3.0 and 7.0, which become ids 3 and 7. Saved ids that are not among the
                // listed lessons are dropped.
                ArrayList arrayList = gson.fromJson(utilityClass.getPreferenceStringData(Constant.PRE_VOCAB_SELECTION_LIST), ArrayList.class);
                for (int i = 0; i < lessonTables.size(); i++) {
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (lessonTables.get(i).getId() == ((Double) arrayList.get(j)).intValue()) {
                            selectedLessonList.add(((Double) arrayList.get(j)).intValue());
                        }
                    }
                    // Downloaded ids are collected for every listed lesson, whether it is selected
                    // or not.
                    if (utilityClass.isAllFileDwonloaded(lessonTables.get(i).getId())) {
                        downloadedLessonList.add(lessonTables.get(i).getId());
                    }
                }
                Collections.sort(downloadedLessonList);
                Collections.sort(selectedLessonList);
                // Sorting makes the comparison ignore order: downloaded [2,5] and selected [5,2]
                // both become [2,5] and match, so the button offers to unselect all. A selection
                // that lacks a downloaded lesson, or holds one that is not downloaded, does not
                // match.
                if (downloadedLessonList.equals(selectedLessonList)) {
                    selectAllText.setText(R.string.unselect_all);
                    lessonAdapter.isSelectAll = true;
                }
            }
        } else if (callFrom == Constant.CALL_FROM_FLASHCARD_FRAGMENT) {
            // Same restore as the vocabulary branch, read from the flashcard selection preference.
            if (utilityClass.getPreferenceStringData(Constant.PRE_FLASH_SELECTION_LIST).length() > 2) {
                Gson gson = new Gson();
                ArrayList arrayList = gson.fromJson(utilityClass.getPreferenceStringData(Constant.PRE_FLASH_SELECTION_LIST), ArrayList.class);
                for (int i = 0; i < lessonTables.size(); i++) {
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (lessonTables.get(i).getId() == ((Double) arrayList.get(j)).intValue()) {
                            selectedLessonList.add(((Double) arrayList.get(j)).intValue());
                        }
                    }
                    if (utilityClass.isAllFileDwonloaded(lessonTables.get(i).getId())) {
                        downloadedLessonList.add(lessonTables.get(i).getId());
                    }
                }
                Collections.sort(downloadedLessonList);
                Collections.sort(selectedLessonList);
                if (downloadedLessonList.equals(selectedLessonList)) {
                    selectAllText.setText(R.string.unselect_all);
                    lessonAdapter.isSelectAll = true;
                }
            }
        }
        // Asks the RecyclerView to rebind rows 0 up to the list size so they show the rebuilt
        // selection.
        lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and click listeners; each onCreateView makes a new binding, so
        // this runs once per created view.
        unbinder.unbind();
    }

    /**
     * One handler for the four bound views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.about_us, R.id.select_all_text, R.id.start_button, R.id.back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us:
                startActivity(new Intent(context, AboutUs.class));
                break;
            case R.id.back_button:
                // Pops only when there is an entry, so on the first screen the click does nothing;
                // popBackStackImmediate performs the pop at once instead of scheduling it.
                if (getActivity() != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
                break;
            case R.id.select_all_text:
                if (callFrom == Constant.CALL_FROM_FLASHCARD_FRAGMENT) {
                    // A stored selection longer than two characters means lessons and progress are
                    // saved, so changing the selection is confirmed first; otherwise the toggle
                    // runs straight away.
                    if (utilityClass.getPreferenceStringData(Constant.PRE_FLASH_SELECTION_LIST).length() > 2) {
                        okCancelBtnDialog = new Dialog(context);
                        okCancelBtnDialog.setContentView(R.layout.ok_cancel_button_dialog);
                        okCancelBtnDialog.show();
                        Button okBtn = okCancelBtnDialog.findViewById(R.id.okBtn);
                        Button cancelBtn = okCancelBtnDialog.findViewById(R.id.cancelBtn);
                        TextView textView = okCancelBtnDialog.findViewById(R.id.errorMessage);
                        textView.setText(context.getResources().getString(R.string.changing_lesson_alert));
                        // On OK, the flashcard question index, correct count and saved selection
                        // are reset before toggling; the emptied preference also makes the next
                        // click skip this dialog.
                        okBtn.setOnClickListener(view1 -> {
                            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION, 0);
                            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_CORRECT_QUESTION, 0);
                            utilityClass.setPreferenceStringData(Constant.PRE_FLASH_SELECTION_LIST, "");
                            selectedLessonList.clear();
                            // The toggle: when not everything is selected, it selects each lesson
                            // that isBuyLesson reports as 1 and whose files are all downloaded,
                            // otherwise it clears the selection. Example: lessons 1, 2 and 3, with
                            // 2 not bought and 3 missing files, select only [1].
                            if (!lessonAdapter.isSelectAll) {
                                lessonAdapter.isSelectAll = true;
                                selectAllText.setText(R.string.unselect_all);
                                for (int i = 0; i < lessonTables.size(); i++) {
                                    if (CLORoomDatabase.getInstance(context).lessonTableDao().isBuyLesson(
                                            lessonTables.get(i).getId()) == 1) {
                                        if (utilityClass.isAllFileDwonloaded(lessonTables.get(i).getId())) {
                                            selectedLessonList.add(lessonTables.get(i).getId());
                                        }
                                    }
                                }
                                lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
                            } else {
                                lessonAdapter.isSelectAll = false;
                                selectAllText.setText(R.string.select_all);
                                selectedLessonList.clear();
                                lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
                            }
                            okCancelBtnDialog.dismiss();
                        });
                        // Cancel closes the dialog and leaves the selection, the preferences and
                        // the label unchanged.
                        cancelBtn.setOnClickListener(view1 -> okCancelBtnDialog.dismiss());
                    } else {
                        // Same toggle as in the dialog, without resetting any preference.
                        if (!lessonAdapter.isSelectAll) {
                            lessonAdapter.isSelectAll = true;
                            selectAllText.setText(R.string.unselect_all);
                            for (int i = 0; i < lessonTables.size(); i++) {
                                if (CLORoomDatabase.getInstance(context).lessonTableDao().isBuyLesson(
                                        lessonTables.get(i).getId()) == 1) {
                                    if (utilityClass.isAllFileDwonloaded(lessonTables.get(i).getId())) {
                                        selectedLessonList.add(lessonTables.get(i).getId());
                                    }
                                }
                            }
                            lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
                        } else {
                            lessonAdapter.isSelectAll = false;
                            selectAllText.setText(R.string.select_all);
                            selectedLessonList.clear();
                            lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
                        }
                    }

                } else if (callFrom == Constant.CALL_FROM_VOCABULARY_FRAGMENT) {
                    // Vocabulary version of the same flow, using the vocabulary selection
                    // preference.
                    if (utilityClass.getPreferenceStringData(Constant.PRE_VOCAB_SELECTION_LIST).length() > 2) {
                        okCancelBtnDialog = new Dialog(context);
                        okCancelBtnDialog.setContentView(R.layout.ok_cancel_button_dialog);
                        okCancelBtnDialog.show();
                        Button okBtn = okCancelBtnDialog.findViewById(R.id.okBtn);
                        Button cancelBtn = okCancelBtnDialog.findViewById(R.id.cancelBtn);
                        TextView textView = okCancelBtnDialog.findViewById(R.id.errorMessage);
                        textView.setText(context.getResources().getString(R.string.changing_lesson_alert));
                        // The vocabulary reset clears only the saved selection and the question
                        // index, while the flashcard branch also zeroes the correct count.
                        okBtn.setOnClickListener(view1 -> {
                            utilityClass.setPreferenceStringData(Constant.PRE_VOCAB_SELECTION_LIST, "");
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION, 0);
                            selectedLessonList.clear();
                            if (!lessonAdapter.isSelectAll) {
                                lessonAdapter.isSelectAll = true;
                                selectAllText.setText(R.string.unselect_all);
                                for (int i = 0; i < lessonTables.size(); i++) {
                                    if (CLORoomDatabase.getInstance(context).lessonTableDao().isBuyLesson(
                                            lessonTables.get(i).getId()) == 1) {
                                        if (utilityClass.isAllFileDwonloaded(lessonTables.get(i).getId())) {
                                            selectedLessonList.add(lessonTables.get(i).getId());
                                        }
                                    }
                                }
                                lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
                            } else {
                                lessonAdapter.isSelectAll = false;
                                selectAllText.setText(R.string.select_all);
                                selectedLessonList.clear();
                                lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
                            }
                            lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
                            okCancelBtnDialog.dismiss();
                        });

                        cancelBtn.setOnClickListener(view1 -> okCancelBtnDialog.dismiss());
                    } else {
                        // Same toggle without the dialog.
                        if (!lessonAdapter.isSelectAll) {
                            lessonAdapter.isSelectAll = true;
                            selectAllText.setText(R.string.unselect_all);
                            for (int i = 0; i < lessonTables.size(); i++) {
                                if (CLORoomDatabase.getInstance(context).lessonTableDao().isBuyLesson(
                                        lessonTables.get(i).getId()) == 1) {
                                    if (utilityClass.isAllFileDwonloaded(lessonTables.get(i).getId())) {
                                        selectedLessonList.add(lessonTables.get(i).getId());
                                    }
                                }
                            }
                            lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
                        } else {
                            lessonAdapter.isSelectAll = false;
                            selectAllText.setText(R.string.select_all);
                            selectedLessonList.clear();
                            lessonAdapter.notifyItemRangeChanged(0, lessonTables.size());
                        }
                    }
                }
                break;
            case R.id.start_button:
                // At least one lesson must be selected; otherwise a message dialog is shown and no
                // screen opens.
                if (selectedLessonList.size() != 0) {
                    // callFrom picks the detail fragment, which receives the selected ids and the
                    // menu; for any other callFrom the click does nothing. context must be a
                    // MainActivity here.
                    if (callFrom == Constant.CALL_FROM_VOCABULARY_FRAGMENT) {
                        ((MainActivity) context).pushFragment(VocabularyDetailFragment.newInstance(
                                selectedLessonList, false, menu), true, "VocabularyDetailFragment");
                    } else if (callFrom == Constant.CALL_FROM_FLASHCARD_FRAGMENT) {
                        ((MainActivity) context).pushFragment(FlashcardDetailFragment.newInstance(
                                selectedLessonList, false, menu), true, "FlahcardDetailFragment");
                    }
                } else {
                    utilityClass.showCustomDialog(context.getResources().getString(R.string.please_select_atleast_one_lesson));
                }
                break;
        }
    }
}
