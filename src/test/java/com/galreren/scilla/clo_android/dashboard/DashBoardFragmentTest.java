/*
 * Checks the dashboard's tiles and what logout does, using a fresh AppDriver started to the
 * dashboard and the Room database to read packages and lesson flags. Tiles must open their
 * screens, and Resume must reopen the last lesson. No in the exit question must keep the app
 * running. Logout must lock login-only packages, stop downloads and drop a paid resume lesson, but
 * keep a package bought in the store and a free resume lesson.
 */
package com.galreren.scilla.clo_android.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.activity.AboutUs;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.lessons.LessonsFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.loginActivity.LoginActivity;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.DownloadService;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DashBoardFragmentTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final UtilityClass utilityClass = new UtilityClass(application);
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
        // The database instance is read back after the app changes it, so package flags and
        // download state are checked directly, not through the screens.
        database = CLORoomDatabase.getInstance(application);
        app.startToDashboard();
    }

    @Test
    public void tilesAndAboutUsOpenTheirScreens() {
        app.click(application.getString(R.string.dash_lesson));
        assertTrue(frame() instanceof LessonsFragment);
        app.back();
        app.click(application.getString(R.string.dash_vocabulary));
        assertTrue(frame() instanceof VocabularyFragment);
        app.back();
        // The Flashcards tile opens the same VocabularyFragment as the Vocabulary tile, and the
        // saved flashcard question list must be empty afterwards.
        app.click(application.getString(R.string.dash_flashcard));
        assertTrue(frame() instanceof VocabularyFragment);
        assertEquals("", utilityClass.getPreferenceStringData(Constant.PRE_FLASH_LIST_QUESTION_LIST));
        app.back();
        app.click(application.getString(R.string.dash_login));
        assertTrue(app.current() instanceof LoginActivity);
        app.back();

        app.click(application.getString(R.string.main_about_us));
        assertTrue(app.current() instanceof AboutUs);
        // The About Us text carries at least one URLSpan. The first one must cover the shown site
        // text and point to the about_url string resource.
        Spanned text = (Spanned) ((TextView) app.current().findViewById(R.id.aboutustxt)).getText();
        URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
        assertEquals("www.example.com/clo/", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        assertEquals(application.getString(R.string.about_url), link.getURL());
    }

    @Test
    public void resumeTileOpensTheLastLessonOpened() {
        app.click(application.getString(R.string.dash_lesson));
        app.click("Lesson 3: Numbers");
        app.back();
        // Two back presses leave lesson 3 and the list, so the dashboard's Resume tile reads the
        // resume label followed by " 3".
        app.back();

        app.click(application.getString(R.string.dash_resume_lesson) + " 3");
        assertTrue(frame() instanceof LessonDetailFragment);
        assertTrue(app.texts().contains("Numbers"));
    }

    @Test
    public void noInTheExitQuestionKeepsTheDashboard() {
        app.back();
        // The exit question's message is the first text on screen.
        assertEquals(application.getString(R.string.do_you_really_want_to_exit), app.texts().get(0));
        app.click(application.getString(R.string.main_no));
        assertNull(app.dialog());
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void logoutLocksLoginPackagesStopsDownloadsAndDropsAPaidResumeLesson() {
        // Logging in unlocks package 2. Lesson 4 then downloads fully and is opened so that a paid
        // lesson is the one to resume.
        app.logIn("learner@example.com", "learn123");
        app.click(application.getString(R.string.dash_lesson));
        app.click("Lesson 4: Family");
        app.waitFor(() -> database.lessonTableDao().isAllFileDownloaded(4) == 1);
        app.click("Lesson 4: Family");
        app.back();
        app.back();
        // The download service must still be running when logout is tapped, so the later check
        // shows that logout stops it.
        assertTrue(app.serviceRunning(DownloadService.class));

        app.click(application.getString(R.string.logout_from_account));

        // Package 2 is locked again and package 1 stays bought. The resume lesson becomes -1 and
        // the login flag clears.
        assertEquals(0, database.packageTableDao().isPackageBuy(2));
        assertEquals(1, database.packageTableDao().isPackageBuy(1));
        assertFalse(app.serviceRunning(DownloadService.class));
        assertEquals(-1, utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON));
        assertFalse(utilityClass.getPreferenceBooleanData(Constant.PRE_LOGIN_KEY));
        // The tiles start at the third text. Lessons, Vocabulary Review, Flashcards and Login
        // follow with no Resume tile, because the resume lesson is now -1.
        assertEquals(Arrays.asList("Lessons", "Vocabulary Review", "Flashcards", "Login"), app.texts().subList(2, 6));
    }

    @Test
    public void logoutKeepsAPackageBoughtInTheStoreAndAFreeResumeLesson() {
        app.logIn("learner@example.com", "learn123");
        // Records package 2's store name as bought in the store (the list ends with a comma),
        // which logout must keep.
        utilityClass.setPreferenceStringData(Constant.PRE_BUY_PACKAGE_FROM_PLAY, "com.galreren.clo.everyday,");
        app.click(application.getString(R.string.dash_lesson));
        app.click("Lesson 2: Introductions");
        app.back();
        app.back();

        app.click(application.getString(R.string.logout_from_account));

        assertEquals(1, database.packageTableDao().isPackageBuy(2));
        // Lesson 2 is free, so it stays the resume lesson after logout.
        assertEquals(2, utilityClass.getPreferenceIntData(Constant.PRE_CURRENT_LESSON));
        assertTrue(app.texts().containsAll(Arrays.asList(application.getString(R.string.dash_resume_lesson) + " 2",
                application.getString(R.string.dash_login))));
    }

    private Fragment frame() {
        return ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }
}
