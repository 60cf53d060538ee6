/*
 * Declares the Room operations on tblPackageLesson, whose rows link a PackageID to a LessonID. The
 * operations are insert, update by entity, an existence check for a link, deletion per package or
 * of every row, and a listing ordered by package.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;

import java.util.List;

@Dao
public interface PackageLessonTableDao {

    @Insert
    void insert(PackageLessonTable packageLessonTable);

    /**
     * Returns the id of the link row for this package and lesson pair. It is meant to be checked
     * before inserting a link.
     */
    @Query("SELECT id from tblPackageLesson WHERE PackageID = :packageId AND LessonID = :lessonId")
    int checkPackageLessonExist(int packageId, int lessonId);

    @Update
    void updatePackageLessonTable(PackageLessonTable packageLessonTable);

    /**
     * Removes every lesson link of one package. The lesson rows themselves stay in tblLesson.
     */
    @Query("DELETE FROM tblPackageLesson WHERE PackageID = :packageID")
    void deletePackageData(int packageID);

    @Query("DELETE FROM tblPackageLesson")
    void deleteAll();

    /**
     * Returns every link row sorted by PackageID. Rows within one package have no defined order.
     */
    @Query("SELECT * from tblPackageLesson ORDER BY PackageID ASC")
    List<PackageLessonTable> getPackageLessonTable();

}
