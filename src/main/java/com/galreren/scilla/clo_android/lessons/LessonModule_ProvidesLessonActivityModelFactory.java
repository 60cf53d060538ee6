/*
 * Builds the lesson model on every get() call. It asks its provider for a repository and passes it
 * to LessonModule.providesLessonActivityModel, so each call yields a new model. create() is the
 * static way to obtain one.
 */
package com.galreren.scilla.clo_android.lessons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvidesLessonActivityModelFactory
    implements Factory<LessonFragmentMVP.Model> {
  private final LessonModule module;

  private final Provider<LessonRepository> lessonRepositoryProvider;

  public LessonModule_ProvidesLessonActivityModelFactory(
      LessonModule module, Provider<LessonRepository> lessonRepositoryProvider) {
    this.module = module;
    this.lessonRepositoryProvider = lessonRepositoryProvider;
  }

  @Override
  public LessonFragmentMVP.Model get() {
    // A null from the module method stops here with a NullPointerException carrying this message,
    // so it never reaches the injected field.
    return Preconditions.checkNotNull(
        module.providesLessonActivityModel(lessonRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonFragmentMVP.Model> create(
      LessonModule module, Provider<LessonRepository> lessonRepositoryProvider) {
    return new LessonModule_ProvidesLessonActivityModelFactory(module, lessonRepositoryProvider);
  }
}
