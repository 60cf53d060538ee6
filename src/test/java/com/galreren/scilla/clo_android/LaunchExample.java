package com.galreren.scilla.clo_android;

import android.database.Cursor;
import android.widget.EditText;

import com.galreren.scilla.clo_android.roomdb.CLORoomDatabase;
import com.galreren.scilla.clo_android.splash.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as a device would and shows each screen it reaches: the texts are printed and a
 * PNG is saved under target/screens. Run it with scripts/start.sh (the stand-in server first), or
 * alone with: mvn -B test -Dtest=LaunchExample
 * A user's actions follow with -Dsteps="step;step;...", each step one of:
 *   tap:TEXT (taps what shows TEXT)   id:VIEW_ID (taps that view)   type:VIEW_ID=TEXT
 *   back   key:KEYCODE (e.g. key:24, volume up)   wait:MILLIS   restart (from the app's icon)
 *   db (prints the database and the downloaded files)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() {
        AppDriver app = new AppDriver();
        int shown = 0;
        startApp(app);
        app.show(++shown + "-start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            String action = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String argument = step.substring(action.length()).replaceFirst("^:", "");
            System.out.println(">> " + step);
            switch (action) {
                case "tap":
                    app.click(argument);
                    break;
                case "id":
                    app.click(idOf(argument));
                    break;
                case "type":
                    String[] field = argument.split("=", 2);
                    ((EditText) app.screen().findViewById(idOf(field[0]))).setText(field[1]);
                    break;
                case "back":
                    app.back();
                    break;
                case "key":
                    app.key(Integer.parseInt(argument));
                    break;
                case "wait":
                    app.idle(Long.parseLong(argument));
                    break;
                case "restart":
                    startApp(app);
                    break;
                case "db":
                    printDatabase();
                    continue;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            app.show(++shown + "-" + action);
        }
    }

    /** Starts SplashScreen and lets it reach the dashboard or ask its question. */
    private static void startApp(AppDriver app) {
        app.start(SplashScreen.class);
        for (int i = 0; i < 50 && app.current() instanceof SplashScreen && app.dialog() == null; i++) {
            app.idle(100);
        }
    }

    private static int idOf(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static void printDatabase() {
        for (String query : new String[]{
                "SELECT id, PackageName, AndroidPrice, LessonFrom, LessonTo, isBuy FROM tblPackage",
                "SELECT id, LessonIndex, LessonName, length(LessonText) AS textLength, AudioFile, isDownloaded, progressStatus, isAllDownloaded FROM tblLesson",
                "SELECT LessonID, count(*) AS characters, sum(isSGifDownloaded) AS simplifiedGifs, sum(isTGifDownloaded) AS traditionalGifs FROM tblCharacter GROUP BY LessonID",
                "SELECT LessonID, count(*) AS flashcards, sum(isDownloaded) AS downloaded FROM tblFlashcard GROUP BY LessonID"}) {
            System.out.println("   " + query);
            try (Cursor cursor = CLORoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query(query)) {
                while (cursor.moveToNext()) {
                    List<String> row = new ArrayList<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.add(cursor.getColumnName(i) + "=" + cursor.getString(i));
                    }
                    System.out.println("     " + String.join(", ", row));
                }
            }
        }
        String[] files = RuntimeEnvironment.getApplication().getFilesDir().list();
        System.out.println("   files: " + (files == null ? "[]" : Arrays.toString(files)));
    }
}
