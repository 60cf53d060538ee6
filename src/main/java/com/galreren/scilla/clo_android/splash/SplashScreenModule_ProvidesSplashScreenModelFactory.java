/*
 * Dagger factory that makes a new Model on each get(). It first pulls a repository from its
 * provider, then passes it to the module's providesSplashScreenModel and rejects a null result.
 * The static create() builds the factory from the module and the repository provider.
 */
package com.galreren.scilla.clo_android.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModule_ProvidesSplashScreenModelFactory
    implements Factory<SplashScreenMVP.Model> {
  private final SplashScreenModule module;

  /**
   * Asked once per get(), so each model wraps whatever repository the provider returns at that
   * moment.
   */
  private final Provider<SplashScreenRepository> splashScreenRepositoryProvider;

  public SplashScreenModule_ProvidesSplashScreenModelFactory(
      SplashScreenModule module,
      Provider<SplashScreenRepository> splashScreenRepositoryProvider) {
    this.module = module;
    this.splashScreenRepositoryProvider = splashScreenRepositoryProvider;
  }

  @Override
  public SplashScreenMVP.Model get() {
    // The provider method is not marked @Nullable, so a null from the module makes checkNotNull
    // throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesSplashScreenModel(splashScreenRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashScreenMVP.Model> create(
      SplashScreenModule module,
      Provider<SplashScreenRepository> splashScreenRepositoryProvider) {
    return new SplashScreenModule_ProvidesSplashScreenModelFactory(
        module, splashScreenRepositoryProvider);
  }
}
