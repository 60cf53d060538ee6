/*
 * Holds one lesson from the Lessons array of a package-and-lesson payload, as filled by Gson. It
 * keeps scalar details plus nested lists of CharactersData and FlashcardData, which Gson builds
 * from the Characters and Flashcards arrays. Unlike its children it is not Parcelable, so it
 * cannot be written to a Parcel without converting its parts.
 */
package com.galreren.scilla.clo_android.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LessonData {

    /**
     * Stays 0 when the LessonID key is missing, and the same holds for LessonIndex and
     * OldStructure.
     */
    @Expose
    @SerializedName("LessonID")
    private int lessonId;

    @Expose
    @SerializedName("LessonName")
    private String lessonName;

    @Expose
    @SerializedName("LessonIndex")
    private int lessonIndex;

    @Expose
    @SerializedName("LessonText")
    private String lessonText;

    @Expose
    @SerializedName("AudioFile")
    private String audioFile;

    /**
     * Kept as the raw int the server sends, and no code here reads it as a flag.
     */
    @Expose
    @SerializedName("OldStructure")
    private int oldStructure;

    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;

    @Expose
    @SerializedName("UpdatedDate")
    private String updatedDate;

    /**
     * Null, not empty, when the reply has no Characters key, so check it before iterating.
     */
    @Expose
    @SerializedName("Characters")
    private List<CharactersData> charactersList;

    @Expose
    @SerializedName("Flashcards")
    private List<FlashcardData> flashcardsList;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getLessonIndex() {
        return lessonIndex;
    }

    public void setLessonIndex(int lessonIndex) {
        this.lessonIndex = lessonIndex;
    }

    public String getLessonText() {
        return lessonText;
    }

    public void setLessonText(String lessonText) {
        this.lessonText = lessonText;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public int getOldStructure() {
        return oldStructure;
    }

    public void setOldStructure(int oldStructure) {
        this.oldStructure = oldStructure;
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

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this lesson.
     */
    public List<CharactersData> getCharactersList() {
        return charactersList;
    }

    /**
     * Keeps the given reference, and no copy is made.
     */
    public void setCharactersList(List<CharactersData> charactersList) {
        this.charactersList = charactersList;
    }

    public List<FlashcardData> getFlashcardsList() {
        return flashcardsList;
    }

    public void setFlashcardsList(List<FlashcardData> flashcardsList) {
        this.flashcardsList = flashcardsList;
    }
}
