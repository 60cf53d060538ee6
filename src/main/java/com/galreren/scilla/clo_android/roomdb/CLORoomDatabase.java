/*
 * Declares the Room database over six tables: flashcards, characters, lessons, package–lesson
 * links, packages and logins. It exposes one DAO accessor per table and hands out a single shared
 * instance, built with AssetSQLiteOpenHelperFactory and with main-thread queries allowed.
 */
package com.galreren.scilla.clo_android.roomdb;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.framework.AssetSQLiteOpenHelperFactory;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import com.galreren.scilla.clo_android.roomdb.Dao.CharacterTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.FlashcardTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.LessonTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.LoginTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageLessonTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageTableDao;
import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LoginTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

/**
 * The schema version 1 here must match the version the concrete subclass gives its open-helper
 * delegate. With exportSchema false, Room writes no schema file at build time.
 */
@Database(entities = {FlashcardTable.class, CharacterTable.class, LessonTable.class, PackageLessonTable.class, PackageTable.class, LoginTable.class}, version = 1, exportSchema = false)
public abstract class CLORoomDatabase extends RoomDatabase {

    // Cached database shared by every getInstance caller; it is only written inside the
    // synchronized getInstance.
    private static CLORoomDatabase INSTANCE;

    public abstract CharacterTableDao characterTableDao();

    public abstract FlashcardTableDao flashcardTableDao();

    public abstract LessonTableDao lessonTableDao();

    public abstract PackageTableDao packageTableDao();

    public abstract LoginTableDao loginTableDao();

    public abstract PackageLessonTableDao packageLessonTableDao();

    public static final String DB_NAME = "clo.db";

    // Builds a new database object on every call, using the application context so the result
    // never holds on to an Activity; callers who want the shared object go through getInstance.
    public static CLORoomDatabase getDatabase(final Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), CLORoomDatabase.class, DB_NAME)
                .openHelperFactory(new AssetSQLiteOpenHelperFactory())
                .allowMainThreadQueries()
                .build();
    }

    // Synchronized so two threads racing on first use cannot each build a database. The context
    // from the first call decides the instance; contexts passed on later calls are ignored.
    public static synchronized CLORoomDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = getDatabase(context);
        }
        return INSTANCE;
    }

    // Migration step declared from schema version 1 to 2; getDatabase does not pass it to the
    // builder.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };
}
