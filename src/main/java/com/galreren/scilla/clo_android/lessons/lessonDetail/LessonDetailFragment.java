/*
 * Plays one lesson's audio and shows its text in a scrolling field, bolding the text segment that
 * matches the playback time. onResume loads the lessons from the injected presenter and starts
 * AsyncTaskRunner, which splits the "@"-separated lesson text into start times and text segments.
 * mUpdateTimeTask then polls the MediaPlayer once a second to refresh the time labels, the
 * progress seek bar and the bolded segment. A settings panel writes sync, text mode, background,
 * brightness, font size and volume choices through UtilityClass preferences. onStop saves the
 * playback position and frees the player; the next onResume or play resumes from that position.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.root.App;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LessonDetailFragment extends Fragment implements MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener, LessonDetailMVP.View, View.OnTouchListener {


    /**
     * Used to read the music stream's maximum volume and to apply the volume seek bar directly to
     * that stream.
     */
    AudioManager mAudioManager;
    OnSingleLessonDataListener onSingleLessonDataListener;
    @BindView(R.id.total_time)
    TextView totalTime;
    @BindView(R.id.current_time)
    TextView currentTime;
    @BindView(R.id.setting_button)
    public ImageView settingButton;
    @BindView(R.id.select_on)
    ImageView selectOn;
    @BindView(R.id.select_off)
    ImageView selectOff;
    @BindView(R.id.select_pinyin)
    ImageView selectPinyin;
    @BindView(R.id.select_traditional)
    ImageView selectTraditional;
    @BindView(R.id.select_simplified)
    ImageView selectSimplified;
    @BindView(R.id.select_dark_background)
    ImageView selectDarkBackground;
    @BindView(R.id.select_light_background)
    ImageView selectLightBackground;
    @BindView(R.id.select_medium_background)
    ImageView selectMediumBackground;
    @BindView(R.id.lesson_no)
    TextView lessonNo;
    @BindView(R.id.rl_lesson_name)
    RelativeLayout rlLessonName;
    @BindView(R.id.rl_lesson_background)
    RelativeLayout lessonBackground;
    @BindView(R.id.setting_tab_layout)
    public RelativeLayout settingTabLayout;
    @BindView(R.id.vIFragmentLessonDetailPLayPauseButton)
    public ImageView vIFragmentLessonDetailPLayPauseButton;
    @BindView(R.id.fontBrightness_seekbar)
    SeekBar fontBrightnessSeekbar;
    @BindView(R.id.fontSize_seekbar)
    SeekBar fontSizeSeekbar;
    @BindView(R.id.volume_seekbar)
    public SeekBar volumeSeekbar;
    @BindView(R.id.lesson_text)
    TextView lessonText;
    @BindView(R.id.vTFragmentLessonDetailLessonName)
    TextView vTFragmentLessonDetailLessonName;
    @BindView(R.id.tVlesson_name)
    TextView lessonNameDuringPlay;
    @BindView(R.id.show_lesson_text)
    EditText showLessonText;
    @BindView(R.id.vRLFragmentLessonDetailMediaSection)
    RelativeLayout vRLFragmentLessonDetailMediaSection;
    @BindView(R.id.vRLFragmentLessonDetailProgressSection)
    RelativeLayout vRLFragmentLessonDetailProgressSection;
    @BindView(R.id.vPFragmentLessonDetailSeekBar)
    SeekBar vPFragmentLessonDetailSeekBar;
    @BindView(R.id.vRLFragmentLessionDetailMediaButton)
    RelativeLayout vRLFragmentLessionDetailMediaButton;
    /**
     * Maximum music-stream volume. It sets the volume seek bar's range and seeds the default
     * volume at half of it.
     */
    int maxvol;
    public Animation fadeOutAnimation;
    public Animation animationSlideDown;
    public Animation animationSlideUp;
    /**
     * The single player for this fragment. It is null before the first play, after playback
     * reaches the end, after a failed load and after onStop; every use outside the update task
     * checks for null first.
     */
    public MediaPlayer mediaPlayer;
    @Inject
    LessonDetailMVP.Presenter presenter;
    Unbinder unbinder;
    /**
     * True while the user has paused playback. While it is true, the update task stops moving the
     * bolded segment.
     */
    public boolean isAudioPause;
    private Context context;
    /**
     * Index into lessonTables of the lesson this fragment shows. It is set only by newInstance.
     */
    private int position = 0;
    /**
     * Time of the last ACTION_DOWN on the lesson text, used by onTouch to tell a quick tap from a
     * press or drag.
     */
    private long downTime = 0;
    List<LessonTable> lessonTables = new ArrayList<>();
    /**
     * Start time of each text segment in milliseconds, parallel to textStringList by index.
     * AsyncTaskRunner replaces both lists together.
     */
    ArrayList<Long> timeList = new ArrayList<>();
    ArrayList<String> textStringList = new ArrayList<>();
    ArrayList<Integer> textStringLengthAfterParsing = new ArrayList<>();
    /**
     * mHandler runs only the once-a-second mUpdateTimeTask, so removing its callbacks stops the
     * progress updates without touching the control fade timer.
     */
    private Handler mHandler = new Handler();
    /**
     * handler runs only the two-second runnableCode that fades the controls out. It is kept apart
     * from mHandler so a tap can cancel the fade without stopping progress updates.
     */
    private Handler handler = new Handler();
    private UtilityClass utilityClass;

    /**
     * Shared by all three animations and told apart by identity. Sliding the settings panel down
     * hides the host's bottom navigation when the slide starts. Sliding it up shows the navigation
     * again once the slide ends. When the fade ends, the media buttons and lesson name are set to
     * GONE, because the animation alone does not remove them from layout.
     */
    Animation.AnimationListener listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Casting context to MainActivity assumes the host is that activity; any other host
            // fails with a ClassCastException here.
            if (animation == animationSlideDown) {
                ((MainActivity) context).bottomNavigation.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation == fadeOutAnimation) {
                vRLFragmentLessionDetailMediaButton.setVisibility(View.GONE);
                rlLessonName.setVisibility(View.GONE);

            } else if (animation == animationSlideUp) {
                ((MainActivity) context).bottomNavigation.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Fades out the lesson name and media buttons two seconds after playback starts or resumes,
     * but only while the progress section is on screen. The null check covers a run after
     * ButterKnife has unbound the views. Clearing the handler afterwards drops any other fade that
     * is still queued.
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            if (vRLFragmentLessonDetailProgressSection != null) {
                if (vRLFragmentLessonDetailProgressSection.isShown()) {
                    rlLessonName.startAnimation(fadeOutAnimation);
                    vRLFragmentLessionDetailMediaButton.startAnimation(fadeOutAnimation);
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
    };

    /**
     * Implemented by the host activity, which onResume tells which lesson id is on screen.
     */
    public interface OnSingleLessonDataListener {
        void getSingleLessonId(int lessonId);
    }

    /**
     * Runs on the main thread through mHandler. It first updates the time labels and the seek bar.
     * Then, if the segment lists are filled, sync is on (PRE_SYNC_AUDIO == 1) and playback is not
     * paused, it bolds the segment whose time window holds the current position.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            try {
                totalTime.setText(milliSecondsToTimer(totalDuration));
                currentTime.setText(milliSecondsToTimer(currentDuration));
                // The seek bar works in percent (max 100, set in playSound), so the position is
                // converted by getProgressPercentage. For example, 30,500 ms of 120,900 ms gives
                // 25.
                vPFragmentLessonDetailSeekBar.setProgress(getProgressPercentage(currentDuration, totalDuration));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (timeList != null && timeList.size() > 0) {
                if (utilityClass.getPreferenceIntData(Constant.PRE_SYNC_AUDIO) == 1) {
                    if (!isAudioPause) {
                        int lengthOfString = 0;
                        // lengthOfString adds up the parsed length of each segment up to and
                        // including segment i, so segment i covers [lengthOfString - its length,
                        // lengthOfString) in the shown text. The loop stops one short of the end
                        // because it compares against timeList.get(i + 1).
                        for (int i = 0; i < timeList.size() - 1; i++) {
                            lengthOfString += stringParsing(textStringList.get(i)).length();
                            // Worked example: times [0, 5000, 9000] and texts ["", "Hello",
                            // "World"] at 6,000 ms. At i = 0 the length is 0 and 6000 is not below
                            // 5000. At i = 1 the length is 5 and 5000 <= 6000 < 9000, so
                            // characters 0 to 5 ("Hello") are bolded and the cursor moves to 5,
                            // which keeps that spot scrolled into view.
                            if (timeList.get(i) <= currentDuration && currentDuration < timeList.get(i + 1)) {
                                if (showLessonText != null) {
                                    showLessonText.setText(utilityClass.boldCurrentString(showLessonText.getText().toString(), lengthOfString - stringParsing(textStringList.get(i)).length(), lengthOfString));
                                    showLessonText.setSelection(lengthOfString);
                                }
                                break;
                            }
                            // Past the last start time no window matches, so the final segment is
                            // bolded by counting its parsed length back from the end of the shown
                            // text. This check sits inside the loop, so it repeats on every pass
                            // until the loop ends.
                            if (currentDuration > timeList.get(timeList.size() - 1)) {
                                if (showLessonText != null) {
                                    showLessonText.setText(utilityClass.boldCurrentString(showLessonText.getText().toString(), showLessonText.getText().toString().length() - stringParsing(textStringList.get(timeList.size() - 1)).length(), showLessonText.getText().toString().length()));
                                    showLessonText.setSelection(showLessonText.getText().toString().length());
                                }
                            }
                        }
                    }
                }
            }
            // Reaching the exact end stops and frees the player and clears the saved position, so
            // the next onResume does not resume this lesson and the play button starts it anew.
            // The postDelayed just below is cancelled by the removeCallbacks at the end of this
            // block, so the task stops rescheduling itself. Otherwise it runs once a second.
            if (currentDuration == totalDuration) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                mHandler.postDelayed(mUpdateTimeTask, 1000);
                isAudioPause = false;
                utilityClass.setPreferenceLongData(Constant.PRE_LESSON_CURRENT_POSITION, 0);
                vRLFragmentLessonDetailProgressSection.setVisibility(View.GONE);
                vRLFragmentLessonDetailMediaSection.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(mUpdateTimeTask);
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Keeps the host activity as both the context and the lesson-id listener. The host must
     * implement OnSingleLessonDataListener, or the cast throws.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        onSingleLessonDataListener = (OnSingleLessonDataListener) getActivity();
    }


    /**
     * A press and release within 180 ms on the lesson text counts as a tap and toggles playback.
     * Longer presses and drags leave playback alone. Any tap also cancels a pending control fade.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (System.currentTimeMillis() - downTime <= 180) {
                handler.removeCallbacksAndMessages(null);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mHandler.removeCallbacks(mUpdateTimeTask);
                        isAudioPause = true;
                        vIFragmentLessonDetailPLayPauseButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24px);
                        vRLFragmentLessionDetailMediaButton.setVisibility(View.VISIBLE);
                        rlLessonName.setVisibility(View.VISIBLE);
                        currentTime.setVisibility(View.VISIBLE);
                        totalTime.setVisibility(View.VISIBLE);
                    } else {
                        // Resuming shows the pause icon, restarts the once-a-second updates and
                        // schedules the controls to fade again two seconds later.
                        mediaPlayer.start();
                        mHandler.postDelayed(mUpdateTimeTask, 1000);
                        isAudioPause = false;
                        vIFragmentLessonDetailPLayPauseButton.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24px);
                        handler.postDelayed(runnableCode, 2000);
                    }
                }
            }
        }

        // Returning false lets the EditText handle the same touches, so scrolling and cursor
        // placement keep working.
        return false;
    }

    /**
     * Sets screen orientation, injects the presenter, binds the views and registers the tab
     * receiver. It then seeds any unset preference with a default and shows each setting's current
     * choice. Each seek bar's range and value is set before its listener is attached, so these
     * first setProgress calls do not write preferences back.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson_detail, container, false);

        if (getActivity() != null) {
            // The is_tablet string resource is parsed as a boolean. Tablets are locked to
            // landscape and other devices to portrait.
            if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((App) getActivity().getApplication()).getComponent().inject(this);
            getActivity().findViewById(R.id.bottom_navigation).setVisibility(View.VISIBLE);
        }

        unbinder = ButterKnife.bind(this, view);
        utilityClass = new UtilityClass(context);
        // The receiver is unregistered with the view in onDestroyView. It reacts to messages sent
        // with the "current_tab" action.
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                new IntentFilter("current_tab"));
        // Marks the second item of the host's menu as checked while this screen is shown.
        if (((MainActivity) getActivity()).menu != null)
            ((MainActivity) getActivity()).menu.getItem(1).setChecked(true);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            maxvol = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        // A stored value of -1 counts as unset. Defaults are sync on (1), light background (0),
        // text mode 0 and font size step 8, which is shown as 8 + 12 = 20.
        if (utilityClass.getPreferenceIntData(Constant.PRE_SYNC_AUDIO) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_SYNC_AUDIO, 1);
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_BACKGROUND_COLOR) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_BACKGROUND_COLOR, 0);
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE, 0);
        }
        // Brightness is kept as a hex string. "66" read in base 16 puts the brightness seek bar at
        // 102 of 200.
        if (utilityClass.getPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS).equals("")) {
            utilityClass.setPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS, "66");
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_SIZE) == -1) {
            utilityClass.setPreferenceIntData(Constant.PRE_LESSON_TEXT_SIZE, 8);
        }
        if (utilityClass.getPreferenceIntData(Constant.PRE_LESSON_VOLUME) == -1) {
            // Default volume is half the stream maximum, rounded down. For example, a maximum of
            // 15 gives 7.
            utilityClass.setPreferenceIntData(Constant.PRE_LESSON_VOLUME, maxvol / 2);
        }

        // Each setting has one check mark per choice. Exactly one mark is made visible for the
        // stored value, and any value other than 0 or 1 falls through to the last choice.
        if (utilityClass.getPreferenceIntData(Constant.PRE_SYNC_AUDIO) == 1) {
            selectOn.setVisibility(View.VISIBLE);
            selectOff.setVisibility(View.GONE);
        } else {
            selectOn.setVisibility(View.GONE);
            selectOff.setVisibility(View.VISIBLE);
        }

        if (utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE) == 0) {
            selectPinyin.setVisibility(View.VISIBLE);
            selectTraditional.setVisibility(View.GONE);
            selectSimplified.setVisibility(View.GONE);
        } else {
            if (utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE) == 1) {
                selectPinyin.setVisibility(View.GONE);
                selectTraditional.setVisibility(View.VISIBLE);
                selectSimplified.setVisibility(View.GONE);
            } else {
                selectPinyin.setVisibility(View.GONE);
                selectTraditional.setVisibility(View.GONE);
                selectSimplified.setVisibility(View.VISIBLE);
            }
        }

        // Background code 0 marks light, 1 marks dark and any other value marks medium. The
        // background color chosen below follows the same mapping.
        if (utilityClass.getPreferenceIntData(Constant.PRE_BACKGROUND_COLOR) == 0) {
            selectLightBackground.setVisibility(View.VISIBLE);
            selectMediumBackground.setVisibility(View.GONE);
            selectDarkBackground.setVisibility(View.GONE);
        } else {
            if (utilityClass.getPreferenceIntData(Constant.PRE_BACKGROUND_COLOR) == 1) {
                selectLightBackground.setVisibility(View.GONE);
                selectMediumBackground.setVisibility(View.GONE);
                selectDarkBackground.setVisibility(View.VISIBLE);
            } else {
                selectLightBackground.setVisibility(View.GONE);
                selectMediumBackground.setVisibility(View.VISIBLE);
                selectDarkBackground.setVisibility(View.GONE);
            }
        }

        animationSlideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        animationSlideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        // fadeOutAnimation is loaded from the fade_in resource but runs for 1000 ms. The listener
        // matches it by identity, not by resource.
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        animationSlideDown.setDuration(400);
        fadeOutAnimation.setDuration(1000);
        fadeOutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSlideUp.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSlideDown.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSlideUp.setDuration(400);
        fontBrightnessSeekbar.setMax(200);
        fontBrightnessSeekbar.setProgress(Integer.parseInt(utilityClass.getPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS), 16));
        // Code 1 gives a fixed dark ARGB color, code 2 a fixed medium ARGB color, and anything
        // else the white color resource.
        lessonBackground.setBackgroundColor(utilityClass.getPreferenceIntData(Constant.PRE_BACKGROUND_COLOR) == 1 ? Color.parseColor("#69000000") : utilityClass.getPreferenceIntData(Constant.PRE_BACKGROUND_COLOR) == 2 ? Color.parseColor("#19000000") : context.getResources().getColor(R.color.colorwhite));
        // The stored volume is applied to the music stream before the seek bar reads the stream
        // back, so the bar shows the volume actually set.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, utilityClass.getPreferenceIntData(Constant.PRE_LESSON_VOLUME), 0);
        volumeSeekbar.setMax(maxvol);
        volumeSeekbar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Font size steps run from 0 to 25 and are shown as step + 12, a text size of 12 to 37.
        fontSizeSeekbar.setMax(25);
        fontSizeSeekbar.setProgress(utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_SIZE));
        vPFragmentLessonDetailSeekBar.setOnSeekBarChangeListener(this);
        fadeOutAnimation.setAnimationListener(listener);
        animationSlideDown.setAnimationListener(listener);
        animationSlideUp.setAnimationListener(listener);
        fontBrightnessSeekbar.setOnSeekBarChangeListener(this);
        fontSizeSeekbar.setOnSeekBarChangeListener(this);
        volumeSeekbar.setOnSeekBarChangeListener(this);
        // The touch listener on the lesson text drives tap-to-pause in onTouch.
        showLessonText.setOnTouchListener(this);
        return view;
    }

    /**
     * Only sets the lesson index. The lesson list itself arrives from the presenter in onResume.
     */
    public static Fragment newInstance(int position) {
        LessonDetailFragment lessonDetailFragment = new LessonDetailFragment();
        lessonDetailFragment.position = position;
        return lessonDetailFragment;
    }

    /**
     * Pauses a playing lesson and shows the play icon and all controls, so a resume starts from
     * the same spot. The player is kept; onStop is what frees it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer!=null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                isAudioPause = true;
                vIFragmentLessonDetailPLayPauseButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24px);
                vRLFragmentLessionDetailMediaButton.setVisibility(View.VISIBLE);
                rlLessonName.setVisibility(View.VISIBLE);
                currentTime.setVisibility(View.VISIBLE);
                totalTime.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds lessonTables from the presenter each time the fragment resumes. When the presenter
     * has no data it returns early and leaves the list empty, and the methods that index
     * lessonTables need the list to be filled.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.setView(this);
        lessonTables.clear();
        if (presenter.getlessonData() == null) {
            return;
        } else
            lessonTables.addAll(presenter.getlessonData());
        // Tells the host which lesson is shown, then starts parsing its text in the background
        // while the name and number are set right away.
        onSingleLessonDataListener.getSingleLessonId(lessonTables.get(position).getId());
        new AsyncTaskRunner().execute(lessonTables.get(position).getLessonText());
        vTFragmentLessonDetailLessonName.setText(Html.fromHtml(lessonTables.get(position).getLessonName()));
        lessonNo.setText(context.getResources().getString(R.string.lesson_player) + " " + lessonTables.get(position).getLessonIndex() + ": ");

        // A saved position above 0 means an earlier session stopped partway through, so playback
        // resumes at once. playSound seeks to that position.
        if (utilityClass.getPreferenceLongData(Constant.PRE_LESSON_CURRENT_POSITION) > 0) {
            playLesson();
        }
    }

    /**
     * Builds a new prepared player for fileName and starts it. prepare() runs on the calling
     * thread, so loading blocks the UI until the audio is ready.
     */
    public void playSound(Context context, String fileName, int lessonIndex) {
        // A player left from an earlier play is freed before it is replaced.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnCompletionListener(this);
        AssetFileDescriptor afd = null;
        try {
            // Lessons with index 3 or lower are bundled assets opened through an
            // AssetFileDescriptor. The offset and length are needed because an asset may sit
            // inside the package file. Later lessons are played from the plain file path built by
            // playLesson.
            if (lessonIndex <= 3) {
                afd = context.getAssets().openFd(fileName);
                mediaPlayer.setDataSource(
                        afd.getFileDescriptor(),
                        afd.getStartOffset(),
                        afd.getLength());
                afd.close();
            } else {
                mediaPlayer.setDataSource(fileName);
            }
            mediaPlayer.prepare();

        } catch (Exception e) {
            e.printStackTrace();
            // Audio that cannot be opened or prepared is reported: its descriptor and player are
            // freed and the play button shows again.
            try {
                if (afd != null) afd.close();
            } catch (IOException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
            vRLFragmentLessonDetailProgressSection.setVisibility(View.GONE);
            vRLFragmentLessonDetailMediaSection.setVisibility(View.VISIBLE);
            utilityClass.showCustomDialog(context.getResources().getString(R.string.lesson_audio_failed));
            return;
        }

        mHandler.postDelayed(mUpdateTimeTask, 1000);
        isAudioPause = false;
        vIFragmentLessonDetailPLayPauseButton.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24px);
        vPFragmentLessonDetailSeekBar.setProgress(0);
        // Progress is tracked in percent, matching getProgressPercentage and progressToTimer.
        vPFragmentLessonDetailSeekBar.setMax(100);
        // The seek happens after prepare and before start, so playback begins at the position
        // saved by onStop.
        if (utilityClass.getPreferenceLongData(Constant.PRE_LESSON_CURRENT_POSITION) > 0) {
            mediaPlayer.seekTo((int) utilityClass.getPreferenceLongData(Constant.PRE_LESSON_CURRENT_POSITION));
        }

        mediaPlayer.start();
        updateProgressBar();
    }

    /**
     * Saves the current position before releasing the player, because getCurrentPosition cannot be
     * called once the player is released. onResume and playSound read this saved value back.
     */
    @Override
    public void onStop() {
        if (mediaPlayer != null) {
            utilityClass.setPreferenceLongData(Constant.PRE_LESSON_CURRENT_POSITION, mediaPlayer.getCurrentPosition());
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mHandler.removeCallbacks(mUpdateTimeTask);
                vIFragmentLessonDetailPLayPauseButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24px);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Update callbacks are removed even when there is no player, so the task cannot run after
        // the fragment stops.
        mHandler.removeCallbacks(mUpdateTimeTask);
        super.onStop();
    }

    /**
     * Unregisters the tab receiver and unbinds the views. After unbind the view fields become
     * null, which is why callbacks check them for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
        unbinder.unbind();
    }

    /**
     * Turns a "mm:ss" stamp into milliseconds. For example, "01:30" gives (1 × 60 + 30) × 1000 =
     * 90,000. If the seconds part does not parse, it counts as 0; a minutes part that does not
     * parse throws NumberFormatException.
     */
    private long convertToMillisecond(String time) {
        Log.i("Time", "**" + time);
        String[] units = time.split(":");
        int minutes = Integer.parseInt(units[0]);
        int seconds = 0;
        try {
            seconds = Integer.parseInt(units[1].trim());
        } catch (NumberFormatException exc) {
            exc.printStackTrace();
        }
        int totalSeconds = (minutes * 60) + seconds;
        return totalSeconds * 1000;
    }

    /**
     * Formats milliseconds as [h:]m:ss. Only the seconds are zero-padded and hours appear only
     * when nonzero. For example, 65,000 gives "1:05" and 3,725,000 gives "1:2:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Adding hours if any
        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        finalTimerString = finalTimerString + minutes;
        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Drops both values to whole seconds, then takes the percentage, truncated. For example,
     * 30,500 of 120,900 ms gives 30/120 = 25. The division is done in double, so a total below one
     * second does not throw: 0/0 gives NaN, which casts to 0.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        long currentSeconds = currentDuration / 1000;
        long totalSeconds = totalDuration / 1000;

        // calculating percentage
        double percentage = (double) currentSeconds / totalSeconds * 100;
        // return percentage
        return (int) percentage;
    }

    /**
     * Inverse of getProgressPercentage, at whole-second precision. For example, progress 25 on
     * 125,400 ms uses 125 s, so 25/100 × 125 = 31.25, which becomes 31 and returns 31,000 ms.
     */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((double) progress / 100 * totalDuration);
        return currentDuration * 1000;
    }

    /**
     * Schedules the first update one second ahead; the task then reschedules itself.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 1000);
    }

    /**
     * Called when playback ends. It restores the play section and shows all controls. The null
     * check skips this when the views are already unbound.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (vRLFragmentLessonDetailProgressSection != null && vRLFragmentLessonDetailMediaSection != null) {
            vRLFragmentLessonDetailProgressSection.setVisibility(View.GONE);
            vRLFragmentLessonDetailMediaSection.setVisibility(View.VISIBLE);
            vRLFragmentLessionDetailMediaButton.setVisibility(View.VISIBLE);
            rlLessonName.setVisibility(View.VISIBLE);
            currentTime.setVisibility(View.VISIBLE);
            totalTime.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Handles the brightness, font-size and volume bars. The playback bar has no case here; its
     * seeks happen only in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.fontBrightness_seekbar:
                int mProgress = seekBar.getProgress();
                // Brightness is kept as a two-digit hex byte. For example, progress 10 gives "a",
                // which is padded to "0a", and progress 200 gives "c8".
                String hex = Integer.toHexString(mProgress);
                utilityClass.setPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS, hex);
                if (utilityClass.getPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS).length() < 2) {
                    utilityClass.setPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS, "0" + utilityClass.getPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS));
                }
                // On the dark background the text stays white. Otherwise the hex byte becomes the
                // alpha of black text, "#" + byte + "000000" in ARGB, so a higher brightness gives
                // darker text.
                if (utilityClass.getPreferenceIntData(Constant.PRE_BACKGROUND_COLOR) == 1) {
                    showLessonText.setTextColor(context.getResources().getColor(R.color.colorwhite));
                } else {
                    showLessonText.setTextColor(Color.parseColor("#" + utilityClass.getPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS) + "000000"));
                }
                break;
            case R.id.fontSize_seekbar:
                utilityClass.setPreferenceIntData(Constant.PRE_LESSON_TEXT_SIZE, progress);
                showLessonText.setTextSize(utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_SIZE) + 12);
                break;

            case R.id.volume_seekbar:
                utilityClass.setPreferenceIntData(Constant.PRE_LESSON_VOLUME, progress);
                // Volume changes apply to the music stream right away, with flags 0, so no system
                // volume UI is shown.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                break;
        }
    }

    /**
     * Stops the updates while the playback bar is dragged, so the task does not move the thumb out
     * from under the finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        int vID = seekBar.getId();
        if (vID == R.id.vPFragmentLessonDetailSeekBar)
            mHandler.removeCallbacks(mUpdateTimeTask);

    }

    /**
     * Converts the dropped thumb from percent to milliseconds, seeks there, and restarts the
     * once-a-second updates. It needs a live player, because it calls getDuration and seekTo
     * without a null check.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int vID = seekBar.getId();
        if (vID == R.id.vPFragmentLessonDetailSeekBar) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            int totalDuration = mediaPlayer.getDuration();
            int currentPosition = progressToTimer(seekBar.getProgress(), totalDuration);
            mediaPlayer.seekTo(currentPosition);
            updateProgressBar();
        }
    }

    /**
     * vIFragmentLessonDetailPLayButton appears here too, but the switch has no case for it, so
     * only playLesson acts on that button.
     */
    @OnClick({R.id.setting_button, R.id.back_button, R.id.vIFragmentLessonDetailBackwardButton,
            R.id.vIFragmentLessonDetailForwardButton, R.id.vIFragmentLessonDetailPLayButton, R.id.vIFragmentLessonDetailPLayPauseButton,
            R.id.rl_light_background, R.id.rl_medium_background, R.id.rl_dark_background, R.id.rl_pinyin_background,
            R.id.rl_traditional_background, R.id.rl_simplified_background, R.id.rl_on_background, R.id.rl_off_background})

    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Back first closes the settings panel if it is open. Otherwise it pops the back stack
            // and pauses a playing lesson.
            case R.id.back_button:
                if (settingTabLayout.isShown()) {
                    settingTabLayout.setVisibility(View.GONE);
                    settingTabLayout.startAnimation(animationSlideUp);
                    settingButton.setVisibility(View.VISIBLE);
                } else {
                    if (getActivity() != null) {
                        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            if (mediaPlayer != null) {

                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                    mHandler.removeCallbacks(mUpdateTimeTask);
                                    isAudioPause = true;
                                    vIFragmentLessonDetailPLayPauseButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24px);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.setting_button:
                // The visibility of the settings button tells which way to toggle: if the button
                // shows, the panel opens; if not, the panel closes.
                if (settingButton.isShown()) {
                    settingButton.setVisibility(View.GONE);
                    settingTabLayout.setVisibility(View.VISIBLE);
                    settingTabLayout.startAnimation(animationSlideDown);
                } else {
                    settingTabLayout.setVisibility(View.GONE);
                    settingTabLayout.startAnimation(animationSlideUp);
                    settingButton.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.rl_off_background:
                utilityClass.setPreferenceIntData(Constant.PRE_SYNC_AUDIO, 0);
                selectOn.setVisibility(View.GONE);
                selectOff.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_on_background:
                utilityClass.setPreferenceIntData(Constant.PRE_SYNC_AUDIO, 1);
                selectOn.setVisibility(View.VISIBLE);
                selectOff.setVisibility(View.GONE);
                break;
            // stringParsing reads PRE_LESSON_TEXT_MODE, so the mode is stored before the text is
            // parsed again with a new AsyncTaskRunner. The same order holds for the other two text
            // modes.
            case R.id.rl_pinyin_background:
                utilityClass.setPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE, 0);
                new AsyncTaskRunner().execute(lessonTables.get(position).getLessonText());
                selectPinyin.setVisibility(View.VISIBLE);
                selectTraditional.setVisibility(View.GONE);
                selectSimplified.setVisibility(View.GONE);
                break;
            case R.id.rl_traditional_background:
                utilityClass.setPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE, 1);
                new AsyncTaskRunner().execute(lessonTables.get(position).getLessonText());
                selectPinyin.setVisibility(View.GONE);
                selectTraditional.setVisibility(View.VISIBLE);
                selectSimplified.setVisibility(View.GONE);
                break;
            case R.id.rl_simplified_background:
                utilityClass.setPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE, 2);
                new AsyncTaskRunner().execute(lessonTables.get(position).getLessonText());
                selectPinyin.setVisibility(View.GONE);
                selectTraditional.setVisibility(View.GONE);
                selectSimplified.setVisibility(View.VISIBLE);
                break;
            // Light and medium backgrounds recolor the text from the stored brightness byte. The
            // dark background switches the text to white.
            case R.id.rl_light_background:
                utilityClass.setPreferenceIntData(Constant.PRE_BACKGROUND_COLOR, 0);
                showLessonText.setTextColor(Color.parseColor("#" + utilityClass.getPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS) + "000000"));
                lessonBackground.setBackgroundColor(context.getResources().getColor(R.color.colorwhite));
                selectLightBackground.setVisibility(View.VISIBLE);
                selectMediumBackground.setVisibility(View.GONE);
                selectDarkBackground.setVisibility(View.GONE);
                break;
            case R.id.rl_dark_background:
                utilityClass.setPreferenceIntData(Constant.PRE_BACKGROUND_COLOR, 1);
                showLessonText.setTextColor(context.getResources().getColor(R.color.colorwhite));
                lessonBackground.setBackgroundColor(Color.parseColor("#69000000"));
                selectLightBackground.setVisibility(View.GONE);
                selectMediumBackground.setVisibility(View.GONE);
                selectDarkBackground.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_medium_background:
                utilityClass.setPreferenceIntData(Constant.PRE_BACKGROUND_COLOR, 2);
                lessonBackground.setBackgroundColor(Color.parseColor("#19000000"));
                showLessonText.setTextColor(Color.parseColor("#" + utilityClass.getPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS) + "000000"));
                selectLightBackground.setVisibility(View.GONE);
                selectMediumBackground.setVisibility(View.VISIBLE);
                selectDarkBackground.setVisibility(View.GONE);
                break;
            // Resuming here only restarts an existing player. When there is no player, nothing
            // happens, because starting a lesson is playLesson's job.
            case R.id.vIFragmentLessonDetailPLayPauseButton:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pauseMedia();
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        mHandler.postDelayed(mUpdateTimeTask, 1000);
                        isAudioPause = false;
                        vIFragmentLessonDetailPLayPauseButton.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24px);
                        handler.postDelayed(runnableCode, 2000);
                    }
                }
                break;
            case R.id.vIFragmentLessonDetailBackwardButton:
                if (mediaPlayer == null) {
                    return;
                }
                // Back and forward move 10,000 ms from the current position. The new position is
                // passed to seekTo as is.
                int backwardTime = mediaPlayer.getCurrentPosition();
                backwardTime = backwardTime - 10000;
                mediaPlayer.seekTo(backwardTime);
                break;
            case R.id.vIFragmentLessonDetailForwardButton:
                if (mediaPlayer == null) {
                    return;
                }
                int forwardTime = mediaPlayer.getCurrentPosition();
                forwardTime = forwardTime + 10000;
                mediaPlayer.seekTo(forwardTime);
                break;
        }
    }

    /**
     * Swaps the idle media section for the progress section, shows the lesson name and number,
     * builds the audio path and plays it.
     */
    @OnClick(R.id.vIFragmentLessonDetailPLayButton)
    public void playLesson() {
        vRLFragmentLessonDetailProgressSection.setVisibility(View.VISIBLE);
        lessonNameDuringPlay.setText(Html.fromHtml(lessonTables.get(position).getLessonName()));
        lessonText.setText(context.getResources().getString(R.string.lesson_player) + " " + lessonTables.get(position).getLessonIndex() + ": ");
        vRLFragmentLessonDetailMediaSection.setVisibility(View.GONE);
        String lesson_path = "";
        // Lessons with index 3 or lower are bundled under the lessonmp3 asset folder. Later ones
        // are files in the app's private files directory.
        if (lessonTables.get(position).getLessonIndex() <= 3)
            lesson_path = "lessonmp3/" + lessonTables.get(position).getAudioFile();
        else
            lesson_path = context.getFilesDir() + File.separator + lessonTables.get(position).getAudioFile();
        playSound(context, lesson_path, lessonTables.get(position).getLessonIndex());
        // The controls fade only on a fresh start. When resuming from a saved position they stay
        // on screen.
        if (utilityClass.getPreferenceLongData(Constant.PRE_LESSON_CURRENT_POSITION) <= 0) {
            handler.postDelayed(runnableCode, 2000);
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }


    /**
     * Parses a lesson text of the form "mm:ssText@mm:ssText" off the main thread. It hands the
     * fragment the fully parsed text along with segment start times and text.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        // The task fills lists of its own, handed to the fragment with the text they describe in
        // onPostExecute; the fragment's lists stay empty while the text loads. So the
        // once-a-second task never reads lists being refilled or made for another text.
        private final ArrayList<Long> timeList = new ArrayList<>();
        private final ArrayList<String> textStringList = new ArrayList<>();
        private final ArrayList<Integer> textStringLengthAfterParsing = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            String asynckTaskReturnString = "";
            if (params != null) {
                Log.i("@@@", "full text*******" + params[0]);
                // Splitting on "@" keeps a leading empty element. For example,
                // "@00:05Hello@00:09World" gives ["", "00:05Hello", "00:09World"], which yields
                // times [0, 5000, 9000] and texts ["", "Hello", "World"].
                String[] stringArray = params[0].split("@");
                String timeString = "";
                String textString = "";
                // Each run fills new lists, so they describe the lesson text and text mode passed
                // to it.
                if (timeList.size() > 0 || textStringList.size() > 0) {
                    timeList.clear();
                    textStringList.clear();
                    textStringLengthAfterParsing.clear();
                }

                for (String currentString : stringArray) {
                    long timeInMillis = 0;
                    // A piece of exactly five characters is a timestamp with no text. A longer
                    // piece is a five-character timestamp followed by its text. A shorter piece
                    // gets time 0 and no text, so both lists stay the same length.
                    if (currentString.length() == 5) {
                        timeInMillis = convertToMillisecond(currentString);
                        textString = "";
                    } else if (currentString.length() > 5) {
                        timeString = currentString.substring(0, 5);
                        textString = currentString.substring(5);
                        timeInMillis = convertToMillisecond(timeString);
                        // The literal four-character sequence backslash-r-backslash-n in the
                        // stored text is turned into a real newline.
                        if (textString.contains("\\r\\n")) {
                            textString = textString.replace("\\r\\n", "\n");
                        }
                    } else {
                        textString = "";
                    }
                    timeList.add(timeInMillis);
                    textStringList.add(textString);
                }

                // Each segment is appended and the running string is parsed again.
                // textStringLengthAfterParsing therefore holds the parsed length of all text up to
                // and including each segment.
                for (int i = 0; i < textStringList.size(); i++) {

                    asynckTaskReturnString += textStringList.get(i);
                    asynckTaskReturnString = stringParsing(asynckTaskReturnString);
                    textStringLengthAfterParsing.add(asynckTaskReturnString.length());

                }
            }
            return asynckTaskReturnString;

        }

        /**
         * Runs on the main thread. It swaps in the new lists and shows the parsed text in top-left
         * layout, using the stored size and brightness color.
         */
        @Override
        protected void onPostExecute(String result) {
            LessonDetailFragment.this.timeList = timeList;
            LessonDetailFragment.this.textStringList = textStringList;
            LessonDetailFragment.this.textStringLengthAfterParsing = textStringLengthAfterParsing;
            if (showLessonText != null) {
                showLessonText.setText(result);
                showLessonText.setGravity(Gravity.NO_GRAVITY);
                showLessonText.setTextSize(utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_SIZE) + 12);
                if (utilityClass.getPreferenceIntData(Constant.PRE_BACKGROUND_COLOR) == 1) {
                    showLessonText.setTextColor(context.getResources().getColor(R.color.colorwhite));
                } else {
                    showLessonText.setTextColor(Color.parseColor("#" + utilityClass.getPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS) + "000000"));
                }
            }
        }

        /**
         * Empties the fragment's lists before parsing, so the update task finds no segments and
         * skips bolding while the text loads. A centered loading message is shown meanwhile.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LessonDetailFragment.this.timeList.clear();
            LessonDetailFragment.this.textStringList.clear();
            LessonDetailFragment.this.textStringLengthAfterParsing.clear();
            if (showLessonText != null) {
                showLessonText.setText(context.getResources().getString(R.string.loading));
                showLessonText.setGravity(Gravity.CENTER);
                showLessonText.setTextSize(utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_SIZE) + 12);
                if (utilityClass.getPreferenceIntData(Constant.PRE_BACKGROUND_COLOR) == 1) {
                    showLessonText.setTextColor(context.getResources().getColor(R.color.colorwhite));
                } else {
                    showLessonText.setTextColor(Color.parseColor("#" + utilityClass.getPreferenceStringData(Constant.PRE_LESSON_TEXT_BRIGHTNESS) + "000000"));
                }
            }
        }
    }

    /**
     * Its background step returns null and its post step only calls the superclass.
     */
    private class AsynckTaskBold extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Reacts to "current_tab" broadcasts. "Lessons" re-runs onResume, "destroy" runs onDestroy,
     * and any other message runs onPause, which pauses playback.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String message = intent.getStringExtra("message");
            Log.d("receiver", "Got message: " + message);

            switch (message) {
                case "Lessons":
                    onResume();
                    break;
                case "destroy":
                    onDestroy();
                    break;
                default:
                    onPause();
                    break;
            }
        }
    };

    // Replaces every {..} group (old structure) or [translatex]..[/translatex] group
    // with the colon-separated part that matches the selected text mode.
    private String stringParsing(String test) {
        String result;
        // In old-structure lessons any '{' or '}' starts collecting characters until a '}'. The
        // group's colon-separated part is picked by text mode: mode 0 takes part 1, mode 1 part 3
        // and mode 2 part 4. For example, "{a:b:c:d:e}" becomes "b", "d" or "e".
        if (lessonTables.get(position).getOldStructure() == 1) {
            result = test;
            boolean status = false;
            String rmString = "";
            for (int i = 0; i < test.length(); i++) {
                if (test.charAt(i) == '{'
                        || test.charAt(i) == '}') {
                    status = true;

                }
                if (status) {
                    rmString = rmString.concat(String.valueOf(test.charAt(i)));

                    if (test.charAt(i) == '}') {
                        String finalString = rmString.substring(1, rmString.length() - 1);
                        String[] requiredText = finalString.split(":");
                        // String.replace replaces every identical copy of the group in result, and
                        // result is built from the original string, not the partly replaced one.
                        result = result.replace(rmString, requiredText[utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE) == 0 ? utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE) + 1 : utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE) + 2]);

                        rmString = "";
                        status = false;
                    }
                }

            }
        } else if (test.contains("[translatex]")) {
            // New-structure markers become plain brackets first, so any other '[' or ']' in the
            // text is treated as a group too.
            test = test.replace("[translatex]", "[").replace("[/translatex]", "]");
            result = test;
            boolean status = false;
            String rmString = "";
            for (int i = 0; i < test.length(); i++) {
                if (test.charAt(i) == '['
                        || test.charAt(i) == ']') {
                    status = true;

                }
                if (status) {
                    rmString = rmString.concat(String.valueOf(test.charAt(i)));
                    if (test.charAt(i) == ']') {
                        String finalString = rmString.substring(1, rmString.length() - 1);
                        String[] requiredText = finalString.split(":");
                        // In this structure, mode 0 takes part 0, mode 1 part 2 and mode 2 part 3.
                        // For example, "[translatex]p:x:t:s[/translatex]" becomes "p", "t" or "s".
                        result = result.replace(rmString, requiredText[utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE) == 0 ? 0 : utilityClass.getPreferenceIntData(Constant.PRE_LESSON_TEXT_MODE) + 1]);
                        rmString = "";
                        status = false;
                    }
                }
            }
        } else {
            result = test;
        }
        return result;
    }

    /**
     * Pauses the player, stops the updates and shows all controls. It also cancels a pending fade
     * so the controls stay visible while paused.
     */
    private void pauseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mHandler.removeCallbacks(mUpdateTimeTask);
            isAudioPause = true;
            vIFragmentLessonDetailPLayPauseButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24px);
            vRLFragmentLessionDetailMediaButton.setVisibility(View.VISIBLE);
            rlLessonName.setVisibility(View.VISIBLE);
            currentTime.setVisibility(View.VISIBLE);
            totalTime.setVisibility(View.VISIBLE);
            handler.removeCallbacks(runnableCode);
        }
    }
}
