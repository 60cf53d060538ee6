/*
 * Declares the Dagger dependency graph for the app: thirteen modules supply the bindings, and ten
 * inject methods let each listed screen ask the graph to fill its injected fields. A screen must
 * call its matching inject method itself, and its injected fields are set only once that call
 * returns.
 */
package com.galreren.scilla.clo_android.root;

import com.galreren.scilla.clo_android.characters.CharactersFragment;
import com.galreren.scilla.clo_android.characters.CharactersModule;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment;
import com.galreren.scilla.clo_android.dashboard.DashBoardModule;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailFragment;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailModule;
import com.galreren.scilla.clo_android.lessons.LessonModule;
import com.galreren.scilla.clo_android.lessons.LessonsFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailModule;
import com.galreren.scilla.clo_android.loginActivity.LoginActivity;
import com.galreren.scilla.clo_android.loginActivity.LoginModule;
import com.galreren.scilla.clo_android.packages.PackagesActivity;
import com.galreren.scilla.clo_android.packages.PackagesModule;
import com.galreren.scilla.clo_android.retrofit.APIModule;
import com.galreren.scilla.clo_android.roomdb.RoomModule;
import com.galreren.scilla.clo_android.splash.SplashScreen;
import com.galreren.scilla.clo_android.splash.SplashScreenModule;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment;
import com.galreren.scilla.clo_android.vocabulary.VocabularyModule;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailFragment;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dagger generates the implementation from this module list, and any binding a screen needs must
 * come from one of these modules or the build fails. The Singleton scope below means a
 * Singleton-marked binding is shared only within one built instance of this component.
 */
@Component(modules = {ApplicationModule.class, DashBoardModule.class, LoginModule.class, APIModule.class,
        RoomModule.class, LessonModule.class, FlashcardDetailModule.class, LessonDetailModule.class,
        VocabularyModule.class, VocabularyDetailModule.class, CharactersModule.class, PackagesModule.class,
        SplashScreenModule.class})
@Singleton
public interface ApplicationComponent {

    // Members injection follows the declared parameter type, so passing a subclass fills only the
    // fields visible on the class named here and its supertypes.
    void inject(SplashScreen splashScreen);
    void inject(LoginActivity loginActivity);
    void inject(DashBoardFragment dashboardFragment);
    void inject(LessonsFragment lessonsFragment);
    void inject(FlashcardDetailFragment flashcardFragment);
    void inject(LessonDetailFragment lessonDetailFragment);
    void inject(VocabularyFragment vocabularyFragment);
    void inject(VocabularyDetailFragment vocabularyDetailFragment);
    void inject(CharactersFragment charactersFragment);
    // Adding a screen needs another inject method like these and, for any new bindings, a module
    // added to the list above.
    void inject(PackagesActivity packagesActivity);
}
