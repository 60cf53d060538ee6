/*
 * Dagger factory that yields a FlashcardDetailMVP.Model by calling the module's
 * providesFlashcardModel with a repository obtained from the injected provider. The module and
 * provider are fixed at construction; create is a static shortcut for the constructor.
 */
package com.galreren.scilla.clo_android.flashcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlashcardDetailModule_ProvidesFlashcardModelFactory implements Factory<FlashcardDetailMVP.Model> {
  private final FlashcardDetailModule module;

  private final Provider<FlashcardDetailRepository> flashcardDetailRepositoryProvider;

  public FlashcardDetailModule_ProvidesFlashcardModelFactory(FlashcardDetailModule module,
      Provider<FlashcardDetailRepository> flashcardDetailRepositoryProvider) {  
    this.module = module;
    this.flashcardDetailRepositoryProvider = flashcardDetailRepositoryProvider;
  }

  /**
   * The repository provider is asked again on every call, so with the unscoped module method each
   * get builds a new model over a new repository.
   */
  @Override
  public FlashcardDetailMVP.Model get() {  
    // checkNotNull throws a NullPointerException carrying the quoted message if the module method
    // returns null, so callers never get a null model.
    return Preconditions.checkNotNull(
        module.providesFlashcardModel(flashcardDetailRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlashcardDetailMVP.Model> create(FlashcardDetailModule module, Provider<FlashcardDetailRepository> flashcardDetailRepositoryProvider) {  
    return new FlashcardDetailModule_ProvidesFlashcardModelFactory(module, flashcardDetailRepositoryProvider);
  }
}
