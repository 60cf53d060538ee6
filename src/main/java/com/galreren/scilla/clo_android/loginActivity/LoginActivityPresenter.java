/*
 * Forwards package and package-lesson requests to the model given at construction and returns its
 * lists unchanged. setView only stores the screen reference, and the query methods return data to
 * their caller instead of pushing it to the view.
 */
package com.galreren.scilla.clo_android.loginActivity;

import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class LoginActivityPresenter implements LoginActivityMVP.Presenter {

    LoginActivityMVP.View view;
    LoginActivityMVP.Model model;

    public LoginActivityPresenter(LoginActivityMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(LoginActivityMVP.View v) {
        this.view = v;
    }

    @Override
    public List<PackageTable> getPackageData() {
        return model.getPackageData();
    }

    @Override
    public List<PackageLessonTable> getPackageLessonData() {
        return model.getPackageLessonData();
    }
}
