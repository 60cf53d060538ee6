/*
 * Shows one character of the current lesson at a time as an animated GIF, with a position label
 * and an optional English and/or pinyin caption, and slides a settings panel in over the bottom
 * navigation. onCreate reads the saved lesson number. onResume loads the lessons through the
 * injected presenter, queries the current lesson's characters from the Room database, and calls
 * showGifImageAndData to draw the character whose index is kept in shared preferences. The click
 * handler changes that stored index, the two stored caption flags or the gifSimplified flag, then
 * redraws the affected views, so those preferences are the state every handler shares.
 */
package com.galreren.scilla.clo_android.characters;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.root.App;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.galreren.scilla.clo_android.utility.Constant.PRE_CHAR_HINT_SHOW_ENLGISH;
import static com.galreren.scilla.clo_android.utility.Constant.PRE_CHAR_HINT_SHOW_PINYIN;
import static com.galreren.scilla.clo_android.utility.Constant.PRE_CURRENT_CHARACTER_INDEX_GIF;

/**
 * Implements the empty View contract only so it can be passed to presenter.setView; data is pulled
 * from the presenter, never pushed into the fragment.
 */
public class CharactersFragment extends Fragment implements CharactersMVP.View {
    /**
     * Filled by the members injector during onCreateView, so it is still null in onCreate;
     * onResume depends on it having been set.
     */
    @Inject
    CharactersMVP.Presenter presenter;
    @BindView(R.id.about_us)
    TextView aboutUs;
    @BindView(R.id.character_title)
    TextView characterTitle;
    @BindView(R.id.simplified_flipper)
    RadioButton simplifiedFlipper;
    @BindView(R.id.position_txt)
    TextView positionTxt;
    @BindView(R.id.no_char)
    TextView noChar;
    @BindView(R.id.character_layout)
    RelativeLayout characterLayout;
    @BindView(R.id.gif_image)
    ImageView gifImage;
    @BindView(R.id.select_show_english)
    ImageView selectShowEnglish;
    @BindView(R.id.select_hide_english)
    ImageView selectHideEnglish;
    @BindView(R.id.select_show_pinyin)
    ImageView selectShowPinyin;
    @BindView(R.id.select_hide_pinyin)
    ImageView selectHidePinyin;
    @BindView(R.id.setting_slider)
    public RelativeLayout settingSlider;
    @BindView(R.id.setting_button)
    public ImageView settingButton;
    Unbinder unbinder;
    /**
     * animation_to_top is loaded from R.anim.slide_down and animation_to_bottom from
     * R.anim.slide_up; the shared listener tells them apart by reference.
     */
    public Animation animation_to_top, animation_to_bottom;
    private Context context;
    private UtilityClass utilityClass;
    /**
     * Refilled from the presenter on every resume; lessonTables is indexed by currentLessonIndex
     * to find the lesson whose characters are shown.
     */
    private List<LessonTable> lessonTables = new ArrayList<>();
    private List<CharacterTable> characterTables = new ArrayList<>();
    /**
     * Characters of the lesson being shown, replaced by a fresh database list on each resume and
     * indexed by the stored PRE_CURRENT_CHARACTER_INDEX_GIF value.
     */
    private List<CharacterTable> currentLessonCharacterData = new ArrayList<>();
    /**
     * currentLessonIndex is zero-based: the stored PRE_CURRENT_LESSON value minus one, so a stored
     * 2 selects lessonTables.get(1).
     */
    private int lessonId, currentLessonIndex;
    /**
     * True picks the simplified GIF file and false the traditional one; it starts true to agree
     * with simplifiedFlipper being checked in onCreateView.
     */
    private boolean gifSimplified = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity; the animation listener casts it to MainActivity, so the fragment
        // must be hosted by that activity.
        context = getActivity();
        utilityClass = new UtilityClass(context);
        // Read only here and not on resume, so the lesson shown is fixed for the life of this
        // fragment instance.
        currentLessonIndex = utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) - 1;
    }

    //hides bottom navigation when setting menu comes up
    Animation.AnimationListener listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (animation==animation_to_top) {
                ((MainActivity) context).bottomNavigation.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation==animation_to_bottom) {
                ((MainActivity) context).bottomNavigation.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_characters, container, false);
        /*
         * To inject presenter into view We need to get Application's DaggerComponents
         * */
        if (getActivity() != null) {
            ((App) getActivity().getApplication()).getComponent().inject(this);
            //make sure bottom toolbar is visible
            getActivity().findViewById(R.id.bottom_navigation).setVisibility(View.VISIBLE);
            // The is_tablet string is parsed with Boolean.valueOf, so only "true" (any case) gives
            // landscape and any other value gives portrait.
            if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        // Must follow the inflate; every @BindView field stays null until this call.
        unbinder = ButterKnife.bind(this, view);
        aboutUs.setVisibility(View.GONE);
        // Checked to match gifSimplified starting as true.
        simplifiedFlipper.setChecked(true);
        animation_to_top = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        animation_to_bottom = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        //setting slider up and down animation
        animation_to_top.setDuration(400);
        animation_to_bottom.setInterpolator(new AccelerateDecelerateInterpolator());
        animation_to_top.setInterpolator(new AccelerateDecelerateInterpolator());
        animation_to_bottom.setDuration(400);
        //start at the first character if no index is saved
        if (utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_CHARACTER_INDEX_GIF) == -1)
            utilityClass.setPreferenceIntData(Constant.PRE_CURRENT_CHARACTER_INDEX_GIF, 0);
        //setting menu animation listener
        animation_to_bottom.setAnimationListener(listener);
        animation_to_top.setAnimationListener(listener);
        return view;
    }

    /**
     * Builds the caption for the current character and sets the show/hide icon pairs to match the
     * two flags. Both true gives English, a single backslash, then pinyin, so English "one" and
     * pinyin "yi" give one\yi; one true flag gives just that field; both false give an empty
     * caption. Any exception, such as an index outside currentLessonCharacterData, is printed and
     * an empty string is returned.
     */
    private String characterTitleText(boolean showEnglish, boolean showPinyin) {
        try {
            //show hide pinyin by default
            selectShowPinyin.setVisibility(View.GONE);
            selectHidePinyin.setVisibility(View.VISIBLE);
            String charText = "";
            if (showEnglish && showPinyin) {
                charText = currentLessonCharacterData.get(utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF)).getEnglish() + "\\" + currentLessonCharacterData.get(utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF)).getPinyin();
            selectHideEnglish.setVisibility(View.GONE);
            selectShowEnglish.setVisibility(View.VISIBLE);
            selectShowPinyin.setVisibility(View.VISIBLE);
            selectHidePinyin.setVisibility(View.GONE);
            } else if (showEnglish && !showPinyin) {
                charText = currentLessonCharacterData.get(utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF)).getEnglish();
            selectHideEnglish.setVisibility(View.GONE);
            selectShowEnglish.setVisibility(View.VISIBLE);
            selectShowPinyin.setVisibility(View.GONE);
            selectHidePinyin.setVisibility(View.VISIBLE);
            } else if (!showEnglish && showPinyin) {
                charText = currentLessonCharacterData.get(utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF)).getPinyin();
            selectHideEnglish.setVisibility(View.VISIBLE);
            selectShowEnglish.setVisibility(View.GONE);
            selectShowPinyin.setVisibility(View.VISIBLE);
            selectHidePinyin.setVisibility(View.GONE);
            } else if (!showPinyin && !showEnglish) {
                selectHideEnglish.setVisibility(View.VISIBLE);
                selectShowEnglish.setVisibility(View.GONE);
                selectShowPinyin.setVisibility(View.GONE);
                selectHidePinyin.setVisibility(View.VISIBLE);
            }
            return charText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment CharactersFragment.
     */
    public static Fragment newInstance() {
        return new CharactersFragment();
    }

    /**
     * Runs on each return to the fragment: it registers the view, reloads both lists from the
     * presenter (a null list leaves its copy empty), looks up the lesson id at currentLessonIndex
     * and redraws. lessonTables must hold more than currentLessonIndex entries, or get throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registered before any data is requested, so the presenter holds this view when it
        // answers.
        presenter.setView(this);
        lessonTables.clear();
        characterTables.clear();
        if (presenter.getlessonData() != null) {
            lessonTables.addAll(presenter.getlessonData());
        }
        if (presenter.getCharacterData() != null) {
            characterTables.addAll(presenter.getCharacterData());
        }
        // For example, a currentLessonIndex of 0 takes the id of the first lesson row the
        // presenter returned.
        lessonId = lessonTables.get(currentLessonIndex).getId();
        if (currentLessonCharacterData.size() > 0)
            currentLessonCharacterData.clear();
        //get character of current lesson
        currentLessonCharacterData = CLORoomDatabase.getDatabase(context).characterTableDao().getCharacterOfLesson(lessonId);
        showGifImageAndData();
    }

    /*show current character gif and data*/
    private void showGifImageAndData() {
        if (currentLessonCharacterData.size() != 0) {
            String gifFile;
            String gif_path;
            if (gifSimplified)
                gifFile = currentLessonCharacterData.get(utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF)).getSimplifiedGifFile();
            else
                gifFile = currentLessonCharacterData.get(utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF)).getTraditionalGifFile();
            if (currentLessonIndex < 3) {
                //gif in assets folder
                gif_path = "file:///android_asset/gif/" + gifFile;
            } else {
                //gif in app files folder
                gif_path = context.getFilesDir() + File.separator + gifFile;
            }
            // Glide decodes the file as an animated GIF and plays it in gifImage, replacing any
            // previous image.
            Glide.with(context)
                    .asGif()
                    .load(gif_path)
                    .into(gifImage);
            // Shown one-based: stored index 0 in a lesson of 12 characters reads "1 of 12".
            positionTxt.setText((utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF) + 1) + " of " + currentLessonCharacterData.size());
            characterTitle.setText(characterTitleText(utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_ENLGISH), utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_PINYIN)));
        } else {
            characterLayout.setVisibility(View.GONE);
            noChar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A single handler for all ten clickable views, dispatched by view id.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.setting_button, R.id.simplified_flipper, R.id.traditional_flipper, R.id.rl_show_english, R.id.rl_hide_english, R.id.rl_show_pinyin, R.id.rl_hide_pinyin,
            R.id.back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn: {
                // Steps back only from indices 1 through size minus 1, so index 0 stays put; for
                // example 3 becomes 2, is saved, and then the redraw reads the new value.
                if (utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF) < currentLessonCharacterData.size() && utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF) > 0) {
                    //save position of current character
                    utilityClass.setPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF, utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF) - 1);
                    showGifImageAndData();
                }
                break;
            }
            case R.id.right_btn: {
                // Advances only while the index is below size minus 1, so with 5 characters the
                // index stops at 4.
                if (utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF) < currentLessonCharacterData.size() - 1) {
                    //save position of current gif character
                    utilityClass.setPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF, (utilityClass.getPreferenceIntData(PRE_CURRENT_CHARACTER_INDEX_GIF) + 1));
                    showGifImageAndData();
                }
                break;
            }
            case R.id.rl_hide_english: {
                // Each caption toggle saves its own flag first, then rebuilds the caption from
                // both saved flags, so the other flag keeps its stored state.
                utilityClass.setPreferenceBooleanData(PRE_CHAR_HINT_SHOW_ENLGISH, false);
                characterTitle.setText(characterTitleText(utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_ENLGISH), utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_PINYIN)));
                break;
            }
            case R.id.rl_hide_pinyin: {
                utilityClass.setPreferenceBooleanData(PRE_CHAR_HINT_SHOW_PINYIN, false);
                characterTitle.setText(characterTitleText(utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_ENLGISH), utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_PINYIN)));
                break;
            }
            case R.id.rl_show_english: {
                utilityClass.setPreferenceBooleanData(Constant.PRE_CHAR_HINT_SHOW_ENLGISH, true);
                characterTitle.setText(characterTitleText(utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_ENLGISH), utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_PINYIN)));
                break;
            }
            case R.id.rl_show_pinyin: {
                utilityClass.setPreferenceBooleanData(PRE_CHAR_HINT_SHOW_PINYIN, true);
                characterTitle.setText(characterTitleText(utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_ENLGISH), utilityClass.getPreferenceBooleanData(PRE_CHAR_HINT_SHOW_PINYIN)));
                break;
            }
            case R.id.setting_button: {
                // The button's visibility stands for the panel state, a visible button meaning the
                // panel is closed. Opening hides the button, shows the panel and plays slide_down;
                // closing hides the panel, plays slide_up and shows the button again.
                if (settingButton.isShown()) {
                    settingButton.setVisibility(View.GONE);
                    settingSlider.setVisibility(View.VISIBLE);
                    settingSlider.startAnimation(animation_to_top);
                } else {
                    settingSlider.setVisibility(View.GONE);
                    settingSlider.startAnimation(animation_to_bottom);
                    settingButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.simplified_flipper: {
                // Only the script changes; the redraw loads the other GIF of the same character,
                // and the index and caption flags stay as they are.
                gifSimplified = true;
                showGifImageAndData();
                break;
            }
            case R.id.traditional_flipper: {
                gifSimplified = false;
                showGifImageAndData();
                break;
            }
            case R.id.back_button: {
                //using it as setting slider down button
                if (settingSlider.isShown()) {
                    settingSlider.setVisibility(View.GONE);
                    settingSlider.startAnimation(animation_to_bottom);
                    settingButton.setVisibility(View.VISIBLE);
                } else if (null != getActivity() && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
                break;
            }
            default:
                break;
        }
    }
}
