/*
 * Declares the data source for vocabulary content: four lists of flashcard, lesson, package and
 * package-lesson rows. None of the methods takes a parameter to narrow the results.
 */
package com.galreren.scilla.clo_android.vocabulary;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageLessonTable;
import com.galreren.scilla.clo_android.roomdb.Tables.PackageTable;

import java.util.List;

public interface VocabularyRepository {
    List<FlashcardTable> getFlashcardData();

    List<LessonTable> getLessionList();

    List<PackageTable> getPackageData();

    List<PackageLessonTable> getPackageLessonData();
}
