/*
 * Dagger factory that yields a FlashcardDetailRepository by calling the module's
 * providesFlashcardRepository, which needs no other dependency, so only the module is stored.
 */
package com.galreren.scilla.clo_android.flashcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlashcardDetailModule_ProvidesFlashcardRepositoryFactory implements Factory<FlashcardDetailRepository> {
  private final FlashcardDetailModule module;

  public FlashcardDetailModule_ProvidesFlashcardRepositoryFactory(FlashcardDetailModule module) {  
    this.module = module;
  }

  /**
   * A null result from the module is turned into a NullPointerException with the quoted message
   * instead of being returned.
   */
  @Override
  public FlashcardDetailRepository get() {  
    return Preconditions.checkNotNull(
        module.providesFlashcardRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlashcardDetailRepository> create(FlashcardDetailModule module) {  
    return new FlashcardDetailModule_ProvidesFlashcardRepositoryFactory(module);
  }
}
