/*
 * Supplies the characters screen's model to Dagger. Each get() takes a repository from the
 * provider, passes it to the module's providesCharacterModel and returns the result. The static
 * create method only builds the factory around the module and the provider.
 */
package com.galreren.scilla.clo_android.characters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CharactersModule_ProvidesCharacterModelFactory implements Factory<CharactersMVP.Model> {
  private final CharactersModule module;

  private final Provider<CharactersRepository> charactersRepositoryProvider;

  public CharactersModule_ProvidesCharacterModelFactory(
      CharactersModule module,
      Provider<CharactersRepository> charactersRepositoryProvider) {
    this.module = module;
    this.charactersRepositoryProvider = charactersRepositoryProvider;
  }

  @Override
  public CharactersMVP.Model get() {
    // A null model from the module makes checkNotNull throw NullPointerException with this
    // message, so null is never injected.
    return Preconditions.checkNotNull(
        module.providesCharacterModel(charactersRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CharactersMVP.Model> create(
      CharactersModule module,
      Provider<CharactersRepository> charactersRepositoryProvider) {
    return new CharactersModule_ProvidesCharacterModelFactory(module, charactersRepositoryProvider);
  }
}
