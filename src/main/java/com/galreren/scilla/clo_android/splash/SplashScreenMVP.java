/*
 * Declares the splash screen's three contracts. The Presenter takes a View and exposes four table
 * lists, which it gets from a Model with matching getters. View declares no methods, so a
 * presenter can hold a view but has nothing to call on it.
 */
package com.galreren.scilla.clo_android.splash;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class SplashScreenMVP
{
    public interface View {

    }


    public interface Presenter
    {

        void setView(SplashScreenMVP.View view);
        /**
         * Spelled getlessonData with a lower-case l, unlike the Model's getLessonData, so
         * implementations must keep this exact spelling.
         */
        List<LessonTable> getlessonData();
        List<CharacterTable> getCharacterData();
        List<PackageTable> getPackageTableData();
        List<PackageLessonTable> getPackageLessonTableData();

    }

    public interface Model
    {
        List<LessonTable> getLessonData();
        List<CharacterTable> getCharacterData();
        List<PackageTable> getPackageTableData();
        List<PackageLessonTable> getPackageLessonTableData();
    }
}
