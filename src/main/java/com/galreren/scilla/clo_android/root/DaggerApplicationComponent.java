/*
 * Wires the app's screens to their dependencies for Dagger. A Builder collects module instances,
 * and build checks them and creates the component. The constructor then turns those modules into
 * one provider chain per screen: repository provider into model provider into presenter provider,
 * which feeds that screen's MembersInjector. The only providers shared between screens are the two
 * from APIModule. The data API goes to the login, splash and packages screens, and the login
 * service goes only to the login screen. Callers must get the component from builder().build()
 * before calling any inject method.
 */
package com.galreren.scilla.clo_android.root;

import com.galreren.scilla.clo_android.characters.CharactersFragment;
import com.galreren.scilla.clo_android.characters.CharactersFragment_MembersInjector;
import com.galreren.scilla.clo_android.characters.CharactersMVP;
import com.galreren.scilla.clo_android.characters.CharactersModule;
import com.galreren.scilla.clo_android.characters.CharactersModule_ProvidesCharacterModelFactory;
import com.galreren.scilla.clo_android.characters.CharactersModule_ProvidesCharacterPresenterFactory;
import com.galreren.scilla.clo_android.characters.CharactersModule_ProvidesCharacterRepositoryFactory;
import com.galreren.scilla.clo_android.characters.CharactersRepository;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragmentMVP;
import com.galreren.scilla.clo_android.dashboard.DashBoardFragment_MembersInjector;
import com.galreren.scilla.clo_android.dashboard.DashBoardModule;
import com.galreren.scilla.clo_android.dashboard.DashBoardModule_ProvidesDashBoardActivityModelFactory;
import com.galreren.scilla.clo_android.dashboard.DashBoardModule_ProvidesDashBoardActivityPresenterFactory;
import com.galreren.scilla.clo_android.dashboard.DashBoardModule_ProvidesDashBoardRepositoryFactory;
import com.galreren.scilla.clo_android.dashboard.DashBoardRepository;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailFragment;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailFragment_MembersInjector;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailMVP;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailModule;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailModule_ProvidesFlashcardModelFactory;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailModule_ProvidesFlashcardPresenterFactory;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailModule_ProvidesFlashcardRepositoryFactory;
import com.galreren.scilla.clo_android.flashcard.FlashcardDetailRepository;
import com.galreren.scilla.clo_android.lessons.LessonFragmentMVP;
import com.galreren.scilla.clo_android.lessons.LessonModule;
import com.galreren.scilla.clo_android.lessons.LessonModule_ProvidesLessonActivityModelFactory;
import com.galreren.scilla.clo_android.lessons.LessonModule_ProvidesLessonActivityPresenterFactory;
import com.galreren.scilla.clo_android.lessons.LessonModule_ProvidesLessonRepositoryFactory;
import com.galreren.scilla.clo_android.lessons.LessonRepository;
import com.galreren.scilla.clo_android.lessons.LessonsFragment;
import com.galreren.scilla.clo_android.lessons.LessonsFragment_MembersInjector;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailFragment_MembersInjector;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailMVP;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailModule;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailModule_ProvidesLessonDetailModelFactory;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailModule_ProvidesLessonDetailPresenterFactory;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailModule_ProvidesLessonDetailRepositoryFactory;
import com.galreren.scilla.clo_android.lessons.lessonDetail.LessonDetailRepository;
import com.galreren.scilla.clo_android.loginActivity.LoginActivity;
import com.galreren.scilla.clo_android.loginActivity.LoginActivityMVP;
import com.galreren.scilla.clo_android.loginActivity.LoginActivity_MembersInjector;
import com.galreren.scilla.clo_android.loginActivity.LoginModule;
import com.galreren.scilla.clo_android.loginActivity.LoginModule_ProvidesLoginActivityModelFactory;
import com.galreren.scilla.clo_android.loginActivity.LoginModule_ProvidesLoginActivityPresenterFactory;
import com.galreren.scilla.clo_android.loginActivity.LoginModule_ProvidesLoginRepositoryFactory;
import com.galreren.scilla.clo_android.loginActivity.LoginRepository;
import com.galreren.scilla.clo_android.packages.PackagesActivity;
import com.galreren.scilla.clo_android.packages.PackagesActivity_MembersInjector;
import com.galreren.scilla.clo_android.packages.PackagesMVP;
import com.galreren.scilla.clo_android.packages.PackagesModule;
import com.galreren.scilla.clo_android.packages.PackagesModule_ProvidesPackagesModelFactory;
import com.galreren.scilla.clo_android.packages.PackagesModule_ProvidesPackagesPresenterFactory;
import com.galreren.scilla.clo_android.packages.PackagesModule_ProvidesPackagesRepositoryFactory;
import com.galreren.scilla.clo_android.packages.PackagesRepository;
import com.galreren.scilla.clo_android.retrofit.APIModule;
import com.galreren.scilla.clo_android.retrofit.APIModule_ProvideCLODataFactory;
import com.galreren.scilla.clo_android.retrofit.APIModule_ProvideLoginserviceFactory;
import com.galreren.scilla.clo_android.retrofit.FatchAPI;
import com.galreren.scilla.clo_android.retrofit.LoginAPI;
import com.galreren.scilla.clo_android.roomdb.RoomModule;
import com.galreren.scilla.clo_android.splash.SplashScreen;
import com.galreren.scilla.clo_android.splash.SplashScreenMVP;
import com.galreren.scilla.clo_android.splash.SplashScreenModule;
import com.galreren.scilla.clo_android.splash.SplashScreenModule_ProvidesSplashScreenModelFactory;
import com.galreren.scilla.clo_android.splash.SplashScreenModule_ProvidesSplashScreenPresenterFactory;
import com.galreren.scilla.clo_android.splash.SplashScreenModule_ProvidesSplashScreenRepositoryFactory;
import com.galreren.scilla.clo_android.splash.SplashScreenRepository;
import com.galreren.scilla.clo_android.splash.SplashScreen_MembersInjector;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment;
import com.galreren.scilla.clo_android.vocabulary.VocabularyFragment_MembersInjector;
import com.galreren.scilla.clo_android.vocabulary.VocabularyMVP;
import com.galreren.scilla.clo_android.vocabulary.VocabularyModule;
import com.galreren.scilla.clo_android.vocabulary.VocabularyModule_ProvidesVocabularyModelFactory;
import com.galreren.scilla.clo_android.vocabulary.VocabularyModule_ProvidesVocabularyPresenterFactory;
import com.galreren.scilla.clo_android.vocabulary.VocabularyModule_ProvidesVocabularyRepositoryFactory;
import com.galreren.scilla.clo_android.vocabulary.VocabularyRepository;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailFragment;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailFragment_MembersInjector;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailMVP;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailModule;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailModule_ProvidesVocabularyDetailModelFactory;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailModule_ProvidesVocabularyDetailPresenterFactory;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailModule_ProvidesVocabularyDetailRepositoryFactory;
import com.galreren.scilla.clo_android.vocabulary.vocabularyDetail.VocabularyDetailRepository;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider for each step of every screen's chain and one MembersInjector per injectable
 * type. Every field is assigned once in initialize and only read afterwards, by the inject methods
 * or by later create calls inside initialize.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Dashboard chain. The repository, model and presenter providers come first, then the injector
   * that takes the presenter provider. The same four-field pattern repeats for every screen below.
   */
  private Provider<DashBoardRepository> providesDashBoardRepositoryProvider;

  private Provider<DashBoardFragmentMVP.Model> providesDashBoardActivityModelProvider;

  private Provider<DashBoardFragmentMVP.Presenter> providesDashBoardActivityPresenterProvider;

  private MembersInjector<DashBoardFragment> dashBoardFragmentMembersInjector;

  /**
   * Made from APIModule's login-service method. Only the login injector receives it.
   */
  private Provider<LoginAPI> provideLoginserviceProvider;

  /**
   * Made from APIModule's data method and handed to the login, splash and packages injectors. It
   * is the only provider in this class used by more than one injector.
   */
  private Provider<FatchAPI> provideCLODataProvider;

  private Provider<LoginRepository> providesLoginRepositoryProvider;

  private Provider<LoginActivityMVP.Model> providesLoginActivityModelProvider;

  private Provider<LoginActivityMVP.Presenter> providesLoginActivityPresenterProvider;

  /**
   * Built from three providers, more than any other injector here: the login service, the data API
   * and the login presenter.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<SplashScreenRepository> providesSplashScreenRepositoryProvider;

  private Provider<SplashScreenMVP.Model> providesSplashScreenModelProvider;

  private Provider<SplashScreenMVP.Presenter> providesSplashScreenPresenterProvider;

  /**
   * Built from the data API provider and the splash presenter provider.
   */
  private MembersInjector<SplashScreen> splashScreenMembersInjector;

  private Provider<PackagesRepository> providesPackagesRepositoryProvider;

  private Provider<PackagesMVP.Model> providesPackagesModelProvider;

  private Provider<PackagesMVP.Presenter> providesPackagesPresenterProvider;

  /**
   * Built from the packages presenter provider and the data API provider, passed in that order.
   */
  private MembersInjector<PackagesActivity> packagesActivityMembersInjector;

  private Provider<LessonRepository> providesLessonRepositoryProvider;

  private Provider<LessonFragmentMVP.Model> providesLessonActivityModelProvider;

  private Provider<LessonFragmentMVP.Presenter> providesLessonActivityPresenterProvider;

  private MembersInjector<LessonsFragment> lessonsFragmentMembersInjector;

  private Provider<FlashcardDetailRepository> providesFlashcardRepositoryProvider;

  private Provider<FlashcardDetailMVP.Model> providesFlashcardModelProvider;

  private Provider<FlashcardDetailMVP.Presenter> providesFlashcardPresenterProvider;

  private MembersInjector<FlashcardDetailFragment> flashcardDetailFragmentMembersInjector;

  private Provider<LessonDetailRepository> providesLessonDetailRepositoryProvider;

  private Provider<LessonDetailMVP.Model> providesLessonDetailModelProvider;

  private Provider<LessonDetailMVP.Presenter> providesLessonDetailPresenterProvider;

  private MembersInjector<LessonDetailFragment> lessonDetailFragmentMembersInjector;

  private Provider<VocabularyRepository> providesVocabularyRepositoryProvider;

  private Provider<VocabularyMVP.Model> providesVocabularyModelProvider;

  private Provider<VocabularyMVP.Presenter> providesVocabularyPresenterProvider;

  private MembersInjector<VocabularyFragment> vocabularyFragmentMembersInjector;

  private Provider<VocabularyDetailRepository> providesVocabularyDetailRepositoryProvider;

  private Provider<VocabularyDetailMVP.Model> providesVocabularyDetailModelProvider;

  private Provider<VocabularyDetailMVP.Presenter> providesVocabularyDetailPresenterProvider;

  private MembersInjector<VocabularyDetailFragment> vocabularyDetailFragmentMembersInjector;

  private Provider<CharactersRepository> providesCharacterRepositoryProvider;

  private Provider<CharactersMVP.Model> providesCharacterModelProvider;

  private Provider<CharactersMVP.Presenter> providesCharacterPresenterProvider;

  private MembersInjector<CharactersFragment> charactersFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked the required modules.
   * Because initialize runs here, every field is set before any inject method can be reached.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder on every call. Separate builders share no state, and each build
   * gives a separate component object.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds every chain. Inside a chain the order is fixed: each provider is stored in its field
   * before the next create call reads that field. Moving a line above the one it depends on would
   * hand null to a factory. Chains for different screens do not read each other's fields. The one
   * exception is the two APIModule providers, which must be assigned before the login, splash and
   * packages injectors are created.
   */
  private void initialize(final Builder builder) {

    // Reads builder.dashBoardModule, which build has already checked is non-null.
    this.providesDashBoardRepositoryProvider =
        DashBoardModule_ProvidesDashBoardRepositoryFactory.create(builder.dashBoardModule);

    // Receives the repository provider itself, not a repository, linking step two of the dashboard
    // chain to step one.
    this.providesDashBoardActivityModelProvider =
        DashBoardModule_ProvidesDashBoardActivityModelFactory.create(
            builder.dashBoardModule, providesDashBoardRepositoryProvider);

    // The presenter provider depends only on the module and the model provider just assigned.
    this.providesDashBoardActivityPresenterProvider =
        DashBoardModule_ProvidesDashBoardActivityPresenterFactory.create(
            builder.dashBoardModule, providesDashBoardActivityModelProvider);

    // The dashboard injector sees only the presenter provider. The repository and model reach the
    // fragment only through it.
    this.dashBoardFragmentMembersInjector =
        DashBoardFragment_MembersInjector.create(providesDashBoardActivityPresenterProvider);

    // APIModule is never null here, because build stores a new APIModule() when none was supplied.
    this.provideLoginserviceProvider =
        APIModule_ProvideLoginserviceFactory.create(builder.aPIModule);

    // Uses the same APIModule instance as the login-service provider, so both API providers draw
    // on one module object.
    this.provideCLODataProvider =
        APIModule_ProvideCLODataFactory.create(builder.aPIModule);

    // Login chain, built the same way as the dashboard chain from builder.loginModule.
    this.providesLoginRepositoryProvider =
        LoginModule_ProvidesLoginRepositoryFactory.create(builder.loginModule);

    this.providesLoginActivityModelProvider =
        LoginModule_ProvidesLoginActivityModelFactory.create(
            builder.loginModule, providesLoginRepositoryProvider);

    this.providesLoginActivityPresenterProvider =
        LoginModule_ProvidesLoginActivityPresenterFactory.create(
            builder.loginModule, providesLoginActivityModelProvider);

    // Must come after both API provider fields are assigned; placed earlier, it would receive null
    // for them.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            provideLoginserviceProvider, provideCLODataProvider, providesLoginActivityPresenterProvider);

    // Splash chain, built from builder.splashScreenModule using the same three-step pattern.
    this.providesSplashScreenRepositoryProvider =
        SplashScreenModule_ProvidesSplashScreenRepositoryFactory.create(
            builder.splashScreenModule);

    this.providesSplashScreenModelProvider =
        SplashScreenModule_ProvidesSplashScreenModelFactory.create(
            builder.splashScreenModule, providesSplashScreenRepositoryProvider);

    this.providesSplashScreenPresenterProvider =
        SplashScreenModule_ProvidesSplashScreenPresenterFactory.create(
            builder.splashScreenModule, providesSplashScreenModelProvider);

    // Reuses the same data API provider object that the login injector was given.
    this.splashScreenMembersInjector =
        SplashScreen_MembersInjector.create(
            provideCLODataProvider, providesSplashScreenPresenterProvider);

    // Packages chain, from builder.packagesModule.
    this.providesPackagesRepositoryProvider =
        PackagesModule_ProvidesPackagesRepositoryFactory.create(builder.packagesModule);

    this.providesPackagesModelProvider =
        PackagesModule_ProvidesPackagesModelFactory.create(
            builder.packagesModule, providesPackagesRepositoryProvider);

    this.providesPackagesPresenterProvider =
        PackagesModule_ProvidesPackagesPresenterFactory.create(
            builder.packagesModule, providesPackagesModelProvider);

    // Passes the presenter provider first and the data API provider second, the reverse of the
    // splash injector's order.
    this.packagesActivityMembersInjector =
        PackagesActivity_MembersInjector.create(
            providesPackagesPresenterProvider, provideCLODataProvider);

    // Lessons chain, from builder.lessonModule.
    this.providesLessonRepositoryProvider =
        LessonModule_ProvidesLessonRepositoryFactory.create(builder.lessonModule);

    this.providesLessonActivityModelProvider =
        LessonModule_ProvidesLessonActivityModelFactory.create(
            builder.lessonModule, providesLessonRepositoryProvider);

    this.providesLessonActivityPresenterProvider =
        LessonModule_ProvidesLessonActivityPresenterFactory.create(
            builder.lessonModule, providesLessonActivityModelProvider);

    // The lessons injector, like the dashboard one, takes only its presenter provider.
    this.lessonsFragmentMembersInjector =
        LessonsFragment_MembersInjector.create(providesLessonActivityPresenterProvider);

    // Flashcard chain, from builder.flashcardDetailModule.
    this.providesFlashcardRepositoryProvider =
        FlashcardDetailModule_ProvidesFlashcardRepositoryFactory.create(
            builder.flashcardDetailModule);

    this.providesFlashcardModelProvider =
        FlashcardDetailModule_ProvidesFlashcardModelFactory.create(
            builder.flashcardDetailModule, providesFlashcardRepositoryProvider);

    this.providesFlashcardPresenterProvider =
        FlashcardDetailModule_ProvidesFlashcardPresenterFactory.create(
            builder.flashcardDetailModule, providesFlashcardModelProvider);

    // Flashcard injector, fed by the presenter provider alone.
    this.flashcardDetailFragmentMembersInjector =
        FlashcardDetailFragment_MembersInjector.create(providesFlashcardPresenterProvider);

    // Lesson-detail chain, from builder.lessonDetailModule.
    this.providesLessonDetailRepositoryProvider =
        LessonDetailModule_ProvidesLessonDetailRepositoryFactory.create(
            builder.lessonDetailModule);

    this.providesLessonDetailModelProvider =
        LessonDetailModule_ProvidesLessonDetailModelFactory.create(
            builder.lessonDetailModule, providesLessonDetailRepositoryProvider);

    this.providesLessonDetailPresenterProvider =
        LessonDetailModule_ProvidesLessonDetailPresenterFactory.create(
            builder.lessonDetailModule, providesLessonDetailModelProvider);

    // Lesson-detail injector, fed by the presenter provider alone.
    this.lessonDetailFragmentMembersInjector =
        LessonDetailFragment_MembersInjector.create(providesLessonDetailPresenterProvider);

    // Vocabulary chain, from builder.vocabularyModule.
    this.providesVocabularyRepositoryProvider =
        VocabularyModule_ProvidesVocabularyRepositoryFactory.create(builder.vocabularyModule);

    this.providesVocabularyModelProvider =
        VocabularyModule_ProvidesVocabularyModelFactory.create(
            builder.vocabularyModule, providesVocabularyRepositoryProvider);

    this.providesVocabularyPresenterProvider =
        VocabularyModule_ProvidesVocabularyPresenterFactory.create(
            builder.vocabularyModule, providesVocabularyModelProvider);

    // Vocabulary injector, fed by the presenter provider alone.
    this.vocabularyFragmentMembersInjector =
        VocabularyFragment_MembersInjector.create(providesVocabularyPresenterProvider);

    // Vocabulary-detail chain, from builder.vocabularyDetailModule.
    this.providesVocabularyDetailRepositoryProvider =
        VocabularyDetailModule_ProvidesVocabularyDetailRepositoryFactory.create(
            builder.vocabularyDetailModule);

    this.providesVocabularyDetailModelProvider =
        VocabularyDetailModule_ProvidesVocabularyDetailModelFactory.create(
            builder.vocabularyDetailModule, providesVocabularyDetailRepositoryProvider);

    this.providesVocabularyDetailPresenterProvider =
        VocabularyDetailModule_ProvidesVocabularyDetailPresenterFactory.create(
            builder.vocabularyDetailModule, providesVocabularyDetailModelProvider);

    // Vocabulary-detail injector, fed by the presenter provider alone.
    this.vocabularyDetailFragmentMembersInjector =
        VocabularyDetailFragment_MembersInjector.create(providesVocabularyDetailPresenterProvider);

    // Characters chain, from builder.charactersModule. It is the last chain built.
    this.providesCharacterRepositoryProvider =
        CharactersModule_ProvidesCharacterRepositoryFactory.create(builder.charactersModule);

    this.providesCharacterModelProvider =
        CharactersModule_ProvidesCharacterModelFactory.create(
            builder.charactersModule, providesCharacterRepositoryProvider);

    this.providesCharacterPresenterProvider =
        CharactersModule_ProvidesCharacterPresenterFactory.create(
            builder.charactersModule, providesCharacterModelProvider);

    // Last assignment in initialize. After it, all provider and injector fields have been
    // assigned.
    this.charactersFragmentMembersInjector =
        CharactersFragment_MembersInjector.create(providesCharacterPresenterProvider);
  }

  /**
   * Each inject method forwards its target to the injector built for that type. The component
   * keeps no record of injected objects, so calling inject again on the same object simply calls
   * injectMembers again.
   */
  @Override
  public void inject(DashBoardFragment dashBoardFragment) {
    dashBoardFragmentMembersInjector.injectMembers(dashBoardFragment);
  }

  /**
   * The login activity is the only target whose injector draws on three providers: the two API
   * services and its presenter.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * The splash screen's injector draws on the shared data API provider and the splash presenter
   * provider.
   */
  @Override
  public void inject(SplashScreen splashScreen) {
    splashScreenMembersInjector.injectMembers(splashScreen);
  }

  /**
   * The packages activity also gets the shared data API provider, alongside its presenter
   * provider.
   */
  @Override
  public void inject(PackagesActivity packagesActivity) {
    packagesActivityMembersInjector.injectMembers(packagesActivity);
  }

  /**
   * The lessons fragment is served by the injector that holds only the lessons presenter provider.
   */
  @Override
  public void inject(LessonsFragment lessonsFragment) {
    lessonsFragmentMembersInjector.injectMembers(lessonsFragment);
  }

  /**
   * The flashcard fragment is served by the flashcard presenter chain alone.
   */
  @Override
  public void inject(FlashcardDetailFragment flashcardDetailFragment) {
    flashcardDetailFragmentMembersInjector.injectMembers(flashcardDetailFragment);
  }

  /**
   * The lesson-detail fragment is served by its own chain, separate from the lessons chain.
   */
  @Override
  public void inject(LessonDetailFragment lessonDetailFragment) {
    lessonDetailFragmentMembersInjector.injectMembers(lessonDetailFragment);
  }

  /**
   * The vocabulary fragment is served by the vocabulary presenter chain.
   */
  @Override
  public void inject(VocabularyFragment vocabularyFragment) {
    vocabularyFragmentMembersInjector.injectMembers(vocabularyFragment);
  }

  /**
   * The vocabulary-detail fragment is served by its own chain, separate from the vocabulary chain.
   */
  @Override
  public void inject(VocabularyDetailFragment vocabularyDetailFragment) {
    vocabularyDetailFragmentMembersInjector.injectMembers(vocabularyDetailFragment);
  }

  /**
   * Characters follows the single-provider pattern: only its presenter provider reaches the
   * fragment.
   */
  @Override
  public void inject(CharactersFragment charactersFragment) {
    charactersFragmentMembersInjector.injectMembers(charactersFragment);
  }

  /**
   * Collects module instances for build. A new Builder has all eleven module fields null. Each
   * setter replaces what was stored, so if a setter is called twice the second instance wins.
   */
  public static final class Builder {
    private DashBoardModule dashBoardModule;

    private LoginModule loginModule;

    private APIModule aPIModule;

    private SplashScreenModule splashScreenModule;

    private PackagesModule packagesModule;

    private LessonModule lessonModule;

    private FlashcardDetailModule flashcardDetailModule;

    private LessonDetailModule lessonDetailModule;

    private VocabularyModule vocabularyModule;

    private VocabularyDetailModule vocabularyDetailModule;

    private CharactersModule charactersModule;

    /**
     * Private, so Builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * Checks modules in a fixed order and throws IllegalStateException naming the first missing
     * one. For example, if only dashBoardModule and loginModule are unset, the message names
     * DashBoardModule and loginModule is never checked. Ten modules are required; APIModule is the
     * only optional one.
     */
    public ApplicationComponent build() {
      if (dashBoardModule == null) {
        throw new IllegalStateException(DashBoardModule.class.getCanonicalName() + " must be set");
      }
      // The one module with a default. The new APIModule is stored in the builder itself, so a
      // later build on the same builder reuses that instance.
      if (aPIModule == null) {
        this.aPIModule = new APIModule();
      }
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (splashScreenModule == null) {
        throw new IllegalStateException(SplashScreenModule.class.getCanonicalName() + " must be set");
      }
      if (packagesModule == null) {
        throw new IllegalStateException(PackagesModule.class.getCanonicalName() + " must be set");
      }
      if (lessonModule == null) {
        throw new IllegalStateException(LessonModule.class.getCanonicalName() + " must be set");
      }
      if (flashcardDetailModule == null) {
        throw new IllegalStateException(
            FlashcardDetailModule.class.getCanonicalName() + " must be set");
      }
      if (lessonDetailModule == null) {
        throw new IllegalStateException(LessonDetailModule.class.getCanonicalName() + " must be set");
      }
      if (vocabularyModule == null) {
        throw new IllegalStateException(VocabularyModule.class.getCanonicalName() + " must be set");
      }
      if (vocabularyDetailModule == null) {
        throw new IllegalStateException(
            VocabularyDetailModule.class.getCanonicalName() + " must be set");
      }
      if (charactersModule == null) {
        throw new IllegalStateException(CharactersModule.class.getCanonicalName() + " must be set");
      }
      // Passes the whole builder. initialize reads the module fields from it and keeps no
      // reference, so changing the builder afterwards does not affect this component.
      return new DaggerApplicationComponent(this);
    }

    /** @deprecated unnecessary for component with no module state */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // The argument is checked for null and then dropped. No field stores it, and initialize
      // never reads an application module.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dashBoardModule(DashBoardModule dashBoardModule) {
      // Preconditions.checkNotNull throws NullPointerException on null and otherwise returns its
      // argument, so a setter can never store null. Returning this allows chained calls.
      this.dashBoardModule = Preconditions.checkNotNull(dashBoardModule);
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Optional. If this is never called, build supplies a default APIModule.
     */
    public Builder aPIModule(APIModule aPIModule) {
      this.aPIModule = Preconditions.checkNotNull(aPIModule);
      return this;
    }

    /** @deprecated unnecessary for component with no module state */
    @Deprecated
    public Builder roomModule(RoomModule roomModule) {
      // As with applicationModule, null is rejected but the RoomModule is otherwise ignored;
      // nothing in initialize uses a room module.
      Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Required by build, as are the flashcard, lesson-detail, vocabulary, vocabulary-detail,
     * characters, packages and splash modules set below.
     */
    public Builder lessonModule(LessonModule lessonModule) {
      this.lessonModule = Preconditions.checkNotNull(lessonModule);
      return this;
    }

    public Builder flashcardDetailModule(FlashcardDetailModule flashcardDetailModule) {
      this.flashcardDetailModule = Preconditions.checkNotNull(flashcardDetailModule);
      return this;
    }

    public Builder lessonDetailModule(LessonDetailModule lessonDetailModule) {
      this.lessonDetailModule = Preconditions.checkNotNull(lessonDetailModule);
      return this;
    }

    public Builder vocabularyModule(VocabularyModule vocabularyModule) {
      this.vocabularyModule = Preconditions.checkNotNull(vocabularyModule);
      return this;
    }

    public Builder vocabularyDetailModule(VocabularyDetailModule vocabularyDetailModule) {
      this.vocabularyDetailModule = Preconditions.checkNotNull(vocabularyDetailModule);
      return this;
    }

    public Builder charactersModule(CharactersModule charactersModule) {
      this.charactersModule = Preconditions.checkNotNull(charactersModule);
      return this;
    }

    /**
     * Setter order does not matter, because build checks the fields only when it is called.
     */
    public Builder packagesModule(PackagesModule packagesModule) {
      this.packagesModule = Preconditions.checkNotNull(packagesModule);
      return this;
    }

    /**
     * Leaving this unset makes build throw, naming SplashScreenModule, provided every module
     * checked before it was set.
     */
    public Builder splashScreenModule(SplashScreenModule splashScreenModule) {
      this.splashScreenModule = Preconditions.checkNotNull(splashScreenModule);
      return this;
    }
  }
}
