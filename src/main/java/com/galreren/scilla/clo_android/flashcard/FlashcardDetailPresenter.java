/*
 * Presenter that answers both data requests by delegating to the Model given to its constructor,
 * with the results returned unchanged.
 */
package com.galreren.scilla.clo_android.flashcard;

import com.galreren.scilla.clo_android.roomdb.Tables.FlashcardTable;
import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

import javax.annotation.Nullable;

public class FlashcardDetailPresenter implements FlashcardDetailMVP.Presenter {
    /**
     * Set only through setView and may stay null; no method in this class reads it.
     */
    @Nullable
    FlashcardDetailMVP.View view;
    FlashcardDetailMVP.Model model;

    @Override
    public void setView(FlashcardDetailMVP.View view) {
        this.view = view;
    }

    @Override
    public List<FlashcardTable> getFlashcardData() {
        return model.getFlashcardData();
    }

    @Override
    public List<LessonTable> getlessonData() {
        return model.getLessonData();
    }

    public FlashcardDetailPresenter(FlashcardDetailMVP.Model model) {
        this.model = model;
    }


}
