/*
 * Groups the contracts for the vocabulary detail screen. The presenter accepts a view and exposes
 * lesson and flashcard lists, the model supplies the same two lists, and the view declares no
 * methods.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public class VocabularyDetailMVP {

    public interface View {

    }

    public interface Presenter {
        void setView(VocabularyDetailMVP.View view);

        List<LessonTable> getlessonData();

        List<FlashcardTable> getFlashcardData();
    }

    public interface Model {
        List<LessonTable> getLessonData();

        List<FlashcardTable> getFlashcardData();
    }
}
