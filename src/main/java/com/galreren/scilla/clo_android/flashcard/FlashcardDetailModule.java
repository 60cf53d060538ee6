/*
 * Dagger module that wires the flashcard detail chain: repository, then model, then presenter,
 * each built by one provides method from the one before it. None of these methods has a scope
 * annotation, so every request makes new instances.
 */
package com.galreren.scilla.clo_android.flashcard;

import com.galreren.scilla.clo_android.dashboard.MemoryDetailRepository;
import com.galreren.scilla.clo_android.root.App;

import dagger.Module;
import dagger.Provides;

@Module
public class FlashcardDetailModule {
    App app;
    public FlashcardDetailModule(App app) {
       this.app=app;
    }

    @Provides
    public FlashcardDetailMVP.Presenter providesFlashcardPresenter(FlashcardDetailMVP.Model model)
    {
        return new FlashcardDetailPresenter(model);
    }

    @Provides
    public FlashcardDetailMVP.Model providesFlashcardModel(FlashcardDetailRepository flashcardDetailRepository) {
            return new FlashcardDetailModel(flashcardDetailRepository);
        }

    @Provides
    public FlashcardDetailRepository providesFlashcardRepository() {
            // The repository handed out is a MemoryDetailRepository built from the App given to
            // this module's constructor.
            return new MemoryDetailRepository(app);
    }
}
