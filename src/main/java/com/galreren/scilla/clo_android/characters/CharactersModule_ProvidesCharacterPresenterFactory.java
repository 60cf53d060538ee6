/*
 * Supplies the characters presenter to Dagger. Each get() takes a model from the model provider,
 * passes it to the module's providesCharacterPresenter and returns the result, so every presenter
 * request also asks the provider for a model.
 */
package com.galreren.scilla.clo_android.characters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CharactersModule_ProvidesCharacterPresenterFactory
    implements Factory<CharactersMVP.Presenter> {
  private final CharactersModule module;

  private final Provider<CharactersMVP.Model> modelProvider;

  public CharactersModule_ProvidesCharacterPresenterFactory(
      CharactersModule module,
      Provider<CharactersMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CharactersMVP.Presenter get() {
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesCharacterPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CharactersMVP.Presenter> create(
      CharactersModule module,
      Provider<CharactersMVP.Model> modelProvider) {
    return new CharactersModule_ProvidesCharacterPresenterFactory(module, modelProvider);
  }
}
