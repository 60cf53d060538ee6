/*
 * Passes each data request straight to the VocabularyRepository given at construction, with no
 * caching or filtering; the lesson request goes to getLessionList.
 */
package com.galreren.scilla.clo_android.vocabulary;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

/**
 * VocabularyModel have method for get Lesson, packages, packagelesssons and flashcard table
 * data from the VocabularyRepository
 */
public class VocabularyModel implements VocabularyMVP.Model {
    /**
     * Set once in the constructor; a null repository makes every getter throw
     * NullPointerException.
     */
    private VocabularyRepository vocabularyRepository;

    @Override
    public List<FlashcardTable> getFlashcardData() {
        return vocabularyRepository.getFlashcardData();
    }

    @Override
    public List<LessonTable> getLessonData() {
        return vocabularyRepository.getLessionList();
    }

    @Override
    public List<PackageTable> getPackageTableData() {
        return vocabularyRepository.getPackageData();
    }

    @Override
    public List<PackageLessonTable> getPackageLessonTableData() {
        return vocabularyRepository.getPackageLessonData();
    }

    public VocabularyModel(VocabularyRepository vocabularyRepository) {
        this.vocabularyRepository = vocabularyRepository;
    }
}
