/*
 * Holds one entry of a lesson's Flashcards list. Gson fills it from the JSON keys in
 * SerializedName, and Parcelable lets Android carry it inside a Parcel. The nine fields go out
 * through writeToParcel and come back through the Parcel constructor in one fixed order, and
 * CREATOR is the entry point Android calls to rebuild an instance.
 */
package com.galreren.scilla.clo_android.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlashcardData implements Parcelable {

    /**
     * Stays 0 if the key is absent from the JSON.
     */
    @Expose
    @SerializedName("FlashcardID")
    private int flashcardID;

    @Expose
    @SerializedName("GroupName")
    private String groupName;

    /**
     * The field and its accessors keep the mP3 spelling, so callers use getmP3FileName and
     * setmP3FileName.
     */
    @Expose
    @SerializedName("MP3FileName")
    private String mP3FileName;

    @Expose
    @SerializedName("English")
    private String english;

    @Expose
    @SerializedName("Pinyin")
    private String pinyin;

    /**
     * Any string field may be null when its key is missing, and writeString and readString pass
     * null through unchanged.
     */
    @Expose
    @SerializedName("Simplify")
    private String simplify;

    @Expose
    @SerializedName("Traditional")
    private String traditional;

    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;

    @Expose
    @SerializedName("UpdatedDate")
    private String updatedDate;

    public int getFlashcardID() {
        return flashcardID;
    }

    public void setFlashcardID(int flashcardID) {
        this.flashcardID = flashcardID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getmP3FileName() {
        return mP3FileName;
    }

    public void setmP3FileName(String mP3FileName) {
        this.mP3FileName = mP3FileName;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSimplify() {
        return simplify;
    }

    public void setSimplify(String simplify) {
        this.simplify = simplify;
    }

    public String getTraditional() {
        return traditional;
    }

    public void setTraditional(String traditional) {
        this.traditional = traditional;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one int and then eight strings. The Parcel constructor must read them in exactly
        // this sequence, or every field after the first mismatch gets the wrong value.
        dest.writeInt(this.flashcardID);
        dest.writeString(this.groupName);
        dest.writeString(this.mP3FileName);
        dest.writeString(this.english);
        dest.writeString(this.pinyin);
        dest.writeString(this.simplify);
        dest.writeString(this.traditional);
        dest.writeString(this.createdDate);
        dest.writeString(this.updatedDate);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Gson calls this no-arg constructor and then sets the fields by reflection, so it must stay.
     */
    public FlashcardData() {

    }

    /**
     * Mirrors writeToParcel with one read per field. It is protected, so code outside the package
     * and subclasses goes through CREATOR.
     */
    protected FlashcardData(Parcel in) {
        this.flashcardID = in.readInt();
        this.groupName = in.readString();
        this.mP3FileName = in.readString();
        this.english = in.readString();
        this.pinyin = in.readString();
        this.simplify = in.readString();
        this.traditional = in.readString();
        this.createdDate = in.readString();
        this.updatedDate = in.readString();
    }

    public static final Parcelable.Creator<FlashcardData> CREATOR = new Parcelable.Creator<FlashcardData>() {
        @Override
        public FlashcardData createFromParcel(Parcel source) {
            return new FlashcardData(source);
        }

        @Override
        public FlashcardData[] newArray(int size) {
            // Sized for the caller to fill, and every slot starts as null.
            return new FlashcardData[size];
        }
    };
}
