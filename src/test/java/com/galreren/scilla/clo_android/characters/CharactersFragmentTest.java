/*
 * Checks the characters tab by driving the app through Study. The tests page through a lesson's
 * characters, switch to traditional script and choose the hints shown in the title. They also
 * check that GIFs come from assets for built-in lessons and from the files directory for
 * downloaded ones, and that a lesson with no characters shows its empty view.
 */
package com.galreren.scilla.clo_android.characters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.Study;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CharactersFragmentTest {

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
    public void charactersStepThroughTheLessonInEitherScriptWithHintsInTheTitle() {
        app.click("Lessons");
        app.click("Ready");
        app.click(R.id.action_characters);
        assertCharacter("1 of 3", "file:///android_asset/gif/s_ni.gif", "");
        // Waits until the GIF has loaded into the view before paging on.
        app.waitFor(() -> characters().gifImage.getDrawable() != null);
        // Three taps to the right from 1 of 3 still end on 3 of 3, so the arrow stops at the last
        // character.
        for (int i = 0; i < 3; i++) {
            app.click(R.id.right_btn);
        }
        assertCharacter("3 of 3", "file:///android_asset/gif/s_xie.gif", "");
        app.click(R.id.left_btn);
        // The flipper changes only the script. The position stays 2 of 3, and the GIF switches
        // from the s_ file to the t_ file of the same character.
        app.click(R.id.traditional_flipper);
        assertCharacter("2 of 3", "file:///android_asset/gif/t_hao.gif", "");

        app.click(R.id.setting_button);
        assertTrue(characters().settingSlider.isShown());
        app.click(R.id.rl_show_english);
        assertEquals("good", characters().characterTitle.getText().toString());
        app.click(R.id.rl_show_pinyin);
        // With both hints on, the title joins English and pinyin with a backslash; hiding English
        // leaves the pinyin alone.
        assertEquals("good\\hǎo", characters().characterTitle.getText().toString());
        app.click(R.id.rl_hide_english);
        assertEquals("hǎo", characters().characterTitle.getText().toString());
        app.click(R.id.back_button);
        assertFalse(characters().settingSlider.isShown());

        // After leaving for the flashcard tab and coming back, the simplified GIF is shown again.
        // The position 2 of 3 and the pinyin hint are kept.
        app.click(R.id.action_flashcard);
        app.click(R.id.action_characters);
        assertCharacter("2 of 3", "file:///android_asset/gif/s_hao.gif", "hǎo");
        app.click(R.id.left_btn);
        // Two taps to the left from 2 of 3 stop on 1 of 3.
        app.click(R.id.left_btn);
        assertCharacter("1 of 3", "file:///android_asset/gif/s_ni.gif", "nǐ");
    }

    @Test
    public void downloadedLessonsGifsComeFromFilesAndALessonWithoutCharactersShowsNoChar() {
        study.logIn();
        app.click("Lessons");
        study.download("Lesson 5: Food", 5);
        study.download("Lesson 6: Time", 6);
        app.click("Lesson 5: Food");
        app.click(R.id.action_characters);
        assertCharacter("1 of 3", new File(study.application.getFilesDir(), "s_chi.gif").getPath(), "");
        app.waitFor(() -> characters().gifImage.getDrawable() != null);

        app.click(R.id.action_dashboard);
        app.click("Lessons");
        // Lesson 6 has no characters, so the tab shows the noChar view instead of the character
        // layout.
        app.click("Lesson 6: Time");
        app.click(R.id.action_characters);
        assertTrue(characters().noChar.isShown());
        assertFalse(characters().characterLayout.isShown());
    }

    private void assertCharacter(String position, String gif, String title) {
        assertEquals(position, characters().positionTxt.getText().toString());
        assertEquals(title, characters().characterTitle.getText().toString());
        try {
            // The image view's tag holds the load request; its private model field is the URL or
            // path the GIF was asked for, read through reflection.
            Object request = characters().gifImage.getTag();
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            assertEquals(gif, model.get(request));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private CharactersFragment characters() {
        return study.shown(CharactersFragment.class);
    }
}
