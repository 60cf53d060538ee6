/*
 * Defines the Room entity for rows of the tblCharacter table and lets a row be passed between
 * Android components inside a Parcel. Room maps each annotated field to the column named in its
 * @ColumnInfo and builds instances through the eleven-argument constructor. writeToParcel and the
 * Parcel constructor flatten and rebuild the same eleven fields in one fixed order, and the
 * platform reaches that constructor through CREATOR. After construction, only the id, the sort
 * index and the two download flags can be changed through setters.
 */
package com.galreren.scilla.clo_android.roomdb.Tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

@Entity(tableName = "tblCharacter")
public class CharacterTable implements Parcelable{

    /**
     * On insert, Room treats an id of 0 as unset and lets SQLite assign the next row id, so a row
     * built with mId 0 gets a fresh key; any other value is inserted as given and can collide with
     * an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int mId;

    @NonNull
    @ColumnInfo(name = "SimplifiedGifFile")
    private String simplifiedGifFile;

    @NonNull
    @ColumnInfo(name = "TraditionalGifFile")
    private String traditionalGifFile;

    @ColumnInfo(name = "LessonID")
    private int lessonID;

    @NonNull
    @ColumnInfo(name = "English")
    private String english;

    @NonNull
    @ColumnInfo(name = "Pinyin")
    private String pinyin;

    @NonNull
    @ColumnInfo(name = "CreatedDate")
    private String createdDate;

    @NonNull
    @ColumnInfo(name = "UpdatedDate")
    private String updatedDate;

    @ColumnInfo(name = "SortIndex")
    private int sortIndex;

    /**
     * Kept as a plain int; nothing in this class limits its range, so whatever value
     * setIsSGifDownloaded receives is stored and parcelled unchanged.
     */
    @ColumnInfo(name = "isSGifDownloaded")
    private int isSGifDownloaded;

    @ColumnInfo(name = "isTGifDownloaded")
    private int isTGifDownloaded;


    /**
     * The parameter names match the field names, which is how Room pairs each column with an
     * argument when it builds a row object. The argument order differs from the field order:
     * lessonID comes second, ahead of the two file names.
     */
    public CharacterTable(@NonNull int mId, @NonNull int lessonID,@NonNull String simplifiedGifFile, @NonNull String traditionalGifFile, @NonNull String english, @NonNull String pinyin, @NonNull String createdDate, @NonNull String updatedDate, @NonNull int sortIndex, @NonNull int isSGifDownloaded, @NonNull int isTGifDownloaded) {
        this.mId = mId;
        this.simplifiedGifFile = simplifiedGifFile;
        this.traditionalGifFile = traditionalGifFile;
        this.lessonID = lessonID;
        this.english = english;
        this.pinyin = pinyin;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.sortIndex = sortIndex;
        this.isSGifDownloaded = isSGifDownloaded;
        this.isTGifDownloaded = isTGifDownloaded;
    }

    public int getId() {
        return mId;
    }

    /**
     * Room's update and delete calls find the row by this primary key, so changing it on an object
     * that is already stored makes those calls target the row with the new id.
     */
    public void setId(@NonNull int mId) {
        this.mId = mId;
    }

    public int getLessonID() {
        return lessonID;
    }

    // No-op: the stored value is left unchanged.
    public void setLessonID(@NonNull int lessonID) {
    }

    @NonNull
    public String getSimplifiedGifFile() {
        return simplifiedGifFile;
    }

    // No-op: the stored value is left unchanged.
    public void setSimplifiedGifFile(@NonNull String simplifiedGifFile) {
    }

    @NonNull
    public String getTraditionalGifFile() {
        return traditionalGifFile;
    }

    // No-op: the stored value is left unchanged.
    public void setTraditionalGifFile(@NonNull String traditionalGifFile) {
    }

    @NonNull
    public String getEnglish() {
        return english;
    }

    // No-op: the stored value is left unchanged.
    public void setEnglish(@NonNull String english) {
    }

    @NonNull
    public String getPinyin() {
        return pinyin;
    }

    // No-op: the stored value is left unchanged.
    public void setPinyin(@NonNull String pinyin) {
    }

    @NonNull
    public String getCreatedDate() {
        return createdDate;
    }

    // No-op: the stored value is left unchanged.
    public void setCreatedDate(@NonNull String createdDate) {
    }

    @NonNull
    public String getUpdatedDate() {
        return updatedDate;
    }

    // No-op: the stored value is left unchanged.
    public void setUpdatedDate(@NonNull String updatedDate) {
    }

    @NonNull
    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(@NonNull int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getIsSGifDownloaded() {
        return isSGifDownloaded;
    }

    public void setIsSGifDownloaded(int isSGifDownloaded) {
        this.isSGifDownloaded = isSGifDownloaded;
    }

    public int getIsTGifDownloaded() {
        return isTGifDownloaded;
    }

    public void setIsTGifDownloaded(int isTGifDownloaded) {
        this.isTGifDownloaded = isTGifDownloaded;
    }

    /**
     * Writes the id, the lesson, the two file names, english, pinyin, the two dates, the sort
     * index and then the two flags. A Parcel keeps no field names, so the Parcel constructor reads
     * back by position; if this order and that one drift apart, values land in the wrong fields. A
     * new field has to be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeInt(this.lessonID);
        dest.writeString(this.simplifiedGifFile);
        dest.writeString(this.traditionalGifFile);
        dest.writeString(this.english);
        dest.writeString(this.pinyin);
        dest.writeString(this.createdDate);
        dest.writeString(this.updatedDate);
        dest.writeInt(this.sortIndex);
        dest.writeInt(this.isSGifDownloaded);
        dest.writeInt(this.isTGifDownloaded);
    }

    /**
     * Mirrors writeToParcel read for read. It is protected, so code outside the package and its
     * subclasses rebuilds instances through CREATOR rather than calling it directly.
     */
    protected CharacterTable(Parcel in) {
        this.mId = in.readInt();
        this.lessonID = in.readInt();
        this.simplifiedGifFile = in.readString();
        this.traditionalGifFile = in.readString();
        this.english = in.readString();
        this.pinyin = in.readString();
        this.createdDate = in.readString();
        this.updatedDate = in.readString();
        this.sortIndex = in.readInt();
        this.isSGifDownloaded = in.readInt();
        this.isTGifDownloaded = in.readInt();
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this static field by its exact name, CREATOR, when it unparcels an
     * instance. newArray returns an array whose slots all start as null.
     */
    public static final Creator<CharacterTable> CREATOR = new Creator<CharacterTable>() {
        @Override
        public CharacterTable createFromParcel(Parcel source) {
            return new CharacterTable(source);
        }

        @Override
        public CharacterTable[] newArray(int size) {
            return new CharacterTable[size];
        }
    };
}
