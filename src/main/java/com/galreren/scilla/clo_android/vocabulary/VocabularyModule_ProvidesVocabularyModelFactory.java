/*
 * Supplies the vocabulary screen's model to the injector. On each get() it asks the repository
 * provider for a repository, then passes that repository to the module's providesVocabularyModel
 * and returns the result.
 */
package com.galreren.scilla.clo_android.vocabulary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VocabularyModule_ProvidesVocabularyModelFactory implements Factory<VocabularyMVP.Model> {
    private final VocabularyModule module;
    private final Provider<VocabularyRepository> vocabularyRepositoryProvider;

    public VocabularyModule_ProvidesVocabularyModelFactory(VocabularyModule module, Provider<VocabularyRepository> vocabularyRepositoryProvider) {
        this.module = module;
        this.vocabularyRepositoryProvider = vocabularyRepositoryProvider;
    }

    @Override
    public VocabularyMVP.Model get() {
        // The repository is requested from its provider on every call. A null model from the
        // module becomes a NullPointerException here, rather than a null that is injected and
        // fails later.
        return Preconditions.checkNotNull(this.module.providesVocabularyModel(this.vocabularyRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VocabularyMVP.Model> create(VocabularyModule module, Provider<VocabularyRepository> vocabularyRepositoryProvider) {
        return new VocabularyModule_ProvidesVocabularyModelFactory(module, vocabularyRepositoryProvider);
    }
}
