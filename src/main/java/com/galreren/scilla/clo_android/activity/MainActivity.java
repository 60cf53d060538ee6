/*
 * Hosts a fragment frame under a bottom navigation bar, swaps the dashboard, lesson, vocabulary,
 * flashcard and character screens into it, and routes hardware keys to whichever fragment is
 * showing. Lesson downloads start here: a download click or a pending re-download reads the
 * lesson's flashcard and character rows from the Room database and hands them to DownloadService
 * in an intent. Progress comes back as local broadcasts, which update the lesson's stored progress
 * and refresh the visible list. singleLessonId, reported by the lesson detail screen, is shared
 * state that limits the flashcard and vocabulary tabs to one lesson.
 */
package com.galreren.scilla.clo_android.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.characters.CharactersFragment;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailFragment;
import com.galreren.scilla.clo_android.lessons.LessonAdapter;
import com.galreren.scilla.clo_android.lessons.LessonsFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.Download;
import com.galreren.scilla.clo_android.utility.DownloadService;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being the screen host, the activity is the callback target for lesson detail (which
 * lesson is open) and for lesson list download buttons.
 */
public class MainActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener, LessonDetailFragment.OnSingleLessonDataListener, LessonAdapter.LessonDownloadClickListener {

    @BindView(R.id.bottom_navigation) public BottomNavigationView bottomNavigation;
     /**
      * Static, and set by the progress receiver from each broadcast, so it always holds the lesson
      * named in the latest progress message, or 0 if that message had none.
      */
     public static int lessonID;
    /**
     * One list reused for every flashcard or vocabulary tab switch: it is cleared and refilled,
     * and the same instance is passed to the new fragment.
     */
    private ArrayList<Integer> singleLesson;
    /**
     * Zero means no lesson has been reported, in which case the flashcard and vocabulary tabs
     * receive an empty list.
     */
    private int singleLessonId;
    private UtilityClass utilityClass;
    /**
     * Kept so stopDownloadService can stop the service this activity started; stays null until a
     * download starts.
     */
    private Intent serviceIntent;
    public  Menu menu;
    /**
     * Static, and overwritten by every progress broadcast with its downloading flag, defaulting to
     * false when the extra is absent.
     */
    public static boolean isDownloading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Boolean.valueOf is true only for the text "true" in any case, so any other value of the
        // resource locks the screen to portrait.
        if (Boolean.valueOf(getResources().getString(R.string.is_tablet))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_home);
        utilityClass = new UtilityClass(this);
        singleLesson = new ArrayList<>();
        // The receiver is registered before any fragment is shown, so progress from a service
        // already running reaches this activity from the start.
        registerReceiver();
        ButterKnife.bind(this);
        setupNavigationView();
        // The preference holds lesson ids joined by ", ", for example "3, 7". Each bought lesson
        // among them (isBuyLesson returns 1) is downloaded again through its own background task,
        // and the preference is then emptied so this happens once. A token that is not an integer
        // makes parseInt throw.
        if (utilityClass.getPreferenceStringData(Constant.PRE_UPDATION_OF_LESSON_INDEX).length() > 0) {
            for (String s : utilityClass.getPreferenceStringData(Constant.PRE_UPDATION_OF_LESSON_INDEX).split(", ")) {
                if (CLORoomDatabase.getInstance(this).lessonTableDao().isBuyLesson(Integer.parseInt(s)) == 1) {
                    new AsyncTasKUpdate().execute(Integer.parseInt(s));
                }
            }
            utilityClass.setPreferenceStringData(Constant.PRE_UPDATION_OF_LESSON_INDEX, "");
        }
    }

    private void setupNavigationView() {
        menu = bottomNavigation.getMenu();
        // The first menu item is opened on start, before the listener is attached.
        selectFragment(menu.getItem(0));
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            selectFragment(item);
            // Returning false tells the bar not to mark the item selected itself; selectFragment
            // checks the item instead.
            return false;
        });
    }

    protected void selectFragment(MenuItem item) {
        item.setChecked(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Every branch replaces the frame without adding to the back stack, so tab switches never
        // create entries to return to.
        switch (item.getItemId()) {
            case R.id.action_characters:
                pushFragment(CharactersFragment.newInstance(), false, "CharactersFragment");
                break;
            case R.id.action_dashboard:
                // Only the dashboard branch hides the bar; other branches leave its visibility as
                // it is.
                bottomNavigation.setVisibility(View.GONE);
                pushFragment(DashBoardFragment.newInstance(menu), false, "DashBoardFragment");
                // popBackStack is queued rather than run at once, so the count stays the same
                // through the loop and one pop is queued for each entry, emptying the stack.
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                    fragmentManager.popBackStack();
                }
                break;
            case R.id.action_flashcard:
                if (singleLesson != null) {
                    singleLesson.clear();
                }
                if (singleLessonId != 0) {
                    if (singleLesson != null) {
                        singleLesson.add(singleLessonId);
                    }
                }
                this.pushFragment(FlashcardDetailFragment.newInstance(singleLesson, true, menu), false, "FlashcardDetailFragment");

                break;
            case R.id.action_lessons:
                // Passes one less than the stored current lesson value, for example a stored 4
                // becomes 3.
                pushFragment(LessonDetailFragment.newInstance(utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON) - 1), false, "LessonDetailFragment");
                break;
            case R.id.action_vocabulary:
                if (singleLesson != null) {
                    singleLesson.clear();
                }
                if (singleLessonId != 0) {
                    if (singleLesson != null) {
                        singleLesson.add(singleLessonId);
                    }
                }
                this.pushFragment(VocabularyDetailFragment.newInstance(singleLesson, true, menu), false, "VocabularyFragment");

                break;
        }
    }

    /**
     * The tag names the fragment in the manager and, when addToStack is true, also names the back
     * stack entry. commit runs the transaction later, not during this call.
     */
    public void pushFragment(Fragment fragment, boolean addToStack, String tag) {
        if (fragment == null)
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (ft != null) {
                if (addToStack) {
                    ft.replace(R.id.fragment_frame, fragment, tag).addToBackStack(tag);
                } else {
                    ft.replace(R.id.fragment_frame, fragment, tag);
                }
                ft.commit();
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        String TAG = "TAG";
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Log.v(TAG, "AudioFocus: received AUDIOFOCUS_GAIN");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.e(TAG, "AudioFocus: received AUDIOFOCUS_LOSS, turning FM off");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Log.e(TAG, "AudioFocus: received AUDIOFOCUS_LOSS_TRANSIENT");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.e(TAG, "AudioFocus: received AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;
            default:
                Log.e(TAG, "Unknown audio focus change code " + focusChange);
        }

    }

    /**
     * The view lookups follow setContentView, since the buttons and message exist only in the
     * dialog's inflated layout.
     */
    private void showExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_button_dialog);
        dialog.show();
        Button yesButton = dialog.findViewById(R.id.yes_button);
        Button noButton = dialog.findViewById(R.id.no_button);
        TextView errorMessage = dialog.findViewById(R.id.errorMessage);
        errorMessage.setText(R.string.do_you_really_want_to_exit);
        // Yes closes the activity itself, not just the dialog; no only dismisses.
        yesButton.setOnClickListener(v -> {
            this.finish();
            dialog.dismiss();
        });
        noButton.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.fragment_frame);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Volume keys fall through to return false, so they are not consumed and the default
        // volume handling still runs; back always returns true, so the activity is never closed by
        // back alone.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Only the lesson detail screen follows volume: the stream volume is saved to
                // preferences and mirrored on its seek bar.
                if (currentFragment instanceof LessonDetailFragment) {
                    LessonDetailFragment fragmentLessonDetail = (LessonDetailFragment) currentFragment;
                    if (audioManager != null) {
                        utilityClass.setPreferenceIntData(Constant.PRE_LESSON_VOLUME, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        fragmentLessonDetail.volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    }
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                // Each back press empties the vocabulary screen's shared lesson selection,
                // whichever screen is showing.
                if (VocabularyFragment.selectedLessonList != null) {
                    VocabularyFragment.selectedLessonList.clear();
                }
                // The flag is raised before any branch runs; only closing the flashcard settings
                // slider lowers it again.
                Constant.isFragmentBackPress = true;
                if (currentFragment instanceof CharactersFragment) {
                    CharactersFragment fragmentCharacter = (CharactersFragment) currentFragment;
                    // An open settings slider is closed first; only when it is hidden does back
                    // pop the stack.
                    if (fragmentCharacter.settingSlider.isShown()) {
                        fragmentCharacter.settingSlider.setVisibility(View.GONE);
                        fragmentCharacter.settingSlider.startAnimation(fragmentCharacter.animation_to_bottom);
                        fragmentCharacter.settingButton.setVisibility(View.VISIBLE);
                    } else {
                        if (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }
                    }

                } else if (currentFragment instanceof FlashcardDetailFragment) {
                    FlashcardDetailFragment fragmentFlashcard = (FlashcardDetailFragment) currentFragment;
                    if (fragmentFlashcard.settingSlider.isShown()) {
                        fragmentFlashcard.settingSlider.setVisibility(View.GONE);
                        Constant.isFragmentBackPress = false;
                        fragmentFlashcard.settingSlider.startAnimation(fragmentFlashcard.animationSlideUp);
                        fragmentFlashcard.settingButton.setVisibility(View.VISIBLE);
                    } else if (!fragmentFlashcard.settingSlider.isShown() && fragmentFlashcard.flashResult.isShown()) {
                        fragmentFlashcard.returnToDashboard();
                    } else {
                        if (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }
                    }

                } else if (currentFragment instanceof DashBoardFragment) {
                    // Back on the dashboard never pops or finishes directly; leaving goes through
                    // the exit dialog.
                    showExitDialog();

                } else if (currentFragment instanceof LessonDetailFragment) {
                    LessonDetailFragment fragmentLessonDetail = (LessonDetailFragment) currentFragment;
                    if (fragmentLessonDetail.settingTabLayout.isShown()) {
                        fragmentLessonDetail.settingTabLayout.setVisibility(View.GONE);
                        fragmentLessonDetail.settingTabLayout.startAnimation(fragmentLessonDetail.animationSlideUp);
                        fragmentLessonDetail.settingButton.setVisibility(View.VISIBLE);
                    } else {
                        // With entries on the stack the pop happens immediately, then audio on the
                        // lesson detail instance read earlier is paused and its button shows the
                        // play icon. With an empty stack the dashboard replaces the screen, as the
                        // dashboard tab does.
                        if (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                            if (fragmentLessonDetail.mediaPlayer != null) {
                                if (fragmentLessonDetail.mediaPlayer.isPlaying()) {
                                    fragmentLessonDetail.mediaPlayer.pause();
                                    fragmentLessonDetail.isAudioPause = true;

                                    fragmentLessonDetail.vIFragmentLessonDetailPLayPauseButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24px);
                                }
                            }
                        } else {
                            bottomNavigation.setVisibility(View.GONE);
                            pushFragment(DashBoardFragment.newInstance(menu), false, "DashBoardFragment");
                            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                                fragmentManager.popBackStack();
                            }
                        }
                    }

                } else if (currentFragment instanceof VocabularyFragment || currentFragment instanceof LessonsFragment) {
                    bottomNavigation.setVisibility(View.GONE);
                    pushFragment(DashBoardFragment.newInstance(menu), false, "DashBoardFragment");
                    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                        fragmentManager.popBackStack();
                    }

                } else if (currentFragment instanceof VocabularyDetailFragment) {
                    VocabularyDetailFragment fragmentVocabulary = (VocabularyDetailFragment) currentFragment;
                    if (fragmentVocabulary.vocabResult.isShown()) {
                        fragmentVocabulary.returnToDashboard();
                    } else {
                        if (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }

                    }
                }
                return true;
        }
        return false;
    }

    @Override
    public void getSingleLessonId(int lessonId) {
        singleLessonId = lessonId;
    }

    /**
     * The lesson and both lists ride in the intent as parcelables, so the service reads them from
     * its extras.
     */
    public void startDownloadService(LessonTable item, ArrayList<FlashcardTable> flashcardTables, ArrayList<CharacterTable> characterTables) {
        serviceIntent = new Intent(this, DownloadService.class);
        serviceIntent.putExtra(Constant.LESSON_DATA, item);
        serviceIntent.putParcelableArrayListExtra(Constant.FLASHCARD_DATA, flashcardTables);
        serviceIntent.putParcelableArrayListExtra(Constant.CHARACTER_DATA, characterTables);
        startService(serviceIntent);
    }

    public void stopDownloadService() {
        // Does nothing if no download was started by this activity instance.
        if (serviceIntent != null)
            stopService(serviceIntent);
    }

    private void registerReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LessonsFragment.MESSAGE_PROGRESS);
        // LocalBroadcastManager delivers only within this app's process, so just broadcasts sent
        // through it with MESSAGE_PROGRESS arrive here.
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate, so the
        // destroyed activity no longer receives progress.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction() != null && intent.getAction().equals(LessonsFragment.MESSAGE_PROGRESS)) {
                Download download = intent.getParcelableExtra(Constant.DOWNLOAD_DATA);
                isDownloading = intent.getBooleanExtra(Constant.IS_DOWNLOADING, false);
                lessonID = intent.getIntExtra(Constant.LESSON_ID, 0);
                float count = CLORoomDatabase.getInstance(context).lessonTableDao().totalFileCount(lessonID);
                float lessonProgress = CLORoomDatabase.getInstance(context).lessonTableDao().getProgress(lessonID);
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                // Progress 100 means one file finished: its download id is marked complete in the
                // lesson, flashcard and both character gif columns, whichever table owns it.
                if (download.getProgress() == 100) {
                    CLORoomDatabase.getInstance(context).lessonTableDao().downloadComplete(download.getDownloadId());
                    CLORoomDatabase.getInstance(context).flashcardTableDao().downloadComplete(download.getDownloadId());
                    CLORoomDatabase.getInstance(context).characterTableDao().downloadSGifComplete(download.getDownloadId());
                    CLORoomDatabase.getInstance(context).characterTableDao().downloadTGifComplete(download.getDownloadId());

                    // Each finished file adds an equal share of 100. With 4 files each adds 25, so
                    // stored progress 50 becomes 75. With a count of 0, 100f divided by 0 gives
                    // Infinity, which the clamp below turns into 100.
                    float decimal = 100f / count;
                    float progressPercentage = decimal + lessonProgress;
                    // Keeps float rounding from going past 100. A sum just under 100 (about
                    // 99.99998 with 3 files) becomes exactly 100 below once every file is on disk.
                    if (progressPercentage > 100) {
                        progressPercentage = 100;
                    }
                    CLORoomDatabase.getInstance(context).lessonTableDao().setProgressofWholeLessonDownload(lessonID, progressPercentage);
                    // Only the lesson and vocabulary lists show download progress, so only their
                    // adapters are refreshed.
                    if (frag instanceof LessonsFragment) {
                        ((LessonsFragment) frag).lessonAdapter.notifyDataSetChanged();
                    } else if (frag instanceof VocabularyFragment) {
                        ((VocabularyFragment) frag).lessonAdapter.notifyDataSetChanged();
                    }

                    // Once every file is present the lesson is flagged complete and its progress
                    // set to exactly 100, whatever the sum reached.
                    if (utilityClass.isAllFileDwonloaded(lessonID)) {
                        CLORoomDatabase.getInstance(context).lessonTableDao().setAllFileDownloaded(lessonID);
                        CLORoomDatabase.getInstance(context).lessonTableDao().setProgressofWholeLessonDownload(lessonID, 100);
                    }
                } else if (download.getProgress() == 0) {
                    if (frag instanceof LessonsFragment) {
                        ((LessonsFragment) frag).lessonAdapter.notifyDataSetChanged();
                    } else if (frag instanceof VocabularyFragment) {
                        ((VocabularyFragment) frag).lessonAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    @Override
    public void lessonDownloadClick(int id) {
        startDownload(id);
    }

    /**
     * Hands this activity out as the download click listener, so lesson lists in fragments can
     * start downloads here.
     */
    public LessonAdapter.LessonDownloadClickListener getMainActivityListener() {
        return this;
    }

    private void startDownload(int downloadId) {
        LessonTable item = CLORoomDatabase.getInstance(this).lessonTableDao().getSingleLessonData(downloadId);
        List<FlashcardTable> flashcardsOfEachLesson = CLORoomDatabase.getInstance(this).flashcardTableDao().getFlashcardOfLesson(downloadId);
        List<CharacterTable> charactersOfEachLesson = CLORoomDatabase.getInstance(this).characterTableDao().getCharacterOfLesson(downloadId);
        // The query results are copied into ArrayLists because putParcelableArrayListExtra accepts
        // only ArrayList.
        ArrayList<FlashcardTable> flashcardTables = new ArrayList<>(flashcardsOfEachLesson);
        ArrayList<CharacterTable> characterTables = new ArrayList<>(charactersOfEachLesson);
        startDownloadService(item, flashcardTables, characterTables);
    }

    /**
     * Runs one pending re-download off the main thread; each lesson id from onCreate gets its own
     * task, and tasks run one at a time on the default serial executor.
     */
    @SuppressLint("StaticFieldLeak")
    private class AsyncTasKUpdate extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // Only the first id is used; the database reads and startService call in startDownload
            // run on this background thread. The returned 0 is not read.
            lessonDownloadClick(params[0]);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }

    }
}
