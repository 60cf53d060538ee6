/*
 * Supplies the detail repository by calling the module's providesVocabularyDetailRepository. That
 * method builds a new MemoryDetailRepository from the module's app each time.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VocabularyDetailModule_ProvidesVocabularyDetailRepositoryFactory implements Factory<VocabularyDetailRepository> {
    private final VocabularyDetailModule module;

    public VocabularyDetailModule_ProvidesVocabularyDetailRepositoryFactory(VocabularyDetailModule module) {
        this.module = module;
    }

    @Override
    public VocabularyDetailRepository get() {
        // No other providers are needed because the module's stored app is the only input. A null
        // return throws a NullPointerException.
        return Preconditions.checkNotNull(this.module.providesVocabularyDetailRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VocabularyDetailRepository> create(VocabularyDetailModule module) {
        return new VocabularyDetailModule_ProvidesVocabularyDetailRepositoryFactory(module);
    }
}
