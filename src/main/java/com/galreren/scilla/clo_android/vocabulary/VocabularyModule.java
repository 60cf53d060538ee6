/*
 * Supplies the vocabulary presenter, model and repository to Dagger as a chain: presenter from
 * model, model from repository, and repository as a MemoryDetailRepository built from the App held
 * here. No method has a scope annotation, so each request builds new objects.
 */
package com.galreren.scilla.clo_android.vocabulary;

import com.galreren.scilla.clo_android.dashboard.MemoryDetailRepository;
import com.galreren.scilla.clo_android.root.App;

import dagger.Provides;

//dagger module
@dagger.Module
public class VocabularyModule {
    App app;

    public VocabularyModule(App app) {
        this.app = app;
    }

    @Provides
    public VocabularyMVP.Presenter providesVocabularyPresenter(VocabularyMVP.Model model) {
        return new VocabularyPresenter(model);
    }

    @Provides
    public VocabularyMVP.Model providesVocabularyModel(VocabularyRepository vocabularyRepository) {
        return new VocabularyModel(vocabularyRepository);
    }

    @Provides
    public VocabularyRepository providesVocabularyRepository() {
        return new MemoryDetailRepository(app);
    }

}
