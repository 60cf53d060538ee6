/*
 * Holds one package as Gson reads it from the Packages array: its name, bundle IDs and prices for
 * both platforms, a lesson range, a size, timestamps and the IDs of its lessons. Its fields start
 * with capital letters, so most setters assign them without this. Only the two iOS setters, whose
 * parameters share the field name, need this to reach the field.
 */
package com.galreren.scilla.clo_android.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackagesData {

    @Expose
    @SerializedName("PackageID")
    private int PackageId;

    @Expose
    @SerializedName("PackageName")
    private String PackageName;

    @Expose
    @SerializedName("iOSBundleID")
    private String iOSBundleID;

    @Expose
    @SerializedName("AndroidBundleID")
    private String AndroidBundleID;

    /**
     * Prices are floats, so a value such as 0.99 is stored only approximately. Round or format it
     * before showing or comparing it.
     */
    @Expose
    @SerializedName("iOSPrice")
    private float iOSPrice;

    @Expose
    @SerializedName("AndroidPrice")
    private float AndroidPrice;

    /**
     * LessonFrom and LessonTo are stored as given. Nothing here checks that LessonFrom does not
     * exceed LessonTo or that the range matches Lessons.
     */
    @Expose
    @SerializedName("LessonFrom")
    private int LessonFrom;

    @Expose
    @SerializedName("LessonTo")
    private int LessonTo;

    @Expose
    @SerializedName("PackageSize")
    private int PackageSize;

    @Expose
    @SerializedName("CreatedDate")
    private String CreatedDate;

    @Expose
    @SerializedName("UpdatedDate")
    private String UpdatedDate;

    /**
     * Integer lesson IDs, null when the key is absent. getLessons returns this same list, not a
     * copy.
     */
    @Expose
    @SerializedName("Lessons")
    private List<Integer> Lessons;

    public int getPackageId() {
        return PackageId;
    }

    public void setPackageId(int packageId) {
        PackageId = packageId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getiOSBundleID() {
        return iOSBundleID;
    }

    /**
     * The parameter hides the field of the same name, so this is required. Without it the
     * assignment would only set the parameter to itself.
     */
    public void setiOSBundleID(String iOSBundleID) {
        this.iOSBundleID = iOSBundleID;
    }

    public String getAndroidBundleID() {
        return AndroidBundleID;
    }

    public void setAndroidBundleID(String androidBundleID) {
        AndroidBundleID = androidBundleID;
    }

    public float getiOSPrice() {
        return iOSPrice;
    }

    public void setiOSPrice(float iOSPrice) {
        this.iOSPrice = iOSPrice;
    }

    public float getAndroidPrice() {
        return AndroidPrice;
    }

    public void setAndroidPrice(float androidPrice) {
        AndroidPrice = androidPrice;
    }

    public int getLessonFrom() {
        return LessonFrom;
    }

    public void setLessonFrom(int lessonFrom) {
        LessonFrom = lessonFrom;
    }

    public int getLessonTo() {
        return LessonTo;
    }

    public void setLessonTo(int lessonTo) {
        LessonTo = lessonTo;
    }

    public int getPackageSize() {
        return PackageSize;
    }

    public void setPackageSize(int packageSize) {
        PackageSize = packageSize;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public List<Integer> getLessons() {
        return Lessons;
    }

    public void setLessons(List<Integer> lessons) {
        Lessons = lessons;
    }
}
