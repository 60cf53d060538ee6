/*
 * Dashboard model that answers lesson and package requests by passing them to the repository it is
 * given, returning the repository's lists as they are.
 */
package com.galreren.scilla.clo_android.dashboard;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public class DashBoardModel implements DashBoardFragmentMVP.Model {

    private DashBoardRepository dashBoardRepository;

    public DashBoardModel(DashBoardRepository dashBoardRepository) {
        this.dashBoardRepository=dashBoardRepository;
    }

    @Override
    public List<LessonTable> getLessonData() {
        // No caching happens here; every call goes back to the repository.
        return  dashBoardRepository.getLessionList();
    }

    @Override
    public List<PackageTable> getPackageTableData() {
        return dashBoardRepository.getPackageData();
    }
}
