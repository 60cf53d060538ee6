/*
 * Tells Dagger how to build the lesson screen's chain: a repository, a model wrapping it, and a
 * presenter wrapping the model. No method is scoped, so each injection gets new instances of all
 * three.
 */
package com.galreren.scilla.clo_android.lessons;

import com.galreren.scilla.clo_android.dashboard.MemoryDetailRepository;
import com.galreren.scilla.clo_android.root.App;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonModule {
    App app;

    public LessonModule(App app) {
        this.app = app;
    }

    @Provides
    public LessonFragmentMVP.Presenter providesLessonActivityPresenter(LessonFragmentMVP.Model model) {
        return new LessonFragmentPresenter(model);
    }

    @Provides
    public LessonFragmentMVP.Model providesLessonActivityModel(LessonRepository lessonRepository) {
        return new LessonModel(lessonRepository);
    }

    @Provides
    public LessonRepository providesLessonRepository() {
        return new MemoryDetailRepository(app);
    }
}
