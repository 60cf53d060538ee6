/*
 * Groups the login screen's contracts: the model and presenter both expose package and
 * package-lesson lists, the presenter also receives the view, and the view declares no methods.
 */
package com.galreren.scilla.clo_android.loginActivity;

import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class LoginActivityMVP {

    public interface Model {

        List<PackageTable> getPackageData();

        List<PackageLessonTable> getPackageLessonData();

    }

    public interface View {

    }

    public interface Presenter {

        void setView(LoginActivityMVP.View v);

        List<PackageTable> getPackageData();

        List<PackageLessonTable> getPackageLessonData();
    }
}
