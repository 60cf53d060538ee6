/*
 * Groups the three roles of the flashcard detail screen: a Model and a Presenter that both return
 * flashcard and lesson lists, and a View the presenter is handed.
 */
package com.galreren.scilla.clo_android.flashcard;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

public class FlashcardDetailMVP {

    public interface Model {
       List<FlashcardTable> getFlashcardData();
        List<LessonTable> getLessonData();
    }

    /**
     * Declares no methods, so a presenter can store a view but has nothing on it to call.
     */
    public interface View {

    }

    public interface Presenter {
        void setView(FlashcardDetailMVP.View view);
        List<FlashcardTable> getFlashcardData();
        List<LessonTable> getlessonData();
    }
}
