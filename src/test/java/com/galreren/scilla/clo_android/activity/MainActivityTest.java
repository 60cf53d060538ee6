/*
 * Drives the app from its dashboard through AppDriver and checks how MainActivity moves between
 * the screens in its fragment frame. The tests cover the lesson player's bottom tabs, what the
 * volume keys save, the order in which back closes panels and screens before the exit question,
 * and a restart after exit. Each test gets a fresh driver started to the dashboard in setUp, so no
 * screen state carries over between tests. The tests only read activity and fragment fields and
 * never call into them.
 */
package com.galreren.scilla.clo_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.characters.CharactersFragment;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailFragment;
import com.galreren.scilla.clo_android.lessons.LessonsFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        StandIn.start();
        // A new driver for each test, so screens and dialogs opened by one test are not seen by
        // the next.
        app = new AppDriver();
        app.startToDashboard();
    }

    @Test
    public void tabsOpenTheirScreensForThePlayersLessonAndVolumeKeysMoveItsBar() {
        app.click("Lessons");
        // Opens lesson 2 in the player, so the tabs that follow all show lesson 2's content.
        app.click("Lesson 2: Introductions");

        app.click("Flashcards");
        assertTrue(shown() instanceof FlashcardDetailFragment);
        assertTrue("lesson 2's first card", app.texts().contains("我"));
        app.click("Vocabulary");
        assertTrue(shown() instanceof VocabularyDetailFragment);
        app.click("Characters");
        assertTrue(shown() instanceof CharactersFragment);
        // The Lessons tab goes back to the open lesson's player, not to the list, so lesson 2's
        // title is still on screen.
        app.click("Lessons");
        assertTrue(app.texts().contains("Introductions"));

        ((AudioManager) application.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        // The stream is first set to 9. After the key, both the saved lesson volume and the
        // player's seek bar must hold 9, so the key press has to reach both the preference and the
        // bar.
        app.key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(9, new UtilityClass(application).getPreferenceIntData(Constant.PRE_LESSON_VOLUME));
        assertEquals(9, ((LessonDetailFragment) shown()).volumeSeekbar.getProgress());
    }

    @Test
    public void backClosesThePanelThenLeavesThePausedPlayerThenTheListThenAsksBeforeExit() {
        app.click("Lessons");
        app.click("Lesson 1: Greetings");
        // The fragment and its player are kept here so they can still be checked after later back
        // presses take the fragment off screen.
        LessonDetailFragment player = (LessonDetailFragment) shown();
        app.click(R.id.vIFragmentLessonDetailPLayButton);
        MediaPlayer audio = player.mediaPlayer;
        app.click(R.id.setting_button);

        // Each back press undoes one layer: the settings panel, then the player, then the list,
        // then the exit question. Closing the panel must leave the audio playing; leaving the
        // player must pause it.
        app.back();
        assertFalse(player.settingTabLayout.isShown());
        assertTrue(audio.isPlaying());
        app.back();
        assertTrue(shown() instanceof LessonsFragment);
        assertFalse(audio.isPlaying());
        app.back();
        assertTrue(shown() instanceof DashBoardFragment);
        app.back();
        assertTrue(app.texts().contains(application.getString(R.string.do_you_really_want_to_exit)));
        // The activity is read before Yes is tapped so the check looks at the same activity that
        // is closing.
        MainActivity main = (MainActivity) app.current();
        app.click(application.getString(R.string.yes));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesOtherPanelsAndTakesAResultOrAPlayerWithNothingStackedBack() {
        app.click("Lessons");
        app.click("Lesson 1: Greetings");
        // Two back presses return to the dashboard, so Resume then opens lesson 1's player with no
        // list stacked under it.
        app.back();
        app.back();
        app.click("Resume Lesson: 1");
        app.click("Characters");
        CharactersFragment characters = (CharactersFragment) shown();
        app.click(R.id.setting_button);
        app.back();
        assertFalse(characters.settingSlider.isShown());
        assertTrue(shown() instanceof CharactersFragment);

        app.click("Flashcards");
        // Lesson 1 has five cards, so flipping and answering Yes five times finishes the deck and
        // shows the result screen.
        for (int card = 0; card < 5; card++) {
            app.click(R.id.question);
            app.click(application.getString(R.string.yes));
        }
        app.back();
        assertTrue("a tab's result goes back to the lesson", shown() instanceof LessonDetailFragment);
        // The player was opened from Resume, so nothing is stacked beneath it and back lands on
        // the dashboard.
        app.back();
        assertTrue("nothing stacked: the dashboard", shown() instanceof DashBoardFragment);
    }

    @Test
    public void afterAnExitAndAStartAgainEachDownloadedFileCountsOnce() {
        // Back and Yes exit the app, and startToDashboard starts it again in the same process.
        app.back();
        app.click(application.getString(R.string.yes));
        app.startToDashboard();
        // One of lesson 4's twelve files is missing from the server, so a download that counts
        // each file once stops at 11 of 12: 11 × 100 / 12 ≈ 91.67 percent.
        StandIn.deleteFile("flashcardfile/l4_gege.mp3");
        app.logIn("learner@example.com", "learn123");
        app.click("Lessons");

        app.click("Lesson 4: Family");
        // Waits for a file the lesson does download and for the download flag to clear, so the
        // progress is read only after the download has ended.
        app.waitFor(() -> new File(application.getFilesDir(), "t_ma.gif").exists() && !MainActivity.isDownloading);
        assertEquals(11 * 100f / 12, CLORoomDatabase.getInstance(application).lessonTableDao().getProgress(4), 0.01f);
    }

    /**
     * Casts the current activity to MainActivity, so this fails when another activity is in front.
     */
    private Fragment shown() {
        return ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }
}
