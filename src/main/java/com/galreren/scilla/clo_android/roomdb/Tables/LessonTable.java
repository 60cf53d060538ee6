/*
 * Defines the Room entity for tblLesson rows and lets a lesson travel inside a Parcel. Each field
 * maps to the column named in its @ColumnInfo, and in two places that name differs from the Java
 * field name. Every setter here stores its argument, so any field can be changed after
 * construction. writeToParcel and the Parcel constructor move the eleven values in declaration
 * order, and CREATOR is how the platform calls that constructor.
 */
package com.galreren.scilla.clo_android.roomdb.Tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

@Entity(tableName = "tblLesson")
public class LessonTable implements Parcelable{

    /**
     * An mId of 0 is treated by Room as unset on insert and replaced with a generated row id; a
     * nonzero value is kept.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int mId;

    @NonNull
    @ColumnInfo(name = "LessonName")
    private String lessonName;

    @ColumnInfo(name = "LessonIndex")
    private int lessonIndex;

    @NonNull
    @ColumnInfo(name = "LessonText")
    private String lessonText;

    @NonNull
    @ColumnInfo(name = "AudioFile")
    private String audioFile;

    @NonNull
    @ColumnInfo(name = "CreatedDate")
    private String createdDate;

    /**
     * The field and its accessors are spelled updatededDate, but the stored column is UpdatedDate.
     * Queries have to use the column name, and renaming the field keeps the schema unchanged.
     */
    @NonNull
    @ColumnInfo(name = "UpdatedDate")
    private String updatededDate;

    @ColumnInfo(name = "isDownloaded")
    private int isDownloaded;

    @ColumnInfo(name = "progressStatus")
    private int progressStatus;

    @ColumnInfo(name = "OldStructure")
    private int oldStructure;

    /**
     * The field is isAllFileDownloaded but the column is isAllDownloaded, so SQL written against
     * the table uses the shorter name.
     */
    @ColumnInfo(name = "isAllDownloaded")
    private int isAllFileDownloaded;

    /**
     * Parameter names match the field names, including updatededDate and isAllFileDownloaded,
     * which lets Room hand each column to the right argument when it reads a row.
     */
    public LessonTable(@NonNull int mId, @NonNull String lessonName, @NonNull int lessonIndex, @NonNull String lessonText, @NonNull String audioFile, @NonNull String createdDate, @NonNull String updatededDate, @NonNull int isDownloaded, @NonNull int progressStatus, @NonNull int oldStructure, @NonNull int isAllFileDownloaded) {
        this.mId = mId;
        this.lessonName = lessonName;
        this.lessonIndex = lessonIndex;
        this.lessonText = lessonText;
        this.audioFile = audioFile;
        this.createdDate = createdDate;
        this.updatededDate = updatededDate;
        this.isDownloaded = isDownloaded;
        this.progressStatus = progressStatus;
        this.oldStructure = oldStructure;
        this.isAllFileDownloaded = isAllFileDownloaded;
    }

    public int getId() {
        return mId;
    }

    /**
     * Room's update and delete calls match rows by this id, so changing it points them at another
     * row.
     */
    public void setId(@NonNull int mId) {
        this.mId = mId;
    }

    @NonNull
    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(@NonNull String lessonName) {
        this.lessonName = lessonName;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(@NonNull int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public int getLessonIndex() {
        return lessonIndex;
    }

    public void setLessonIndex(@NonNull int lessonIndex) {
        this.lessonIndex = lessonIndex;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(@NonNull int progressStatus) {
        this.progressStatus = progressStatus;
    }

    @NonNull
    public String getLessonText() {
        return lessonText;
    }

    public void setLessonText(@NonNull String lessonText) {
        this.lessonText = lessonText;
    }

    @NonNull
    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(@NonNull String audioFile) {
        this.audioFile = audioFile;
    }

    @NonNull
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(@NonNull String createdDate) {
        this.createdDate = createdDate;
    }

    @NonNull
    public String getUpdatededDate() {
        return updatededDate;
    }

    public void setUpdatededDate(@NonNull String updatededDate) {
        this.updatededDate = updatededDate;
    }

    public int getOldStructure() {
        return oldStructure;
    }

    public void setOldStructure(int oldStructure) {
        this.oldStructure = oldStructure;
    }

    public int getIsAllFileDownloaded() {
        return isAllFileDownloaded;
    }

    public void setIsAllFileDownloaded(int isAllFileDownloaded) {
        this.isAllFileDownloaded = isAllFileDownloaded;
    }

    /**
     * Writes in field declaration order, from id to the all-downloaded flag. The Parcel
     * constructor reads by position in the same order, so inserting a field in one without the
     * other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.lessonName);
        dest.writeInt(this.lessonIndex);
        dest.writeString(this.lessonText);
        dest.writeString(this.audioFile);
        dest.writeString(this.createdDate);
        dest.writeString(this.updatededDate);
        dest.writeInt(this.isDownloaded);
        dest.writeInt(this.progressStatus);
        dest.writeInt(this.oldStructure);
        dest.writeInt(this.isAllFileDownloaded);
    }

    /**
     * Reads back in the sequence writeToParcel wrote. A null string survives the round trip as
     * null.
     */
    protected LessonTable(Parcel in) {
        this.mId = in.readInt();
        this.lessonName = in.readString();
        this.lessonIndex = in.readInt();
        this.lessonText = in.readString();
        this.audioFile = in.readString();
        this.createdDate = in.readString();
        this.updatededDate = in.readString();
        this.isDownloaded = in.readInt();
        this.progressStatus = in.readInt();
        this.oldStructure = in.readInt();
        this.isAllFileDownloaded = in.readInt();
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the platform under the fixed name CREATOR. newArray returns an array with every
     * slot null.
     */
    public static final Creator<LessonTable> CREATOR = new Creator<LessonTable>() {
        @Override
        public LessonTable createFromParcel(Parcel source) {
            return new LessonTable(source);
        }

        @Override
        public LessonTable[] newArray(int size) {
            return new LessonTable[size];
        }
    };
}
