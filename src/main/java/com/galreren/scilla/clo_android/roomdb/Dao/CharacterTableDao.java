/*
 * Room data-access interface for the tblCharacter table, from whose annotated methods Room
 * generates the queries: characters are read in full or per lesson, inserted, updated and deleted,
 * and each character's simplified and traditional GIF download flags are set by file name. Those
 * flags are what checkAllFileDownloaded later reads for a lesson.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;

import java.util.List;

@Dao
public interface CharacterTableDao {
    @Query("SELECT * from tblCharacter ORDER BY SimplifiedGifFile ASC")
    List<CharacterTable> getAllCharacter();

    @Query("SELECT * from tblCharacter WHERE LessonID = :lessonId ORDER BY SortIndex")
    List<CharacterTable> getCharacterOfLesson(int lessonId);

    /**
     * Selects the id column itself, so on a match the result equals the argument.
     */
    @Query("SELECT id from tblCharacter WHERE id= :characterId")
    int checkCharacterExist(int characterId);

    @Insert
    void insert(CharacterTable characterTable);

    @Update
    void updateCharacterTable(CharacterTable characterTable);

    @Query("DELETE FROM tblCharacter")
    void deleteAll();

    @Query("DELETE FROM tblCharacter where id = :characterId")
    void delete(int characterId);

    /**
     * Yields one LessonID entry for each character of the lesson still missing either GIF, so an
     * empty list means every file of that lesson is marked downloaded.
     */
    @Query("SELECT LessonID FROM tblCharacter WHERE LessonID = :lessonId and (isSGifDownloaded = 0 OR isTGifDownloaded = 0)")
    List<Integer> checkAllFileDownloaded(int lessonId);

    /**
     * Matches by file name rather than id, so every row sharing that simplified GIF name is
     * flagged in one statement.
     */
    @Query("UPDATE tblCharacter SET isSGifDownloaded = 1 WHERE SimplifiedGifFile = :gifFile")
    void downloadSGifComplete(String gifFile);

    @Query("UPDATE tblCharacter SET isTGifDownloaded = 1 WHERE TraditionalGifFile = :gifFile")
    void downloadTGifComplete(String gifFile);
}
