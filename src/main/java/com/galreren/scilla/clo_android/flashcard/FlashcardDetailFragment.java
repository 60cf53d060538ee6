/*
 * Runs a flashcard drill over the cards of the chosen lessons, with the question list, current
 * index and correct count kept in preferences so a session resumes where it stopped. onResume
 * loads lessons and cards from the injected presenter and builds the card list. It then saves or
 * reloads that list under one of two key sets: the flash-page keys when showBottomNavigation is
 * true, the lesson-page keys otherwise. showFlashcardQuestionData draws the current card in the
 * saved hint mode. onViewClicked moves through the deck: "yes" counts a card and advances, "no"
 * re-queues the card at the end, and "yes" on the last card opens the result page and resets the
 * counters. The settings panel animations hide and show MainActivity's bottom navigation.
 */
package com.galreren.scilla.clo_android.flashcard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.AboutUs;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.root.App;
import com.galreren.scilla.clo_android.utility.AnimationFactory;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class FlashcardDetailFragment extends Fragment implements FlashcardDetailMVP.View, MediaPlayer.OnCompletionListener {

    @BindView(R.id.question_text)
    TextView questionText;
    @BindView(R.id.remaining)
    TextView remaining;
    @BindView(R.id.play)
    RelativeLayout play;
    @BindView(R.id.select_traditional)
    ImageView selectTraditional;
    @BindView(R.id.select_english)
    ImageView selectEnglish;
    @BindView(R.id.select_pinyin)
    ImageView selectPinyin;
    @BindView(R.id.select_audio)
    ImageView selectAudio;
    @BindView(R.id.select_simplified)
    ImageView selectSimplified;
    @BindView(R.id.words_remembered)
    TextView wordsRemembered;
    @BindView(R.id.flash_questions_rl)
    RelativeLayout flashQuestionsLayout;
    @BindView(R.id.eng)
    TextView eng;
    @BindView(R.id.piying)
    TextView piying;
    @BindView(R.id.traditional)
    TextView traditional;
    @BindView(R.id.simply)
    TextView simply;
    /**
     * Bound to select_all, the audio question area shown only in audio hint mode; tapping it plays
     * the clip just as the play button does.
     */
    @BindView(R.id.select_all)
    RelativeLayout questionAudio;
    @BindView(R.id.no_flash)
    TextView noFlash;
    @BindView(R.id.setting_slider)
    public RelativeLayout settingSlider;
    @BindView(R.id.flash_result)
    public RelativeLayout flashResult;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.back_button)
    ImageView backButton;
    /**
     * Injected in onCreateView and first used in onResume, so the injection must run before
     * resume.
     */
    @Inject
    FlashcardDetailMVP.Presenter presenter;
    @BindView(R.id.setting_button)
    public ImageView settingButton;

    /**
     * Lesson ids picked by the caller; onResume sorts them in place, largest first.
     */
    private ArrayList<Integer> selectedLessionList = new ArrayList<>();
    private List<LessonTable> lessonTables;
    private List<FlashcardTable> flashcardTables;
    /**
     * Cards of the current session in play order; "no" appends repeats to the end, so it can grow
     * past lessonFlashListSize.
     */
    private List<FlashcardTable> currentLessonFlashData;
    private boolean showBottomNavigation;
    private Menu menu;
    /**
     * List size seen at the last rebuild; onResume rebuilds the deck only when the selection size
     * differs from this.
     */
    private int selectedLessionListSize = 0;
    /**
     * Cleared while a clip is playing and set again when it completes or fails, so only one player
     * runs at a time.
     */
    private boolean audioButtonClickable = true;
    /**
     * Number of cards matched from the selected lessons before a saved list with repeats replaces
     * the deck; used as the total for the remembered and remaining counts and for the result text.
     */
    private int lessonFlashListSize;
    private int maxvol;
    /**
     * Working copy of the saved index, reloaded from preferences on each resume and each click
     * before use.
     */
    private int flashIndexQuestion = 0;
    private Context context;
    private UtilityClass utilityClass;
    public Animation animationSlideDown;
    public Animation animationSlideUp;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each create so playSound is allowed again after an earlier back press set the
        // flag.
        Constant.isFragmentBackPress = false;
        // Held for preferences, assets and files; later cast to MainActivity, so the fragment must
        // be hosted by that activity.
        context = getActivity();
        utilityClass = new UtilityClass(context);
        lessonTables = new ArrayList<>();
        flashcardTables = new ArrayList<>();
        currentLessonFlashData = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flashcard, container, false);
        if (getActivity() != null) {
            ((App) getActivity().getApplication()).getComponent().inject(this);
            // The is_tablet string resource is parsed as a boolean: "true" locks landscape, any
            // other text locks portrait.
            if (Boolean.valueOf(getResources().getString(R.string.is_tablet)))
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        unbinder = ButterKnife.bind(this, rootView);

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Stays 0 when no audio service is returned, and the first-run volume then becomes 0.
            maxvol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

        // A stored -1 is taken as never set; each counter is seeded with 0 only then, so values
        // from an earlier session survive.
        if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION, 0);
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION, 0);
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_CORRECT_QUESTION) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_CORRECT_QUESTION, 0);
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_LIST_CORRECT_QUESTION) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_CORRECT_QUESTION, 0);
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_HINT_MODE) == -1) {
            //show simplified by default (0:Audio , 1:Simplified, 2:Traditional, 3:Pinyin, 4:English)
            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_HINT_MODE, 1);
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_LESSON_VOLUME) == -1) {
            // Half of the music stream maximum, by integer division: a maximum of 15 gives 7. This
            // happens only on first run, and the device volume is set to it at once.
            utilityClass.setPreferenceIntData(Constant.PRE_LESSON_VOLUME, maxvol / 2); /*set half volume*/
            if (audioManager != null)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, utilityClass.getPreferenceIntData(Constant.PRE_LESSON_VOLUME), 0);
        }
        // animation on setting panel
        animationSlideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        animationSlideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        animationSlideDown.setDuration(400);
        animationSlideUp.setDuration(400);
        animationSlideUp.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSlideDown.setInterpolator(new AccelerateDecelerateInterpolator());
        // Both animations share one listener, which tells them apart by identity.
        animationSlideDown.setAnimationListener(listener);
        animationSlideUp.setAnimationListener(listener);

        return rootView;
    }

    Animation.AnimationListener listener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            // The bottom navigation is hidden as soon as the panel starts sliding down.
            if (animation == animationSlideDown) {
                ((MainActivity) context).bottomNavigation.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After the panel slides up, the bottom navigation comes back only on the flash-page
            // path, where it is part of the screen.
            if (animation == animationSlideUp) {
                if (showBottomNavigation)
                    ((MainActivity) context).bottomNavigation.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Arguments go straight into the new instance's fields; menu is kept for returnToDashboard,
     * which checks one of its items.
     */
    public static Fragment newInstance(ArrayList<Integer> selectedLessionList, boolean showBottomNavigation, Menu menu) {
        FlashcardDetailFragment flashcardDetailFragment = new FlashcardDetailFragment();
        flashcardDetailFragment.selectedLessionList = selectedLessionList;
        flashcardDetailFragment.showBottomNavigation = showBottomNavigation;
        flashcardDetailFragment.menu = menu;
        return flashcardDetailFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setView(this);
        // Both tables are cleared and refilled from the presenter on every resume; a null result
        // from either getter leaves that table empty.
        lessonTables.clear();
        flashcardTables.clear();
        if (presenter.getlessonData() != null)
            lessonTables.addAll(presenter.getlessonData());
        if (presenter.getFlashcardData() != null)
            flashcardTables.addAll(presenter.getFlashcardData());
        if (getActivity() != null && showBottomNavigation)//to show bottom navigation if visibility is gone
            getActivity().findViewById(R.id.bottom_navigation).setVisibility(View.VISIBLE);

        //To sort lession number in descending order
        Comparator<Integer> comp = (Integer p1, Integer p2) -> p2.compareTo(p1);
        // Sorts the caller's list in place, largest id first. For example [2, 5, 3] becomes [5, 3,
        // 2], so cards are grouped by lesson from the highest id down.
        Collections.sort(selectedLessionList, comp);

        //To update question list when user select new lession from lession page
        if (selectedLessionList.size() != 0 && selectedLessionList.size() != selectedLessionListSize) {
            //when user select lession from lession screen
            selectedLessionListSize = selectedLessionList.size();
            // The selection is stored only when the fragment is opened from the lesson page.
            if (!showBottomNavigation)
                utilityClass.setPreferenceStringData(Constant.PRE_FLASH_SELECTION_LIST, new Gson().toJson(selectedLessionList));
            // Lesson is the outer loop and card the inner one, so cards keep the table order
            // within each lesson.
            for (int j = 0; j < selectedLessionList.size(); j++) {
                for (int i = 0; i < flashcardTables.size(); i++) {  //To compare lession id with flashcard lession id
                    if (flashcardTables.get(i).getLessonID() == selectedLessionList.get(j))
                        currentLessonFlashData.add(flashcardTables.get(i));
                }
            }
            lessonFlashListSize = currentLessonFlashData.size();
            if (showBottomNavigation) {
                // To save a list of question in one variable when user select lession from flash page
                // (a session under way on these cards keeps its saved list, repeats included)
                if (!isSessionUnderWay(Constant.PRE_FLASH_QUESTION_LIST, Constant.PRE_FLASH_INDEX_QUESTION))
                    utilityClass.setPreferenceStringData(Constant.PRE_FLASH_QUESTION_LIST, convertArrayToString(currentLessonFlashData));
                // A non-empty saved list replaces the fresh one, keeping the play order and the
                // repeats that "no" added in an unfinished session.
                if (!utilityClass.getPreferenceStringData(Constant.PRE_FLASH_QUESTION_LIST).equals(""))
                    currentLessonFlashData = convertStringToArray(utilityClass.getPreferenceStringData(Constant.PRE_FLASH_QUESTION_LIST));
            } else {
                //To save a list of question in one variable when user select lession from lession page
                if (!isSessionUnderWay(Constant.PRE_FLASH_LIST_QUESTION_LIST, Constant.PRE_FLASH_LIST_INDEX_QUESTION))
                    utilityClass.setPreferenceStringData(Constant.PRE_FLASH_LIST_QUESTION_LIST, convertArrayToString(currentLessonFlashData));
                // Same as the flash-page branch, but under the lesson-page keys so the two
                // sessions never overwrite each other.
                if (!utilityClass.getPreferenceStringData(Constant.PRE_FLASH_LIST_QUESTION_LIST).equals(""))
                    currentLessonFlashData = convertStringToArray(utilityClass.getPreferenceStringData(Constant.PRE_FLASH_LIST_QUESTION_LIST));
            }
        }
        if (showBottomNavigation)
            flashIndexQuestion = utilityClass.getPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION);
        else
            flashIndexQuestion = utilityClass.getPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION);
        if (!currentLessonFlashData.isEmpty()) {
            // A stored index past the end of the list is clamped to the last card, saved back
            // for the active key set, and that card is shown.
            if (flashIndexQuestion < currentLessonFlashData.size())
                showFlashcardQuestionData(flashIndexQuestion);
            else {
                // For example, a saved index of 7 with 5 cards becomes 4.
                flashIndexQuestion = currentLessonFlashData.size() - 1;
                if (showBottomNavigation)
                    utilityClass.setPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION, flashIndexQuestion);
                else
                    utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION, flashIndexQuestion);
                showFlashcardQuestionData(flashIndexQuestion);
            }
        } else {
            // With no cards for the selection, the message replaces the whole question area.
            noFlash.setVisibility(View.VISIBLE);
            flashQuestionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True when a session is past its first card and its saved list starts with these cards ("no"
     * puts cards back at the end of it).
     */
    private boolean isSessionUnderWay(String listKey, String indexKey) {
        // The JSON of the freshly built deck; its closing bracket is dropped below so it can match
        // as a prefix. For example, "[{a},{b}]" becomes "[{a},{b}", which still matches a saved
        // "[{a},{b},{a}]" after one "no". An index of 0 means the session has not moved past its
        // first card, so the list is rebuilt.
        String cards = convertArrayToString(currentLessonFlashData);
        return utilityClass.getPreferenceIntData(indexKey) > 0 && !currentLessonFlashData.isEmpty()
                && utilityClass.getPreferenceStringData(listKey).startsWith(cards.substring(0, cards.length() - 1));
    }

    /**
     * The TypeToken supplies the full List<FlashcardTable> type, which a plain class literal
     * cannot carry because of erasure.
     */
    private List<FlashcardTable> convertStringToArray(String str) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<FlashcardTable>>() {
        }.getType();
        return gson.fromJson(str, type);
    }

    /**
     * Hint modes 0 to 4 choose the question face; any other value leaves the card views as they
     * are. Audio mode plays the clip at once.
     */
    private void showFlashcardQuestionData(int flashPosition) {
        if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_HINT_MODE) == 0) {
            playAudio(flashPosition);
            whenAudioEnable();
        } else if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_HINT_MODE) == 1)
            whenSimplifiedEnable(flashPosition);
        else if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_HINT_MODE) == 2)
            whenTraditionalEnable(flashPosition);
        else if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_HINT_MODE) == 3)
            whenPinyinEnable(flashPosition);
        else if (utilityClass.getPreferenceIntData(Constant.PRE_FLASH_HINT_MODE) == 4)
            whenEnglishEnable(flashPosition);
        int remembered;
        if (showBottomNavigation)
            remembered = utilityClass.getPreferenceIntData(Constant.PRE_FLASH_CORRECT_QUESTION);
        else
            remembered = utilityClass.getPreferenceIntData(Constant.PRE_FLASH_LIST_CORRECT_QUESTION);
        // For example, 10 matched cards with 3 remembered gives 3 remembered and 7 remaining.
        // Repeats from "no" do not raise the total.
        int notRemembered = lessonFlashListSize - remembered;
        remaining.setText(remembered + getString(R.string.remembered) + ", " + notRemembered + getString(R.string.remaining));
    }

    /**
     * Finds the card's lesson by id and plays its clip. Lessons with an index of 3 or less read
     * the file from the bundled vocabmp3 assets; later lessons read it from the app's files
     * directory. If no lesson matches, nothing plays.
     */
    private void playAudio(int flashPosition) {
        int lession_index = 0;
        int lession = currentLessonFlashData.get(flashPosition).getLessonID();
        for (int j = 0; j < lessonTables.size(); j++) {  //To compare lession id with flashcard lession id
            if (lession == lessonTables.get(j).getId()) {
                lession_index = lessonTables.get(j).getLessonIndex();
                String audioPath = "";
                if (lession_index <= 3) {
                    audioPath = "vocabmp3/" + currentLessonFlashData.get(flashPosition).getMP3FileName();
                } else
                    audioPath = context.getFilesDir() + File.separator + currentLessonFlashData.get(flashPosition).getMP3FileName();
                playSound(context, audioPath, lession_index);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    public void playSound(Context pContext, String audioPath, int lession_index) {
        // audioButtonClickable is cleared before playback and set again in onCompletion, or when
        // the clip fails, so a second tap cannot start an overlapping player. Playback is also
        // skipped once the back button has been pressed.
        if (!Constant.isFragmentBackPress && audioButtonClickable) {
            audioButtonClickable = false;
            MediaPlayer player = new MediaPlayer();
            player.setOnCompletionListener(this);
            AssetFileDescriptor aFD = null;
            try {
                // Same index rule as playAudio: the path is an asset name here and a file path in
                // the other branch.
                if (lession_index <= 3) {
                    aFD = pContext.getAssets().openFd(audioPath);
                    // Assets are opened through a descriptor with an offset and length because
                    // they may sit inside the packaged app file. The descriptor is closed once the
                    // player holds the source.
                    player.setDataSource(aFD.getFileDescriptor(), aFD.getStartOffset(), aFD.getLength());
                    aFD.close();
                } else {
                    player.setDataSource(audioPath);
                }
                // prepare is synchronous, so the calling UI thread waits until the clip is ready.
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                // A clip that cannot be opened or prepared is skipped: its descriptor and player
                // are freed and the audio buttons work again.
                try {
                    if (aFD != null) aFD.close();
                } catch (IOException ignored) {
                }
                player.release();
                audioButtonClickable = true;
                return;
            }
            // The player is freed in onCompletion, which also clears the audio lock.
            player.start();
        }
    }

    @OnClick({R.id.select_all, R.id.play, R.id.rl_simplified, R.id.rl_traditional, R.id.rl_pinyin,
            R.id.rl_english, R.id.rl_show_audio, R.id.yes, R.id.no, R.id.question, R.id.back_button, R.id.choose_text,
            R.id.return_rel, R.id.setting_button, R.id.about_us})
    public void onViewClicked(View view) {
        // The index is read again from the active key set so each action works on the saved
        // position.
        if (showBottomNavigation)
            flashIndexQuestion = utilityClass.getPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION);
        else
            flashIndexQuestion = utilityClass.getPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION);
        switch (view.getId()) {
            case R.id.select_all:
            case R.id.play:
                // While a clip is playing, taps on play do nothing, including the fade effect.
                if (audioButtonClickable) {
                    playAudio(flashIndexQuestion);
                    setclickEffect();
                }
                break;
            case R.id.about_us:
                startActivity(new Intent(context, AboutUs.class));
                break;
            case R.id.return_rel:
                // Clears the shared static lesson selection before leaving the drill.
                if (VocabularyFragment.selectedLessonList != null)
                    VocabularyFragment.selectedLessonList.clear();
                returnToDashboard();
                break;
            case R.id.rl_simplified:
                // Each hint option saves its mode and redraws only the current card. Choosing
                // audio shows the audio area but plays nothing until it is tapped.
                utilityClass.setPreferenceIntData(Constant.PRE_FLASH_HINT_MODE, 1);
                whenSimplifiedEnable(flashIndexQuestion);
                break;
            case R.id.rl_traditional:
                utilityClass.setPreferenceIntData(Constant.PRE_FLASH_HINT_MODE, 2);
                whenTraditionalEnable(flashIndexQuestion);
                break;
            case R.id.rl_pinyin:
                utilityClass.setPreferenceIntData(Constant.PRE_FLASH_HINT_MODE, 3);
                whenPinyinEnable(flashIndexQuestion);
                break;
            case R.id.rl_english:
                utilityClass.setPreferenceIntData(Constant.PRE_FLASH_HINT_MODE, 4);
                whenEnglishEnable(flashIndexQuestion);
                break;
            case R.id.rl_show_audio:
                utilityClass.setPreferenceIntData(Constant.PRE_FLASH_HINT_MODE, 0);
                whenAudioEnable();
                break;
            case R.id.yes:

                if (showBottomNavigation) {
                    // With 5 cards, "yes" at index 0 to 3 flips, advances and adds one to the
                    // correct count. At index 4 it opens the result page without counting.
                    if (flashIndexQuestion < currentLessonFlashData.size() - 1) {
                        AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
                        utilityClass.setPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION, flashIndexQuestion + 1);
                        //to keep count for correct questions
                        utilityClass.setPreferenceIntData(Constant.PRE_FLASH_CORRECT_QUESTION, utilityClass.getPreferenceIntData(Constant.PRE_FLASH_CORRECT_QUESTION) + 1);
                        showFlashcardQuestionData(utilityClass.getPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION));
                    } else
                        showResultPage();
                } else {
                    if (flashIndexQuestion < currentLessonFlashData.size() - 1) {
                        AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
                        utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION, flashIndexQuestion + 1);
                        utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_CORRECT_QUESTION, utilityClass.getPreferenceIntData(Constant.PRE_FLASH_LIST_CORRECT_QUESTION) + 1);
                        showFlashcardQuestionData(utilityClass.getPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION));
                    } else
                        // to show result page
                        showResultPage();
                }
                break;
            case R.id.no:
                if (showBottomNavigation) {
                    // "no" always advances, because the appended copy keeps the next index inside
                    // the list. For example, [a, b, c] answered "no" at index 1 becomes [a, b, c,
                    // b], with the index at 2.
                    AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
                    //to add wrong answered question in list again
                    currentLessonFlashData.add(currentLessonFlashData.get(flashIndexQuestion));
                    // The whole grown list is saved so the repeat survives a restart and
                    // isSessionUnderWay still finds the original cards as its prefix.
                    utilityClass.setPreferenceStringData(Constant.PRE_FLASH_QUESTION_LIST, convertArrayToString(currentLessonFlashData));
                    utilityClass.setPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION, flashIndexQuestion + 1);
                    showFlashcardQuestionData(utilityClass.getPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION));
                } else {
                    AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
                    //to add wrong answered question in list again
                    currentLessonFlashData.add(currentLessonFlashData.get(flashIndexQuestion));
                    utilityClass.setPreferenceStringData(Constant.PRE_FLASH_LIST_QUESTION_LIST, convertArrayToString(currentLessonFlashData));
                    utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION, flashIndexQuestion + 1);
                    showFlashcardQuestionData(utilityClass.getPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION));
                }
                break;
            case R.id.question:
                // Fills the answer side from the current card; the English text is parsed as HTML,
                // while the other fields are set as plain text.
                eng.setText(Html.fromHtml(currentLessonFlashData.get(flashIndexQuestion).getEnglish()));
                piying.setText(currentLessonFlashData.get(flashIndexQuestion).getPinyin());
                simply.setText(currentLessonFlashData.get(flashIndexQuestion).getSimplify());
                traditional.setText(currentLessonFlashData.get(flashIndexQuestion).getTraditional());
                // falls through to flip the card
            case R.id.choose_text:
                // choose_text only flips the card, leaving the answer fields as they were last
                // filled.
                AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT);
                break;
            case R.id.back_button:
                if (VocabularyFragment.selectedLessonList != null)
                    VocabularyFragment.selectedLessonList.clear();
                // The flag is set first so no clip starts while leaving. It is cleared again when
                // the press only closes the settings panel.
                Constant.isFragmentBackPress = true;
                if (settingSlider.isShown()) {
                    // hide the setting slider if it is displayed
                    settingSlider.setVisibility(View.GONE);
                    settingSlider.startAnimation(animationSlideUp);
                    settingButton.setVisibility(View.VISIBLE);/*to show settings button*/
                    Constant.isFragmentBackPress = false;
                } else if (!settingSlider.isShown() && flashResult.isShown()) {
                    returnToDashboard();
                } else if (getActivity() != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }

                break;
            case R.id.setting_button:
                // Opening the panel hides the settings button until back closes the panel again.
                settingButton.setVisibility(View.GONE);/*to hide settings button*/
                settingSlider.setVisibility(View.VISIBLE);
                settingSlider.startAnimation(animationSlideDown);
                break;
        }
    }

    private void setclickEffect() {
        // A 50 ms fade-in from transparent, starting after 20 ms; one instance is shared by both
        // audio views so they pulse together.
        AlphaAnimation alphaDown = new AlphaAnimation(0.0f, 1.0f);
        alphaDown.setDuration(50);
        alphaDown.setStartOffset(20);
        alphaDown.setRepeatMode(Animation.REVERSE);
        questionAudio.startAnimation(alphaDown);
        play.startAnimation(alphaDown);


    }

    /**
     * Gson JSON of the list. isSessionUnderWay compares these strings as prefixes, so both sides
     * must use this same conversion.
     */
    private String convertArrayToString(List<FlashcardTable> flashcards) {
        Gson gson = new Gson();
        return gson.toJson(flashcards);
    }

    /**
     * From the lesson page, the dashboard is pushed and every back stack entry is popped.
     * popBackStack is asynchronous, so the count stays fixed during the loop and one pop is queued
     * per entry. From the flash page, menu item 1 is checked, one entry is popped and the current
     * lesson detail is pushed.
     */
    public void returnToDashboard() {
        FragmentManager fragmentManager = ((MainActivity) context).getSupportFragmentManager();
        if (!showBottomNavigation) {
            ((MainActivity) context).bottomNavigation.setVisibility(View.GONE);
            ((MainActivity) context).pushFragment(DashBoardFragment.newInstance(menu), false, "DashBoardFragment");
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
        } else {
            menu.getItem(1).setChecked(true);
            fragmentManager.popBackStack();
            // The stored lesson number is one-based: a stored 3 opens lesson index 2.
            int lessionIndex = utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) - 1;
            ((MainActivity) context).pushFragment(LessonDetailFragment.newInstance(lessionIndex), false, "LessonDetailFragment");
        }
    }

    /**
     * Ends a session. It hides the drill controls and zeroes the index and correct count of the
     * active key set. The saved question list is left as is, but a zero index makes
     * isSessionUnderWay false, so the next rebuild writes a fresh list. It also clears the saved
     * selection.
     */
    private void showResultPage() {
        settingButton.setVisibility(View.GONE);       //To hide setting button
        flashResult.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        flashQuestionsLayout.setVisibility(View.GONE);
        ((MainActivity) context).bottomNavigation.setVisibility(View.GONE);
        if (showBottomNavigation) {
            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_INDEX_QUESTION, 0);
            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_CORRECT_QUESTION, 0);
        } else {
            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_INDEX_QUESTION, 0);
            utilityClass.setPreferenceIntData(Constant.PRE_FLASH_LIST_CORRECT_QUESTION, 0);
        }
        utilityClass.setPreferenceStringData(Constant.PRE_FLASH_SELECTION_LIST, "");
        // Shows the matched card count, not the number of "yes" taps.
        wordsRemembered.setText(lessonFlashListSize + context.getResources().getString(R.string.words_remembered));
    }

    /**
     * The chosen field becomes the question and its tick is shown; that field is hidden on the
     * answer side while the other three stay visible. The other hint methods below follow the same
     * pattern.
     */
    private void whenEnglishEnable(int pos) {
        selectEnglish.setVisibility(View.VISIBLE);
        questionText.setVisibility(View.VISIBLE);
        selectAudio.setVisibility(View.GONE);
        questionAudio.setVisibility(View.GONE);
        selectSimplified.setVisibility(View.GONE);
        selectTraditional.setVisibility(View.GONE);
        selectPinyin.setVisibility(View.GONE);
        eng.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
        simply.setVisibility(View.VISIBLE);
        piying.setVisibility(View.VISIBLE);
        traditional.setVisibility(View.VISIBLE);
        questionText.setText(currentLessonFlashData.get(pos).getEnglish());
    }

    /**
     * Pinyin is the question, with simplified, traditional and English on the answer side.
     */
    private void whenPinyinEnable(int pos) {
        selectPinyin.setVisibility(View.VISIBLE);
        questionText.setVisibility(View.VISIBLE);
        selectAudio.setVisibility(View.GONE);
        questionAudio.setVisibility(View.GONE);
        selectSimplified.setVisibility(View.GONE);
        selectTraditional.setVisibility(View.GONE);
        selectEnglish.setVisibility(View.GONE);
        piying.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
        simply.setVisibility(View.VISIBLE);
        eng.setVisibility(View.VISIBLE);
        traditional.setVisibility(View.VISIBLE);
        questionText.setText(currentLessonFlashData.get(pos).getPinyin());

    }

    /**
     * Traditional is the question, with simplified, English and pinyin on the answer side.
     */
    private void whenTraditionalEnable(int pos) {
        selectTraditional.setVisibility(View.VISIBLE);
        selectAudio.setVisibility(View.GONE);
        questionText.setVisibility(View.VISIBLE);
        questionAudio.setVisibility(View.GONE);
        selectSimplified.setVisibility(View.GONE);
        selectPinyin.setVisibility(View.GONE);
        selectEnglish.setVisibility(View.GONE);
        traditional.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
        simply.setVisibility(View.VISIBLE);
        eng.setVisibility(View.VISIBLE);
        piying.setVisibility(View.VISIBLE);
        questionText.setText(currentLessonFlashData.get(pos).getTraditional());
    }

    /**
     * Simplified, the default mode, is the question, with English, pinyin and traditional on the
     * answer side.
     */
    private void whenSimplifiedEnable(int pos) {
        selectSimplified.setVisibility(View.VISIBLE);
        questionText.setVisibility(View.VISIBLE);
        questionAudio.setVisibility(View.GONE);
        selectAudio.setVisibility(View.GONE);
        selectTraditional.setVisibility(View.GONE);
        selectPinyin.setVisibility(View.GONE);
        selectEnglish.setVisibility(View.GONE);
        simply.setVisibility(View.GONE);
        eng.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        piying.setVisibility(View.VISIBLE);
        traditional.setVisibility(View.VISIBLE);
        questionText.setText(currentLessonFlashData.get(pos).getSimplify());

    }

    /**
     * Text is hidden and the tappable audio area takes its place, with all four fields on the
     * answer side. The play button is hidden because the area itself plays the clip.
     */
    private void whenAudioEnable() {
        selectAudio.setVisibility(View.VISIBLE);
        questionAudio.setVisibility(View.VISIBLE);
        questionText.setVisibility(View.GONE);
        selectSimplified.setVisibility(View.GONE);
        selectTraditional.setVisibility(View.GONE);
        selectPinyin.setVisibility(View.GONE);
        selectEnglish.setVisibility(View.GONE);
        simply.setVisibility(View.VISIBLE);
        play.setVisibility(View.GONE);
        eng.setVisibility(View.VISIBLE);
        piying.setVisibility(View.VISIBLE);
        traditional.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Re-enables the audio buttons and frees the finished player, ending the lock set in
        // playSound.
        audioButtonClickable = true;
        mediaPlayer.release();
    }
}
