/*
 * Forwards each list request to the model it was built with and returns the model's list as it is,
 * with no filtering, sorting or caching. LessonModule constructs it with the model it provides.
 */
package com.galreren.scilla.clo_android.lessons;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class LessonFragmentPresenter implements LessonFragmentMVP.Presenter {

    LessonFragmentMVP.View view;
    LessonFragmentMVP.Model model;

    public LessonFragmentPresenter(LessonFragmentMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(LessonFragmentMVP.View view) {
        this.view = view;
    }

    @Override
    public List<LessonTable> getlessonData() {
        return model.getLessonData();
    }

    @Override
    public List<PackageTable> getPackageTableData() {
        return model.getPackageTableData();
    }
}
