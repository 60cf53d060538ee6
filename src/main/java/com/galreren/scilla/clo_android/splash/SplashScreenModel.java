/*
 * Implements the splash Model by passing each of its four list requests to the
 * SplashScreenRepository given in the constructor. It returns each result as is, with no caching
 * or filtering.
 */
package com.galreren.scilla.clo_android.splash;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class SplashScreenModel implements SplashScreenMVP.Model {

    /**
     * Set once by the constructor and read by every getter, so a null repository makes each getter
     * throw NullPointerException.
     */
    private SplashScreenRepository splashScreenRepository;

    public SplashScreenModel(SplashScreenRepository splashScreenRepository) {
        this.splashScreenRepository = splashScreenRepository;
    }

    @Override
    public List<LessonTable> getLessonData() {

        // The repository method is spelled getLessionList, and its list is returned unchanged.
        return splashScreenRepository.getLessionList();
    }

    @Override
    public List<CharacterTable> getCharacterData() {
        return splashScreenRepository.getCharacterData();
    }

    @Override
    public List<PackageTable> getPackageTableData() {
        return splashScreenRepository.getPackageData();
    }

    @Override
    public List<PackageLessonTable> getPackageLessonTableData() {
        return splashScreenRepository.getPackageLessonData();
    }
}
