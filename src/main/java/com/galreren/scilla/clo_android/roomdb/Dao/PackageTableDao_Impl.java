/*
 * Implements PackageTableDao on Room for tblPackage, its isBuy purchase flag, and lesson id
 * lookups that join tblPackageLesson or read tblLesson. The constructor compiles the full-row
 * insert and update plus three shared statements (delete all, set isBuy to 1, set isBuy to 0) once
 * against the shared RoomDatabase. Each write acquires its statement, runs it in a transaction
 * marked successful only if no exception escapes, and releases it in finally. Each read takes a
 * pooled RoomSQLiteQuery, binds arguments by position, copies the cursor into values or
 * PackageTable objects, and closes the cursor and releases the query in finally.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.ArrayList;
import java.util.List;

public class PackageTableDao_Impl implements PackageTableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPackageTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPackageTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Backs the String overload of updatePackageTable, not the full-row update.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePackageTable;

  private final SharedSQLiteStatement __preparedStmtOfUnBuyPackageTable;

  public PackageTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageTable = new EntityInsertionAdapter<PackageTable>(__db) {
      @Override
      public String createQuery() {
        // nullif makes an id of 0 insert as NULL so SQLite assigns the key; nonzero ids are kept,
        // and a key clash aborts with an exception.
        return "INSERT OR ABORT INTO `tblPackage`(`id`,`PackageName`,`iOSBundleID`,`AndroidBundleID`,`iOSPrice`,`AndroidPrice`,`LessonFrom`,`LessonTo`,`PackageSize`,`CreatedDate`,`UpdatedDate`,`isBuy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageTable value) {
        // Parameter order must match the column list in createQuery; null strings go in as SQL
        // NULL since bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getMiOSBundleID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiOSBundleID());
        }
        if (value.getAndroidBundleID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAndroidBundleID());
        }
        // Both prices are bound as doubles; getPackageTable reads them back with getFloat.
        stmt.bindDouble(5, value.getMiOSPrice());
        stmt.bindDouble(6, value.getAndroidPrice());
        stmt.bindLong(7, value.getLessonFrom());
        stmt.bindLong(8, value.getLessonTo());
        stmt.bindLong(9, value.getPackageSize());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedDate());
        }
        stmt.bindLong(12, value.getIsBuy());
      }
    };
    this.__updateAdapterOfPackageTable = new EntityDeletionOrUpdateAdapter<PackageTable>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten, and WHERE id = ? bound from the same getter
        // picks the row; an entity whose id matches no row updates nothing, without error.
        return "UPDATE OR ABORT `tblPackage` SET `id` = ?,`PackageName` = ?,`iOSBundleID` = ?,`AndroidBundleID` = ?,`iOSPrice` = ?,`AndroidPrice` = ?,`LessonFrom` = ?,`LessonTo` = ?,`PackageSize` = ?,`CreatedDate` = ?,`UpdatedDate` = ?,`isBuy` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getMiOSBundleID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiOSBundleID());
        }
        if (value.getAndroidBundleID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAndroidBundleID());
        }
        stmt.bindDouble(5, value.getMiOSPrice());
        stmt.bindDouble(6, value.getAndroidPrice());
        stmt.bindLong(7, value.getLessonFrom());
        stmt.bindLong(8, value.getLessonTo());
        stmt.bindLong(9, value.getPackageSize());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedDate());
        }
        stmt.bindLong(12, value.getIsBuy());
        // Parameter 13 is the WHERE id, so it comes after all twelve SET values.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tblPackage";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePackageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tblPackage SET isBuy = 1 WHERE AndroidBundleID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnBuyPackageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tblPackage SET isBuy = 0 WHERE AndroidBundleID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PackageTable packageTable) {
    // If the insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // row back; the exception still propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageTable.insert(packageTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePackageTable(PackageTable packageTable) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPackageTable.handle(packageTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally so later calls reuse the compiled
    // DELETE; it removes every package row and leaves tblPackageLesson as it is.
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

  /**
   * Overload by argument type: this one changes only isBuy, setting it to 1 on every row whose
   * AndroidBundleID equals the argument, so several rows sharing a bundle id all change.
   */
  @Override
  public void updatePackageTable(String androidBundleID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePackageTable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null bundle id is bound as NULL, and since = NULL is never true in SQL, no row is
      // updated.
      if (androidBundleID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, androidBundleID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePackageTable.release(_stmt);
    }
  }

  /**
   * Same binding and transaction as the String updatePackageTable, but sets isBuy to 0.
   */
  @Override
  public void unBuyPackageTable(String androidBundleID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnBuyPackageTable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (androidBundleID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, androidBundleID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnBuyPackageTable.release(_stmt);
    }
  }

  @Override
  public List<PackageTable> getPackageTable() {
    // Packages come back in ascending id order; an empty table gives an empty list.
    final String _sql = "SELECT * from tblPackage ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("PackageName");
      final int _cursorIndexOfMiOSBundleID = _cursor.getColumnIndexOrThrow("iOSBundleID");
      final int _cursorIndexOfAndroidBundleID = _cursor.getColumnIndexOrThrow("AndroidBundleID");
      final int _cursorIndexOfMiOSPrice = _cursor.getColumnIndexOrThrow("iOSPrice");
      final int _cursorIndexOfAndroidPrice = _cursor.getColumnIndexOrThrow("AndroidPrice");
      final int _cursorIndexOfLessonFrom = _cursor.getColumnIndexOrThrow("LessonFrom");
      final int _cursorIndexOfLessonTo = _cursor.getColumnIndexOrThrow("LessonTo");
      final int _cursorIndexOfPackageSize = _cursor.getColumnIndexOrThrow("PackageSize");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("CreatedDate");
      final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("UpdatedDate");
      final int _cursorIndexOfIsBuy = _cursor.getColumnIndexOrThrow("isBuy");
      final List<PackageTable> _result = new ArrayList<PackageTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackageTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpMiOSBundleID;
        _tmpMiOSBundleID = _cursor.getString(_cursorIndexOfMiOSBundleID);
        final String _tmpAndroidBundleID;
        _tmpAndroidBundleID = _cursor.getString(_cursorIndexOfAndroidBundleID);
        final float _tmpMiOSPrice;
        _tmpMiOSPrice = _cursor.getFloat(_cursorIndexOfMiOSPrice);
        final float _tmpAndroidPrice;
        _tmpAndroidPrice = _cursor.getFloat(_cursorIndexOfAndroidPrice);
        final int _tmpLessonFrom;
        _tmpLessonFrom = _cursor.getInt(_cursorIndexOfLessonFrom);
        final int _tmpLessonTo;
        _tmpLessonTo = _cursor.getInt(_cursorIndexOfLessonTo);
        final int _tmpPackageSize;
        _tmpPackageSize = _cursor.getInt(_cursorIndexOfPackageSize);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        final String _tmpUpdatedDate;
        _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        final int _tmpIsBuy;
        _tmpIsBuy = _cursor.getInt(_cursorIndexOfIsBuy);
        // Arguments follow the column order of the insert statement, id first and isBuy last.
        _item = new PackageTable(_tmpId,_tmpPackageName,_tmpMiOSBundleID,_tmpAndroidBundleID,_tmpMiOSPrice,_tmpAndroidPrice,_tmpLessonFrom,_tmpLessonTo,_tmpPackageSize,_tmpCreatedDate,_tmpUpdatedDate,_tmpIsBuy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getLessonListOfPackage(String androidBundleID) {
    // The scalar subquery resolves the bundle id to one package id, using the first row if several
    // packages share it; with no match it is NULL and nothing joins. Each tblPackage row pairs
    // with every matching link, so with 3 packages and lessons 10 and 11 linked, 6 rows join and
    // DISTINCT leaves 10 and 11, in no fixed order. An empty tblPackage also gives an empty list.
    final String _sql = "SELECT DISTINCT tblPackageLesson.LessonID FROM tblPackage INNER JOIN tblPackageLesson ON tblPackageLesson.PackageID = (SELECT id FROM tblPackage WHERE AndroidBundleID = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (androidBundleID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, androidBundleID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL LessonID becomes a null element instead of being skipped, so the list can hold
        // nulls.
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
  public List<Integer> getFreeLessonList() {
    // This joins like the bundle query, on every package with isBuy = 1. DISTINCT removes the
    // repeats that come from every tblPackage row.
    final String _sql = "SELECT DISTINCT tblPackageLesson.LessonID FROM tblPackage INNER JOIN tblPackageLesson ON tblPackageLesson.PackageID IN (SELECT id FROM tblPackage WHERE isBuy = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // With no package at isBuy 1, or an empty tblPackage, the join yields no rows and the list
      // is empty.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
  public int isPackageBuy(int packageID) {
    final String _sql = "SELECT isBuy FROM tblPackage WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // moveToFirst fails when no package has that id, and the method falls back to 0 instead of
      // throwing.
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
  public int checkPackageExist(int packageID) {
    final String _sql = "SELECT id from tblPackage WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The result is either packageID itself or 0: checkPackageExist(7) returns 7 when row 7
      // exists and 0 otherwise.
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
  public List<Integer> getLessonListFromIndex(int from, int to) {
    // The SQL lists the upper bound first, so to is bound as argument 1 and from as argument 2.
    // For example, from 1 and to 4 bind 4 then 1 and match LessonIndex 1 through 4; from greater
    // than to returns an empty list.
    final String _sql = "SELECT DISTINCT id FROM tblLesson WHERE LessonIndex <= ? AND LessonIndex >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, to);
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
}
