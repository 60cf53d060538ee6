/*
 * Reads and writes lesson rows in tblLesson through a Room database, and answers a few lookups
 * that reach into the package, character and flashcard tables. The constructor builds one
 * insertion adapter, one update adapter and five reusable SQL statements, all bound to the same
 * database. Each write runs inside a transaction that commits only if setTransactionSuccessful is
 * reached, so an exception rolls it back. Any shared statement a write acquires is released in its
 * finally block so it can be reused. Each read acquires a RoomSQLiteQuery, binds its arguments and
 * maps the cursor into LessonTable objects or a single value. It then closes the cursor and
 * releases the query whether mapping succeeded or not.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.ArrayList;
import java.util.List;

public class LessonTableDao_Impl extends LessonTableDao {
  private final RoomDatabase __db;

  /**
   * Used by insert, and through the same DAO by the base insertAllInTransaction; its bind fills
   * the eleven placeholders in the exact column order of its INSERT.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLessonTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLessonTable;

  /**
   * Each shared statement follows the same rule: acquire it, bind, execute, then release it in
   * finally, or the statement stays held.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLessonRow;

  private final SharedSQLiteStatement __preparedStmtOfDownloadComplete;

  private final SharedSQLiteStatement __preparedStmtOfSetProgressofWholeLessonDownload;

  private final SharedSQLiteStatement __preparedStmtOfSetAllFileDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public LessonTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonTable = new EntityInsertionAdapter<LessonTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid, while any other
        // id is stored as given. For example, id 0 gets the next free id and id 7 is kept as 7. OR
        // ABORT makes a conflict such as a duplicate id throw, which leaves the caller's
        // transaction unmarked and rolled back.
        return "INSERT OR ABORT INTO `tblLesson`(`id`,`LessonName`,`LessonIndex`,`LessonText`,`AudioFile`,`CreatedDate`,`UpdatedDate`,`isDownloaded`,`progressStatus`,`OldStructure`,`isAllDownloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonTable value) {
        // Bind positions must line up with the column list in createQuery. Nullable string fields
        // are bound with bindNull when null instead of going through bindString.
        stmt.bindLong(1, value.getId());
        if (value.getLessonName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonName());
        }
        stmt.bindLong(3, value.getLessonIndex());
        if (value.getLessonText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLessonText());
        }
        if (value.getAudioFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioFile());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedDate());
        }
        if (value.getUpdatededDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatededDate());
        }
        // The flag, progress and structure fields are ints and are stored as integer columns with
        // no null handling.
        stmt.bindLong(8, value.getIsDownloaded());
        stmt.bindLong(9, value.getProgressStatus());
        stmt.bindLong(10, value.getOldStructure());
        stmt.bindLong(11, value.getIsAllFileDownloaded());
      }
    };
    this.__updateAdapterOfLessonTable = new EntityDeletionOrUpdateAdapter<LessonTable>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET and once in WHERE. Both get the same value, so the row
        // is matched by its id and its key does not change.
        return "UPDATE OR ABORT `tblLesson` SET `id` = ?,`LessonName` = ?,`LessonIndex` = ?,`LessonText` = ?,`AudioFile` = ?,`CreatedDate` = ?,`UpdatedDate` = ?,`isDownloaded` = ?,`progressStatus` = ?,`OldStructure` = ?,`isAllDownloaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getLessonName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonName());
        }
        stmt.bindLong(3, value.getLessonIndex());
        if (value.getLessonText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLessonText());
        }
        if (value.getAudioFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioFile());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedDate());
        }
        if (value.getUpdatededDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatededDate());
        }
        stmt.bindLong(8, value.getIsDownloaded());
        stmt.bindLong(9, value.getProgressStatus());
        stmt.bindLong(10, value.getOldStructure());
        stmt.bindLong(11, value.getIsAllFileDownloaded());
        // Placeholder 12 is the WHERE id. An entity whose id is not in the table updates zero rows
        // and raises no error.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfUpdateLessonRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the name and index of one lesson and leaves every download and progress
        // column as it was.
        final String _query = "UPDATE tblLesson SET LessonName = ?, LessonIndex = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDownloadComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on AudioFile rather than id, so every lesson row with that audio file name is
        // marked downloaded. A null argument binds NULL, and "AudioFile = NULL" matches no rows in
        // SQL.
        final String _query = "UPDATE tblLesson SET isDownloaded = 1 WHERE AudioFile = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetProgressofWholeLessonDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the progress for one lesson. The float is bound as a double, and getProgress
        // reads it back with getFloat.
        final String _query = "UPDATE tblLesson SET progressStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllFileDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the all-files flag for one lesson. isAllFileDownloaded and
        // getCompleteDownloadedLesson read that flag back.
        final String _query = "UPDATE tblLesson SET isAllDownloaded = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the tblLesson row. Rows in other tables that refer to this lesson id are
        // not touched here.
        final String _query = "DELETE FROM tblLesson WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(LessonTable table) {
    // The adapter's insert runs inside this transaction. If it throws, finally ends the
    // transaction without success and nothing is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLessonTable(LessonTable table) {
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the UPDATE. The row count it reports is discarded
      // here.
      __updateAdapterOfLessonTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllInTransaction(List<LessonTable> lesson) {
    __db.beginTransaction();
    try {
      // Runs the base class body of insertAllInTransaction inside the transaction opened here.
      // Every write it makes through this DAO joins that transaction, so all of them commit or all
      // roll back.
      super.insertAllInTransaction(lesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLessonRow(int lesId, String name, int order) {
    // The statement is acquired before the transaction starts and released after it ends, so the
    // release happens even if binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLessonRow.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, order);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, lesId);
      // The affected-row count is ignored. An unknown lesId changes nothing and does not fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLessonRow.release(_stmt);
    }
  }

  @Override
  public void downloadComplete(String audioFile) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDownloadComplete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (audioFile == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, audioFile);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDownloadComplete.release(_stmt);
    }
  }

  @Override
  public void setProgressofWholeLessonDownload(int lessonId, float progress) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProgressofWholeLessonDownload.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Argument 1 is the progress value and argument 2 is the lesson id, matching the SET and
      // WHERE placeholders in that order.
      _stmt.bindDouble(_argIndex, progress);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, lessonId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProgressofWholeLessonDownload.release(_stmt);
    }
  }

  @Override
  public void setAllFileDownloaded(int lessonId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllFileDownloaded.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, lessonId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllFileDownloaded.release(_stmt);
    }
  }

  @Override
  public void delete(int lessonId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, lessonId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<LessonTable> getLessonData() {
    // Rows come back in ascending LessonIndex order. The SQL leaves the relative order of lessons
    // with equal indexes unspecified.
    final String _sql = "SELECT * from tblLesson ORDER BY LessonIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLessonName = _cursor.getColumnIndexOrThrow("LessonName");
      final int _cursorIndexOfLessonIndex = _cursor.getColumnIndexOrThrow("LessonIndex");
      final int _cursorIndexOfLessonText = _cursor.getColumnIndexOrThrow("LessonText");
      final int _cursorIndexOfAudioFile = _cursor.getColumnIndexOrThrow("AudioFile");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
      final int _cursorIndexOfUpdatededDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      final int _cursorIndexOfProgressStatus = _cursor.getColumnIndexOrThrow("progressStatus");
      final int _cursorIndexOfOldStructure = _cursor.getColumnIndexOrThrow("OldStructure");
      final int _cursorIndexOfIsAllFileDownloaded = _cursor.getColumnIndexOrThrow("isAllDownloaded");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<LessonTable> _result = new ArrayList<LessonTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LessonTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLessonName;
        _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final String _tmpLessonText;
        _tmpLessonText = _cursor.getString(_cursorIndexOfLessonText);
        final String _tmpAudioFile;
        _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpUpdatededDate;
        _tmpUpdatededDate = _cursor.getString(_cursorIndexOfUpdatededDate);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        final int _tmpProgressStatus;
        _tmpProgressStatus = _cursor.getInt(_cursorIndexOfProgressStatus);
        final int _tmpOldStructure;
        _tmpOldStructure = _cursor.getInt(_cursorIndexOfOldStructure);
        final int _tmpIsAllFileDownloaded;
        _tmpIsAllFileDownloaded = _cursor.getInt(_cursorIndexOfIsAllFileDownloaded);
        // Arguments are passed positionally and must follow the LessonTable constructor's
        // parameter order. UpdatedDate arrives through the getter-named variable.
        _item = new LessonTable(_tmpId,_tmpLessonName,_tmpLessonIndex,_tmpLessonText,_tmpAudioFile,_tmpCreatedDate,_tmpUpdatededDate,_tmpIsDownloaded,_tmpProgressStatus,_tmpOldStructure,_tmpIsAllFileDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int checkLessonExist(int lessId) {
    final String _sql = "SELECT id from tblLesson WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Returns the selected id when the row exists and 0 otherwise. For example, an existing id 5
      // returns 5 and a missing id returns 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LessonTable getSingleLessonData(int lessonID) {
    final String _sql = "SELECT * FROM tblLesson WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLessonName = _cursor.getColumnIndexOrThrow("LessonName");
      final int _cursorIndexOfLessonIndex = _cursor.getColumnIndexOrThrow("LessonIndex");
      final int _cursorIndexOfLessonText = _cursor.getColumnIndexOrThrow("LessonText");
      final int _cursorIndexOfAudioFile = _cursor.getColumnIndexOrThrow("AudioFile");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
      final int _cursorIndexOfUpdatededDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      final int _cursorIndexOfProgressStatus = _cursor.getColumnIndexOrThrow("progressStatus");
      final int _cursorIndexOfOldStructure = _cursor.getColumnIndexOrThrow("OldStructure");
      final int _cursorIndexOfIsAllFileDownloaded = _cursor.getColumnIndexOrThrow("isAllDownloaded");
      final LessonTable _result;
      // Only the first row is read. When no row has that id, the method returns null rather than
      // an empty LessonTable.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLessonName;
        _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
        final int _tmpLessonIndex;
        _tmpLessonIndex = _cursor.getInt(_cursorIndexOfLessonIndex);
        final String _tmpLessonText;
        _tmpLessonText = _cursor.getString(_cursorIndexOfLessonText);
        final String _tmpAudioFile;
        _tmpAudioFile = _cursor.getString(_cursorIndexOfAudioFile);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpUpdatededDate;
        _tmpUpdatededDate = _cursor.getString(_cursorIndexOfUpdatededDate);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        final int _tmpProgressStatus;
        _tmpProgressStatus = _cursor.getInt(_cursorIndexOfProgressStatus);
        final int _tmpOldStructure;
        _tmpOldStructure = _cursor.getInt(_cursorIndexOfOldStructure);
        final int _tmpIsAllFileDownloaded;
        _tmpIsAllFileDownloaded = _cursor.getInt(_cursorIndexOfIsAllFileDownloaded);
        _result = new LessonTable(_tmpId,_tmpLessonName,_tmpLessonIndex,_tmpLessonText,_tmpAudioFile,_tmpCreatedDate,_tmpUpdatededDate,_tmpIsDownloaded,_tmpProgressStatus,_tmpOldStructure,_tmpIsAllFileDownloaded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int checkLessonDownloaded(int lessId) {
    // Yields the id only when the lesson exists and isDownloaded is 0. A missing lesson and an
    // already-downloaded lesson both return 0.
    final String _sql = "SELECT id from tblLesson WHERE id = ? AND isDownloaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessId);
    final Cursor _cursor = __db.query(_statement);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public float getProgress(int lessId) {
    final String _sql = "SELECT progressStatus FROM tblLesson WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // progressStatus is read with getFloat. A missing lesson returns 0f.
      return _cursor.moveToFirst() ? _cursor.getFloat(0) : 0f;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isBuyLesson(int lessonId) {
    // Finds the packages that contain the lesson through tblPackageLesson and returns the isBuy of
    // the first matching package row. If the lesson is in several packages, which row comes first
    // is unspecified. If it is in none, the result is 0.
    final String _sql = "SELECT isBuy FROM tblPackage WHERE id IN (SELECT PackageID FROM tblPackageLesson WHERE LessonID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    final Cursor _cursor = __db.query(_statement);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int totalFileCount(int lessonId) {
    // Counts each character row twice, adds the flashcard rows, then adds 1. For example, 3
    // characters and 4 flashcards give 3*2 + 4 + 1 = 11. The same lessonId is bound to both
    // placeholders.
    final String _sql = "SELECT ((SELECT COUNT(id)*2 FROM tblCharacter WHERE LessonID = ?) + (SELECT COUNT(id) FROM tblFlashcard WHERE LessonID = ?) + 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonId);
    final Cursor _cursor = __db.query(_statement);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getCompleteDownloadedLesson() {
    final String _sql = "SELECT id FROM tblLesson WHERE isAllDownloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Collects the ids of every lesson whose isAllDownloaded is 1, in whatever order SQLite
      // returns them. A NULL id would be kept as a null element.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isAllFileDownloaded(int lessId) {
    // Returns the stored isAllDownloaded value for the lesson, or 0 when the lesson does not
    // exist.
    final String _sql = "SELECT isAllDownloaded FROM tblLesson WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessId);
    final Cursor _cursor = __db.query(_statement);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
