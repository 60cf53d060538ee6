/*
 * Wires the characters screen for Dagger as a chain: a repository built from the App, wrapped in a
 * CharactersModel, wrapped in a CharactersPresenter.
 */
package com.galreren.scilla.clo_android.characters;

import com.galreren.scilla.clo_android.dashboard.MemoryDetailRepository;
import com.galreren.scilla.clo_android.root.App;

import dagger.Module;
import dagger.Provides;

@Module
public class CharactersModule {

    App app;

    public CharactersModule(App app) {
        this.app = app;
    }


    /**
     * These provider methods have no scope annotation, so every injection builds a new presenter,
     * model and repository.
     */
    @Provides
    public CharactersMVP.Presenter providesCharacterPresenter(CharactersMVP.Model model) {
        return new CharactersPresenter(model);
    }

    @Provides
    public CharactersMVP.Model providesCharacterModel(CharactersRepository repo) {
        return new CharactersModel(repo);
    }

    @Provides
    public CharactersRepository providesCharacterRepository() {
        // The MemoryDetailRepository from the dashboard package serves as the
        // CharactersRepository, built with the App passed to this module.
        return new MemoryDetailRepository(app);
    }


}
