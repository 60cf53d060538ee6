/*
 * Dagger module that builds one Room database named "demo-db" when the module is constructed, then
 * exposes it and a DAO for each of five tables as singleton bindings. Each DAO provider takes the
 * database as a parameter resolved through Dagger's own database binding, which returns the field,
 * so all DAOs come from the same database instance. The module must therefore be constructed with
 * an Application before the component is built.
 */
package com.galreren.scilla.clo_android.roomdb;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.galreren.scilla.clo_android.roomdb.Dao.CharacterTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.FlashcardTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.LoginTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageLessonTableDao;
import com.galreren.scilla.clo_android.roomdb.Dao.PackageTableDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RoomModule {
    /**
     * Set once in the constructor and never reassigned; every provider below ultimately hands out
     * this instance or a DAO from it.
     */
    private CLORoomDatabase demoDatabase;

    public RoomModule(Application mApplication) {
        demoDatabase = Room.databaseBuilder(
                mApplication,
                CLORoomDatabase.class,
                "demo-db"
        ).build();
    }

    @Provides
    @Singleton
    CLORoomDatabase providesRoomDatabase() {
        return demoDatabase;
    }

    /**
     * The parameter shadows the field but, through providesRoomDatabase, resolves to the same
     * object.
     */
    @Provides
    @Singleton
    FlashcardTableDao providesFlashCardDao(CLORoomDatabase demoDatabase) {
        return demoDatabase.flashcardTableDao();
    }

    @Provides
    @Singleton
    CharacterTableDao providesCharacterTableDao(CLORoomDatabase demoDatabase) {
        return demoDatabase.characterTableDao();
    }

    @Provides
    @Singleton
    LoginTableDao providesLoginTableDao(CLORoomDatabase demoDatabase) {
        return demoDatabase.loginTableDao();
    }

    @Provides
    @Singleton
    PackageLessonTableDao providesPackageLessonTableDao(CLORoomDatabase demoDatabase) {
        return demoDatabase.packageLessonTableDao();
    }

    @Provides
    @Singleton
    PackageTableDao providesPackageTableDao(CLORoomDatabase demoDatabase) {
        return demoDatabase.packageTableDao();
    }
}
