/*
 * Gives the login presenter package rows and package-lesson rows by forwarding to a
 * LoginRepository. LoginModule supplies that repository as a MemoryDetailRepository on the App,
 * and lists come back unchanged.
 */
package com.galreren.scilla.clo_android.loginActivity;

import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class LoginActivityModel implements LoginActivityMVP.Model {

    private LoginRepository loginRepository;

    public LoginActivityModel(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    @Override
    public List<PackageTable> getPackageData() {
        return loginRepository.getPackageData();
    }

    @Override
    public List<PackageLessonTable> getPackageLessonData() {
        return loginRepository.getPackageLessonData();
    }
}
