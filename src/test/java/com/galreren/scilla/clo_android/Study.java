package com.galreren.scilla.clo_android;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;

import com.galreren.scilla.clo_android.activity.MainActivity;
import com.galreren.scilla.clo_android.utility.UtilityClass;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the tests of the study screens (pickers, quiz, flashcards, characters) share: the app
 * started from its icon to the dashboard, the audio files it plays, a login that unlocks
 * lessons 4 to 6, a lesson downloaded through its row and the fragment on screen.
 */
public final class Study {

    public final Application application = RuntimeEnvironment.getApplication();
    public final AppDriver app = new AppDriver();
    /** Each audio file the app played, in order: the asset's name or the file's path. */
    public final List<String> played = new ArrayList<>();
    /** Each player the app made, in order. */
    public final List<MediaPlayer> players = new ArrayList<>();

    public Study() {
        Map<Long, String> assets = new HashMap<>();
        try {
            for (String name : application.getAssets().list("vocabmp3")) {
                try (AssetFileDescriptor asset = application.getAssets().openFd("vocabmp3/" + name)) {
                    assets.put(asset.getStartOffset(), "vocabmp3/" + name);
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> assets.getOrDefault(offset, "asset at " + offset));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(field(DataSource.class, "dataSource", source).toString());
            return new ShadowMediaPlayer.MediaInfo(AppDriver.AUDIO_MILLIS, 0);
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        app.startToDashboard();
    }

    /** Makes this audio file (an asset's name or a file's path) one the device cannot read. */
    public void unreadable(String audio) {
        ShadowMediaPlayer.addException(DataSource.toDataSource(audio), new IOException("cannot read " + audio));
    }

    /** The last audio file played: its asset name or its path. */
    public String lastPlayed() {
        return played.get(played.size() - 1);
    }

    /** Logs in from the dashboard as learner@example.com (level 1: lessons 4 to 6 are bought). */
    public void logIn() {
        app.logIn("learner@example.com", "learn123");
    }

    /** Taps the row of a bought lesson (on the screen shown) and waits for all its files. */
    public void download(String row, int lessonId) {
        app.click(row);
        app.waitFor(() -> new UtilityClass(application).isAllFileDwonloaded(lessonId));
    }

    /** The fragment on screen. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T shown(Class<T> type) {
        Fragment fragment = ((MainActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        if (!type.isInstance(fragment)) {
            throw new AssertionError("on screen: " + fragment);
        }
        return (T) fragment;
    }

    private static Object field(Class<?> type, String name, Object owner) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
