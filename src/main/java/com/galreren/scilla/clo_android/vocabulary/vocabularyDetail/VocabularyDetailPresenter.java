/*
 * Serves the detail screen's lesson and flashcard lists by delegating each call straight to its
 * model. The view set through setView is stored, but these methods never read it.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

import javax.annotation.Nullable;

public class VocabularyDetailPresenter implements VocabularyDetailMVP.Presenter {

    /**
     * Marked nullable because it stays null until setView is called.
     */
    @Nullable
    VocabularyDetailMVP.View view;

    VocabularyDetailMVP.Model model;

    public VocabularyDetailPresenter(VocabularyDetailMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(VocabularyDetailMVP.View view) {
        this.view = view;
    }

    @Override
    public List<LessonTable> getlessonData() {
        return model.getLessonData();
    }

    @Override
    public List<FlashcardTable> getFlashcardData() {
        return model.getFlashcardData();
    }
}
