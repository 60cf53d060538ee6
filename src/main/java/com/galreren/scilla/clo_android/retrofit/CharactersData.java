/*
 * Holds one entry of a lesson's Characters list, filled by Gson from the JSON keys named in
 * SerializedName, and lets Android pass it between components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same eight fields in the same order, so adding a field
 * means changing both together. CREATOR is what rebuilds instances from a parcel.
 */
package com.galreren.scilla.clo_android.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CharactersData implements Parcelable {

    /**
     * Stays 0 when the JSON has no CharacterID key, since Gson only sets the keys it finds.
     */
    @Expose
    @SerializedName("CharacterID")
    private int characterID;

    @Expose
    @SerializedName("SimplifiedGifFile")
    private String simplifiedGifFile;

    @Expose
    @SerializedName("TraditionalGifFile")
    private String traditionalGifFile;

    @Expose
    @SerializedName("English")
    private String english;

    @Expose
    @SerializedName("Pinyin")
    private String pinyin;

    @Expose
    @SerializedName("SortIndex")
    private int sortIndex;

    /**
     * Both date fields keep the server's raw text, and nothing in this class parses or compares
     * them.
     */
    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;

    @Expose
    @SerializedName("UpdatedDate")
    private String updatedDate;

    public int getCharacterID() {
        return characterID;
    }

    public void setCharacterID(int characterID) {
        this.characterID = characterID;
    }

    public String getSimplifiedGifFile() {
        return simplifiedGifFile;
    }

    public void setSimplifiedGifFile(String simplifiedGifFile) {
        this.simplifiedGifFile = simplifiedGifFile;
    }

    public String getTraditionalGifFile() {
        return traditionalGifFile;
    }

    public void setTraditionalGifFile(String traditionalGifFile) {
        this.traditionalGifFile = traditionalGifFile;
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

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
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
        // This order is the parcel format: the fields go out exactly as the Parcel constructor
        // reads them back, and a null string survives because writeString records null.
        dest.writeInt(this.characterID);
        dest.writeString(this.simplifiedGifFile);
        dest.writeString(this.traditionalGifFile);
        dest.writeString(this.english);
        dest.writeString(this.pinyin);
        dest.writeInt(this.sortIndex);
        dest.writeString(this.createdDate);
        dest.writeString(this.updatedDate);
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    /**
     * Gson builds instances through this no-arg constructor before it fills the fields.
     */
    public CharactersData() {

    }

    /**
     * Reads in writeToParcel's order. Reading an int where a string was written would shift every
     * later field.
     */
    protected CharactersData(Parcel in) {
        this.characterID = in.readInt();
        this.simplifiedGifFile = in.readString();
        this.traditionalGifFile = in.readString();
        this.english = in.readString();
        this.pinyin = in.readString();
        this.sortIndex = in.readInt();
        this.createdDate = in.readString();
        this.updatedDate = in.readString();
    }

    public static final Parcelable.Creator<CharactersData> CREATOR = new Parcelable.Creator<CharactersData>() {
        @Override
        public CharactersData createFromParcel(Parcel source) {
            return new CharactersData(source);
        }

        @Override
        public CharactersData[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new CharactersData[size];
        }
    };
}
