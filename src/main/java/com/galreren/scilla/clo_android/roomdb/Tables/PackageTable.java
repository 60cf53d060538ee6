/*
 * Defines the Room entity for tblPackage rows. Each row holds a name, an iOS bundle id and an
 * Android bundle id, a price for each platform, LessonFrom and LessonTo ints, a size, two date
 * strings and an isBuy int. Room builds instances through the twelve-argument constructor, and
 * every setter writes straight to its field. The class is not Parcelable, so passing it between
 * components needs a different mechanism.
 */
package com.galreren.scilla.clo_android.roomdb.Tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "tblPackage")
public class PackageTable {

    /**
     * An mId of 0 at insert time is replaced with a generated row id; a nonzero mId is written as
     * given.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int mId;

    @NonNull
    @ColumnInfo(name = "PackageName")
    private String mPackageName;

    @NonNull
    @ColumnInfo(name = "iOSBundleID")
    private String miOSBundleID;

    @NonNull
    @ColumnInfo(name = "AndroidBundleID")
    private String mAndroidBundleID;

    /**
     * Each platform's price is a separate float column, so updating one leaves the other
     * unchanged.
     */
    @NonNull
    @ColumnInfo(name = "iOSPrice")
    private float miOSPrice;

    @NonNull
    @ColumnInfo(name = "AndroidPrice")
    private float mAndroidPrice;

    /**
     * LessonFrom and LessonTo are stored exactly as passed; this class does not relate them to
     * each other or to any other table.
     */
    @NonNull
    @ColumnInfo(name = "LessonFrom")
    private int mLessonFrom;

    @NonNull
    @ColumnInfo(name = "LessonTo")
    private int mLessonTo;

    @NonNull
    @ColumnInfo(name = "PackageSize")
    private int mPackageSize;

    @NonNull
    @ColumnInfo(name = "CreatedDate")
    private String mCreatedDate;

    @NonNull
    @ColumnInfo(name = "UpdatedDate")
    private String mUpdatedDate;

    /**
     * An int flag with no range limit here; setIsBuy stores whatever value it receives.
     */
    @NonNull
    @ColumnInfo(name = "isBuy")
    private int isBuy;

    @NonNull
    public int getId() {
        return mId;
    }

    /**
     * Room's update and delete calls match rows by this id, so changing it makes them act on a
     * different row.
     */
    public void setId(@NonNull int mId) {
        this.mId = mId;
    }

    /**
     * Room hands each column to the parameter with the same name as its field, m prefix included,
     * so a parameter and its field have to be renamed together.
     */
    public PackageTable(@NonNull int mId, @NonNull String mPackageName, @NonNull String miOSBundleID, @NonNull String mAndroidBundleID, @NonNull float miOSPrice, @NonNull float mAndroidPrice, @NonNull int mLessonFrom, @NonNull int mLessonTo, @NonNull int mPackageSize, @NonNull String mCreatedDate, @NonNull String mUpdatedDate, @NonNull int isBuy) {
        this.mId = mId;
        this.mPackageName = mPackageName;
        this.miOSBundleID = miOSBundleID;
        this.mAndroidBundleID = mAndroidBundleID;
        this.miOSPrice = miOSPrice;
        this.mAndroidPrice = mAndroidPrice;
        this.mLessonFrom = mLessonFrom;
        this.mLessonTo = mLessonTo;
        this.mPackageSize = mPackageSize;
        this.mCreatedDate = mCreatedDate;
        this.mUpdatedDate = mUpdatedDate;
        this.isBuy = isBuy;
    }

    @NonNull
    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(@NonNull int isBuy) {
        this.isBuy = isBuy;
    }

    @NonNull
    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(@NonNull String mPackageName) {
        this.mPackageName = mPackageName;
    }

    /**
     * The accessor is named after the field miOSBundleID, while the stored column is iOSBundleID.
     */
    @NonNull
    public String getMiOSBundleID() {
        return miOSBundleID;
    }

    public void setMiOSBundleID(@NonNull String miOSBundleID) {
        this.miOSBundleID = miOSBundleID;
    }

    @NonNull
    public String getAndroidBundleID() {
        return mAndroidBundleID;
    }

    public void setAndroidBundleID(@NonNull String mAndroidBundleID) {
        this.mAndroidBundleID = mAndroidBundleID;
    }

    @NonNull
    public float getMiOSPrice() {
        return miOSPrice;
    }

    public void setMiOSPrice(@NonNull float miOSPrice) {
        this.miOSPrice = miOSPrice;
    }

    @NonNull
    public float getAndroidPrice() {
        return mAndroidPrice;
    }

    public void setAndroidPrice(@NonNull float mAndroidPrice) {
        this.mAndroidPrice = mAndroidPrice;
    }

    @NonNull
    public int getLessonFrom() {
        return mLessonFrom;
    }

    public void setLessonFrom(@NonNull int mLessonFrom) {
        this.mLessonFrom = mLessonFrom;
    }

    @NonNull
    public int getLessonTo() {
        return mLessonTo;
    }

    public void setLessonTo(@NonNull int mLessonTo) {
        this.mLessonTo = mLessonTo;
    }

    @NonNull
    public int getPackageSize() {
        return mPackageSize;
    }

    public void setPackageSize(@NonNull int mPackageSize) {
        this.mPackageSize = mPackageSize;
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
