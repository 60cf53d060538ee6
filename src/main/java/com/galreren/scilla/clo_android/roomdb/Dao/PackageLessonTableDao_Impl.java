/*
 * Stores and reads rows of tblPackageLesson, each linking one PackageID to one LessonID with two
 * date strings. The constructor builds the insert and update adapters and two shared delete
 * statements once against the same RoomDatabase. Every write runs inside a transaction that is
 * marked successful only after its statement returns, so a thrown error is rolled back in
 * endTransaction. Reads take a pooled RoomSQLiteQuery, copy cursor rows by hand, and close the
 * cursor and release the query in finally.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;

import java.util.ArrayList;
import java.util.List;

public class PackageLessonTableDao_Impl implements PackageLessonTableDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert() call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPackageLessonTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPackageLessonTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeletePackageData;

  public PackageLessonTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageLessonTable = new EntityInsertionAdapter<PackageLessonTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the key, while a nonzero id is
        // inserted as given; OR ABORT makes a duplicate key or other constraint failure throw.
        return "INSERT OR ABORT INTO `tblPackageLesson`(`id`,`PackageID`,`LessonID`,`CreatedDate`,`UpdatedDate`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageLessonTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPackageID());
        stmt.bindLong(3, value.getLessonID());
        // Null date strings are bound as SQL NULL because bindString rejects null; the same
        // pattern repeats for each nullable column below.
        if (value.getCreatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedDate());
        }
      }
    };
    this.__updateAdapterOfPackageLessonTable = new EntityDeletionOrUpdateAdapter<PackageLessonTable>(__db) {
      @Override
      public String createQuery() {
        // The entity's id is written back in SET and also used in WHERE, so the row matched is the
        // one carrying that id; if none does, nothing changes and no error is raised.
        return "UPDATE OR ABORT `tblPackageLesson` SET `id` = ?,`PackageID` = ?,`LessonID` = ?,`CreatedDate` = ?,`UpdatedDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageLessonTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPackageID());
        stmt.bindLong(3, value.getLessonID());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedDate());
        }
        // Parameter 6 feeds the WHERE clause, so it is bound after the five SET values.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblPackageLesson";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePackageData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblPackageLesson WHERE PackageID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PackageLessonTable packageLessonTable) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
    // back while the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageLessonTable.insert(packageLessonTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePackageLessonTable(PackageLessonTable table) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPackageLessonTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally, so later
    // calls reuse the same compiled DELETE.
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
  public void deletePackageData(int packageID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackageData.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binds the single placeholder in WHERE PackageID = ?; every link of that package is
      // removed, and a package with no links deletes nothing.
      _stmt.bindLong(_argIndex, packageID);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePackageData.release(_stmt);
    }
  }

  @Override
  public List<PackageLessonTable> getPackageLessonTable() {
    // Rows come back grouped by ascending PackageID; rows sharing a PackageID have no defined
    // order among themselves.
    final String _sql = "SELECT * from tblPackageLesson ORDER BY PackageID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPackageID = _cursor.getColumnIndexOrThrow("PackageID");
      final int _cursorIndexOfLessonID = _cursor.getColumnIndexOrThrow("LessonID");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
      // An empty table gives an empty list, never null.
      final List<PackageLessonTable> _result = new ArrayList<PackageLessonTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackageLessonTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPackageID;
        _tmpPackageID = _cursor.getInt(_cursorIndexOfPackageID);
        final int _tmpLessonID;
        _tmpLessonID = _cursor.getInt(_cursorIndexOfLessonID);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        _item = new PackageLessonTable(_tmpId,_tmpPackageID,_tmpLessonID,_tmpCreatedDate,_tmpUpdatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int checkPackageLessonExist(int packageID, int lessonID) {
    // Returns the id of the first matching link, or 0 when none matches; with duplicate links
    // there is no ORDER BY, so which id comes back is not fixed.
    final String _sql = "SELECT id from tblPackageLesson WHERE PackageID = ? AND LessonID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageID);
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
