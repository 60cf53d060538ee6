/*
 * Declares the Room queries and writes for the lesson table, plus some lookups that reach into the
 * package, character and flashcard tables. These cover per-lesson download state (per-file flag,
 * all-files flag, float progress), an expected file count, and purchase status. Single-value
 * queries that find no row give 0, the same way checkFlashcardExist does.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

@Dao
public abstract class LessonTableDao {
    @Insert
    abstract public void insert(LessonTable lesson);

    @Query("DELETE FROM tblLesson WHERE id = :lessonId")
    abstract public void delete(int lessonId);

    /**
     * If any insert throws, the inserts already done in this call are rolled back with it; an
     * empty list does nothing.
     */
    @Transaction
    public void insertAllInTransaction(List<LessonTable> lessonTables) {
        // Anything inside this method runs in a single transaction.
        for(int i = 0; i<lessonTables.size();i++){
            insert(lessonTables.get(i));
        }
    }

    @Query("SELECT * from tblLesson ORDER BY LessonIndex ASC")
    abstract public List<LessonTable> getLessonData();

    @Query("SELECT * FROM tblLesson WHERE id = :lessonId")
    abstract public LessonTable getSingleLessonData(int lessonId);

    @Query("SELECT id from tblLesson WHERE id = :lessonId")
    abstract public int checkLessonExist(int lessonId);

    /**
     * Looks up every package that contains the lesson; if there are several, only the first
     * returned row's isBuy is used.
     */
    @Query("SELECT isBuy FROM tblPackage WHERE id IN (SELECT PackageID FROM tblPackageLesson WHERE LessonID = :lessonId)")
    abstract public int isBuyLesson(int lessonId);

    @Update
    abstract public void updateLessonTable(LessonTable lessonTable);

    /**
     * Changes only the name and index, leaving the download flags and progress as they are.
     */
    @Query("UPDATE tblLesson SET LessonName = :lessonName, LessonIndex = :lessonIndex WHERE id = :lessonId")
    abstract public void updateLessonRow(int lessonId, String lessonName, int lessonIndex);

    @Query("UPDATE tblLesson SET isDownloaded = 1 WHERE AudioFile = :audioFile")
    abstract public void downloadComplete(String audioFile);

    @Query("SELECT id from tblLesson WHERE id = :lessonId AND isDownloaded = 0")
    abstract public int checkLessonDownloaded(int lessonId);

    /**
     * Count for a lesson = 2 per character row + 1 per flashcard row + 1. For example, 4
     * characters and 10 flashcards give 4*2 + 10 + 1 = 19.
     */
    @Query("SELECT ((SELECT COUNT(id)*2 FROM tblCharacter WHERE LessonID = :lessonId) + (SELECT COUNT(id) FROM tblFlashcard WHERE LessonID = :lessonId) + 1)")
    abstract public int totalFileCount(int lessonId);

    @Query("SELECT isAllDownloaded FROM tblLesson WHERE id = :lessonId")
    abstract public int isAllFileDownloaded(int lessonId);

    @Query("UPDATE tblLesson SET isAllDownloaded = 1 WHERE id = :lessonId")
    abstract public void setAllFileDownloaded(int lessonId);

    /**
     * Progress is stored as a float; getProgress reads back the same column.
     */
    @Query("UPDATE tblLesson SET progressStatus = :progress WHERE id = :lessonID")
    abstract public void setProgressofWholeLessonDownload(int lessonID, float progress);

    @Query("SELECT progressStatus FROM tblLesson WHERE id = :lessonId")
    abstract public float getProgress(int lessonId);

    @Query("SELECT id FROM tblLesson WHERE isAllDownloaded = 1")
    abstract public List<Integer> getCompleteDownloadedLesson();
}
