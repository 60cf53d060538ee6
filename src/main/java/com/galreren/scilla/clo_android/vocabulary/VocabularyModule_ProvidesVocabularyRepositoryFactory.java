/*
 * Supplies the vocabulary repository by calling the module's providesVocabularyRepository with no
 * inputs. Unlike the model and presenter factories, it depends only on the module itself.
 */
package com.galreren.scilla.clo_android.vocabulary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VocabularyModule_ProvidesVocabularyRepositoryFactory implements Factory<VocabularyRepository> {
    private final VocabularyModule module;

    public VocabularyModule_ProvidesVocabularyRepositoryFactory(VocabularyModule module) {
        this.module = module;
    }

    @Override
    public VocabularyRepository get() {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(this.module.providesVocabularyRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VocabularyRepository> create(VocabularyModule module) {
        return new VocabularyModule_ProvidesVocabularyRepositoryFactory(module);
    }
}
