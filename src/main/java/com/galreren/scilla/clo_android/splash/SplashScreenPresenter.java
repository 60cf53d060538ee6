/*
 * Splash presenter that stores the view it is given and answers each of four data requests. It
 * calls the matching Model getter and returns the list unchanged.
 */
package com.galreren.scilla.clo_android.splash;

import android.support.annotation.NonNull;

import com.galreren.scilla.clo_android.roomdb.Tables.CharacterTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class SplashScreenPresenter implements SplashScreenMVP.Presenter
{

    @NonNull
    SplashScreenMVP.View view;
    SplashScreenMVP.Model model;

    /**
     * The model comes from SplashScreenModule, and every getter depends on it being non-null.
     */
    public SplashScreenPresenter(SplashScreenMVP.Model model)
    {
        this.model=model;
    }



    @Override
    public void setView(SplashScreenMVP.View view) {
        this.view=view;
    }

    @Override
    public List<LessonTable> getlessonData() {
        return model.getLessonData();
    }

    @Override
    public List<CharacterTable> getCharacterData() {
        return model.getCharacterData();
    }

    @Override
    public List<PackageTable> getPackageTableData() {
        return model.getPackageTableData();
    }

    @Override
    public List<PackageLessonTable> getPackageLessonTableData() {
        return model.getPackageLessonTableData();
    }

}
