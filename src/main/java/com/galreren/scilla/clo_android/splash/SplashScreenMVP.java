package com.galreren.scilla.clo_android.splash;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

/**
 * Contract for the splash screen. View declares no methods, so the presenter has nothing it can
 * call back on the view.
 */
public class SplashScreenMVP
{
    public interface View {

    }


    public interface Presenter
    {

        void setView(SplashScreenMVP.View view);
        List<LessonTable> getlessonData();
        List<CharacterTable> getCharacterData();
        List<PackageTable> getPackageTableData();
        List<PackageLessonTable> getPackageLessonTableData();

    }

    /**
     * Despite the set prefix, each Model method returns a list and takes no input.
     */
    public interface Model
    {
        List<LessonTable> setLessonData();
        List<CharacterTable> setCharacterData();
        List<PackageTable> setPackageTableData();
        List<PackageLessonTable> setPackageLessonTableData();
    }
}
