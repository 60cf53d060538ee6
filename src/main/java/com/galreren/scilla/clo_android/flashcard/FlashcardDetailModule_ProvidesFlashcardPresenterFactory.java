/*
 * Dagger factory that yields a FlashcardDetailMVP.Presenter by passing a model from its provider
 * into the module's providesFlashcardPresenter. create is a static shortcut for the constructor.
 */
package com.galreren.scilla.clo_android.flashcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlashcardDetailModule_ProvidesFlashcardPresenterFactory implements Factory<FlashcardDetailMVP.Presenter> {
  private final FlashcardDetailModule module;

  private final Provider<FlashcardDetailMVP.Model> modelProvider;

  public FlashcardDetailModule_ProvidesFlashcardPresenterFactory(FlashcardDetailModule module,
      Provider<FlashcardDetailMVP.Model> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Each get pulls a fresh model from modelProvider and builds a new presenter around it; a null
   * from the module method turns into a NullPointerException carrying the quoted message.
   */
  @Override
  public FlashcardDetailMVP.Presenter get() {  
    return Preconditions.checkNotNull(
        module.providesFlashcardPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlashcardDetailMVP.Presenter> create(FlashcardDetailModule module, Provider<FlashcardDetailMVP.Model> modelProvider) {  
    return new FlashcardDetailModule_ProvidesFlashcardPresenterFactory(module, modelProvider);
  }
}
