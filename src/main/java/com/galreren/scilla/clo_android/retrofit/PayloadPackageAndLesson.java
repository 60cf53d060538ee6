/*
 * Holds one package-and-lesson payload as Gson maps it: three base paths, the server's time, three
 * deletion lists for lessons, flashcards and characters, and the package and lesson lists. The
 * deletion lists have only getters, so only Gson's reflection sets them.
 */
package com.galreren.scilla.clo_android.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayloadPackageAndLesson {

    @Expose
    @SerializedName("CharacterBasePath")
    private String characterBasePath;

    @Expose
    @SerializedName("LessonBasePath")
    private String lessonBasePath;

    @Expose
    @SerializedName("FlashCardBasePath")
    private String flashCardBasePath;

    /**
     * A long, so values beyond the int range fit. It stays 0 when ServerTime is absent.
     */
    @Expose
    @SerializedName("ServerTime")
    private long serverTime;

    /**
     * Entries are strings, while LessonData, FlashcardData and CharactersData keep their IDs as
     * ints, so matching one against the other needs a conversion.
     */
    @Expose
    @SerializedName("LessonToDelete")
    private List<String> lessonToDelete;

    @Expose
    @SerializedName("FlashcardToDelete")
    private List<String> flashcardToDelete;

    @Expose
    @SerializedName("CharacterToDelete")
    private List<String> characterToDelete;

    /**
     * Null, not empty, when the Packages key is missing, and the same holds for every list field
     * here.
     */
    @Expose
    @SerializedName("Packages")
    private List<PackagesData> packageList;

    @Expose
    @SerializedName("Lessons")
    private List<LessonData> lessonsList;

    public List<String> getLessonToDelete() {
        return lessonToDelete;
    }

    public List<String> getFlashcardToDelete() {
        return flashcardToDelete;
    }

    public List<String> getCharacterToDelete() {
        return characterToDelete;
    }

    public List<PackagesData> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackagesData> packageList) {
        this.packageList = packageList;
    }

    public List<LessonData> getLessonsList() {
        return lessonsList;
    }

    public void setLessonsList(List<LessonData> lessonsList) {
        this.lessonsList = lessonsList;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getLessonBasePath() {
        return lessonBasePath;
    }

    public void setLessonBasePath(String lessonBasePath) {
        this.lessonBasePath = lessonBasePath;
    }

    public String getCharacterBasePath() {
        return characterBasePath;
    }

    public void setCharacterBasePath(String characterBasePath) {
        this.characterBasePath = characterBasePath;
    }

    public String getFlashCardBasePath() {
        return flashCardBasePath;
    }

    public void setFlashCardBasePath(String flashCardBasePath) {
        this.flashCardBasePath = flashCardBasePath;
    }
}
