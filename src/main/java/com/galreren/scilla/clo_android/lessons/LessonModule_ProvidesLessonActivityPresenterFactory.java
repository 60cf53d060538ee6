/*
 * Supplies the lesson screen's presenter by asking a LessonModule to build one from a model taken
 * from a Provider; create is a static shortcut for the constructor.
 */
package com.galreren.scilla.clo_android.lessons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonModule_ProvidesLessonActivityPresenterFactory
    implements Factory<LessonFragmentMVP.Presenter> {
  private final LessonModule module;

  private final Provider<LessonFragmentMVP.Model> modelProvider;

  public LessonModule_ProvidesLessonActivityPresenterFactory(
      LessonModule module, Provider<LessonFragmentMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LessonFragmentMVP.Presenter get() {
    // Each call fetches a model first and then calls the module method again, with no caching
    // here. A null presenter from the module becomes a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.providesLessonActivityPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LessonFragmentMVP.Presenter> create(
      LessonModule module, Provider<LessonFragmentMVP.Model> modelProvider) {
    return new LessonModule_ProvidesLessonActivityPresenterFactory(module, modelProvider);
  }
}
