/*
 * Declares the Room queries for tblPackage: whole-row insert and update, setting or clearing isBuy
 * by Android bundle id, and reading packages, purchase state and lesson id lists; Room generates
 * PackageTableDao_Impl from these annotations.
 */
package com.galreren.scilla.clo_android.roomdb.Dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

@Dao
public interface PackageTableDao {
    @Insert
    void insert(PackageTable packageTable);

    @Update
    void updatePackageTable(PackageTable packageTable);

    @Query("UPDATE tblPackage SET isBuy = 1 WHERE AndroidBundleID = :androidBundleId")
    void updatePackageTable(String androidBundleId);

    @Query("UPDATE tblPackage SET isBuy = 0 WHERE AndroidBundleID = :androidBundleId")
    void unBuyPackageTable(String androidBundleId);

    @Query("DELETE FROM tblPackage")
    void deleteAll();

    @Query("SELECT * from tblPackage ORDER BY id ASC")
    List<PackageTable> getPackageTable();

    @Query("SELECT DISTINCT tblPackageLesson.LessonID FROM tblPackage INNER JOIN tblPackageLesson ON tblPackageLesson.PackageID = (SELECT id FROM tblPackage WHERE AndroidBundleID = :androidBundleId)")
    List<Integer>getLessonListOfPackage(String androidBundleId);

    /**
     * Collects lessons linked to any package whose isBuy is 1.
     */
    @Query("SELECT DISTINCT tblPackageLesson.LessonID FROM tblPackage INNER JOIN tblPackageLesson ON tblPackageLesson.PackageID IN (SELECT id FROM tblPackage WHERE isBuy = 1)")
    List<Integer>getFreeLessonList();

    /**
     * A missing package yields 0, the same as one with isBuy 0.
     */
    @Query("SELECT isBuy FROM tblPackage WHERE id = :packageId")
    int isPackageBuy(int packageId);

    @Query("SELECT id from tblPackage WHERE id = :packageId")
    int checkPackageExist(int packageId);

    /**
     * Both bounds are inclusive: from 3 and to 5 match LessonIndex 3, 4 and 5.
     */
    @Query("SELECT DISTINCT id FROM tblLesson WHERE LessonIndex <= :to AND LessonIndex >= :from")
    List<Integer>getLessonListFromIndex(int from, int to);
}
