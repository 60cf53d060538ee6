/*
 * Factory that supplies the lesson-detail presenter. Each get() asks the model provider for a
 * model first and then hands it to the module's presenter method.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonDetailModule_ProvidesLessonDetailPresenterFactory implements Factory<LessonDetailMVP.Presenter> {
  private final LessonDetailModule module;

  private final Provider<LessonDetailMVP.Model> modelProvider;

  public LessonDetailModule_ProvidesLessonDetailPresenterFactory(LessonDetailModule module,
      Provider<LessonDetailMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LessonDetailMVP.Presenter get() {
    // The module is not called until the model provider returns. A null presenter from the module
    // is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesLessonDetailPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; no presenter is built here.
   */
  public static Factory<LessonDetailMVP.Presenter> create(LessonDetailModule module,
      Provider<LessonDetailMVP.Model> modelProvider) {
    return new LessonDetailModule_ProvidesLessonDetailPresenterFactory(module, modelProvider);
  }
}
