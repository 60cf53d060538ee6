/*
 * Source of the package, lesson and package-lesson lists that PackagesModel reads; PackagesModule
 * binds it to MemoryDetailRepository.
 */
package com.galreren.scilla.clo_android.packages;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public interface PackagesRepository {
    List<PackageTable> getPackageData();
    /**
     * The name getLessionList is the one PackagesModel calls for its getLessonData.
     */
    List<LessonTable> getLessionList();
    List<PackageLessonTable> getPackageLessonData();
}
