/*
 * Factory that supplies the lesson-detail repository straight from the module. It needs no other
 * provider, so it sits at the start of the chain.
 */
package com.galreren.scilla.clo_android.lessons.lessonDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonDetailModule_ProvidesLessonDetailRepositoryFactory implements Factory<LessonDetailRepository> {
  private final LessonDetailModule module;

  public LessonDetailModule_ProvidesLessonDetailRepositoryFactory(LessonDetailModule module) {
    this.module = module;
  }

  @Override
  public LessonDetailRepository get() {
    // A null result from the module is rejected with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(module.providesLessonDetailRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonDetailRepository> create(LessonDetailModule module) {
    return new LessonDetailModule_ProvidesLessonDetailRepositoryFactory(module);
  }
}
