/*
 * Presenter that answers lesson-data requests by delegating to its model. A view can be attached,
 * but data retrieval does not depend on it.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import com.galreren.scilla.clo_android.roomdb.Tables.LessonTable;

import java.util.List;

import javax.annotation.Nullable;

public class LessonDetailPresenter implements LessonDetailMVP.Presenter {
    /**
     * Stays null until setView is called. getlessonData never reads it, so data can be fetched
     * before any view is set.
     */
    @Nullable
    LessonDetailMVP.View view;
    LessonDetailMVP.Model model;

    public LessonDetailPresenter(LessonDetailMVP.Model model) {
        this.model = model;
    }

    @Override
    public void setView(LessonDetailMVP.View view) {
        this.view = view;
    }

    @Override
    public List<LessonTable> getlessonData() {
        return model.getLessonData();
    }
}
