/*
 * Forwards the three list requests to the model given in its constructor and stores the view that
 * PackagesActivity passes to setView on each onResume.
 */
package com.galreren.scilla.clo_android.packages;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class PackagesPresenter implements PackagesMVP.Presenter {

    PackagesMVP.View view;
    PackagesMVP.Model model;

    @Override
    public void setView(PackagesMVP.View view) {
        this.view = view;
    }

    /**
     * No caching: every call goes through to the model, so the activity's two calls per list in
     * onResume reach the repository twice.
     */
    @Override
    public List<PackageTable> getPackageData() {
        return model.getPackageData();
    }

    @Override
    public List<PackageLessonTable> getPackageLessonData() {
        return model.getPackageLessonData();
    }

    @Override
    public List<LessonTable> getlessonData() {
        // Maps the lowercase-l presenter method to the model's getLessonData.
        return model.getLessonData();
    }

    public PackagesPresenter(PackagesMVP.Model model) {
        this.model = model;
    }

}
