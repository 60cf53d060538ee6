/*
 * Implements the Model role by passing both list requests straight to a FlashcardDetailRepository
 * supplied through the constructor, with no filtering or caching.
 */
package com.galreren.scilla.clo_android.flashcard;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public class FlashcardDetailModel implements FlashcardDetailMVP.Model {
    private FlashcardDetailRepository flashcardDetailRepository;
    public FlashcardDetailModel(FlashcardDetailRepository flashcardDetailRepository) {
        this.flashcardDetailRepository=flashcardDetailRepository;
    }

    @Override
    public List<FlashcardTable> getFlashcardData() {
        return flashcardDetailRepository.getFlashcardData();
    }

    @Override
    public List<LessonTable> getLessonData() {
        // Lesson data comes from the repository's getLessionList method, under that name.
        return flashcardDetailRepository.getLessionList();
    }
}
