/*
 * Creates one ApplicationComponent in onCreate from ten feature modules, each given this App, and
 * keeps it for the life of the process. getComponent returns that same instance afterwards, and
 * null if called before onCreate.
 */
package com.galreren.scilla.clo_android.root;

import android.app.Application;

import com.galreren.scilla.clo_android.characters.CharactersModule;
import com.galreren.scilla.clo_android.dashboard.DashBoardModule;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailModule;
import com.galreren.scilla.clo_android.lessons.LessonModule;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailModule;
import com.galreren.scilla.clo_android.loginActivity.LoginModule;
import com.galreren.scilla.clo_android.packages.PackagesModule;
import com.galreren.scilla.clo_android.splash.SplashScreenModule;
import com.galreren.scilla.clo_android.vocabulary.VocabularyModule;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailModule;

/**
 * Builds the Dagger component once per process; screens reach it through getComponent().
 */
public class App extends Application {

    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each module takes this App; LessonModule and LoginModule use it to build their
        // MemoryDetailRepository. Because these modules need a constructor argument, leaving one
        // out of the builder makes build() throw.
        component = DaggerApplicationComponent.builder()
                .dashBoardModule(new DashBoardModule(this))
                .loginModule(new LoginModule(this))
                .splashScreenModule(new SplashScreenModule(this))
                .packagesModule(new PackagesModule(this))
                .lessonModule(new LessonModule(this))
                .flashcardDetailModule(new FlashcardDetailModule(this))
                .lessonDetailModule(new LessonDetailModule(this))
                .vocabularyModule(new VocabularyModule(this))
                .vocabularyDetailModule(new VocabularyDetailModule(this))
                .charactersModule(new CharactersModule(this))
                .build();
    }

    public ApplicationComponent getComponent() {
        return component;
    }
}
