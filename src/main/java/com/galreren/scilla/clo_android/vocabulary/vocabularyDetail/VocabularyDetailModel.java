/*
 * Serves lesson and flashcard lists for the detail screen by forwarding each request to the
 * repository given at construction. It does no caching or transformation.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public class VocabularyDetailModel implements VocabularyDetailMVP.Model {
    private VocabularyDetailRepository vocabularyDetailRepository;

    public VocabularyDetailModel(VocabularyDetailRepository vocabularyDetailRepository) {
        this.vocabularyDetailRepository = vocabularyDetailRepository;
    }

    @Override
    public List<LessonTable> getLessonData() {
        // Lesson data comes from the repository's getLessionList method.
        return vocabularyDetailRepository.getLessionList();
    }

    @Override
    public List<FlashcardTable> getFlashcardData() {
        return vocabularyDetailRepository.getFlashcardData();
    }
}
