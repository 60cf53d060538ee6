/*
 * Drives the lesson player screen through AppDriver under Robolectric. setUp starts the app, goes
 * to the dashboard and opens the lesson list. Each test then taps a lesson row through open and
 * reads the returned LessonDetailFragment's views and MediaPlayer directly. Simulated time passes
 * only through app.idle, so every position and bold-text check depends on the milliseconds idled
 * before it. The helpers bold, updating, tap and dragTo feed the fragment or read it the way the
 * screen would. Preferences read through UtilityClass show what survives leaving the player.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;

import com.galreren.scilla.clo_android.AppDriver;
import com.galreren.scilla.clo_android.R;
import com.galreren.scilla.clo_android.StandIn;
import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.inapppurchase.IabHelper;
import com.galreren.scilla.clo_android.inapppurchase.IabResult;
import com.galreren.scilla.clo_android.inapppurchase.Purchase;
import com.galreren.scilla.clo_android.packages.PackagesActivity;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.utility.Constant;
import com.galreren.scilla.clo_android.utility.UtilityClass;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailFragmentTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preferences the player writes, so a saved position can still be checked after
     * the player is gone.
     */
    private final UtilityClass settings = new UtilityClass(application);
    private AppDriver app;

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        StandIn.start();
        app = new AppDriver();
        // Every test begins on the lesson list, so open only needs a row title.
        app.startToDashboard();
        app.click("Lessons");
    }

    @Test
    public void playFollowsTheTextSkipsSeeksAndPausesThenLeavingKeepsThePlaceTillTheEnd() {
        LessonDetailFragment player = open("Lesson 1: Greetings");
        assertTrue(app.texts().containsAll(asList("Greetings", "Nǐ hǎo! Nǐ hǎo ma? Wǒ hěn hǎo, xièxie. Zàijiàn!")));

        app.click(R.id.vIFragmentLessonDetailPLayButton);
        // At 4500 ms lesson 1 is in its second part: the clock shows whole seconds, 0:04, and the
        // second sentence is bold.
        app.idle(4500);
        assertEquals("0:04", player.currentTime.getText().toString());
        assertEquals("Nǐ hǎo ma?", bold(player));
        // Forward jumps 10000 ms, so 4500 becomes 14500, and backward returns it to 4500; the 100
        // ms tolerance allows slack in the reported position.
        app.click(R.id.vIFragmentLessonDetailForwardButton);
        assertEquals(14500, player.mediaPlayer.getCurrentPosition(), 100);
        app.click(R.id.vIFragmentLessonDetailBackwardButton);
        assertEquals(4500, player.mediaPlayer.getCurrentPosition(), 100);
        // Half the bar maps to 8000 ms, which puts the track length near 16 seconds.
        dragTo(player, 50);
        assertEquals(8000, player.mediaPlayer.getCurrentPosition(), 100);

        // The first tap on the text pauses playback and cancels the once-a-second update. The
        // second tap resumes, so the idle second after it moves the position from 8000 to 9000
        // before the pause button stops it.
        tap(player.showLessonText);
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse("the updates stop with the audio", updating(player));
        tap(player.showLessonText);
        app.idle(1000);
        app.click(R.id.vIFragmentLessonDetailPLayPauseButton);
        // Three idle seconds while paused must neither move the position nor restart the updates.
        app.idle(3000);
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(updating(player));
        assertTrue("the controls stay while paused", player.vRLFragmentLessionDetailMediaButton.isShown());

        // Captured before leaving: the released player is checked through this reference, while
        // the reopened fragment has its own.
        int at = player.mediaPlayer.getCurrentPosition();
        MediaPlayer left = player.mediaPlayer;
        app.back();
        assertEquals("leaving frees the player", ShadowMediaPlayer.State.END, shadowOf(left).getState());
        // 9000 is the 8000 from the drag plus the one second played after the second tap, and
        // leaving stores that same value.
        assertEquals(9000, at, 100);
        assertEquals(at, settings.getPreferenceLongData(Constant.PRE_LESSON_CURRENT_POSITION));
        // Reopening resumes at the stored place without a press on play.
        player = open("Lesson 1: Greetings");
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(at, player.mediaPlayer.getCurrentPosition(), 100);
        MediaPlayer playing = player.mediaPlayer;
        // 8000 more ms from 9000 runs past the end of the roughly 16-second track. Playback stops,
        // the media section comes back and the stored place resets to 0.
        app.idle(8000);
        assertFalse(playing.isPlaying());
        assertTrue(player.vRLFragmentLessonDetailMediaSection.isShown());
        assertEquals(0, settings.getPreferenceLongData(Constant.PRE_LESSON_CURRENT_POSITION));
    }

    @Test
    public void switchingTheTextWhilePlayingBoldsOnlyTheTextShown() {
        LessonDetailFragment player = open("Lesson 1: Greetings");
        app.click(R.id.vIFragmentLessonDetailPLayButton);
        app.idle(4500);
        // The new text is parsed when this test lets it, so the player runs meanwhile.
        List<Runnable> parsing = new ArrayList<>();
        // Until the forEach below runs these tasks by hand, the new text stays unparsed and the
        // player keeps running.
        ShadowPausedAsyncTask.overrideExecutor(parsing::add);
        app.click(R.id.setting_button);
        app.click("Traditional");
        app.idle(1000);
        assertEquals("nothing is bold while the text loads", "", bold(player));
        // Running the queued parse finishes the switch, and one more second lets the update bold
        // the current part again. At 6500 ms that is still the second part, now in Traditional
        // characters.
        parsing.forEach(Runnable::run);
        app.idle(1000);
        assertEquals("你好嗎?", bold(player));
    }

    @Test
    public void settingsAreStoredAndAppliedAtOnceAndAgainWhenThePlayerOpens() {
        LessonDetailFragment player = open("Lesson 1: Greetings");
        app.click(R.id.setting_button);
        assertTrue(player.settingTabLayout.isShown());

        app.click("Medium");
        // Brightness progress 200 shows up as text alpha 0xc8, which is 200, before Dark is
        // chosen.
        player.fontBrightnessSeekbar.setProgress(200);
        assertEquals(Color.parseColor("#c8000000"), player.showLessonText.getCurrentTextColor());
        app.click("Off");
        app.click("Dark");
        app.click("Simplified");
        player.fontSizeSeekbar.setProgress(20);
        player.volumeSeekbar.setProgress(3);
        // After Dark the text is white, and font size progress 20 gives a text size of 32 px as
        // the view reports it.
        assertEquals(Color.WHITE, player.showLessonText.getCurrentTextColor());
        assertEquals(32f, player.showLessonText.getTextSize(), 0f);
        // The volume bar sets the music stream volume directly.
        assertEquals(3, ((AudioManager) application.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        // The first back only closes the settings panel and brings the settings button back; the
        // second back leaves the player.
        app.back();
        assertFalse(player.settingTabLayout.isShown());
        assertTrue(player.settingButton.isShown());

        app.back();
        // Reopening must restore every choice: Simplified text, the saved background color, white
        // text, the text size, both seek bars and the Off selection.
        player = open("Lesson 1: Greetings");
        assertEquals("你好!\n你好吗?\n我很好，谢谢.\n再见!", player.showLessonText.getText().toString());
        assertEquals(Color.parseColor("#69000000"), ((ColorDrawable) player.lessonBackground.getBackground()).getColor());
        assertEquals(Color.WHITE, player.showLessonText.getCurrentTextColor());
        assertEquals(32f, player.showLessonText.getTextSize(), 0f);
        assertEquals(200, player.fontBrightnessSeekbar.getProgress());
        assertEquals(3, player.volumeSeekbar.getProgress());
        assertEquals(View.VISIBLE, player.selectOff.getVisibility());
        // With sync Off, nothing is bold even four seconds into play.
        app.click(R.id.vIFragmentLessonDetailPLayButton);
        app.idle(4000);
        assertEquals("sync off bolds nothing", "", bold(player));
    }

    @Test
    public void textShowsEachGroupsPartForTheModeInBothFormsAtItsStampsTimes() {
        LessonDetailFragment player = open("Lesson 2: Introductions");
        assertEquals("Wǒ jiào Lǐ Míng.\nNǐ jiào shénme míngzi?\nWǒ shì xuésheng.", player.showLessonText.getText().toString());
        // The list holds four stamps for the three lines shown, read from the lesson's text.
        assertEquals(asList(0L, 0L, 5000L, 10000L), player.timeList);
        app.click(R.id.setting_button);
        app.click("Traditional");
        assertEquals("我叫李明.\n你叫什麼名字?\n我是學生.", player.showLessonText.getText().toString());
        app.click("Simplified");
        assertEquals("我叫李明.\n你叫什么名字?\n我是学生.", player.showLessonText.getText().toString());

        app.back();
        app.back();
        // The Simplified choice made on lesson 2 is kept, so lesson 3 opens in characters. Its
        // first two lines are the same in both character sets, so only the third line changes
        // under Traditional.
        player = open("Lesson 3: Numbers");
        assertEquals("一，二，三.\n四，五.\n我有两个朋友.", player.showLessonText.getText().toString());
        app.click(R.id.setting_button);
        app.click("Traditional");
        assertEquals("一，二，三.\n四，五.\n我有兩個朋友.", player.showLessonText.getText().toString());
        app.click("Pinyin");
        assertEquals("Yī, èr, sān.\nSì, wǔ.\nWǒ yǒu liǎng ge péngyou.", player.showLessonText.getText().toString());
    }

    @Test
    public void pastTheLastStampTheLastPartStaysBold() {
        LessonDetailFragment player = open("Lesson 1: Greetings");
        app.click(R.id.vIFragmentLessonDetailPLayButton);
        // 13000 ms is past the last stamp of lesson 1, and the last part stays bold rather than
        // nothing.
        app.idle(13000);
        assertEquals("Zàijiàn!", bold(player));
    }

    @Test
    public void timesShowMinutesAndSecondsAndProgressCountsWholeSeconds() {
        // The fragment is never attached; these conversions run on plain numbers.
        LessonDetailFragment player = new LessonDetailFragment();
        // Seconds are truncated, so 9999 ms shows 0:09. 3725000 ms is 1 h 2 min 5 s, and only the
        // seconds get a leading zero.
        assertEquals("0:09", player.milliSecondsToTimer(9999));
        assertEquals("1:05", player.milliSecondsToTimer(65000));
        assertEquals("1:2:05", player.milliSecondsToTimer(3725000));
        // Progress counts whole seconds: 45 of 120 is 37.5, kept as 37. The other way, 37 percent
        // of 120 seconds is 44.4, kept as 44 and returned as 44000 ms rather than the 44585 that
        // whole milliseconds would give.
        assertEquals(37, player.getProgressPercentage(45500, 120000));
        assertEquals(44000, player.progressToTimer(37, 120500));
    }

    @Test
    public void boughtLessonIsDownloadedFromTheListAndPlaysFromTheAppsFiles() {
        // Lesson 4 is locked, so tapping its row opens the store screen.
        app.click("Lesson 4: Family");
        PackagesActivity store = (PackagesActivity) app.current();
        // The billing stand-in answers unpaid; this store takes the payment.
        store.mHelper = new IabHelper(store, "") {
            @Override
            public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "paid"), new Purchase(sku));
            }
        };
        // Buying closes the store and returns to MainActivity. The next tap on the row starts the
        // download that the wait below watches.
        app.click(application.getString(R.string.package_buy));
        app.waitFor(() -> app.current() instanceof MainActivity);
        app.click("Lesson 4: Family");
        app.waitFor(() -> CLORoomDatabase.getInstance(application).lessonTableDao().isAllFileDownloaded(4) == 1);

        LessonDetailFragment player = open("Lesson 4: Family");
        app.click(R.id.vIFragmentLessonDetailPLayButton);
        assertTrue(player.mediaPlayer.isPlaying());
        // The data source must be the file in the app's files directory.
        assertEquals(DataSource.toDataSource(new File(application.getFilesDir(), "lesson4.mp3").getPath()),
                shadowOf(player.mediaPlayer).getDataSource());
    }

    /** Whether the player's once-a-second update is still scheduled. */
    private static boolean updating(LessonDetailFragment player) {
        try {
            // Both fields are private, so they are read by reflection. A renamed field makes the
            // test fail with an AssertionError rather than pass.
            Field handler = LessonDetailFragment.class.getDeclaredField("mHandler");
            Field update = LessonDetailFragment.class.getDeclaredField("mUpdateTimeTask");
            handler.setAccessible(true);
            update.setAccessible(true);
            return ((Handler) handler.get(player)).hasCallbacks((Runnable) update.get(player));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the lesson's row in the lesson list and returns the player it opens. */
    private LessonDetailFragment open(String row) {
        app.click(row);
        // Assumes the row click has already put the player into fragment_frame of the current
        // MainActivity; any other fragment there fails the cast.
        return (LessonDetailFragment) ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
    }

    /**
     * Returns the trimmed text under the first StyleSpan, or an empty string when there is no
     * span; only the first span is read.
     */
    private static String bold(LessonDetailFragment player) {
        Spanned text = player.showLessonText.getText();
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        return spans.length == 0 ? "" : text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString().trim();
    }

    /** A short tap on the view, handed to its touch listener as the screen would. */
    private void tap(View view) {
        // Down and up share one timestamp and one point, so the gesture has no length or movement,
        // and settle then runs whatever the tap posted.
        long now = SystemClock.uptimeMillis();
        View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
        listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        app.settle();
    }

    /** Drags the seek bar's thumb to this percentage: the bar reports the drag's start, moves, then reports its end. */
    private void dragTo(LessonDetailFragment player, int percent) {
        // Calling the fragment's own listener methods around setProgress makes the change arrive
        // as a drag rather than as a bare progress update.
        player.onStartTrackingTouch(player.vPFragmentLessonDetailSeekBar);
        player.vPFragmentLessonDetailSeekBar.setProgress(percent);
        player.onStopTrackingTouch(player.vPFragmentLessonDetailSeekBar);
        app.settle();
    }
}
