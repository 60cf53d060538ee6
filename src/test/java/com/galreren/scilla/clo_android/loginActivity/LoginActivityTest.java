/*
 * Exercises the login screen against the accounts and catalogue served through StandIn. The login
 * helper fills both fields, taps the button and waits for a dialog or a field error. Tests then
 * read the dialog text, the current activity, the login preference and the package table. An
 * account's levels decide which paid packages become bought, and free package 1 stays bought in
 * every case shown, including refusal and logout.
 */
package com.galreren.scilla.clo_android.loginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        StandIn.start();
        app = new AppDriver();
    }

    @Test
    public void levelOneLoginUnlocksItsPackagesFetchesTheirLessonsAndShowsLogout() {
        app.startToDashboard();
        login("learner@example.com", "learn123");

        // The answer is a dialog holding only the access message and an OK button.
        assertEquals(Arrays.asList(application.getString(R.string.one_to_sixty_lesson_acess), "OK"), app.texts());
        app.click("OK");
        app.waitFor(() -> app.current() instanceof MainActivity);

        // Package 1 is free, and level one adds package 2.
        assertEquals(Arrays.asList(1, 2), boughtPackages());
        CLORoomDatabase database = CLORoomDatabase.getInstance(application);
        // Lesson 4 belongs to package 2, so its audio name, its flashcards and lesson 5's
        // characters all come from the fetch that follows login.
        assertEquals("lesson4.mp3", database.lessonTableDao().getSingleLessonData(4).getAudioFile());
        assertEquals(5, database.flashcardTableDao().getFlashcardOfLesson(4).size());
        assertEquals(3, database.characterTableDao().getCharacterOfLesson(5).size());
        List<Integer> boughtLessons = database.packageTableDao().getFreeLessonList();
        // Sorted because only the set of lessons is checked, not the order the DAO returns.
        Collections.sort(boughtLessons);
        assertEquals("the lessons of every bought package", Arrays.asList(1, 2, 3, 4, 5, 6), boughtLessons);
        assertTrue(new UtilityClass(application).getPreferenceBooleanData(Constant.PRE_LOGIN_KEY));
        // Passing the texts as the message shows what was on screen if logout is missing.
        assertTrue(app.texts().toString(), app.texts().contains(application.getString(R.string.logout_from_account)));
    }

    @Test
    public void badInputStopsAtTheFirstBadFieldAndSendsNothing() {
        app.startToDashboard();
        app.click(application.getString(R.string.dash_login));
        LoginActivity login = (LoginActivity) app.current();

        // Each attempt fixes the field the previous one failed on. Checks run in this order: empty
        // username, then email form, then password.
        login("", "learn123");
        assertEquals(application.getString(R.string.required_field), String.valueOf(login.username.getError()));
        login("learner.example.com", "learn123");
        assertEquals(application.getString(R.string.email_invalid), String.valueOf(login.username.getError()));
        // A two-character password gets the required-field message, not a separate length message.
        login("learner@example.com", "ab");
        assertEquals(application.getString(R.string.required_field), String.valueOf(login.password.getError()));

        assertNull("nothing was sent, so no progress or answer shows", app.dialog());
        assertFalse(new UtilityClass(application).getPreferenceBooleanData(Constant.PRE_LOGIN_KEY));
    }

    @Test
    public void wrongPasswordIsRefusedAndTheScreenStays() {
        app.startToDashboard();
        login("learner@example.com", "wrong123");

        // Refusal uses the same dialog form as success but with auth_failed. After OK the login
        // screen stays and only package 1 is bought.
        assertEquals(Arrays.asList(application.getString(R.string.auth_failed), "OK"), app.texts());
        app.click("OK");
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals(Arrays.asList(1), boughtPackages());

        // This account's level is a word rather than a number, and the app refuses the answer with
        // the same message.
        StandIn.addUser("unreadable@example.com", "pass123", "one");
        login("unreadable@example.com", "pass123");
        assertEquals("a server error is refused too", Arrays.asList(application.getString(R.string.auth_failed), "OK"), app.texts());
    }

    @Test
    public void lessonsThatCannotBeFetchedLeaveTheLoginScreenToTryAgain() {
        app.startToDashboard();
        // The server fails on the lesson it cannot read, then answers what the app cannot read.
        StandIn.editCatalogue(catalogue -> catalogue.getAsJsonArray("Lessons").get(3).getAsJsonObject().remove("Flashcards"));
        // The first attempt meets lesson index 3 without Flashcards. The second follows a restart
        // and meets the same lesson with its LessonIndex turned into a word.
        for (int attempt = 0; attempt < 2; attempt++) {
            login("learner@example.com", "learn123");
            app.click("OK");
            // Once the dialog closes, the login screen must still be current so the user can try
            // again.
            app.waitFor(() -> app.dialog() == null);
            assertTrue(app.current() instanceof LoginActivity);
            StandIn.start();
            StandIn.editCatalogue(catalogue -> catalogue.getAsJsonArray("Lessons").get(3).getAsJsonObject().addProperty("LessonIndex", "four"));
        }
        // Neither failed fetch may leave the login flag set.
        assertFalse(new UtilityClass(application).getPreferenceBooleanData(Constant.PRE_LOGIN_KEY));
    }

    @Test
    public void accountWithoutLevelsIsToldToAskAndIsLoggedInWithNothingUnlocked() {
        app.startToDashboard();
        login("guest@example.com", "guest123");

        assertEquals(Arrays.asList(application.getString(R.string.no_access_please_contact), "OK"), app.texts());
        app.click("OK");
        // Unlike a refusal, OK here moves on to MainActivity with the login flag set, but only
        // package 1 is bought.
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(new UtilityClass(application).getPreferenceBooleanData(Constant.PRE_LOGIN_KEY));
        assertEquals(Arrays.asList(1), boughtPackages());
    }

    @Test
    public void eachLevelBandUnlocksThePackagesEndingInItAndLogoutLocksThemAgain() {
        // Level n unlocks the package whose band ends at 60 times n. Level 2 gives package 3 (61
        // to 120), so an account with level 2 alone ends with packages 1 and 3.
        StandIn.editCatalogue(catalogue -> {
            catalogue.getAsJsonArray("Packages").add(paidPackage(3, 61, 120));
            catalogue.getAsJsonArray("Packages").add(paidPackage(4, 121, 180));
        });
        StandIn.addUser("second@example.com", "pass123", "2");
        StandIn.addUser("firstthird@example.com", "pass123", "1,3");
        StandIn.addUser("scholar2@example.com", "pass123", "2,3");
        app.startToDashboard();

        // Expected lists include the free package 1 and follow table order; levels 1 and 3, for
        // example, give 1, 2 and 4.
        assertBand("second@example.com", R.string.sixty_to_onetwenty_lesson_acess, 1, 3);
        assertBand("firstthird@example.com", R.string.one_to_sixty_and_onetwenty_to_oneeighty_lesson_acess, 1, 2, 4);
        assertBand("scholar2@example.com", R.string.sixty_to_oneeighty_lesson_acess, 1, 3, 4);
        assertBand("scholar@example.com", R.string.one_to_oneeighty_lesson_acess, 1, 2, 3, 4);
    }

    /**
     * Logs in and checks the band message comes first on screen. It then compares bought packages,
     * with the user name as the failure message, and logs out so the next call starts from package
     * 1 alone.
     */
    private void assertBand(String userName, int message, Integer... bought) {
        // The account already in the catalogue has its own password; the accounts added above
        // share one.
        login(userName, userName.startsWith("scholar@") ? "study123" : "pass123");
        assertEquals(application.getString(message), app.texts().get(0));
        app.click("OK");
        app.waitFor(() -> app.current() instanceof MainActivity);
        assertEquals(userName, Arrays.asList(bought), boughtPackages());
        app.click(application.getString(R.string.logout_from_account));
        assertEquals("logout keeps only the free package", Arrays.asList(1), boughtPackages());
    }

    /**
     * Builds a paid package entry in the catalogue's shape. Its Lessons array is empty, so only
     * package rows change.
     */
    private static JsonObject paidPackage(int id, int from, int to) {
        JsonObject paid = new JsonObject();
        paid.addProperty("PackageID", id);
        paid.addProperty("PackageName", "Lessons " + from + " to " + to);
        paid.addProperty("iOSBundleID", "com.galreren.clo.band" + id);
        paid.addProperty("AndroidBundleID", "com.galreren.clo.band" + id);
        paid.addProperty("iOSPrice", 9.99);
        paid.addProperty("AndroidPrice", 9.99);
        paid.addProperty("LessonFrom", from);
        paid.addProperty("LessonTo", to);
        paid.addProperty("PackageSize", 0);
        paid.addProperty("CreatedDate", "2026-11-02 09:00:00");
        paid.addProperty("UpdatedDate", "2026-11-20 09:00:00");
        paid.add("Lessons", new com.google.gson.JsonArray());
        return paid;
    }

    /** Fills in the login screen (opening it from the dashboard) and taps its Login button. */
    private void login(String userName, String password) {
        // Stays on the login screen when an earlier attempt left it there, so repeated calls reuse
        // one screen.
        if (!(app.current() instanceof LoginActivity)) {
            app.click(application.getString(R.string.dash_login));
        }
        LoginActivity login = (LoginActivity) app.current();
        ((EditText) login.findViewById(R.id.username)).setText(userName);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        app.click(R.id.ok_button);
        // Field errors are part of the wait because invalid input shows no dialog; without them
        // the validation checks would never see the condition met.
        app.waitFor(() -> app.dialog() != null || login.username.getError() != null || login.password.getError() != null);
    }

    /**
     * Ids of rows marked bought, in the order getPackageTable returns them.
     */
    private List<Integer> boughtPackages() {
        List<Integer> bought = new ArrayList<>();
        for (PackageTable packageTable : CLORoomDatabase.getInstance(application).packageTableDao().getPackageTable()) {
            if (packageTable.getIsBuy() == 1) {
                bought.add(packageTable.getId());
            }
        }
        return bought;
    }
}
