/*
 * Tells the injector how to build the detail screen's presenter, model and repository as a chain.
 * The repository is built first, the model wraps the repository, and the presenter wraps the
 * model.
 */
package com.galreren.scilla.clo_android.vocabulary.vocabularyDetail;

import com.galreren.scilla.clo_android.dashboard.MemoryDetailRepository;
import com.galreren.scilla.clo_android.root.App;

import dagger.Provides;

@dagger.Module
public class VocabularyDetailModule {
    App app;

    public VocabularyDetailModule(App app) {
        this.app = app;
    }

    @Provides
    public VocabularyDetailMVP.Presenter providesVocabularyDetailPresenter(VocabularyDetailMVP.Model model) {
        return new VocabularyDetailPresenter(model);
    }

    @Provides
    public VocabularyDetailMVP.Model providesVocabularyDetailModel(VocabularyDetailRepository vocabularyDetailRepository) {
        return new VocabularyDetailModel(vocabularyDetailRepository);
    }

    @Provides
    public VocabularyDetailRepository providesVocabularyDetailRepository() {
        // The repository is a MemoryDetailRepository built from the app given to this module's
        // constructor, and a new one is created on every call.
        return new MemoryDetailRepository(app);
    }


}
