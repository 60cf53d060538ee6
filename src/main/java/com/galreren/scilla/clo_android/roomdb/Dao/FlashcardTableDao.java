/*
 * Declares the queries on tblFlashcard as annotated methods for Room to implement: whole-row
 * insert and update, deletes, marking audio files downloaded, and lookups by lesson, group and id.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;

import java.util.List;

@Dao
public interface FlashcardTableDao {
    @Insert
    void insert(FlashcardTable flashcardTable);

    @Update
    void updateFlashcardTable(FlashcardTable flashcardTable);

    @Query("DELETE FROM tblFlashcard")
    void deleteAll();

    /**
     * Flags every row with that MP3FileName; a null name matches no row.
     */
    @Query("UPDATE tblFlashcard SET isDownloaded = 1 WHERE MP3FileName = :audioFile")
    void downloadComplete(String audioFile);

    @Query("DELETE FROM tblFlashcard WHERE id = :flashcardId")
    void delete (int flashcardId);

    @Query("SELECT * from tblFlashcard ORDER BY GroupName ASC")
    List<FlashcardTable> getAllFlashcard();

    /**
     * Counts rows matching both the group and the lesson.
     */
    @Query("SELECT COUNT(LessonID) FROM tblFlashcard WHERE GroupName =:groupName AND LessonID =:lessonId")
    int noOFVocabPair (String groupName, int lessonId);

    @Query("SELECT id from tblFlashcard WHERE id= :flashcardId")
    int checkFlashcardExist (int flashcardId);

    @Query("SELECT * from tblFlashcard WHERE LessonID = :lessonId")
    List<FlashcardTable> getFlashcardOfLesson(int lessonId);

    /**
     * An empty list means no flashcard of the lesson is still waiting on its download.
     */
    @Query("SELECT LessonID from tblFlashcard WHERE LessonID = :lessonId AND isDownloaded = 0")
    List<Integer> checkAllFileDownloaded (int lessonId);
}
