/*
 * Runs a four-choice vocabulary quiz. onResume gathers the flashcards of the selected lessons into
 * currentLessonVocabData, and each question is loaded by an AsyncTaskRunner that plays the card's
 * audio and shows its English text mixed with three other cards from the same group and lesson.
 * The current question index is kept in shared preferences, under one key for the lesson quiz
 * (showBottomNavigation true) and another for the vocabulary-list quiz, so each click handler and
 * the fade-out listener re-read it before acting. A tap on an option records 1 or 0 in
 * optionSelectByUser, advances the stored index and starts fadeOutAnimation, whose end callback
 * loads the next question or the result page. The audioButtonClickable flag links playSound,
 * onCompletion and the navigation buttons, so one sound plays at a time and the question cannot
 * change while it does.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.root.App;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * This fragment class use to show vocabulary quiz.
 */

public class VocabularyDetailFragment extends Fragment implements VocabularyDetailMVP.View, MediaPlayer.OnCompletionListener {
    /**
     * Injected in onCreateView and given this view in onResume; its lesson and flashcard lists are
     * copied into lessonTables and vocabTables on every resume.
     */
    @Inject
    VocabularyDetailMVP.Presenter presenter;
    /**
     * The four option texts show vocabOptions entries 0 to 3 in order; they are filled in
     * onPostExecute of each AsyncTaskRunner.
     */
    @BindView(R.id.a_question)
    TextView aQuestion;
    @BindView(R.id.b_question)
    TextView bQuestion;
    @BindView(R.id.c_question)
    TextView cQuestion;
    @BindView(R.id.d_question)
    TextView dQuestion;
    @BindView(R.id.correct)
    TextView correct;
    @BindView(R.id.incorrect)
    TextView incorrect;
    /**
     * Public result panel whose visibility also acts as state: playSound plays nothing while it is
     * shown, and the back button then returns to the dashboard instead of popping the back stack.
     */
    @BindView(R.id.vocab_result)
    public RelativeLayout vocabResult;
    @BindView(R.id.question_asked)
    TextView questionAsked;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.setting_button)
    ImageView settingButton;
    @BindView(R.id.middle_first)
    RelativeLayout middleFirst;
    @BindView(R.id.middle_second)
    RelativeLayout middleSecond;
    @BindView(R.id.middle_third)
    RelativeLayout middleThird;
    @BindView(R.id.middle_fourth)
    RelativeLayout middleFourth;
    /**
     * Shows the tick or cross for the last answer; the fade-out animation started on it drives the
     * move to the next question.
     */
    @BindView(R.id.middlelayout_img)
    ImageView answerImg;
    /**
     * Shown, with the question area hidden, when there are fewer than four usable cards or the
     * options for a question could not be built.
     */
    @BindView(R.id.no_vocab)
    TextView noVocab;
    @BindView(R.id.vocav_question)
    RelativeLayout vocavQuestion;
    /**
     * Shows progress as "n of total", where n is the zero-based index plus one.
     */
    @BindView(R.id.questionCount)
    TextView questionCount;
    /**
     * All quiz cards in question order; position i here matches position i in optionSelectByUser.
     * onResume appends to it and never clears it.
     */
    private List<FlashcardTable> currentLessonVocabData;

    Unbinder unbinder;
    private Context mContext;
    /**
     * Lesson IDs from newInstance; onResume sorts this same list in place in descending order, so
     * cards of higher lesson IDs come first.
     */
    private ArrayList<Integer> selectedLessionList = new ArrayList<>();
    /**
     * The four cards of the question on screen, replaced by each task's onPostExecute; the answer
     * cases read entries 0 to 3 by index.
     */
    private List<FlashcardTable> vocabOptions = new ArrayList<>();
    private List<FlashcardTable> vocabTables;
    private List<LessonTable> lessonTables;
    /**
     * Holds either an asset-relative path or an absolute path in the app files directory,
     * depending on the lesson index.
     */
    private String filePathForAudio = "";
    private Menu menu;
    /**
     * Tallied only in showResultPage from optionSelectByUser.
     */
    private int rightAnswerCount = 0;
    /**
     * Size of selectedLessionList when the card list was last built; starting at 0 lets the first
     * resume with a non-empty list build it.
     */
    private int selectedLessionListSize = 0;
    private int skipQuestion = 0;
    /**
     * Copy of the stored index for the current mode, refreshed from preferences at the start of
     * each click and in onAnimationEnd.
     */
    private int vocabIndexPosition = 0;
    /**
     * One entry per quiz card: 2 while unanswered, 1 for a right answer, 0 for a wrong one.
     */
    private ArrayList<Integer> optionSelectByUser;
    /**
     * True selects the lesson quiz and the PRE_VOCAB_INDEX_QUESTION key; false selects the
     * vocabulary-list quiz, which uses PRE_VOCAB_LIST_INDEX_QUESTION and also saves the selected
     * lessons.
     */
    private boolean showBottomNavigation;
    /**
     * Set by an answer tap and cleared in onAnimationEnd, so a second answer cannot be recorded
     * during the one-second fade.
     */
    private boolean isClicked = false;
    private UtilityClass utilityClass;
    /**
     * At most one player is held; it is released before a new one replaces it and in
     * onDestroyView.
     */
    private MediaPlayer mediaPlayer;
    private Animation fadeOutAnimation;
    /**
     * This is false from the moment a sound starts until onCompletion, or until it fails to load.
     * While it is false, replay, next and previous do nothing, and playSound will not start
     * another sound.
     */
    private boolean audioButtonClickable = true;
    private int maxvol;//maximum vol for slider volume onced fix it is not change

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The static flag is reset here so that a back press on an earlier instance does not keep
        // playSound silent in this one.
        Constant.isFragmentBackPress = false;
        utilityClass = new UtilityClass(mContext);
        lessonTables = new ArrayList<>();
        currentLessonVocabData = new ArrayList<>();
        optionSelectByUser = new ArrayList<>();
        vocabTables = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vocabulary_detail, container, false);
        if (getActivity() != null) {
            ((App) getActivity().getApplication()).getComponent().inject(this);
            // The is_tablet string resource is parsed as a boolean: "true" gives landscape, any
            // other text gives portrait.
            if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        }
        unbinder = ButterKnife.bind(this, view);

        // If the AudioManager is null, maxvol stays 0, so the default lesson volume below also
        // becomes 0.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            maxvol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

        // A stored -1 for either question index is replaced with 0, so a first run starts at the
        // first question.
        if (utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION, 0);
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION, 0);
        }
        // The default volume is set once, when none is stored, using integer division: a maximum
        // of 15 gives 7.
        if (utilityClass.getPreferenceIntData(Constant.PRE_LESSON_VOLUME) == -1) {
            //set default volume of lesson volume  as a maxvol/2
            utilityClass.setPreferenceIntData(Constant.PRE_LESSON_VOLUME, (maxvol / 2));
            if (audioManager != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, utilityClass.getPreferenceIntData(Constant.PRE_LESSON_VOLUME), 0);
            }

        }
        settingButton.setVisibility(View.GONE);
        // The loaded fade-out is forced to last 1000 ms, which is how long the answer buttons stay
        // greyed out.
        fadeOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        fadeOutAnimation.setDuration(1000);

        fadeOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // setBackground needs API 16; on older versions the buttons keep their normal look
                // during the fade.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    middleFirst.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vocab_disable_button_bg));
                    middleSecond.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vocab_disable_button_bg));
                    middleThird.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vocab_disable_button_bg));
                    middleFourth.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vocab_disable_button_bg));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The index read here has already been advanced by the tap; with 10 cards,
                // answering index 9 stores 10, and 10 >= 10 opens the result page.
                if (!showBottomNavigation) {
                    vocabIndexPosition = utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION);
                } else {
                    vocabIndexPosition = utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION);
                }
                if (vocabIndexPosition >= currentLessonVocabData.size()) {
                    showResultPage();
                } else {
                    new AsyncTaskRunner().execute(vocabIndexPosition);
                }
                // isClicked is cleared here rather than at the tap, so answers are blocked until
                // the next question has started loading.
                isClicked = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    middleFirst.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vocabularyoptions_button));
                    middleSecond.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vocabularyoptions_button));
                    middleThird.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vocabularyoptions_button));
                    middleFourth.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vocabularyoptions_button));
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before the presenter's data is read.
        presenter.setView(this);
        // Both lists are cleared before refilling so repeated resumes do not duplicate lesson or
        // flashcard rows.
        lessonTables.clear();
        vocabTables.clear();
        if (presenter.getlessonData() != null) {
            lessonTables.addAll(presenter.getlessonData());
        }
        if (presenter.getFlashcardData() != null) {
            vocabTables.addAll(presenter.getFlashcardData());
        }
        if (getActivity() != null) {
            // The bottom navigation is shown here only in lesson mode.
            if (showBottomNavigation) {
                getActivity().findViewById(R.id.bottom_navigation).setVisibility(View.VISIBLE);
            }
        }
        //sort selected lessons in descending order
        Comparator<Integer> comparator = (Integer o1, Integer o2) -> o2.compareTo(o1);
        Collections.sort(selectedLessionList, comparator);

        // Guard against rebuilding: resuming with the same three lessons finds size 3 equal to the
        // stored 3 and appends nothing, so cards are not duplicated; a list of another non-zero
        // size appends to the existing cards.
        if (selectedLessionList.size() != 0 && selectedLessionList.size() != selectedLessionListSize) {
            selectedLessionListSize = selectedLessionList.size();
            if (!showBottomNavigation) {
                // In list mode the sorted lesson IDs are also saved as JSON.
                utilityClass.setPreferenceStringData(Constant.PRE_VOCAB_SELECTION_LIST, new Gson().toJson(selectedLessionList));
            }

            for (int i = 0; i < selectedLessionList.size(); i++) {
                for (int j = 0; j < vocabTables.size(); j++) {
                    // A card is kept when its lesson is selected and noOFVocabPair for its group
                    // and lesson returns at least 4, the number of options each question shows.
                    if (vocabTables.get(j).getLessonID() == selectedLessionList.get(i) && (CLORoomDatabase.getInstance(mContext).flashcardTableDao().noOFVocabPair(vocabTables.get(j).getGroupName(), vocabTables.get(j).getLessonID())) >= 4/*vocabSize>=4*/) {
                        currentLessonVocabData.add(vocabTables.get(j));
                        // Each kept card starts as unanswered (2), which showResultPage counts as
                        // skipped.
                        optionSelectByUser.add(2);
                    }
                }
            }
        }
        // Fewer than four cards cannot fill one question, so the no-vocab message is shown
        // instead.
        if (!currentLessonVocabData.isEmpty() && currentLessonVocabData.size() >= 4) {
            if (!showBottomNavigation) {
                // The quiz resumes at the index stored for the current mode.
                new AsyncTaskRunner().execute(utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION));
            } else {
                new AsyncTaskRunner().execute(utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION));
            }
        } else {
            noVocab.setVisibility(View.VISIBLE);
            vocavQuestion.setVisibility(View.GONE);
        }
    }

    /**
     * This Asynctask call in background thread.
     */
    private class AsyncTaskRunner extends AsyncTask<Integer, Integer, Integer> {
        // The options are built in a list of the task's own and handed to the fragment in
        // onPostExecute with the texts shown, so a tap never reads a list being rebuilt.
        private List<FlashcardTable> vocabOptions = new ArrayList<>();

        /**
         * Runs off the main thread with the question index as its argument; it picks the audio
         * path, calls playSound and builds the four options, returning the index, or 0 if anything
         * throws.
         */
        @Override
        protected Integer doInBackground(Integer... integers) {
            try {
                int position = integers[0];
                List<FlashcardTable> data = new ArrayList<>();
                //To clear old vocabOption so need to clear
                if (vocabOptions.size() > 0) {
                    vocabOptions.clear();
                }
                // The correct card's group name and lesson ID define which cards may serve as
                // wrong options.
                String groupNumber = currentLessonVocabData.get(position).getGroupName();
                int lessonID = currentLessonVocabData.get(position).getLessonID();
                for (int i = 0; i < lessonTables.size(); i++) {
                    if (lessonID == lessonTables.get(i).getId()) {
                        // Lessons with index 3 or less use sound files bundled under "vocabmp3/"
                        // in assets; higher ones use files in the app files directory. playSound
                        // picks its loading method by the same test, so both must change together.
                        if (lessonTables.get(i).getLessonIndex() <= 3) {
                            //Vocab Sound store in assets folder
                            filePathForAudio = "vocabmp3/" + currentLessonVocabData.get(position).getMP3FileName();
                        } else {
                            //Vocab Sound store in local Directory
                            filePathForAudio = mContext.getFilesDir()
                                    + File.separator + currentLessonVocabData.get(position).getMP3FileName();
                        }
                        playSound(mContext, filePathForAudio, lessonTables.get(i).getLessonIndex());
                    }
                }
                // Wrong options are cards at other positions that share the group name and the
                // lesson ID.
                for (int i = 0; i < currentLessonVocabData.size(); i++) {
                    if (i != position) {
                        if (currentLessonVocabData.get(i).getGroupName().equals(groupNumber)) {
                            if (currentLessonVocabData.get(i).getLessonID() == lessonID) {
                                data.add(currentLessonVocabData.get(i));
                            }
                        }
                    }
                }
                // Shuffling before taking the first three picks three at random, for example 3 of
                // 7 candidates. With fewer than three, subList throws, the catch returns 0, and
                // this task's empty list makes onPostExecute show the no-vocab message.
                Collections.shuffle(data);
                // subList is a view over data, so the add goes into data and the view grows to
                // four; the second shuffle reorders only those four, placing the right answer at a
                // random slot.
                vocabOptions = data.subList(0, 3);
                vocabOptions.add(currentLessonVocabData.get(position));
                Collections.shuffle(vocabOptions);
                return position;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        protected void onPostExecute(Integer position) {
            // The finished options are handed over on the main thread just before their texts are
            // set, so a tap compares against what is on screen.
            VocabularyDetailFragment.this.vocabOptions = vocabOptions;
            try {
                //selectedVocavList Size must have 4 vocav so size should be less than 4 than show y message
                if (vocabOptions.size() >= 4) {
                    // fromHtml renders any markup stored in the English field.
                    aQuestion.setText(Html.fromHtml(vocabOptions.get(0).getEnglish()));
                    bQuestion.setText(Html.fromHtml(vocabOptions.get(1).getEnglish()));
                    cQuestion.setText(Html.fromHtml(vocabOptions.get(2).getEnglish()));
                    dQuestion.setText(Html.fromHtml(vocabOptions.get(3).getEnglish()));
                    // For example, position 0 in a quiz of 12 cards shows "1 of 12".
                    questionCount.setText((position + 1) + " of " + currentLessonVocabData.size());
                } else {
                    noVocab.setVisibility(View.VISIBLE);
                    vocavQuestion.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * dynamic show option of that vocav list
     *
     * @param index
     */
    private void showOptionsAndData(int index) {
        List<FlashcardTable> data = new ArrayList<>();
        //To clear old vocabOption so need to clear
        if (vocabOptions.size() > 0) {
            vocabOptions.clear();
        }
        String groupNumber = currentLessonVocabData.get(index).getGroupName();
        int lessonID = currentLessonVocabData.get(index).getLessonID();
        for (int i = 0; i < lessonTables.size(); i++) {
            if (lessonID == lessonTables.get(i).getId()) {
                if (lessonTables.get(i).getLessonIndex() <= 3) {
                    filePathForAudio = "vocabmp3/" + currentLessonVocabData.get(index).getMP3FileName();
                } else {
                    filePathForAudio = mContext.getFilesDir()
                            + File.separator + currentLessonVocabData.get(index).getMP3FileName();
                }
                playSound(mContext, filePathForAudio, lessonTables.get(i).getLessonIndex());
            }
        }
        for (int i = 0; i < currentLessonVocabData.size(); i++) {
            if (i != index) {
                if (currentLessonVocabData.get(i).getGroupName().equals(groupNumber)) {
                    if (currentLessonVocabData.get(i).getLessonID() == lessonID) {
                        data.add(currentLessonVocabData.get(i));
                    }
                }
            }
        }
        Collections.shuffle(data);
        vocabOptions = data.subList(0, 3);
        vocabOptions.add(currentLessonVocabData.get(index));
        Collections.shuffle(vocabOptions);
        aQuestion.setText(vocabOptions.get(0).getEnglish());
        bQuestion.setText(vocabOptions.get(1).getEnglish());
        cQuestion.setText(vocabOptions.get(2).getEnglish());
        dQuestion.setText(vocabOptions.get(3).getEnglish());
        questionCount.setText((index + 1) + " of " + currentLessonVocabData.size());
    }


    /**
     * Keeps the given list, mode flag and menu as they are; the list is sorted in place in
     * onResume, and the menu is used by returnToDashboard in lesson mode.
     */
    public static Fragment newInstance(ArrayList<Integer> selectedLessionList, boolean showBottomNavigation, Menu menu) {
        VocabularyDetailFragment vocabularyDetailFragment = new VocabularyDetailFragment();
        vocabularyDetailFragment.selectedLessionList = selectedLessionList;
        vocabularyDetailFragment.showBottomNavigation = showBottomNavigation;
        vocabularyDetailFragment.menu = menu;
        return vocabularyDetailFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released and nulled with the view so that a later playSound creates a
        // fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        unbinder.unbind();
    }

    @OnClick({R.id.play, R.id.right_img, R.id.left_img, R.id.middle_first, R.id.middle_fourth, R.id.middle_second, R.id.middle_third, R.id.return_rel, R.id.back_button})
    public void onViewClicked(View view) {
        // Every click starts by re-reading the stored index for the current mode, since taps and
        // the fade listener advance it through preferences.
        if (!showBottomNavigation) {
            vocabIndexPosition = utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION);
        } else {
            vocabIndexPosition = utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION);
        }
        switch (view.getId()) {

            case R.id.return_rel:

                // The static selection list in VocabularyFragment is emptied before leaving the
                // quiz.
                if (VocabularyFragment.selectedLessonList != null) {
                    VocabularyFragment.selectedLessonList.clear();
                }
                returnToDashboard();
                break;

            /**
             *
             * play the audio of the current vocab again when user click play button.
             */
            case R.id.play:
                //user play audio only when audioButtonClickable:true;
                if (audioButtonClickable) {
                    // A sound still playing is stopped and released before the replay.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                    /**
                     * Here we search for lesson voice.
                     */
                    for (int i = 0; i < lessonTables.size(); i++) {
                        // Finds the current card's lesson and rebuilds its audio path using the
                        // same assets-or-files rule as the task.
                        if (currentLessonVocabData.get(vocabIndexPosition).getLessonID() == lessonTables.get(i).getId()) {
                            if (lessonTables.get(i).getLessonIndex() <= 3) {
                                filePathForAudio = "vocabmp3/" + currentLessonVocabData.get(vocabIndexPosition).getMP3FileName();
                            } else {
                                filePathForAudio = mContext.getFilesDir()
                                        + File.separator + currentLessonVocabData.get(vocabIndexPosition).getMP3FileName();
                            }

                            playSound(mContext, filePathForAudio, lessonTables.get(i).getLessonIndex());
                        }
                    }
                }
                break;
            case R.id.right_img:
                //user move to next question only when audioButtonClickable:true;
                if (audioButtonClickable) {
                    if (showBottomNavigation) {
                        //when user click lesson(quiz on lesson)
                        if (vocabIndexPosition < (currentLessonVocabData.size() - 1)) {
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION, vocabIndexPosition + 1);
                            new AsyncTaskRunner().execute(utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION));
                        } else {
                            showResultPage();
                        }
                    } else {
                        //when user click vocavList(quiz on vocav)
                        if (vocabIndexPosition < (currentLessonVocabData.size() - 1)) {
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION, vocabIndexPosition + 1);
                            new AsyncTaskRunner().execute(utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION));
                        } else {
                            showResultPage();
                        }
                    }
                }
                break;
            case R.id.left_img:
                //user move to previous question only when audioButtonClickable:true;
                if (audioButtonClickable) {
                    if (showBottomNavigation) {
                        //when user click lesson(quiz on lesson)
                        if (vocabIndexPosition > 0) {
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION, vocabIndexPosition - 1);
                            new AsyncTaskRunner().execute(utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION));
                        }
                    } else {
                        //when user click vocavList(quiz on vocav)
                        if (vocabIndexPosition > 0) {
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION, vocabIndexPosition - 1);
                            new AsyncTaskRunner().execute(utilityClass.getPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION));
                        }
                    }
                }
                break;
            case R.id.middle_first:

                if (!isClicked) {
                    //mark answer as right(1) or wrong(0)
                    try {
                        // The answer is judged by comparing English text with the current card's,
                        // so any option with the same text counts as right.
                        if (vocabOptions.get(0).getEnglish().equals(currentLessonVocabData.get(vocabIndexPosition).getEnglish())) {
                            answerImg.setImageResource(R.drawable.vocv);
                            optionSelectByUser.set(vocabIndexPosition, 1);
                        } else {
                            answerImg.setImageResource(R.drawable.vocx);
                            optionSelectByUser.set(vocabIndexPosition, 0);
                        }
                        isClicked = true;
                        // In lesson mode the lesson key is advanced, otherwise the list key;
                        // answering index 4 stores 5, which onAnimationEnd then loads or, if it
                        // equals the size, turns into the result page.
                        if (showBottomNavigation && (vocabIndexPosition < currentLessonVocabData.size()))
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION, vocabIndexPosition + 1);
                        else {
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION, vocabIndexPosition + 1);

                        }
                       // Starting the fade greys out the four buttons; its end callback loads what
                       // comes next.
                       answerImg.startAnimation(fadeOutAnimation);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.middle_second:
                if (!isClicked) {
                    //mark answer as right(1) or wrong(0)
                    try {
                        // Same check as the first option, for vocabOptions entry 1.
                        if (vocabOptions.get(1).getEnglish().equals(currentLessonVocabData.get(vocabIndexPosition).getEnglish())) {
                            answerImg.setImageResource(R.drawable.vocv);
                            optionSelectByUser.set(vocabIndexPosition, 1);
                        } else {
                            answerImg.setImageResource(R.drawable.vocx);
                            optionSelectByUser.set(vocabIndexPosition, 0);
                        }
                        isClicked = true;
                        if (showBottomNavigation && (vocabIndexPosition < currentLessonVocabData.size()))
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION, vocabIndexPosition + 1);
                        else {
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION, vocabIndexPosition + 1);
                        }
                        answerImg.startAnimation(fadeOutAnimation);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.middle_third:
                if (!isClicked) {
                    //mark answer as right(1) or wrong(0)
                    try {
                        // Same check as the first option, for vocabOptions entry 2.
                        if (vocabOptions.get(2).getEnglish().equals(currentLessonVocabData.get(vocabIndexPosition).getEnglish())) {
                            answerImg.setImageResource(R.drawable.vocv);
                            optionSelectByUser.set(vocabIndexPosition, 1);
                        } else {
                            answerImg.setImageResource(R.drawable.vocx);
                            optionSelectByUser.set(vocabIndexPosition, 0);
                        }
                        isClicked = true;
                        if (showBottomNavigation && (vocabIndexPosition < currentLessonVocabData.size()))
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION, vocabIndexPosition + 1);
                        else {
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION, vocabIndexPosition + 1);
                        }
                       answerImg.startAnimation(fadeOutAnimation);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                break;
            case R.id.middle_fourth:
                if (!isClicked) {
                    //mark answer as right(1) or wrong(0)
                    try {

                        // Same check as the first option, for vocabOptions entry 3.
                        if (vocabOptions.get(3).getEnglish().equals(currentLessonVocabData.get(vocabIndexPosition).getEnglish())) {
                            answerImg.setImageResource(R.drawable.vocv);
                            optionSelectByUser.set(vocabIndexPosition, 1);
                        } else {
                            answerImg.setImageResource(R.drawable.vocx);
                            optionSelectByUser.set(vocabIndexPosition, 0);
                        }
                        isClicked = true;
                        if (showBottomNavigation && (vocabIndexPosition < currentLessonVocabData.size()))
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION, vocabIndexPosition + 1);
                        else {
                            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION, vocabIndexPosition + 1);
                        }
                        answerImg.startAnimation(fadeOutAnimation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.back_button:
                if (VocabularyFragment.selectedLessonList != null) {
                    VocabularyFragment.selectedLessonList.clear();
                }
                //flag isFragmentBackPress stops further sound playback after back press
                Constant.isFragmentBackPress = true;
                // From the result page, back behaves like the return button; otherwise it pops one
                // back stack entry at once, if there is one.
                if (vocabResult.isShown()) {
                    returnToDashboard();

                } else {
                    if (getActivity() != null) {
                        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                        }
                    }
                }
                break;
        }
    }

    /**
     * This function use to return to Dashboard when user return from vocabDetail Screen after completion in Quiz in vocabulary
     * or when user click on back button from vocabDetail Screen
     */
    public void returnToDashboard() {
        // The context is cast to MainActivity, so this fragment has to be hosted by that activity.
        FragmentManager fm = ((MainActivity) mContext).getSupportFragmentManager();
        if (!showBottomNavigation) {
            ((MainActivity) mContext).bottomNavigation.setVisibility(View.GONE);
            ((MainActivity) mContext).pushFragment(DashBoardFragment.newInstance(menu), false, "DashBoardFragment");
            //Back Stack clear when user click return Button
            int index = fm.getBackStackEntryCount();
            // In list mode the entry count is taken before the loop, and one pop is queued per
            // entry: 3 entries give 3 pops, leaving the pushed dashboard.
            for (int i = 0; i < index; i++) {
                fm.popBackStack();
            }
        } else {
            //set Lesson select in BottomNaviagtion when completed quiz and click return button.
            menu.getItem(1).setChecked(true);
            // In lesson mode the second menu item is checked, one entry is popped, and
            // LessonDetailFragment opens for the stored current lesson minus one, for example 3
            // gives 2.
            fm.popBackStack();
            ((MainActivity) mContext).pushFragment
                    (LessonDetailFragment.newInstance(utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) - 1)
                            , false, "LessonDetailFragment");
        }
    }

    /**
     * This function use to show all quiz related data after completion of quiz
     */
    private void showResultPage() {
        vocavQuestion.setVisibility(View.GONE);
        answerImg.setVisibility(View.GONE);
        vocabResult.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        ((MainActivity) mContext).bottomNavigation.setVisibility(View.GONE);
        // Right answers (1) and unanswered cards (2) are counted; wrong answers (0) are derived
        // below.
        for (int i = 0; i < optionSelectByUser.size(); i++) {
            if (optionSelectByUser.get(i).equals(1))
                rightAnswerCount++;
            else if (optionSelectByUser.get(i).equals(2))
                skipQuestion++;
        }

        //use for when use see second time the vocabDetail data than vocab list index start from Zero(0).
        if (showBottomNavigation) {
            // The stored index is reset to 0 so the next run starts at the first question; list
            // mode also overwrites the saved selection with an empty string.
            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_INDEX_QUESTION, 0);
        } else {
            utilityClass.setPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION, 0);
            utilityClass.setPreferenceStringData(Constant.PRE_VOCAB_SELECTION_LIST, "");
        }

        questionAsked.setText(currentLessonVocabData.size() + mContext.getResources().getString(R.string.question_asked));
        correct.setText(rightAnswerCount + mContext.getResources().getString(R.string.correct));
        // Incorrect is total minus right minus skipped: 10 cards with 6 right and 1 unanswered
        // gives 3.
        incorrect.setText((currentLessonVocabData.size() - (rightAnswerCount + skipQuestion)) + mContext.getResources().getString(R.string.incorrect));
    }

    /**
     * This method use to play mp3 file from asset folder or local directory.
     *
     * @param context
     * @param fileName
     * @param lessonIndex
     */
    public void playSound(Context context, String fileName, int lessonIndex) {
        //when user press back quickly then stop playSound
        if (!Constant.isFragmentBackPress) {
            //it's use to audio play only when audioButtonClick true
            if (audioButtonClickable) {
                // The flag is cleared before any loading, so a second call while this sound loads
                // or plays returns without doing anything.
                audioButtonClickable = false;
                //if VocabResult Show than not play audio;
                if (!vocabResult.isShown()) {
                    // The previous word's player is freed before it is replaced.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    // Each sound gets a new player, with this fragment as its completion listener
                    // to re-enable the buttons.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnCompletionListener(this);
                    AssetFileDescriptor assetFileDescriptor = null;
                    try {

                        // Bundled sounds are opened through an AssetFileDescriptor with offset and
                        // length; the descriptor is closed once the data source is set. Other
                        // sounds are loaded from their absolute path.
                        if (lessonIndex <= 3) {
                            assetFileDescriptor = context.getAssets().openFd(fileName);
                            //use to play sound
                            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                                    assetFileDescriptor.getStartOffset(),
                                    assetFileDescriptor.getLength());
                            assetFileDescriptor.close();
                        } else {
                            mediaPlayer.setDataSource(fileName);

                        }
                        // prepare runs synchronously on whichever thread called playSound: the
                        // task's background thread, or the main thread for the play button.
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A sound that cannot be loaded is skipped, its descriptor closed, and the
                        // buttons work again.
                        try {
                            if (assetFileDescriptor != null) assetFileDescriptor.close();
                        } catch (IOException ignored) {
                        }
                        audioButtonClickable = true;
                        return;
                    }
                    // Playback starts only after prepare succeeds; a failure has already returned
                    // above.
                    mediaPlayer.start();//user to start media player.
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Re-enables replay, next and previous, and lets the next playSound call start a sound.
        audioButtonClickable = true;
    }
}
