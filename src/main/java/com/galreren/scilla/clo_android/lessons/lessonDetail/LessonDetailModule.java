/*
 * Dagger module that wires the lesson-detail chain: a repository built from the held App feeds the
 * model, and the model feeds the presenter.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import com.galreren.scilla.clo_android.dashboard.MemoryDetailRepository;
import com.galreren.scilla.clo_android.root.App;

import dagger.Provides;

@dagger.Module
public class LessonDetailModule {
    /**
     * Set once by the constructor and read only when the repository is provided.
     */
    App app;

    public LessonDetailModule(App app) {
        this.app = app;
    }

    @Provides
    public LessonDetailMVP.Presenter providesLessonDetailPresenter(LessonDetailMVP.Model model) {
        return new LessonDetailPresenter(model);
    }

    @Provides
    public LessonDetailMVP.Model providesLessonDetailModel(LessonDetailRepository lessonDetailRepository) {
        return new LessonDetailModel(lessonDetailRepository);
    }


    @Provides
    public LessonDetailRepository providesLessonDetailRepository() {
        // Every call builds a new MemoryDetailRepository, because nothing in this module caches
        // instances.
        return new MemoryDetailRepository(app);
    }
}
