/*
 * Supplies the concrete Room database for the six tables. It builds the SQLite open helper whose
 * callback creates, drops, validates and opens those tables, registers the same tables with an
 * invalidation tracker, empties them on request and lazily creates one DAO per table. Room calls
 * createOpenHelper and createInvalidationTracker while initialising. The open helper then drives
 * the delegate: createAllTables for a new file, validateMigration after an upgrade, and onOpen
 * whenever a connection opens. The DAO accessors share the instance's monitor and keep their DAOs
 * in volatile fields, so each DAO is built at most once and then shared across threads.
 */
package com.galreren.scilla.clo_android.roomdb;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.galreren.scilla.clo_android.roomdb.Dao.CharacterTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.CharacterTableDao_Impl;
import com.galreren.scilla.clo_android.roomdb.Dao.FlashcardTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.FlashcardTableDao_Impl;
import com.galreren.scilla.clo_android.roomdb.Dao.LessonTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.LessonTableDao_Impl;
import com.galreren.scilla.clo_android.roomdb.Dao.LoginTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.LoginTableDao_Impl;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageLessonTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageLessonTableDao_Impl;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageTableDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class CLORoomDatabase_Impl extends CLORoomDatabase {
  /**
   * Filled lazily by flashcardTableDao. It is volatile so a thread reading it outside the lock
   * sees a fully constructed DAO, which the double-checked locking below relies on; the other five
   * DAO fields follow the same rule.
   */
  private volatile FlashcardTableDao _flashcardTableDao;

  private volatile CharacterTableDao _characterTableDao;

  private volatile LessonTableDao _lessonTableDao;

  private volatile PackageLessonTableDao _packageLessonTableDao;

  private volatile PackageTableDao _packageTableDao;

  private volatile LoginTableDao _loginTableDao;

  /**
   * Called by Room while it initialises. It wires the schema delegate into a RoomOpenHelper
   * callback and asks the configured factory for the real helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives this delegate for schema version 1 together with the two hash
    // strings passed after it. It compares the identity stored in room_master_table with the
    // expected one when the file is opened, and the delegate supplies the table-specific work.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes this step harmless when the table is already in the file. Every
        // column is NOT NULL and id is an autoincrementing primary key, which is exactly what
        // validateMigration later checks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblFlashcard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LessonID` INTEGER NOT NULL, `GroupName` TEXT NOT NULL, `MP3FileName` TEXT NOT NULL, `English` TEXT NOT NULL, `Pinyin` TEXT NOT NULL, `Simplify` TEXT NOT NULL, `Traditional` TEXT NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblCharacter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LessonID` INTEGER NOT NULL, `SimplifiedGifFile` TEXT NOT NULL, `TraditionalGifFile` TEXT NOT NULL, `English` TEXT NOT NULL, `Pinyin` TEXT NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL, `SortIndex` INTEGER NOT NULL, `isSGifDownloaded` INTEGER NOT NULL, `isTGifDownloaded` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblLesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LessonName` TEXT NOT NULL, `LessonIndex` INTEGER NOT NULL, `LessonText` TEXT NOT NULL, `AudioFile` TEXT NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `progressStatus` INTEGER NOT NULL, `OldStructure` INTEGER NOT NULL, `isAllDownloaded` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblPackageLesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PackageID` INTEGER NOT NULL, `LessonID` INTEGER NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblPackage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PackageName` TEXT NOT NULL, `iOSBundleID` TEXT NOT NULL, `AndroidBundleID` TEXT NOT NULL, `iOSPrice` REAL NOT NULL, `AndroidPrice` REAL NOT NULL, `LessonFrom` INTEGER NOT NULL, `LessonTo` INTEGER NOT NULL, `PackageSize` INTEGER NOT NULL, `CreatedDate` TEXT NOT NULL, `UpdatedDate` TEXT NOT NULL, `isBuy` INTEGER NOT NULL)");
        // This table names its key Id with a capital I, unlike the other five; validateMigration
        // expects that exact spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblLogin` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT NOT NULL, `Password` TEXT NOT NULL)");
        // Bookkeeping table that holds the schema identity. The fixed row with id 42 carries the
        // identity hash, and INSERT OR REPLACE overwrites that row instead of adding a second one
        // when it already exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8cecd2adc8e4ff5e4c4e6f2df3dbd020\")");
      }

      // Drops the six entity tables but leaves room_master_table in place; createAllTables later
      // overwrites its row through INSERT OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tblFlashcard`");
        _db.execSQL("DROP TABLE IF EXISTS `tblCharacter`");
        _db.execSQL("DROP TABLE IF EXISTS `tblLesson`");
        _db.execSQL("DROP TABLE IF EXISTS `tblPackageLesson`");
        _db.execSQL("DROP TABLE IF EXISTS `tblPackage`");
        _db.execSQL("DROP TABLE IF EXISTS `tblLogin`");
      }

      // Passes first-time creation on to each callback in mCallbacks, in list order; the null
      // check skips the loop when no list was set.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and invalidation tracking is started before the callbacks run, so a
        // callback that queries through this database finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Each block builds the schema this code expects for one table and compares it with what
      // TableInfo.read finds in the file. The first table that differs stops the open with an
      // IllegalStateException showing Expected and Found. Renaming a column, or changing its type
      // or nullability, therefore needs a matching migration.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 11 equals the number of columns put below. TableInfo.Column takes the
        // name, the declared type, a not-null flag and the primary-key position, so id gets 1 and
        // every other column gets 0.
        final HashMap<String, TableInfo.Column> _columnsTblFlashcard = new HashMap<String, TableInfo.Column>(11);
        _columnsTblFlashcard.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblFlashcard.put("LessonID", new TableInfo.Column("LessonID", "INTEGER", true, 0));
        _columnsTblFlashcard.put("GroupName", new TableInfo.Column("GroupName", "TEXT", true, 0));
        _columnsTblFlashcard.put("MP3FileName", new TableInfo.Column("MP3FileName", "TEXT", true, 0));
        _columnsTblFlashcard.put("English", new TableInfo.Column("English", "TEXT", true, 0));
        _columnsTblFlashcard.put("Pinyin", new TableInfo.Column("Pinyin", "TEXT", true, 0));
        _columnsTblFlashcard.put("Simplify", new TableInfo.Column("Simplify", "TEXT", true, 0));
        _columnsTblFlashcard.put("Traditional", new TableInfo.Column("Traditional", "TEXT", true, 0));
        _columnsTblFlashcard.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", true, 0));
        _columnsTblFlashcard.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "TEXT", true, 0));
        _columnsTblFlashcard.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0));
        // The empty sets record that the expected schema declares no foreign keys and no indices
        // for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblFlashcard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblFlashcard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblFlashcard = new TableInfo("tblFlashcard", _columnsTblFlashcard, _foreignKeysTblFlashcard, _indicesTblFlashcard);
        // Reads the table as it actually exists in the opened file, after any migrations have run.
        final TableInfo _existingTblFlashcard = TableInfo.read(_db, "tblFlashcard");
        // A mismatch in any single column's name, type, nullability or key position makes the two
        // TableInfo objects unequal.
        if (! _infoTblFlashcard.equals(_existingTblFlashcard)) {
          throw new IllegalStateException("Migration didn't properly handle tblFlashcard(com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable).\n"
                  + " Expected:\n" + _infoTblFlashcard + "\n"
                  + " Found:\n" + _existingTblFlashcard);
        }
        // Same check for tblCharacter: eleven columns, id as the only primary key, two separate
        // download flags stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTblCharacter = new HashMap<String, TableInfo.Column>(11);
        _columnsTblCharacter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblCharacter.put("LessonID", new TableInfo.Column("LessonID", "INTEGER", true, 0));
        _columnsTblCharacter.put("SimplifiedGifFile", new TableInfo.Column("SimplifiedGifFile", "TEXT", true, 0));
        _columnsTblCharacter.put("TraditionalGifFile", new TableInfo.Column("TraditionalGifFile", "TEXT", true, 0));
        _columnsTblCharacter.put("English", new TableInfo.Column("English", "TEXT", true, 0));
        _columnsTblCharacter.put("Pinyin", new TableInfo.Column("Pinyin", "TEXT", true, 0));
        _columnsTblCharacter.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", true, 0));
        _columnsTblCharacter.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "TEXT", true, 0));
        _columnsTblCharacter.put("SortIndex", new TableInfo.Column("SortIndex", "INTEGER", true, 0));
        _columnsTblCharacter.put("isSGifDownloaded", new TableInfo.Column("isSGifDownloaded", "INTEGER", true, 0));
        _columnsTblCharacter.put("isTGifDownloaded", new TableInfo.Column("isTGifDownloaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCharacter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCharacter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCharacter = new TableInfo("tblCharacter", _columnsTblCharacter, _foreignKeysTblCharacter, _indicesTblCharacter);
        final TableInfo _existingTblCharacter = TableInfo.read(_db, "tblCharacter");
        if (! _infoTblCharacter.equals(_existingTblCharacter)) {
          throw new IllegalStateException("Migration didn't properly handle tblCharacter(com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable).\n"
                  + " Expected:\n" + _infoTblCharacter + "\n"
                  + " Found:\n" + _existingTblCharacter);
        }
        // Same check for tblLesson with its eleven columns; progressStatus and OldStructure are
        // expected as INTEGER, not TEXT.
        final HashMap<String, TableInfo.Column> _columnsTblLesson = new HashMap<String, TableInfo.Column>(11);
        _columnsTblLesson.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblLesson.put("LessonName", new TableInfo.Column("LessonName", "TEXT", true, 0));
        _columnsTblLesson.put("LessonIndex", new TableInfo.Column("LessonIndex", "INTEGER", true, 0));
        _columnsTblLesson.put("LessonText", new TableInfo.Column("LessonText", "TEXT", true, 0));
        _columnsTblLesson.put("AudioFile", new TableInfo.Column("AudioFile", "TEXT", true, 0));
        _columnsTblLesson.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", true, 0));
        _columnsTblLesson.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "TEXT", true, 0));
        _columnsTblLesson.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0));
        _columnsTblLesson.put("progressStatus", new TableInfo.Column("progressStatus", "INTEGER", true, 0));
        _columnsTblLesson.put("OldStructure", new TableInfo.Column("OldStructure", "INTEGER", true, 0));
        _columnsTblLesson.put("isAllDownloaded", new TableInfo.Column("isAllDownloaded", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblLesson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLesson = new TableInfo("tblLesson", _columnsTblLesson, _foreignKeysTblLesson, _indicesTblLesson);
        final TableInfo _existingTblLesson = TableInfo.read(_db, "tblLesson");
        if (! _infoTblLesson.equals(_existingTblLesson)) {
          throw new IllegalStateException("Migration didn't properly handle tblLesson(com.galreren.scilla.clo_android.roomdb.Tables.LessonTable).\n"
                  + " Expected:\n" + _infoTblLesson + "\n"
                  + " Found:\n" + _existingTblLesson);
        }
        // Five-column link table; PackageID and LessonID are plain INTEGER columns with no foreign
        // keys declared, so the check does not require the file to enforce the links.
        final HashMap<String, TableInfo.Column> _columnsTblPackageLesson = new HashMap<String, TableInfo.Column>(5);
        _columnsTblPackageLesson.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblPackageLesson.put("PackageID", new TableInfo.Column("PackageID", "INTEGER", true, 0));
        _columnsTblPackageLesson.put("LessonID", new TableInfo.Column("LessonID", "INTEGER", true, 0));
        _columnsTblPackageLesson.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", true, 0));
        _columnsTblPackageLesson.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblPackageLesson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblPackageLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPackageLesson = new TableInfo("tblPackageLesson", _columnsTblPackageLesson, _foreignKeysTblPackageLesson, _indicesTblPackageLesson);
        final TableInfo _existingTblPackageLesson = TableInfo.read(_db, "tblPackageLesson");
        if (! _infoTblPackageLesson.equals(_existingTblPackageLesson)) {
          throw new IllegalStateException("Migration didn't properly handle tblPackageLesson(com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable).\n"
                  + " Expected:\n" + _infoTblPackageLesson + "\n"
                  + " Found:\n" + _existingTblPackageLesson);
        }
        // Twelve columns; the two price columns must be REAL, so a file that stores them as
        // INTEGER or TEXT fails here.
        final HashMap<String, TableInfo.Column> _columnsTblPackage = new HashMap<String, TableInfo.Column>(12);
        _columnsTblPackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblPackage.put("PackageName", new TableInfo.Column("PackageName", "TEXT", true, 0));
        _columnsTblPackage.put("iOSBundleID", new TableInfo.Column("iOSBundleID", "TEXT", true, 0));
        _columnsTblPackage.put("AndroidBundleID", new TableInfo.Column("AndroidBundleID", "TEXT", true, 0));
        _columnsTblPackage.put("iOSPrice", new TableInfo.Column("iOSPrice", "REAL", true, 0));
        _columnsTblPackage.put("AndroidPrice", new TableInfo.Column("AndroidPrice", "REAL", true, 0));
        _columnsTblPackage.put("LessonFrom", new TableInfo.Column("LessonFrom", "INTEGER", true, 0));
        _columnsTblPackage.put("LessonTo", new TableInfo.Column("LessonTo", "INTEGER", true, 0));
        _columnsTblPackage.put("PackageSize", new TableInfo.Column("PackageSize", "INTEGER", true, 0));
        _columnsTblPackage.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", true, 0));
        _columnsTblPackage.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "TEXT", true, 0));
        _columnsTblPackage.put("isBuy", new TableInfo.Column("isBuy", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblPackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblPackage = new TableInfo("tblPackage", _columnsTblPackage, _foreignKeysTblPackage, _indicesTblPackage);
        final TableInfo _existingTblPackage = TableInfo.read(_db, "tblPackage");
        if (! _infoTblPackage.equals(_existingTblPackage)) {
          throw new IllegalStateException("Migration didn't properly handle tblPackage(com.galreren.scilla.clo_android.roomdb.Tables.PackageTable).\n"
                  + " Expected:\n" + _infoTblPackage + "\n"
                  + " Found:\n" + _existingTblPackage);
        }
        // The key is expected as Id; a file whose login table uses lowercase id produces a
        // different column map and fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsTblLogin = new HashMap<String, TableInfo.Column>(3);
        _columnsTblLogin.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsTblLogin.put("UserName", new TableInfo.Column("UserName", "TEXT", true, 0));
        _columnsTblLogin.put("Password", new TableInfo.Column("Password", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblLogin = new TableInfo("tblLogin", _columnsTblLogin, _foreignKeysTblLogin, _indicesTblLogin);
        final TableInfo _existingTblLogin = TableInfo.read(_db, "tblLogin");
        if (! _infoTblLogin.equals(_existingTblLogin)) {
          throw new IllegalStateException("Migration didn't properly handle tblLogin(com.galreren.scilla.clo_android.roomdb.Tables.LoginTable).\n"
                  + " Expected:\n" + _infoTblLogin + "\n"
                  + " Found:\n" + _existingTblLogin);
        }
      }
    }, "8cecd2adc8e4ff5e4c4e6f2df3dbd020", "821e80a4442b9e3deb6ea84c1e942f6b");
    // The SQLite configuration reuses the database name from Room's configuration and installs the
    // RoomOpenHelper as its callback, so the lifecycle methods above run through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set on the builder creates the real helper from this configuration; in
    // CLORoomDatabase.getDatabase that factory is AssetSQLiteOpenHelperFactory.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Only these six tables are observed for changes. Writes to them notify observers registered on
   * those table names; any table left out here would never trigger a notification.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tblFlashcard","tblCharacter","tblLesson","tblPackageLesson","tblPackage","tblLogin");
  }

  /**
   * Empties every entity table while keeping their schema and the room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // The main-thread check is done by RoomDatabase before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If one throws, setTransactionSuccessful is never
      // reached and ending the transaction rolls back every table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tblFlashcard`");
      _db.execSQL("DELETE FROM `tblCharacter`");
      _db.execSQL("DELETE FROM `tblLesson`");
      _db.execSQL("DELETE FROM `tblPackageLesson`");
      _db.execSQL("DELETE FROM `tblPackage`");
      _db.execSQL("DELETE FROM `tblLogin`");
      // Marks the transaction for commit only after the last DELETE succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction opened above is always ended.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called between another beginTransaction and
      // its end.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking. The unlocked read returns an existing DAO cheaply, and the second null
   * test inside synchronized stops two first callers from each building a DAO; the five accessors
   * below repeat the pattern.
   */
  @Override
  public FlashcardTableDao flashcardTableDao() {
    if (_flashcardTableDao != null) {
      return _flashcardTableDao;
    } else {
      // Locks on the database object itself, the same monitor the other five accessors use, so
      // their first calls also serialise against each other.
      synchronized(this) {
        if(_flashcardTableDao == null) {
          // The DAO is constructed with this database, so it runs its queries through the same
          // open helper and invalidation tracker.
          _flashcardTableDao = new FlashcardTableDao_Impl(this);
        }
        return _flashcardTableDao;
      }
    }
  }

  /**
   * Same lazy creation under the instance lock, for the character DAO.
   */
  @Override
  public CharacterTableDao characterTableDao() {
    if (_characterTableDao != null) {
      return _characterTableDao;
    } else {
      synchronized(this) {
        if(_characterTableDao == null) {
          _characterTableDao = new CharacterTableDao_Impl(this);
        }
        return _characterTableDao;
      }
    }
  }

  /**
   * Same lazy creation under the instance lock, for the lesson DAO.
   */
  @Override
  public LessonTableDao lessonTableDao() {
    if (_lessonTableDao != null) {
      return _lessonTableDao;
    } else {
      synchronized(this) {
        if(_lessonTableDao == null) {
          _lessonTableDao = new LessonTableDao_Impl(this);
        }
        return _lessonTableDao;
      }
    }
  }

  /**
   * Same lazy creation under the instance lock, for the package–lesson DAO.
   */
  @Override
  public PackageLessonTableDao packageLessonTableDao() {
    if (_packageLessonTableDao != null) {
      return _packageLessonTableDao;
    } else {
      synchronized(this) {
        if(_packageLessonTableDao == null) {
          _packageLessonTableDao = new PackageLessonTableDao_Impl(this);
        }
        return _packageLessonTableDao;
      }
    }
  }

  /**
   * Same lazy creation under the instance lock, for the package DAO.
   */
  @Override
  public PackageTableDao packageTableDao() {
    if (_packageTableDao != null) {
      return _packageTableDao;
    } else {
      synchronized(this) {
        if(_packageTableDao == null) {
          _packageTableDao = new PackageTableDao_Impl(this);
        }
        return _packageTableDao;
      }
    }
  }

  /**
   * Same lazy creation under the instance lock, for the login DAO.
   */
  @Override
  public LoginTableDao loginTableDao() {
    if (_loginTableDao != null) {
      return _loginTableDao;
    } else {
      synchronized(this) {
        if(_loginTableDao == null) {
          _loginTableDao = new LoginTableDao_Impl(this);
        }
        return _loginTableDao;
      }
    }
  }
}
