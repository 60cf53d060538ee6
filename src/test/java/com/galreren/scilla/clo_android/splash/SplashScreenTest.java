/*
 * Starts the app from SplashScreen and checks what start-up stores from the catalogue served
 * through StandIn. A first start stores packages, lessons and their bought flags. Later starts
 * take only entries with a newer UpdatedDate or a newer deletion. A changed lesson that counts as
 * downloaded raises a question, while one that does not is updated silently. Offline starts and
 * server errors still end on the dashboard.
 */
package com.galreren.scilla.clo_android.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * A timestamp later than any start in these tests, so an entry given it counts as changed
     * since the last start.
     */
    private static final String LATER = "2099-01-01 00:00:00";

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
    }

    @Test
    public void startStoresTheServersPackagesAndLessonsThenOpensTheDashboard() {
        app.startToDashboard();

        List<PackageTable> packages = database.packageTableDao().getPackageTable();
        // Two packages: the free one bought and the paid one not.
        assertEquals(2, packages.size());
        assertEquals(1, packages.get(0).getIsBuy());
        assertEquals("nothing is owned in the store", 0, packages.get(1).getIsBuy());
        List<LessonTable> lessons = database.lessonTableDao().getLessonData();
        // Index 3 is lesson 4, the first lesson outside the free package, so lesson 3 is bought
        // and lesson 4 is not.
        assertEquals(6, lessons.size());
        assertEquals("Family", lessons.get(3).getLessonName());
        assertEquals(1, database.lessonTableDao().isBuyLesson(3));
        assertEquals(0, database.lessonTableDao().isBuyLesson(4));
        // Start-up records when it last updated.
        assertTrue(new UtilityClass(application).getPreferenceLongData(Constant.PRE_LAST_UPDATED_TIME) > 0);
        assertTrue(app.texts().containsAll(Arrays.asList("About Us", "Lessons", "Vocabulary Review", "Flashcards", "Login")));
    }

    @Test
    public void offlineStartWaitsThreeSecondsThenOpensTheDashboard() {
        // No active network makes this start offline.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.start(SplashScreen.class);

        // The splash waits 3000 ms: at 2900 it is still showing, and 100 ms later the dashboard
        // is.
        app.idle(2900);
        assertTrue(app.current() instanceof SplashScreen);
        app.idle(100);
        assertTrue(app.current() instanceof MainActivity);
        // Three lessons, against the six a connected start stores.
        assertEquals(3, database.lessonTableDao().getLessonData().size());
    }

    @Test
    public void changedDownloadedLessonIsAskedForUntilItIsFetchedAndDownloadedAgain() {
        app.startToDashboard();
        StandIn.editCatalogue(catalogue -> {
            JsonObject lesson = item(catalogue.getAsJsonArray("Lessons"), "LessonID", 1);
            lesson.addProperty("UpdatedDate", LATER);
            lesson.addProperty("LessonText", "@00:00[translatex]Nǐ hǎo:Hello:你好:你好[/translatex]!");
        });

        // Lesson 1 counts as downloaded, so its newer date raises the update question.
        startAgain();
        assertTrue(app.texts().contains(application.getString(R.string.lesson_update_available)));
        // Cancel keeps the old lesson, and the same question comes back on the next start.
        app.click(application.getString(R.string.main_cancel));
        assertTrue(app.current() instanceof MainActivity);
        startAgain();
        app.click(application.getString(R.string.ok));

        // Waits for both an image file and the downloaded flag, so the fetch and the file
        // downloads have both finished.
        app.waitFor(() -> new File(application.getFilesDir(), "t_xie.gif").exists()
                && database.lessonTableDao().isAllFileDownloaded(1) == 1);
        assertEquals("@00:00[translatex]Nǐ hǎo:Hello:你好:你好[/translatex]!", database.lessonTableDao().getSingleLessonData(1).getLessonText());
        assertTrue(new File(application.getFilesDir(), "lesson1.mp3").exists());
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void laterStartsTakeOnlyWhatChangedOrWasDeletedSinceTheLastOne() {
        app.startToDashboard();
        StandIn.editCatalogue(catalogue -> {
            // Lesson 4 changes with a new date and is taken, while lesson 5 changes without one
            // and is ignored. Lesson 6 is removed with a new deletion, and the deletion for lesson
            // 5 carries an old date and is ignored.
            JsonArray lessons = catalogue.getAsJsonArray("Lessons");
            item(lessons, "LessonID", 4).addProperty("LessonName", "Family and friends");
            item(lessons, "LessonID", 4).addProperty("UpdatedDate", LATER);
            item(lessons, "LessonID", 5).addProperty("LessonName", "Renamed without a new date");
            lessons.remove(item(lessons, "LessonID", 6));
            JsonObject deleted = catalogue.getAsJsonObject("Deleted");
            deleted.getAsJsonArray("Lessons").add(deletion(6, LATER));
            deleted.getAsJsonArray("Lessons").add(deletion(5, "2020-01-01 00:00:00"));
            deleted.getAsJsonArray("Characters").add(deletion(103, LATER));
            deleted.getAsJsonArray("Flashcards").add(deletion(105, LATER));
        });

        startAgain();

        assertNull("a changed lesson that is not downloaded asks nothing", app.dialog());
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("Family and friends", database.lessonTableDao().getSingleLessonData(4).getLessonName());
        // Food is lesson 5's stored name, kept because its date did not change.
        assertEquals("Food", database.lessonTableDao().getSingleLessonData(5).getLessonName());
        assertNull(database.lessonTableDao().getSingleLessonData(6));
        // checkCharacterExist returns the id when the row exists and 0 when it does not, as 102
        // and 103 show.
        assertEquals(0, database.characterTableDao().checkCharacterExist(103));
        assertEquals(0, database.flashcardTableDao().checkFlashcardExist(105));
        assertEquals(102, database.characterTableDao().checkCharacterExist(102));
    }

    @Test
    public void serverErrorsStillOpenTheDashboard() {
        app.startToDashboard();
        // A newer date on lesson 1 makes the next start ask about it.
        StandIn.editCatalogue(catalogue -> item(catalogue.getAsJsonArray("Lessons"), "LessonID", 1).addProperty("UpdatedDate", LATER));
        startAgain();
        // From here the server fails on lesson 1: first the update asked for, then the list.
        StandIn.editCatalogue(catalogue -> item(catalogue.getAsJsonArray("Lessons"), "LessonID", 1).remove("Flashcards"));
        // OK requests the update, which fails on lesson 1, yet the app still reaches MainActivity.
        app.click(application.getString(R.string.ok));
        app.waitFor(() -> app.current() instanceof MainActivity);

        // This start fails on the lesson list itself and still ends on the dashboard.
        startAgain();
        assertTrue(app.current() instanceof MainActivity);
    }

    /** Starts the app again from its icon and waits for the dashboard or a question. */
    private void startAgain() {
        app.start(SplashScreen.class);
        // The wait ends at either a question dialog or the dashboard, so callers can check which
        // came.
        app.waitFor(() -> app.dialog() != null || app.current() instanceof MainActivity);
    }

    /**
     * Linear search by integer key; a missing entry fails the test at once instead of silently
     * editing nothing.
     */
    private static JsonObject item(JsonArray items, String key, int id) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(key).getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + key + " " + id);
    }

    /**
     * A record in the form the catalogue's Deleted lists hold: the id and when it was deleted.
     */
    private static JsonObject deletion(int id, String date) {
        JsonObject deletion = new JsonObject();
        deletion.addProperty("ID", id);
        deletion.addProperty("DeletedDate", date);
        return deletion;
    }
}
