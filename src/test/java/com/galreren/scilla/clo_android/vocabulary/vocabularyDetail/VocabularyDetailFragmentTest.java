/*
 * Runs the vocabulary quiz through the app driver and checks the question counter, the audio paths
 * the Study records as played, the four meaning options and the final tallies. A question is
 * identified by matching the last played path to a flashcard in the Room database. answer checks
 * the options against that card's lesson and group before tapping one. The tests cover scoring
 * with skips and backward moves, unplayable audio, groups too small to ask, and a quiz opened from
 * a downloaded lesson's tab.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.Study;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VocabularyDetailFragmentTest {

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
    public void quizPlaysEachWordOffersFourMeaningsAndScoresRightWrongAndSkipped() {
        startQuiz("Lesson 1: Greetings");
        assertEquals("1 of 5", quiz().questionCount.getText().toString());
        assertEquals("vocabmp3/l1_nihao.mp3", study.lastPlayed());
        // answer idles long enough for the next question to come, so the counter already reads 2
        // of 5.
        answer(true, R.drawable.vocv);
        assertEquals("2 of 5", quiz().questionCount.getText().toString());
        answer(false, R.drawable.vocx);

        // Each arrow tap follows an idle of AUDIO_MILLIS, letting the current word play out first.
        app.idle(AppDriver.AUDIO_MILLIS);
        app.click(R.id.right_img);
        assertEquals("4 of 5", quiz().questionCount.getText().toString());
        app.click(R.id.play);
        // Played so far are nihao, xiexie, zaijian and zaoshanghao; a tap on play right after the
        // move adds nothing.
        assertEquals("play waits for the word to end", 4, study.played.size());
        app.idle(AppDriver.AUDIO_MILLIS);
        app.click(R.id.left_img);
        // left_img steps back, and arriving on question 3 plays its word again.
        assertEquals("3 of 5", quiz().questionCount.getText().toString());
        app.idle(AppDriver.AUDIO_MILLIS);
        app.click(R.id.play);
        app.idle(AppDriver.AUDIO_MILLIS);
        app.click(R.id.right_img);
        answer(true, R.drawable.vocv);
        app.idle(AppDriver.AUDIO_MILLIS);
        app.click(R.id.right_img);

        assertEquals(Arrays.asList("5 Questions Asked", "2 Correct", "1 Incorrect"), Arrays.asList(
                quiz().questionAsked.getText().toString(), quiz().correct.getText().toString(), quiz().incorrect.getText().toString()));
        assertEquals(Arrays.asList("l1_nihao.mp3", "l1_xiexie.mp3", "l1_zaijian.mp3", "l1_zaoshanghao.mp3", "l1_zaijian.mp3",
                "l1_zaijian.mp3", "l1_zaoshanghao.mp3", "l1_wanan.mp3"), names(study.played));
        app.click(app.current().getString(R.string.study_return));
        study.shown(DashBoardFragment.class);
        assertEquals("", new UtilityClass(study.application).getPreferenceStringData(Constant.PRE_VOCAB_SELECTION_LIST));
        // A Robolectric player in END state has been released, so every player the quiz created is
        // freed on return.
        assertTrue("every word's player is freed", study.players.stream().allMatch(player -> shadowOf(player).getState() == ShadowMediaPlayer.State.END));
    }

    @Test
    public void aWordThatCannotBeHeardLeavesTheQuizGoing() {
        // Its audio cannot be read, yet the first question still shows with four distinct options,
        // and skipping reaches the next word's audio.
        study.unreadable("vocabmp3/l1_nihao.mp3");
        startQuiz("Lesson 1: Greetings");
        assertEquals("1 of 5", quiz().questionCount.getText().toString());
        assertEquals(4, new HashSet<>(options()).size());

        app.click(R.id.right_img);
        assertEquals("2 of 5", quiz().questionCount.getText().toString());
        assertEquals("vocabmp3/l1_xiexie.mp3", study.lastPlayed());
    }

    @Test
    public void groupsUnderFourWordsAreLeftOutAndALessonWithoutOneShowsNoVocab() {
        // Moves 'good night' and lesson 3's 'one' and 'two' into a group named Night, leaving
        // lesson 1's four greetings below as the only group asked.
        CLORoomDatabase.getInstance(study.application).getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE tblFlashcard SET GroupName = 'Night' WHERE English = 'good night' OR (LessonID = 3 AND English IN ('one', 'two'))");
        startQuiz("Lesson 1: Greetings", "Lesson 3: Numbers");

        Set<String> greetings = new HashSet<>(Arrays.asList("hello", "thank you", "goodbye", "good morning"));
        for (int question = 1; question <= 4; question++) {
            assertEquals(question + " of 4", quiz().questionCount.getText().toString());
            assertEquals(greetings, new HashSet<>(options()));
            answer(true, R.drawable.vocv);
        }
        assertEquals("4 Correct", quiz().correct.getText().toString());
        app.click(app.current().getString(R.string.study_return));

        // Lesson 3 alone has no group big enough, so the no-vocabulary view shows instead of a
        // question.
        startQuiz("Lesson 3: Numbers");
        assertTrue(quiz().noVocab.isShown());
        assertFalse(quiz().vocavQuestion.isShown());
    }

    @Test
    public void downloadedLessonsQuizOnItsTabPlaysFromFilesAndReturnsToTheLesson() {
        study.logIn();
        app.click("Lessons");
        study.download("Lesson 5: Food", 5);
        app.click("Lesson 5: Food");
        app.click(R.id.action_vocabulary);
        app.waitFor(() -> quiz().questionCount.length() > 0);

        // A downloaded lesson's audio is played from the app's files directory rather than the
        // vocabmp3 assets, as <filesDir>/<card's MP3 name>.
        assertEquals(new File(study.application.getFilesDir(), asked().getMP3FileName()).getPath(), study.lastPlayed());
        for (int question = 1; question <= 5; question++) {
            assertEquals(question + " of 5", quiz().questionCount.getText().toString());
            app.idle(AppDriver.AUDIO_MILLIS);
            app.click(R.id.right_img);
        }
        assertEquals(Arrays.asList("5 Questions Asked", "0 Correct", "0 Incorrect"), Arrays.asList(
                quiz().questionAsked.getText().toString(), quiz().correct.getText().toString(), quiz().incorrect.getText().toString()));
        // The bottom navigation is hidden while the quiz shows.
        assertEquals(View.GONE, ((MainActivity) app.current()).bottomNavigation.getVisibility());
        app.click(app.current().getString(R.string.study_return));
        study.shown(LessonDetailFragment.class);
        // Returning lands on the lesson detail with menu item 1 checked.
        assertTrue(((MainActivity) app.current()).menu.getItem(1).isChecked());
    }

    /** From the dashboard: Vocabulary Review, the lessons ticked, Start, and the first question. */
    private void startQuiz(String... lessons) {
        app.click("Vocabulary Review");
        for (String lesson : lessons) {
            app.click(lesson);
        }
        app.click(app.current().getString(R.string.study_start));
        // Either a counter or the no-vocabulary view ends the wait, so a lesson with nothing to
        // ask does not hang here.
        app.waitFor(() -> quiz().questionCount.length() > 0 || quiz().noVocab.isShown());
    }

    /**
     * Checks the four meanings (distinct, from the asked word's lesson and group, the word's
     * among them), taps the word's or another, sees the mark, then lets the word end.
     */
    private void answer(boolean right, int mark) {
        FlashcardTable asked = asked();
        List<String> options = options();
        // Meanings of the cards in the asked card's lesson that share its group name.
        List<String> group = CLORoomDatabase.getInstance(study.application).flashcardTableDao().getFlashcardOfLesson(asked.getLessonID())
                .stream().filter(card -> card.getGroupName().equals(asked.getGroupName())).map(FlashcardTable::getEnglish).collect(Collectors.toList());
        assertEquals(4, new HashSet<>(options).size());
        assertTrue(group.containsAll(options) && options.contains(asked.getEnglish()));
        app.idle(AppDriver.AUDIO_MILLIS);
        // For a wrong answer, the first option that is not the asked word is tapped.
        app.click(right ? asked.getEnglish() : options.stream().filter(option -> !option.equals(asked.getEnglish())).findFirst().get());
        assertEquals(mark, shadowOf(quiz().answerImg.getDrawable()).getCreatedFromResId());
        // One second lets the next question appear, since the first test reads the new counter
        // right after.
        app.idle(1000);
    }

    /** The card whose audio played last. */
    private FlashcardTable asked() {
        // Matching on "/" plus the name stops a name from matching the tail of a longer one
        // (nihao.mp3 against l1_nihao.mp3), and it works for both an assets path and a files path.
        // With no match, get throws NoSuchElementException.
        return CLORoomDatabase.getInstance(study.application).flashcardTableDao().getAllFlashcard().stream()
                .filter(card -> study.lastPlayed().endsWith("/" + card.getMP3FileName())).findFirst().get();
    }

    private List<String> options() {
        // Texts of the four options in a, b, c, d order; the tests compare them as a set.
        return Arrays.asList(quiz().aQuestion, quiz().bQuestion, quiz().cQuestion, quiz().dQuestion).stream()
                .map(option -> option.getText().toString()).collect(Collectors.toList());
    }

    private static List<String> names(List<String> paths) {
        // Keeps only the file name, so vocabmp3/l1_nihao.mp3 gives l1_nihao.mp3.
        return paths.stream().map(path -> new File(path).getName()).collect(Collectors.toList());
    }

    private VocabularyDetailFragment quiz() {
        // Looked up on each call rather than stored, so every check reads the fragment shown at
        // that moment.
        return study.shown(VocabularyDetailFragment.class);
    }
}
