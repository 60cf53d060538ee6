/*
 * Supplies the detail screen's model to the injector. On every get() it asks the repository
 * provider for a repository and passes it to the module's providesVocabularyDetailModel. With the
 * module as shown, each call yields a new VocabularyDetailModel around whatever repository the
 * provider returns.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VocabularyDetailModule_ProvidesVocabularyDetailModelFactory implements Factory<VocabularyDetailMVP.Model> {
    private final VocabularyDetailModule module;
    private final Provider<VocabularyDetailRepository> vocabularyDetailRepositoryProvider;

    public VocabularyDetailModule_ProvidesVocabularyDetailModelFactory(VocabularyDetailModule module, Provider<VocabularyDetailRepository> vocabularyDetailRepositoryProvider) {
        this.module = module;
        this.vocabularyDetailRepositoryProvider = vocabularyDetailRepositoryProvider;
    }

    @Override
    public VocabularyDetailMVP.Model get() {
        // A null from the module becomes a NullPointerException here instead of a null model being
        // injected.
        return Preconditions.checkNotNull(this.module.providesVocabularyDetailModel(this.vocabularyDetailRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VocabularyDetailMVP.Model> create(VocabularyDetailModule module, Provider<VocabularyDetailRepository> vocabularyDetailRepositoryProvider) {
        return new VocabularyDetailModule_ProvidesVocabularyDetailModelFactory(module, vocabularyDetailRepositoryProvider);
    }
}
