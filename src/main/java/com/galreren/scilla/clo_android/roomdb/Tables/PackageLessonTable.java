/*
 * Defines the Room entity for tblPackageLesson, in which each row pairs a PackageID value with a
 * LessonID value and carries created and updated date strings. Room builds instances through the
 * five-argument constructor, and every setter stores its argument. Unlike the other entities with
 * Parcel support, this class is not Parcelable, so it cannot be put into an Intent or Bundle as it
 * stands.
 */
package com.galreren.scilla.clo_android.roomdb.Tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "tblPackageLesson")
public class PackageLessonTable {

    /**
     * On insert, Room replaces an id of 0 with a newly assigned row id; any other value is stored
     * as given.
     */
    @NonNull
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int mId;

    @NonNull
    @ColumnInfo(name = "PackageID")
    private int mPackageID;

    @NonNull
    @ColumnInfo(name = "LessonID")
    private int mLessonID;

    @NonNull
    @ColumnInfo(name = "CreatedDate")
    private String mCreatedDate;

    @NonNull
    @ColumnInfo(name = "UpdatedDate")
    private String mUpdatedDate;

    /**
     * Room pairs columns with these parameters by name, and here the names carry the same m prefix
     * as the fields.
     */
    public PackageLessonTable(@NonNull int mId, @NonNull int mPackageID, @NonNull int mLessonID, @NonNull String mCreatedDate, @NonNull String mUpdatedDate) {
        this.mId = mId;
        this.mPackageID = mPackageID;
        this.mLessonID = mLessonID;
        this.mCreatedDate = mCreatedDate;
        this.mUpdatedDate = mUpdatedDate;
    }

    @NonNull
    public int getId() {
        return mId;
    }

    public void setId(@NonNull int mId) {
        this.mId = mId;
    }

    @NonNull
    public int getPackageID() {
        return mPackageID;
    }

    public void setPackageID(@NonNull int mPackageID) {
        this.mPackageID = mPackageID;
    }

    @NonNull
    public int getLessonID() {
        return mLessonID;
    }

    public void setLessonID(@NonNull int mLessonID) {
        this.mLessonID = mLessonID;
    }

    @NonNull
    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(@NonNull String mCreatedDate) {
        this.mCreatedDate = mCreatedDate;
    }

    @NonNull
    public String getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(@NonNull String mUpdatedDate) {
        this.mUpdatedDate = mUpdatedDate;
    }
}
