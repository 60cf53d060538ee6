/*
 * Supplies the vocabulary presenter to the injector. On each get() it pulls a model from the model
 * provider and hands it to the module's providesVocabularyPresenter.
 */
package com.galreren.scilla.clo_android.vocabulary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VocabularyModule_ProvidesVocabularyPresenterFactory implements Factory<VocabularyMVP.Presenter> {
    private final VocabularyModule module;
    private final Provider<VocabularyMVP.Model> modelProvider;

    public VocabularyModule_ProvidesVocabularyPresenterFactory(VocabularyModule module, Provider<VocabularyMVP.Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public VocabularyMVP.Presenter get() {
        // A null result from the module fails here with a NullPointerException, so callers of
        // get() always receive a non-null presenter.
        return Preconditions.checkNotNull(this.module.providesVocabularyPresenter(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VocabularyMVP.Presenter> create(VocabularyModule module, Provider<VocabularyMVP.Model> modelProvider) {
        return new VocabularyModule_ProvidesVocabularyPresenterFactory(module, modelProvider);
    }
}
