/*
 * Supplies a LessonRepository by calling providesLessonRepository on the held LessonModule every
 * time get is called.
 */
package com.galreren.scilla.clo_android.lessons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonModule_ProvidesLessonRepositoryFactory
    implements Factory<LessonRepository> {
  private final LessonModule module;

  public LessonModule_ProvidesLessonRepositoryFactory(LessonModule module) {
    this.module = module;
  }

  @Override
  public LessonRepository get() {
    // A null repository from the module is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.providesLessonRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonRepository> create(LessonModule module) {
    return new LessonModule_ProvidesLessonRepositoryFactory(module);
  }
}
