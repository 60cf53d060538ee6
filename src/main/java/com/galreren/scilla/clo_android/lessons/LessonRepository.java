/*
 * Declares three read operations for lesson data: lessons, packages and package-to-lesson rows,
 * each returned as a list of table row objects.
 */
package com.galreren.scilla.clo_android.lessons;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public interface LessonRepository {
     List<LessonTable> getLessionList();
     List<PackageTable> getPackageData();
     List<PackageLessonTable> getPackageLessonData();
}
