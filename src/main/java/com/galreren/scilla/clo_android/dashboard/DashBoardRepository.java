/*
 * Read contract for the dashboard: full lesson and package lists, with no filtering or paging
 * parameters.
 */
package com.galreren.scilla.clo_android.dashboard;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public interface DashBoardRepository {
    List<LessonTable> getLessionList();
    List<PackageTable> getPackageData();
}
