/*
 * Supplies the characters repository to Dagger by calling the module's providesCharacterRepository
 * on each get(). It needs no other inputs, unlike the model and presenter factories.
 */
package com.galreren.scilla.clo_android.characters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CharactersModule_ProvidesCharacterRepositoryFactory implements Factory<CharactersRepository> {
    private final CharactersModule module;

    public CharactersModule_ProvidesCharacterRepositoryFactory(CharactersModule module) {
        this.module = module;
    }

    @Override
    public CharactersRepository get() {
        // A null repository from the module throws NullPointerException here.
        return Preconditions.checkNotNull(
                module.providesCharacterRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CharactersRepository> create(CharactersModule module) {
        return new CharactersModule_ProvidesCharacterRepositoryFactory(module);
    }
}
