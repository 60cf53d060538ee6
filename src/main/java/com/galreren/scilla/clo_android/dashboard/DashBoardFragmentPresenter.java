/*
 * Dashboard presenter that keeps an optional view reference and answers lesson and package
 * requests by delegating straight to the model given to its constructor.
 */
package com.galreren.scilla.clo_android.dashboard;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

import javax.annotation.Nullable;

public class DashBoardFragmentPresenter implements DashBoardFragmentMVP.Presenter {

    /**
     * Null until setView is called.
     */
    @Nullable
    DashBoardFragmentMVP.View view;
    DashBoardFragmentMVP.Model model;

    public DashBoardFragmentPresenter(DashBoardFragmentMVP.Model model) {
        this.model=model;
    }

    @Override
    public void setView(DashBoardFragmentMVP.View view) {
        this.view=view;
    }

    @Override
    public List<LessonTable> getlessonData() {
        // Returns the model's result unchanged, whether that is null, empty or populated.
        return model.getLessonData();
    }

    @Override
    public List<PackageTable> getPackageTableData() {
        return model.getPackageTableData();
    }

}
