package com.galreren.scilla.clo_android.loginActivity;

import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

/**
 * Source of the package rows the login screen marks as bought. MemoryDetailRepository implements
 * it.
 */
public interface LoginRepository {
    List<PackageTable> getPackageData();
    List<PackageLessonTable> getPackageLessonData();
}
