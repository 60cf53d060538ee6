/*
 * Declares the two lists the detail model reads: lessons through getLessionList, and flashcards.
 * Neither method takes arguments.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public interface VocabularyDetailRepository {
    List<LessonTable> getLessionList();

    List<FlashcardTable> getFlashcardData();
}
