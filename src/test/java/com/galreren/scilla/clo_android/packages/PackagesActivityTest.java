/*
 * Checks how the package store marks packages bought, with PaidStore shadowing the billing layer.
 * purchaseResponse sets the answer to a purchase, and OWNED lists products the store reports as
 * already owned. Both are static, so setUp clears OWNED before each test. Buying, or finding the
 * product already owned, marks package 2 bought, fetches its lessons' data and returns to
 * MainActivity.
 */
package com.galreren.scilla.clo_android.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.PaidStore;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.lessons.LessonsFragment;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * PaidStore.PACKAGE must be instrumented by Robolectric for the PaidStore shadow to take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidStore.class, instrumentedPackages = PaidStore.PACKAGE)
public class PackagesActivityTest {

    /**
     * Product id of package 2, the package lesson 4 belongs to.
     */
    private static final String EVERYDAY = "com.galreren.clo.everyday";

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
        PaidStore.OWNED.clear();
        app = new AppDriver();
        database = CLORoomDatabase.getInstance(application);
    }

    @Test
    public void purchaseMarksThePackageFetchesItsLessonsAndClosesTheScreen() {
        // 0 is the billing OK response.
        PaidStore.purchaseResponse = 0;
        openPackagesFromLessonFour();

        app.click("Buy");
        app.waitFor(() -> app.current() instanceof MainActivity);

        assertEquals(1, database.packageTableDao().isPackageBuy(2));
        assertEquals(5, database.flashcardTableDao().getFlashcardOfLesson(5).size());
        assertTrue(app.texts().containsAll(Arrays.asList("Lesson 4: Family", application.getString(R.string.lesson_download))));
    }

    @Test
    public void productTheStoreOwnsAlreadyIsMarkedAsBoughtInsteadOfFailing() {
        // 7 is the billing response for an item already owned, which must still end with the
        // package bought.
        PaidStore.purchaseResponse = 7;
        openPackagesFromLessonFour();

        app.click("Buy");
        app.waitFor(() -> app.current() instanceof MainActivity);
        assertEquals(1, database.packageTableDao().isPackageBuy(2));
        assertEquals(5, database.flashcardTableDao().getFlashcardOfLesson(4).size());
    }

    @Test
    public void packagesOwnedInTheStoreAreMarkedAtStart() {
        // Owned before the app starts, so the marking has to happen during start-up.
        PaidStore.OWNED.add(EVERYDAY);
        app.startToDashboard();

        assertEquals(1, database.packageTableDao().isPackageBuy(2));
    }

    @Test
    public void packagesOwnedInTheStoreAreMarkedWhenThePackagesOpen() {
        app.startToDashboard();
        // Undoes whatever start-up marked, so only opening the packages screen can set it again.
        database.packageTableDao().unBuyPackageTable(EVERYDAY);
        PaidStore.OWNED.add(EVERYDAY);

        app.click(application.getString(R.string.dash_lesson));
        app.click("Lesson 4: Family");
        // With the product found owned, the store screen returns to MainActivity without a
        // purchase.
        app.waitFor(() -> app.current() instanceof MainActivity);

        assertEquals(1, database.packageTableDao().isPackageBuy(2));
        assertEquals(5, database.flashcardTableDao().getFlashcardOfLesson(4).size());
    }

    private void openPackagesFromLessonFour() {
        app.startToDashboard();
        app.click(application.getString(R.string.dash_lesson));
        // The lessons fragment must be showing so the row tap reaches the lesson list.
        assertTrue(((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof LessonsFragment);
        app.click("Lesson 4: Family");
        assertTrue(app.current() instanceof PackagesActivity);
    }
}
