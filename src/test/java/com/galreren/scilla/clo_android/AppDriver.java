package com.galreren.scilla.clo_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.splash.SplashScreen;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does a device's part for the launch example and the tests: starts, stacks and finishes
 * activities as the system would, runs started services, lets the main looper run, decodes media
 * (every audio file plays for AUDIO_MILLIS), finds and taps what a screen shows, and saves a
 * screen as a PNG.
 */
public final class AppDriver {

    public static final int AUDIO_MILLIS = 16000;

    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Application application = RuntimeEnvironment.getApplication();
    private int startId;

    public AppDriver() {
        // A new app (fresh files and preferences) for each test: static state goes too.
        try {
            Field database = CLORoomDatabase.class.getDeclaredField("INSTANCE");
            database.setAccessible(true);
            database.set(null, null);
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            // A click whose test failed leaves taps off until its post runs, which it no longer will.
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MainActivity.isDownloading = false;
        MainActivity.lessonID = 0;
        VocabularyFragment.selectedLessonList.clear();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(AUDIO_MILLIS, 0));
    }

    /** Starts an activity as the launcher or another app would, and lets it settle. */
    public Activity start(Class<? extends Activity> type) {
        push(type, new Intent(application, type));
        settle();
        return current();
    }

    /** Starts the app from its icon and waits for the dashboard. */
    public void startToDashboard() {
        start(SplashScreen.class);
        waitFor(() -> current() instanceof MainActivity);
    }

    /** Logs in from the dashboard (its Login tile) and waits for the dashboard again. */
    public void logIn(String userName, String password) {
        click(application.getString(R.string.dash_login));
        ((EditText) current().findViewById(R.id.username)).setText(userName);
        ((EditText) current().findViewById(R.id.password)).setText(password);
        click(R.id.ok_button);
        waitFor(() -> dialog() != null);
        click(application.getString(R.string.ok));
        waitFor(() -> current() instanceof MainActivity && dialog() == null);
    }

    /** The activity on top, or null once the app has closed. */
    public Activity current() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** The dialog on top of the current activity, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** What the user sees on top: the dialog's window, or else the current activity's. */
    public View screen() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** Lets that much time pass, as on a device. */
    public void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Runs the main looper and the system's part (started or finished activities, started or
     * stopped services) until nothing more happens for a moment.
     */
    public void settle() {
        int quiet = 0;
        long end = System.currentTimeMillis() + 20000;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = systemStep() ? 0 : quiet + 1;
            sleep(20);
        }
    }

    /** Runs the looper and the system's part until the condition holds. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            systemStep();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(20);
        }
    }

    private boolean systemStep() {
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
            push(classOf(intent), intent);
            changed = true;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.get(i);
            if (controller.get().isFinishing()) {
                boolean top = i == activities.size() - 1;
                activities.remove(i);
                controller.pause().stop().destroy();
                if (top && !activities.isEmpty()) {
                    activities.get(activities.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        while ((intent = shadowOf(application).getNextStartedService()) != null) {
            ServiceController<? extends Service> controller = services.get(intent.getComponent().getClassName());
            if (controller == null) {
                controller = Robolectric.buildService(classOf(intent), intent).create();
                services.put(intent.getComponent().getClassName(), controller);
            }
            controller.withIntent(intent).startCommand(0, ++startId);
            changed = true;
        }
        while ((intent = shadowOf(application).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
            changed = true;
        }
        return changed;
    }

    private void push(Class<? extends Activity> type, Intent intent) {
        if (!activities.isEmpty()) {
            activities.get(activities.size() - 1).pause().stop();
        }
        activities.add(Robolectric.buildActivity(type, intent).setup());
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> classOf(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the topmost view on screen that shows this text (or its nearest clickable parent). */
    public void click(String text) {
        View view = find(screen(), text);
        if (view == null) {
            throw new AssertionError("nothing on screen shows \"" + text + "\": " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps the view with this id. */
    public void click(int id) {
        View view = screen().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view with id " + application.getResources().getResourceEntryName(id) + " on screen");
        }
        view.performClick();
        settle();
    }

    /** Presses the device's back key. */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Presses a key such as KeyEvent.KEYCODE_VOLUME_UP on the current activity. */
    public void key(int keyCode) {
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        settle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean stacked = view instanceof FrameLayout;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(stacked ? group.getChildCount() - 1 - i : i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown on screen, in layout order, less those a later child filling a FrameLayout hides. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collectTexts(screen(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int first = 0;
            for (int i = 0; view instanceof FrameLayout && i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.isShown() && child.getWidth() == view.getWidth() && child.getHeight() == view.getHeight()) {
                    first = i;
                }
            }
            for (int i = first; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into target/screens/name.png and returns the file. */
    public File savePng(String name) {
        View root = screen();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Prints what the screen shows and saves its PNG. */
    public void show(String name) {
        if (current() == null) {
            System.out.println("== " + name + ": the app has closed");
            return;
        }
        String where = current().getClass().getSimpleName() + (dialog() != null ? ", dialog" : "");
        System.out.println("== " + name + " (" + where + ") -> " + savePng(name));
        System.out.println("   " + String.join(" | ", texts()));
    }

    /** Whether a service of this type was started and has not been stopped. */
    public boolean serviceRunning(Class<? extends Service> type) {
        return services.containsKey(type.getName());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
