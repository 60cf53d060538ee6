/*
 * Defines the Room entity for tblFlashcard rows and makes each row Parcelable so it can be put
 * into an Intent or Bundle. Room fills instances through the constructor, whose parameter names
 * match the fields. writeToParcel and the protected Parcel constructor handle the same eleven
 * values in the same positional order, and CREATOR is the entry point the platform uses to rebuild
 * them. After construction, the only setters that change a field are those for the id, the MP3
 * file name and the download flag.
 */
package com.galreren.scilla.clo_android.roomdb.Tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

@Entity(tableName = "tblFlashcard")
public class FlashcardTable implements Parcelable {

    /**
     * With autoGenerate, an mId of 0 at insert time is replaced by a new SQLite row id, while a
     * nonzero mId is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "id")
    private int mId;

    @NonNull
    @ColumnInfo(name = "LessonID")
    private int lessonID;

    @NonNull
    @ColumnInfo(name = "GroupName")
    private String groupName;

    @NonNull
    @ColumnInfo(name = "MP3FileName")
    private String mP3FileName;

    @NonNull
    @ColumnInfo(name = "English")
    private String english;

    @NonNull
    @ColumnInfo(name = "Pinyin")
    private String pinyin;

    @NonNull
    @ColumnInfo(name = "Simplify")
    private String simplify;

    @NonNull
    @ColumnInfo(name = "Traditional")
    private String traditional;

    @NonNull
    @ColumnInfo(name = "CreatedDate")
    private String createdDate;

    @NonNull
    @ColumnInfo(name = "UpdatedDate")
    private String updatedDate;

    /**
     * An int rather than a boolean; no range is enforced here, so any value passed to
     * setIsDownloaded is stored and parcelled as is.
     */
    @ColumnInfo(name = "isDownloaded")
    private int isDownloaded;


    /**
     * Room matches columns to these parameters by name, so renaming a parameter without renaming
     * its field breaks that mapping.
     */
    public FlashcardTable(@NonNull int mId, @NonNull int lessonID, @NonNull String groupName, @NonNull String mP3FileName, @NonNull String english, @NonNull String pinyin, @NonNull String simplify, @NonNull String traditional, @NonNull String createdDate, @NonNull String updatedDate, @NonNull int isDownloaded) {
        this.mId = mId;
        this.lessonID = lessonID;
        this.groupName = groupName;
        this.mP3FileName = mP3FileName;
        this.english = english;
        this.pinyin = pinyin;
        this.simplify = simplify;
        this.traditional = traditional;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.isDownloaded = isDownloaded;
    }

    @NonNull
    public int getId() {
        return mId;
    }

    /**
     * Room's update and delete calls locate the row by this id, so changing it redirects them to a
     * different row.
     */
    public void setId(@NonNull int mId) {
        this.mId = mId;
    }

    @NonNull
    public int getLessonID() {
        return lessonID;
    }

    // No-op: the stored value is left unchanged.
    public void setLessonID(@NonNull int lessonID) {
    }

    @NonNull
    public String getGroupName() {
        return groupName;
    }

    // No-op: the stored value is left unchanged.
    public void setGroupName(@NonNull String groupName) {
    }

    @NonNull
    public String getMP3FileName() {
        return mP3FileName;
    }

    /**
     * Unlike most other text setters in this class, this one stores its argument, so the file name
     * can be replaced after construction.
     */
    public void setMP3FileName(@NonNull String mP3FileName) {
        this.mP3FileName = mP3FileName;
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
    public String getSimplify() {
        return simplify;
    }

    // No-op: the stored value is left unchanged.
    public void setSimplify(@NonNull String simplify) {
    }

    @NonNull
    public String getTraditional() {
        return traditional;
    }

    // No-op: the stored value is left unchanged.
    public void setTraditional(@NonNull String traditional) {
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

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    /**
     * Order is id, lesson, group name, file name, english, pinyin, simplified, traditional, the
     * two dates, then the flag. The Parcel constructor reads by position in exactly this sequence,
     * so both have to change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeInt(this.lessonID);
        dest.writeString(this.groupName);
        dest.writeString(this.mP3FileName);
        dest.writeString(this.english);
        dest.writeString(this.pinyin);
        dest.writeString(this.simplify);
        dest.writeString(this.traditional);
        dest.writeString(this.createdDate);
        dest.writeString(this.updatedDate);
        dest.writeInt(this.isDownloaded);
    }

    /**
     * Rebuilds the row read for read in the order writeToParcel used. Any string written as null
     * comes back as null, even though the field is annotated non-null.
     */
    protected FlashcardTable(Parcel in) {
        this.mId = in.readInt();
        this.lessonID = in.readInt();
        this.groupName = in.readString();
        this.mP3FileName = in.readString();
        this.english = in.readString();
        this.pinyin = in.readString();
        this.simplify = in.readString();
        this.traditional = in.readString();
        this.createdDate = in.readString();
        this.updatedDate = in.readString();
        this.isDownloaded = in.readInt();
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this field up by the name CREATOR when unparcelling. newArray yields an
     * array of nulls sized for the caller to fill.
     */
    public static final Creator<FlashcardTable> CREATOR = new Creator<FlashcardTable>() {
        @Override
        public FlashcardTable createFromParcel(Parcel source) {
            return new FlashcardTable(source);
        }

        @Override
        public FlashcardTable[] newArray(int size) {
            return new FlashcardTable[size];
        }
    };
}
