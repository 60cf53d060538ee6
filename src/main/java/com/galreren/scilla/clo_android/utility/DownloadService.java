package com.galreren.scilla.clo_android.utility;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.galreren.scilla.clo_android.lessons.LessonsFragment;
import com.galreren.scilla.clo_android.retrofit.APIModule;
import com.galreren.scilla.clo_android.retrofit.FatchAPI;
import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads one lesson per start, one file after another: the lesson's audio, each flashcard's
 * audio, and each character's simplified and traditional GIF, each from its stored base path plus
 * the file name, as many files as LessonTableDao.totalFileCount counts. Each file is saved as
 * getFilesDir()/name and reported through the local "message_progress" broadcast that
 * MainActivity reads: progress 0 when it starts, then 100 once saved, or 0 again when it could not
 * be fetched (the lesson stays incomplete and its row is refreshed).
 */
public class DownloadService extends IntentService {

    private volatile boolean stopped;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        LessonTable lesson = intent.getParcelableExtra(Constant.LESSON_DATA);
        List<FlashcardTable> flashcards = intent.getParcelableArrayListExtra(Constant.FLASHCARD_DATA);
        List<CharacterTable> characters = intent.getParcelableArrayListExtra(Constant.CHARACTER_DATA);
        UtilityClass utilityClass = new UtilityClass(this);
        String lessonPath = utilityClass.getPreferenceStringData(Constant.PRE_LESSON_BASE_PATH);
        String flashcardPath = utilityClass.getPreferenceStringData(Constant.PRE_FLASHCARD_BASE_PATH);
        String characterPath = utilityClass.getPreferenceStringData(Constant.PRE_CHARACTER_BASE_PATH);

        // Pairs of base path and file name, in download order.
        List<String[]> files = new ArrayList<>();
        files.add(new String[]{lessonPath, lesson.getAudioFile()});
        for (FlashcardTable flashcard : flashcards) {
            files.add(new String[]{flashcardPath, flashcard.getMP3FileName()});
        }
        for (CharacterTable character : characters) {
            files.add(new String[]{characterPath, character.getSimplifiedGifFile()});
            files.add(new String[]{characterPath, character.getTraditionalGifFile()});
        }

        FatchAPI fatchAPI = new APIModule().provideCLOData();
        for (int i = 0; i < files.size() && !stopped; i++) {
            String fileName = files.get(i)[1];
            sendProgress(new Download(fileName, 0), true, lesson.getId());
            int progress = 0;
            try {
                Response<ResponseBody> response = fatchAPI.downloadFile(files.get(i)[0] + fileName).execute();
                if (response.isSuccessful() && response.body() != null) {
                    saveFile(response.body(), new File(getFilesDir(), fileName));
                    progress = 100;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            sendProgress(new Download(fileName, progress), i < files.size() - 1 && !stopped, lesson.getId());
        }
    }

    private void saveFile(ResponseBody body, File file) throws IOException {
        try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
        }
    }

    private void sendProgress(Download download, boolean isDownloading, int lessonId) {
        Intent intent = new Intent(LessonsFragment.MESSAGE_PROGRESS);
        intent.putExtra(Constant.DOWNLOAD_DATA, download);
        intent.putExtra(Constant.IS_DOWNLOADING, isDownloading);
        intent.putExtra(Constant.LESSON_ID, lessonId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Stopped on logout: the file in progress finishes and no further one starts.
     */
    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }
}
