/*
 * Supplies the detail presenter. Each get() pulls a model from the model provider and passes it to
 * providesVocabularyDetailPresenter, which wraps it in a new VocabularyDetailPresenter.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VocabularyDetailModule_ProvidesVocabularyDetailPresenterFactory implements Factory<VocabularyDetailMVP.Presenter> {
    private final VocabularyDetailModule module;
    private final Provider<VocabularyDetailMVP.Model> modelProvider;

    public VocabularyDetailModule_ProvidesVocabularyDetailPresenterFactory(VocabularyDetailModule module, Provider<VocabularyDetailMVP.Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public VocabularyDetailMVP.Presenter get() {
        // The model is requested on every call, so if the model provider hands out new instances,
        // each presenter gets its own model and repository. A null result throws a
        // NullPointerException.
        return Preconditions.checkNotNull(this.module.providesVocabularyDetailPresenter(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VocabularyDetailMVP.Presenter> create(VocabularyDetailModule module, Provider<VocabularyDetailMVP.Model> modelProvider) {
        return new VocabularyDetailModule_ProvidesVocabularyDetailPresenterFactory(module, modelProvider);
    }
}
