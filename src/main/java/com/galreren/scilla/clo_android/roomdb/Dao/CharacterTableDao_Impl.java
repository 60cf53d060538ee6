/*
 * Stores and reads character rows in tblCharacter through a Room database handle. Whole
 * CharacterTable objects go in through an insertion adapter and an update adapter. Fixed
 * statements flag gif downloads and delete rows, and the queries rebuild CharacterTable objects
 * from cursors. Every write opens a transaction, marks it successful only after its statement
 * runs, and ends it in finally, so a thrown error rolls the write back. Each shared statement is
 * acquired before use and released afterwards, so one compiled statement is reused across calls.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;

import java.util.ArrayList;
import java.util.List;

public class CharacterTableDao_Impl implements CharacterTableDao {
  /**
   * Database that every adapter and statement below is bound to; it also runs the transactions and
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Compiled INSERT for whole CharacterTable objects, used only by insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCharacterTable;

  /**
   * Compiled UPDATE keyed on id, used only by updateCharacterTable.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCharacterTable;

  /**
   * The four shared statements below are reusable compiled statements; each must be acquired and
   * released around a single call, as the write methods do.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDownloadSGifComplete;

  private final SharedSQLiteStatement __preparedStmtOfDownloadTGifComplete;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CharacterTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCharacterTable = new EntityInsertionAdapter<CharacterTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an object built with id 0 is inserted without
        // an explicit id; OR ABORT makes a constraint clash, such as a duplicate id, throw instead
        // of replacing the existing row.
        return "INSERT OR ABORT INTO `tblCharacter`(`id`,`LessonID`,`SimplifiedGifFile`,`TraditionalGifFile`,`English`,`Pinyin`,`CreatedDate`,`UpdatedDate`,`SortIndex`,`isSGifDownloaded`,`isTGifDownloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterTable value) {
        // Placeholder indexes follow the column list in createQuery, so adding a column means
        // shifting every later index here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLessonID());
        // String fields may be null, so each is bound as SQL NULL instead of being passed to
        // bindString.
        if (value.getSimplifiedGifFile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSimplifiedGifFile());
        }
        if (value.getTraditionalGifFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTraditionalGifFile());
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
        if (value.getCreatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedDate());
        }
        stmt.bindLong(9, value.getSortIndex());
        stmt.bindLong(10, value.getIsSGifDownloaded());
        stmt.bindLong(11, value.getIsTGifDownloaded());
      }
    };
    this.__updateAdapterOfCharacterTable = new EntityDeletionOrUpdateAdapter<CharacterTable>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE; the row is found by the object's current id, and if
        // no row has that id nothing changes.
        return "UPDATE OR ABORT `tblCharacter` SET `id` = ?,`LessonID` = ?,`SimplifiedGifFile` = ?,`TraditionalGifFile` = ?,`English` = ?,`Pinyin` = ?,`CreatedDate` = ?,`UpdatedDate` = ?,`SortIndex` = ?,`isSGifDownloaded` = ?,`isTGifDownloaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLessonID());
        if (value.getSimplifiedGifFile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSimplifiedGifFile());
        }
        if (value.getTraditionalGifFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTraditionalGifFile());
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
        if (value.getCreatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedDate());
        }
        stmt.bindLong(9, value.getSortIndex());
        stmt.bindLong(10, value.getIsSGifDownloaded());
        stmt.bindLong(11, value.getIsTGifDownloaded());
        // The twelfth placeholder is the WHERE id, bound from the same value as the first.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblCharacter";
        return _query;
      }
    };
    this.__preparedStmtOfDownloadSGifComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose SimplifiedGifFile equals the argument is flagged, so rows sharing one
        // file name are marked together.
        final String _query = "UPDATE tblCharacter SET isSGifDownloaded = 1 WHERE SimplifiedGifFile = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDownloadTGifComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches on TraditionalGifFile and sets every row sharing that file name.
        final String _query = "UPDATE tblCharacter SET isTGifDownloaded = 1 WHERE TraditionalGifFile = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblCharacter where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(CharacterTable characterTable) {
    // The transaction wraps the insert so an abort leaves nothing half written; endTransaction in
    // finally commits only if setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCharacterTable.insert(characterTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCharacterTable(CharacterTable characterTable) {
    __db.beginTransaction();
    try {
      // handle binds the object and runs the UPDATE matched on its id.
      __updateAdapterOfCharacterTable.handle(characterTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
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

  @Override
  public void downloadSGifComplete(String gifName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDownloadSGifComplete.acquire();
    __db.beginTransaction();
    try {
      // A null name binds NULL, and because SimplifiedGifFile = NULL is never true in SQL, no row
      // is marked.
      if (gifName == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, gifName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDownloadSGifComplete.release(_stmt);
    }
  }

  @Override
  public void downloadTGifComplete(String gifName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDownloadTGifComplete.acquire();
    __db.beginTransaction();
    try {
      // As with the simplified flag, a null name marks no row.
      if (gifName == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, gifName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDownloadTGifComplete.release(_stmt);
    }
  }

  @Override
  public void delete(int uid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The int id is widened to long for bindLong.
      _stmt.bindLong(1, uid);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<CharacterTable> getAllCharacter() {
    // Rows come back in ascending SimplifiedGifFile order, with NULL names first as SQLite sorts
    // them.
    final String _sql = "SELECT * from tblCharacter ORDER BY SimplifiedGifFile ASC";
    // Zero arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the order of SELECT *
      // columns need not match the entity; a missing column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLessonID = _cursor.getColumnIndexOrThrow("LessonID");
      final int _cursorIndexOfSimplifiedGifFile = _cursor.getColumnIndexOrThrow("SimplifiedGifFile");
      final int _cursorIndexOfTraditionalGifFile = _cursor.getColumnIndexOrThrow("TraditionalGifFile");
      final int _cursorIndexOfEnglish = _cursor.getColumnIndexOrThrow("English");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("Pinyin");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
      final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("SortIndex");
      final int _cursorIndexOfIsSGifDownloaded = _cursor.getColumnIndexOrThrow("isSGifDownloaded");
      final int _cursorIndexOfIsTGifDownloaded = _cursor.getColumnIndexOrThrow("isTGifDownloaded");
      // Capacity is sized to the row count; an empty table yields an empty list, not null.
      final List<CharacterTable> _result = new ArrayList<CharacterTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLessonID;
        _tmpLessonID = _cursor.getInt(_cursorIndexOfLessonID);
        final String _tmpSimplifiedGifFile;
        _tmpSimplifiedGifFile = _cursor.getString(_cursorIndexOfSimplifiedGifFile);
        final String _tmpTraditionalGifFile;
        _tmpTraditionalGifFile = _cursor.getString(_cursorIndexOfTraditionalGifFile);
        final String _tmpEnglish;
        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final int _tmpIsSGifDownloaded;
        _tmpIsSGifDownloaded = _cursor.getInt(_cursorIndexOfIsSGifDownloaded);
        final int _tmpIsTGifDownloaded;
        _tmpIsTGifDownloaded = _cursor.getInt(_cursorIndexOfIsTGifDownloaded);
        // Argument order must match the CharacterTable constructor's parameters; swapping two int
        // or two String values would still compile but put values in the wrong fields.
        _item = new CharacterTable(_tmpId,_tmpLessonID,_tmpSimplifiedGifFile,_tmpTraditionalGifFile,_tmpEnglish,_tmpPinyin,_tmpCreatedDate,_tmpUpdatedDate,_tmpSortIndex,_tmpIsSGifDownloaded,_tmpIsTGifDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int checkCharacterExist(int characterId) {
    final String _sql = "SELECT id from tblCharacter WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, characterId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Returns the matched id, or 0 when no row has it; for example, id 42 present gives 42 and
      // absent gives 0, so a stored id of 0 cannot be told apart from not found.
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
  public List<CharacterTable> getCharacterOfLesson(int lessonID) {
    // Returns rows of one lesson in SortIndex order, mapped to objects the same way as in
    // getAllCharacter.
    final String _sql = "SELECT * from tblCharacter WHERE LessonID = ? ORDER BY SortIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLessonID = _cursor.getColumnIndexOrThrow("LessonID");
      final int _cursorIndexOfSimplifiedGifFile = _cursor.getColumnIndexOrThrow("SimplifiedGifFile");
      final int _cursorIndexOfTraditionalGifFile = _cursor.getColumnIndexOrThrow("TraditionalGifFile");
      final int _cursorIndexOfEnglish = _cursor.getColumnIndexOrThrow("English");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("Pinyin");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
      final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("SortIndex");
      final int _cursorIndexOfIsSGifDownloaded = _cursor.getColumnIndexOrThrow("isSGifDownloaded");
      final int _cursorIndexOfIsTGifDownloaded = _cursor.getColumnIndexOrThrow("isTGifDownloaded");
      final List<CharacterTable> _result = new ArrayList<CharacterTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpLessonID;
        _tmpLessonID = _cursor.getInt(_cursorIndexOfLessonID);
        final String _tmpSimplifiedGifFile;
        _tmpSimplifiedGifFile = _cursor.getString(_cursorIndexOfSimplifiedGifFile);
        final String _tmpTraditionalGifFile;
        _tmpTraditionalGifFile = _cursor.getString(_cursorIndexOfTraditionalGifFile);
        final String _tmpEnglish;
        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final int _tmpIsSGifDownloaded;
        _tmpIsSGifDownloaded = _cursor.getInt(_cursorIndexOfIsSGifDownloaded);
        final int _tmpIsTGifDownloaded;
        _tmpIsTGifDownloaded = _cursor.getInt(_cursorIndexOfIsTGifDownloaded);
        _item = new CharacterTable(_tmpId,_tmpLessonID,_tmpSimplifiedGifFile,_tmpTraditionalGifFile,_tmpEnglish,_tmpPinyin,_tmpCreatedDate,_tmpUpdatedDate,_tmpSortIndex,_tmpIsSGifDownloaded,_tmpIsTGifDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> checkAllFileDownloaded(int lessonId) {
    // One LessonID is returned for each row of the lesson still missing either gif. For example,
    // lesson 3 with two rows, one lacking its traditional gif, gives [3]. An empty list means
    // nothing is pending, which is also the result when the lesson has no rows.
    final String _sql = "SELECT LessonID FROM tblCharacter WHERE LessonID = ? and (isSGifDownloaded = 0 OR isTGifDownloaded = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        final Integer _tmp;
        // A NULL LessonID is kept as a null Integer rather than turned into 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _item = _tmp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
