/*
 * Factory that supplies the lesson-detail model on demand. Each get() first pulls a repository
 * from its provider and then passes it to the module's model method, so a new model and repository
 * come back per call.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonDetailModule_ProvidesLessonDetailModelFactory implements Factory<LessonDetailMVP.Model> {
  private final LessonDetailModule module;

  private final Provider<LessonDetailRepository> lessonDetailRepositoryProvider;

  public LessonDetailModule_ProvidesLessonDetailModelFactory(LessonDetailModule module,
      Provider<LessonDetailRepository> lessonDetailRepositoryProvider) {
    this.module = module;
    this.lessonDetailRepositoryProvider = lessonDetailRepositoryProvider;
  }

  @Override
  public LessonDetailMVP.Model get() {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so callers never receive a null model.
    return Preconditions.checkNotNull(module.providesLessonDetailModel(lessonDetailRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it only stores references and builds nothing until get()
   * runs.
   */
  public static Factory<LessonDetailMVP.Model> create(LessonDetailModule module,
      Provider<LessonDetailRepository> lessonDetailRepositoryProvider) {
    return new LessonDetailModule_ProvidesLessonDetailModelFactory(module, lessonDetailRepositoryProvider);
  }
}
