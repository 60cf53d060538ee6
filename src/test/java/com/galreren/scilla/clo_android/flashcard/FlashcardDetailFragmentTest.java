/*
 * Checks the flashcard screen through Study, which records each audio file played and each player
 * the app makes. Cards are chosen by ticking lessons on the selection screen and pressing Start.
 * The tests follow the remembered and remaining counts as answers change, and check that the place
 * in the deck is kept. They also cover a clip the device cannot read and the hint modes on a
 * downloaded lesson's tab.
 */
package com.galreren.scilla.clo_android.flashcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.Study;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlashcardDetailFragmentTest {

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
    public void cardsFlipCountRepeatAndKeepTheirPlaceWhenOpenedAgain() {
        start("Lesson 1: Greetings");
        // Lesson 1 has five cards, starting with 你好.
        assertCard("你好", "0 Remembered, 5 Remaining");
        app.click(R.id.question);
        assertEquals(Arrays.asList("nǐ hǎo", "hello", "你好"), Arrays.asList(
                cards().piying.getText().toString(), cards().eng.getText().toString(), cards().traditional.getText().toString()));
        // Flipping shows pinyin, English and traditional, but not the simplified side, which was
        // the question.
        assertFalse("the side shown first is not repeated", cards().simply.isShown());
        app.click(R.id.play);
        // Study maps the asset's file offset back to its name, so a played asset reads as
        // vocabmp3/... here.
        assertEquals("vocabmp3/l1_nihao.mp3", study.lastPlayed());
        app.click(R.id.yes);
        assertCard("谢谢", "1 Remembered, 4 Remaining");
        // No puts a card back in the deck. After No on all four remaining cards the deck returns
        // to 谢谢 with the counts unchanged.
        for (String card : Arrays.asList("谢谢", "再见", "早上好", "晚安")) {
            assertEquals(card, cards().questionText.getText().toString());
            app.click(R.id.question);
            app.click(R.id.no);
        }
        assertCard("谢谢", "1 Remembered, 4 Remaining");

        app.click(R.id.back_button);
        // Lesson 1 is still ticked, so Start resumes at 谢谢 with one card remembered.
        app.click("Start");
        assertCard("谢谢", "1 Remembered, 4 Remaining");
        for (String card : Arrays.asList("谢谢", "再见", "早上好", "晚安")) {
            assertEquals(card, cards().questionText.getText().toString());
            app.click(R.id.yes);
        }
        assertEquals("5 Words Remembered", cards().wordsRemembered.getText().toString());
        // Return on the result screen goes to the dashboard.
        app.click(app.current().getString(R.string.study_return));
        study.shown(DashBoardFragment.class);

        start("Lesson 2: Introductions");
        app.click(R.id.no);
        app.click(R.id.back_button);
        app.click("Select all");
        app.click("OK");
        // With the three free lessons ticked, the deck has 3 × 5 = 15 cards, and the selection is
        // saved as the text [3,2,1].
        app.click("Start");
        assertCard("一", "0 Remembered, 15 Remaining");
        UtilityClass settings = new UtilityClass(study.application);
        assertEquals("[3,2,1]", settings.getPreferenceStringData(Constant.PRE_FLASH_SELECTION_LIST));
    }

    @Test
    public void aPlaceBeyondAShorterSelectionShowsItsLastCard() {
        app.click("Flashcards");
        app.click("Lesson 1: Greetings");
        app.click("Lesson 2: Introductions");
        app.click("Start");
        // Lessons 1 and 2 give ten cards; six No answers move the place to the seventh card.
        for (int card = 0; card < 6; card++) {
            app.click(R.id.no);
        }
        app.click(R.id.back_button);
        // Unticking lesson 2 leaves five cards, fewer than the saved place, so the deck shows its
        // last card, 晚安.
        app.click("Lesson 2: Introductions");
        app.click("Start");
        assertCard("晚安", "0 Remembered, 5 Remaining");
    }

    @Test
    public void aClipThatCannotBeReadLeavesTheNextOnePlayable() {
        // Opening the first clip throws an IOException; after Yes, the next card's clip must still
        // play.
        study.unreadable("vocabmp3/l1_nihao.mp3");
        start("Lesson 1: Greetings");
        app.click(R.id.play);
        app.click(R.id.yes);
        app.click(R.id.play);
        assertEquals("vocabmp3/l1_xiexie.mp3", study.lastPlayed());
    }

    @Test
    public void hintModesShowTheirSideFirstOnTheTabOfADownloadedLesson() {
        study.logIn();
        app.click("Lessons");
        study.download("Lesson 5: Food", 5);
        app.click("Lesson 5: Food");
        // Lesson 5 is opened from its own player after downloading, so the tab shows its cards,
        // starting with 米饭.
        app.click(R.id.action_flashcard);
        assertCard("米饭", "0 Remembered, 5 Remaining");

        app.click(R.id.setting_button);
        assertTrue(cards().settingSlider.isShown());
        // Each mode shows its side as the question and hides that side from the answer. The saved
        // hint mode is 2, 3 or 4, that is, the loop index plus 2.
        List<Integer> modes = Arrays.asList(R.id.rl_traditional, R.id.rl_pinyin, R.id.rl_english);
        List<String> questions = Arrays.asList("米飯", "mǐfàn", "rice");
        List<View> hidden = Arrays.asList(cards().traditional, cards().piying, cards().eng);
        for (int mode = 0; mode < modes.size(); mode++) {
            app.click(modes.get(mode));
            assertEquals(mode + 2, new UtilityClass(study.application).getPreferenceIntData(Constant.PRE_FLASH_HINT_MODE));
            assertEquals(questions.get(mode), cards().questionText.getText().toString());
            assertEquals(View.GONE, hidden.get(mode).getVisibility());
        }
        app.click(R.id.rl_show_audio);
        assertFalse(cards().questionText.isShown());
        // In audio mode the question text is hidden. Clicking the select_all view plays the card's
        // clip from the files directory.
        app.click(R.id.select_all);
        assertEquals(new File(study.application.getFilesDir(), "l5_mifan.mp3").getPath(), study.lastPlayed());
        app.click(R.id.back_button);
        assertFalse(cards().settingSlider.isShown());

        // Every clip lasts AUDIO_MILLIS in Study, so idling that long lets the current clip end
        // before the next answer.
        app.idle(AppDriver.AUDIO_MILLIS);
        app.click(R.id.no);
        // In audio mode, No moves on to the next card, and its clip plays without a tap.
        assertEquals("audio mode plays each card", new File(study.application.getFilesDir(), "l5_miantiao.mp3").getPath(), study.lastPlayed());
        app.click(R.id.action_characters);
        // Leaving the tab and coming back keeps the place, so flipping shows the second card's
        // English.
        app.click(R.id.action_flashcard);
        app.click(R.id.question);
        assertEquals("noodles", cards().eng.getText().toString());
    }

    /** From the dashboard: Flashcards, the lesson ticked, Start. */
    private void start(String lesson) {
        app.click("Flashcards");
        app.click(lesson);
        app.click("Start");
    }

    private void assertCard(String question, String remaining) {
        assertEquals(question, cards().questionText.getText().toString());
        assertEquals(remaining, cards().remaining.getText().toString());
    }

    /**
     * Throws if the screen shown is not the flashcard screen.
     */
    private FlashcardDetailFragment cards() {
        return study.shown(FlashcardDetailFragment.class);
    }
}
