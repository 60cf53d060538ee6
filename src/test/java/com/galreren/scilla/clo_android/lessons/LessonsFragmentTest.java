/*
 * Checks the lessons list and the downloads it starts, using a fresh AppDriver started to the
 * dashboard and the Room database for progress and flags. A row shows Ready, Buy, Download or a
 * percentage; Ready rows open in the player, and unbought rows open the packages screen. Tapping a
 * bought lesson downloads its files and records progress. A file missing on the server leaves the
 * lesson incomplete with a share of progress. The in-progress case is set up through
 * MainActivity's static fields.
 */
package com.galreren.scilla.clo_android.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.activity.AboutUs;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.packages.PackagesActivity;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.DownloadService;
import com.galreren.scilla.clo_android.utility.UtilityClass;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LessonsFragmentTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private CLORoomDatabase database;
    private AppDriver app;

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        StandIn.start();
        app = new AppDriver();
        database = CLORoomDatabase.getInstance(application);
        app.startToDashboard();
    }

    @Test
    public void listShowsEachLessonsStateAndOpensReadyOnesInThePlayer() {
        app.click(application.getString(R.string.dash_lesson));

        // Two title-bar texts come first, then a title and a state for each lesson. Without login,
        // lessons 1 to 3 are Ready and 4 to 6 show Buy.
        assertEquals(Arrays.asList("Lessons", "About Us", "Lesson 1: Greetings", "Ready", "Lesson 2: Introductions", "Ready",
                "Lesson 3: Numbers", "Ready", "Lesson 4: Family", "Buy", "Lesson 5: Food", "Buy", "Lesson 6: Time", "Buy"), app.texts());
        app.click("Lesson 2: Introductions");

        // Opening a lesson makes it the one the dashboard resumes.
        assertEquals(2, new UtilityClass(application).getPreferenceIntData(Constant.PRE_CURRENT_LESSON));
        assertTrue(frame() instanceof LessonDetailFragment);
        assertTrue(app.texts().contains("Introductions"));
    }

    @Test
    public void titleBarOpensAboutUsAndGoesBack() {
        app.click(application.getString(R.string.dash_lesson));
        app.click(application.getString(R.string.main_about_us));
        assertTrue(app.current() instanceof AboutUs);
        app.back();

        // Back from About Us returns to the list, and the list's own back button goes to the
        // dashboard.
        app.click(R.id.back_button);
        assertTrue(frame() instanceof DashBoardFragment);
    }

    @Test
    public void lessonNotBoughtOpensThePackagesWhereTheStoreSellsNothing() {
        app.click(application.getString(R.string.dash_lesson));
        app.click("Lesson 5: Food");
        assertTrue(app.current() instanceof PackagesActivity);
        // The packages screen lists the free package as bought and package 2 with a price and a
        // Buy button.
        assertEquals(Arrays.asList("Packages", "Free lessons", "Lessons 1 to 3", "Free", "Bought",
                "Everyday Chinese", "Lessons 4 to 6", "$4.99", "Buy"), app.texts());

        // Buy leaves the packages screen open and package 2 unbought.
        app.click(application.getString(R.string.package_buy));
        assertTrue(app.current() instanceof PackagesActivity);
        assertEquals(0, database.packageTableDao().isPackageBuy(2));
    }

    @Test
    public void boughtLessonDownloadsEveryFileAndBecomesReady() {
        app.logIn("learner@example.com", "learn123");
        app.click(application.getString(R.string.dash_lesson));
        assertTrue(app.texts().containsAll(Arrays.asList("Lesson 4: Family", application.getString(R.string.lesson_download))));

        app.click("Lesson 4: Family");
        // Waits until the lesson table marks every file of lesson 4 as downloaded.
        app.waitFor(() -> database.lessonTableDao().isAllFileDownloaded(4) == 1);

        assertEquals(100f, database.lessonTableDao().getProgress(4), 0f);
        for (String file : new String[]{"lesson4.mp3", "l4_gege.mp3", "s_jia.gif", "t_ma.gif"}) {
            assertTrue(file, new File(application.getFilesDir(), file).exists());
        }
        // Lets the list refresh. Lesson 4's row is at index 8, after the two title texts and three
        // rows of two texts each.
        app.settle();
        assertEquals(Arrays.asList("Lesson 4: Family", application.getString(R.string.lesson_ready)), app.texts().subList(8, 10));
    }

    @Test
    public void fileTheServerLacksLeavesTheLessonIncompleteWithItsShareOfProgress() {
        // Removes a flashcard clip and a character's traditional GIF from the server, so two of
        // lesson 4's twelve files cannot be downloaded.
        StandIn.deleteFile("flashcardfile/l4_gege.mp3");
        StandIn.deleteFile("characterfile/t_jia.gif");
        app.logIn("learner@example.com", "learn123");
        app.click(application.getString(R.string.dash_lesson));

        app.click("Lesson 4: Family");
        app.waitFor(() -> new File(application.getFilesDir(), "t_ma.gif").exists() && !MainActivity.isDownloading);

        // 3 characters (2 GIFs each), 5 flashcards and the audio: 12 files of 100 / 12 each.
        assertEquals(10 * 100f / 12, database.lessonTableDao().getProgress(4), 0.01f);
        // Lesson 4 must read as incomplete from the utility check, the character table and the
        // lesson table alike, and its row must keep its Download label.
        assertFalse(new UtilityClass(application).isAllFileDwonloaded(4));
        assertEquals("the character lacking its traditional GIF", Collections.singletonList(4), database.characterTableDao().checkAllFileDownloaded(4));
        assertEquals(0, database.lessonTableDao().isAllFileDownloaded(4));
        assertTrue(app.texts().contains(application.getString(R.string.lesson_download)));
    }

    @Test
    public void rowOfTheLessonBeingDownloadedShowsItsProgress() {
        app.logIn("learner@example.com", "learn123");
        // Sets up a download of lesson 5 at 25 percent through the static flags and the progress
        // column, without starting the service.
        database.lessonTableDao().setProgressofWholeLessonDownload(5, 25f);
        MainActivity.isDownloading = true;
        MainActivity.lessonID = 5;

        app.click(application.getString(R.string.dash_lesson));

        // Lesson 5's row starts at index 10 (2 + 4 × 2) and shows the downloading label filled in
        // with 25.
        assertEquals(Arrays.asList("Lesson 5: Food", application.getString(R.string.lesson_downloading, 25)), app.texts().subList(10, 12));
        app.click("Lesson 5: Food");
        assertFalse("a lesson being downloaded is not queued again", app.serviceRunning(DownloadService.class));
    }

    /**
     * Returns the fragment in MainActivity's frame; the cast fails when another activity is in
     * front.
     */
    private Object frame() {
        return ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }
}
