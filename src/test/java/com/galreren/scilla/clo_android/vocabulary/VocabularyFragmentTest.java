/*
 * Drives the vocabulary lesson picker through the app driver. It checks which rows show a tick,
 * the lesson ids in VocabularyFragment.selectedLessonList and the selection saved in preferences.
 * One test covers an empty Start, a lesson that is not bought and a quiz started on one lesson.
 * The other covers select all, unselect all and the confirmation asked before a running quiz's
 * lessons are replaced.
 */
package com.galreren.scilla.clo_android.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.Study;
import com.galreren.scilla.clo_android.packages.PackagesActivity;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VocabularyFragmentTest {

    private Study study;
    private AppDriver app;

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        StandIn.start();
        study = new Study();
        app = study.app;
    }

    @Test
    public void pickerTicksOnlyReadyLessonsAndStartsTheQuizOnThem() {
        app.click("Vocabulary Review");
        app.click("Start");
        // Start with no lesson ticked shows this message in place of a quiz.
        assertTrue(app.texts().contains(app.current().getString(R.string.please_select_atleast_one_lesson)));
        app.click("OK");

        app.click("Lesson 4: Family");
        assertTrue("a lesson not bought opens the packages", app.current() instanceof PackagesActivity);
        // Close the packages screen and let the picker come back before its rows are clicked.
        app.current().finish();
        app.settle();
        // Lesson 2 is clicked twice around Lesson 1, so whether it toggles or is never ticked it
        // ends unticked, leaving only Lesson 1.
        app.click("Lesson 2: Introductions");
        app.click("Lesson 1: Greetings");
        app.click("Lesson 2: Introductions");
        assertEquals(Collections.singletonList("Lesson 1: Greetings"), ticked());
        // The static list holds lesson ids, not row positions: Lesson 1 is 1.
        assertEquals(Collections.singletonList(1), VocabularyFragment.selectedLessonList);

        app.click("Start");
        study.shown(VocabularyDetailFragment.class);
        app.waitFor(() -> app.texts().contains("1 of 5"));
        // Starting saves the ids as their list string, so [1] is stored as the text "[1]".
        assertEquals("[1]", new UtilityClass(study.application).getPreferenceStringData(Constant.PRE_VOCAB_SELECTION_LIST));
    }

    @Test
    public void selectAllTicksEveryReadyRowAndAsksFirstWhileAQuizIsUnderWay() {
        study.logIn();
        app.click("Vocabulary Review");
        // Lesson 6 is downloaded only after the picker is open, yet Select all picks it up too.
        study.download("Lesson 6: Time", 6);
        List<String> ready = Arrays.asList("Lesson 1: Greetings", "Lesson 2: Introductions", "Lesson 3: Numbers", "Lesson 6: Time");

        app.click("Select all");
        assertEquals("the last row too", ready, ticked());
        assertEquals(Arrays.asList(1, 2, 3, 6), VocabularyFragment.selectedLessonList);
        app.click("Unselect all");
        assertEquals(Collections.emptyList(), ticked());

        app.click("Lesson 1: Greetings");
        app.click("Start");
        app.waitFor(() -> app.texts().contains("1 of 5"));
        app.click(R.id.middle_first);
        // Back leaves the quiz before its end, so its lessons count as under way for the checks
        // below.
        app.click(R.id.back_button);
        assertEquals("the quiz's lessons are ticked again", Collections.singletonList("Lesson 1: Greetings"), ticked());
        app.click("Select all");
        assertTrue(app.texts().contains(app.current().getString(R.string.changing_lesson_alert)));
        // Cancel leaves the running quiz's lesson list untouched.
        app.click("Cancel");
        assertEquals(Collections.singletonList(1), VocabularyFragment.selectedLessonList);
        app.click("Select all");
        // Confirming clears the saved quiz: an empty selection string and question index 0, as
        // asserted below.
        app.click("OK");
        assertNull(app.dialog());
        assertEquals(ready, ticked());
        UtilityClass settings = new UtilityClass(study.application);
        assertEquals("", settings.getPreferenceStringData(Constant.PRE_VOCAB_SELECTION_LIST));
        assertEquals(0, settings.getPreferenceIntData(Constant.PRE_VOCAB_LIST_INDEX_QUESTION));

        // Leaving and coming back rebuilds the picker from what is saved, so the cleared selection
        // leaves no row ticked and the button reads Select all again.
        app.click("About Us");
        app.back();
        assertEquals("nothing saved: nothing ticked on return", Collections.emptyList(), ticked());
        assertTrue(app.texts().contains("Select all"));
    }

    /** The lesson rows whose tick shows. */
    private List<String> ticked() {
        // getChildCount counts only the rows the RecyclerView has laid out, so rows off screen are
        // not read, and the order is that of the laid-out children.
        RecyclerView rows = app.current().findViewById(R.id.flashcard_list);
        List<String> ticked = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((CheckBox) row.findViewById(R.id.lesson_check)).isChecked()) {
                ticked.add(((TextView) row.findViewById(R.id.lesson_name)).getText().toString());
            }
        }
        return ticked;
    }
}
