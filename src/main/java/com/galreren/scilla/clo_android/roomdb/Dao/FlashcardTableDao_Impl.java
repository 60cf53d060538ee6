/*
 * Stores and reads flashcard rows in the tblFlashcard SQLite table through a Room database handle.
 * The constructor builds one insert adapter, one update adapter and three reusable statements
 * (delete all, mark downloaded, delete by id), and the write methods share them. Each write runs
 * in its own transaction that commits only if setTransactionSuccessful is reached, so a thrown
 * error rolls it back. The read methods bind their arguments into a pooled query, turn cursor rows
 * into FlashcardTable objects or plain values, and always close the cursor and release the query
 * in a finally block.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class FlashcardTableDao_Impl implements FlashcardTableDao {
  // Database every adapter and statement below is bound to; it also opens and ends each method's
  // transaction.
  private final RoomDatabase __db;

  // Compiles its INSERT once and reuses it; insert() is its only caller.
  private final EntityInsertionAdapter __insertionAdapterOfFlashcardTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFlashcardTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDownloadComplete;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FlashcardTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Fills the 11 insert placeholders in column order from a FlashcardTable; string getters that
    // return null are bound as SQL NULL rather than passed to bindString.
    this.__insertionAdapterOfFlashcardTable = new EntityInsertionAdapter<FlashcardTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before insert, so 0 means "no id chosen yet". OR
        // ABORT makes a constraint conflict fail this statement, and the error leaves insert()
        // before the commit.
        return "INSERT OR ABORT INTO `tblFlashcard`(`id`,`LessonID`,`GroupName`,`MP3FileName`,`English`,`Pinyin`,`Simplify`,`Traditional`,`CreatedDate`,`UpdatedDate`,`isDownloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlashcardTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLessonID());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getMP3FileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMP3FileName());
        }
        if (value.getEnglish() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnglish());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinyin());
        }
        if (value.getSimplify() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSimplify());
        }
        if (value.getTraditional() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTraditional());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedDate());
        }
        // isDownloaded is bound as an integer; downloadComplete sets it to 1 and
        // checkAllFileDownloaded looks for 0.
        stmt.bindLong(11, value.getIsDownloaded());
      }
    };
    // Rewrites every column of the row whose id matches the object's own id.
    this.__updateAdapterOfFlashcardTable = new EntityDeletionOrUpdateAdapter<FlashcardTable>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: the first eleven set the columns and the twelfth is the WHERE key.
        // An id with no matching row changes nothing and raises no error.
        return "UPDATE OR ABORT `tblFlashcard` SET `id` = ?,`LessonID` = ?,`GroupName` = ?,`MP3FileName` = ?,`English` = ?,`Pinyin` = ?,`Simplify` = ?,`Traditional` = ?,`CreatedDate` = ?,`UpdatedDate` = ?,`isDownloaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlashcardTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLessonID());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getMP3FileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMP3FileName());
        }
        if (value.getEnglish() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnglish());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinyin());
        }
        if (value.getSimplify() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSimplify());
        }
        if (value.getTraditional() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTraditional());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedDate());
        }
        stmt.bindLong(11, value.getIsDownloaded());
        // The id is bound a second time into the WHERE slot, so the update adapter cannot move a
        // row to a different id.
        stmt.bindLong(12, value.getId());
      }
    };
    // Shared statements are compiled once; acquire lends the compiled copy and release returns it,
    // so every acquire below is paired with a release in finally.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblFlashcard";
        return _query;
      }
    };
    this.__preparedStmtOfDownloadComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null filename never matches here, because "= NULL" is never true in SQL, so
        // downloadComplete(null) updates no rows.
        final String _query = "UPDATE tblFlashcard SET isDownloaded = 1 WHERE MP3FileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblFlashcard WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(FlashcardTable flashcardTable) {
    // Without setTransactionSuccessful, endTransaction rolls back, so a failed insert (for example
    // a duplicate id under OR ABORT) leaves no partial row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlashcardTable.insert(flashcardTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFlashcardTable(FlashcardTable flashcardTable) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated; the count is discarded, so a missing row is
      // silently ignored.
      __updateAdapterOfFlashcardTable.handle(flashcardTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it is never handed back while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Marks every card whose MP3FileName equals the given name as downloaded; several cards that
  // share one file are all flagged by one call.
  @Override
  public void downloadComplete(String MP3File) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDownloadComplete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (MP3File == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, MP3File);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDownloadComplete.release(_stmt);
    }
  }

  @Override
  public void delete(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<FlashcardTable> getAllFlashcard() {
    // ORDER BY GroupName groups cards of the same group together; SQLite sorts NULL group names
    // before all others.
    final String _sql = "SELECT * from tblFlashcard ORDER BY GroupName ASC";
    // The argument count is 0 because this SQL has no placeholders; the pooled query must be
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks a column, rather than reading a wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLessonID = _cursor.getColumnIndexOrThrow("LessonID");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("GroupName");
      final int _cursorIndexOfMP3FileName = _cursor.getColumnIndexOrThrow("MP3FileName");
      final int _cursorIndexOfEnglish = _cursor.getColumnIndexOrThrow("English");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("Pinyin");
      final int _cursorIndexOfSimplify = _cursor.getColumnIndexOrThrow("Simplify");
      final int _cursorIndexOfTraditional = _cursor.getColumnIndexOrThrow("Traditional");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      // The list is presized to the row count, and an empty table gives an empty list, never null.
      final List<FlashcardTable> _result = new ArrayList<FlashcardTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlashcardTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLessonID;
        _tmpLessonID = _cursor.getInt(_cursorIndexOfLessonID);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpMP3FileName;
        _tmpMP3FileName = _cursor.getString(_cursorIndexOfMP3FileName);
        final String _tmpEnglish;
        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpSimplify;
        _tmpSimplify = _cursor.getString(_cursorIndexOfSimplify);
        final String _tmpTraditional;
        _tmpTraditional = _cursor.getString(_cursorIndexOfTraditional);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        // Constructor argument order must match the FlashcardTable constructor exactly, because
        // the types alone do not catch swapped String fields.
        _item = new FlashcardTable(_tmpId,_tmpLessonID,_tmpGroupName,_tmpMP3FileName,_tmpEnglish,_tmpPinyin,_tmpSimplify,_tmpTraditional,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored id when the row exists and 0 otherwise, so a caller tests the result
  // against 0; for example, an id of 7 returns 7 if present and 0 if absent.
  @Override
  public int checkFlashcardExist(int id) {
    final String _sql = "SELECT id from tblFlashcard WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FlashcardTable> getFlashcardOfLesson(int lessonID) {
    // No ORDER BY, so the row order follows SQLite's scan order and is not guaranteed.
    final String _sql = "SELECT * from tblFlashcard WHERE LessonID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLessonID = _cursor.getColumnIndexOrThrow("LessonID");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("GroupName");
      final int _cursorIndexOfMP3FileName = _cursor.getColumnIndexOrThrow("MP3FileName");
      final int _cursorIndexOfEnglish = _cursor.getColumnIndexOrThrow("English");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("Pinyin");
      final int _cursorIndexOfSimplify = _cursor.getColumnIndexOrThrow("Simplify");
      final int _cursorIndexOfTraditional = _cursor.getColumnIndexOrThrow("Traditional");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
      final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("isDownloaded");
      final List<FlashcardTable> _result = new ArrayList<FlashcardTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlashcardTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLessonID;
        _tmpLessonID = _cursor.getInt(_cursorIndexOfLessonID);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpMP3FileName;
        _tmpMP3FileName = _cursor.getString(_cursorIndexOfMP3FileName);
        final String _tmpEnglish;
        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpSimplify;
        _tmpSimplify = _cursor.getString(_cursorIndexOfSimplify);
        final String _tmpTraditional;
        _tmpTraditional = _cursor.getString(_cursorIndexOfTraditional);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _item = new FlashcardTable(_tmpId,_tmpLessonID,_tmpGroupName,_tmpMP3FileName,_tmpEnglish,_tmpPinyin,_tmpSimplify,_tmpTraditional,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Gives one list entry per card of the lesson whose isDownloaded is still 0. An empty list means
  // no pending files, which also covers a lesson with no cards at all; for example, 3 pending
  // cards of lesson 4 give [4, 4, 4].
  @Override
  public List<Integer> checkAllFileDownloaded(int lessonID) {
    final String _sql = "SELECT LessonID from tblFlashcard WHERE LessonID = ? AND isDownloaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // LessonID is filtered by equality, so NULL cannot pass the WHERE clause, but the cursor
        // is still checked so that a null cell becomes null rather than 0.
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

  // Counts the cards in one group of one lesson. COUNT always yields exactly one row, so the 0
  // fallback only covers an empty cursor. For example, 5 cards with GroupName "A" in lesson 2 give
  // 5.
  @Override
  public int noOFVocabPair(String groupName, int lessonID) {
    final String _sql = "SELECT COUNT(LessonID) FROM tblFlashcard WHERE GroupName =? AND LessonID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null groupName binds NULL, and "GroupName = NULL" is never true, so the count is 0.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
