/*
 * Contract for the four table lists the splash Model reads. SplashScreenModule binds it to
 * MemoryDetailRepository.
 */
package com.galreren.scilla.clo_android.splash;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public interface SplashScreenRepository {
    /**
     * Spelled getLessionList, and SplashScreenModel calls it by this exact name.
     */
    List<LessonTable> getLessionList();
    List<CharacterTable> getCharacterData();
    List<PackageTable> getPackageData();
    List<PackageLessonTable> getPackageLessonData();
}
